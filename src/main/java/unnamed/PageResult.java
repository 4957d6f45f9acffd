/*
 * Generic page wrapper read with Gson: a list of T, plus a PageInfo taken from the JSON key
 * "page".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageResult<T> {

    private List<T> list;
    @SerializedName("page")
    private PageInfo page;

    public List<T> getList() {
        return list;
    }

    public PageInfo getPage() {
        return page;
    }
}
