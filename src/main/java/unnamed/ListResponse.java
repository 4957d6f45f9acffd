/*
 * Generic wrapper around one list of T, exposed through a getter only.
 */
package unnamed;

import java.util.List;

public class ListResponse<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

}
