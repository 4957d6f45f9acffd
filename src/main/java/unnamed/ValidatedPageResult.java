/*
 * Same shape as PageResult, a list of T and a PageInfo under the key "page", plus one extra
 * boolean, validateFbDeal.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidatedPageResult<T> {
    private List<T> list;
    @SerializedName("page")
    private PageInfo page;
    private boolean validateFbDeal;

    public List<T> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }

    public boolean isValidateFbDeal() {
        return validateFbDeal;
    }
}
