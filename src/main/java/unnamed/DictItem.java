/*
 * Read-only dictionary entry with an id, code, value, parent id, sort key and state. All six are
 * strings, including sort, so any numeric ordering needs the caller to parse the values.
 */
package unnamed;

public class DictItem {
    private String id;
    private String itemCode;
    private String itemValue;
    private String parentId;
    private String sort;
    private String state;

    public String getId() {
        return id;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSort() {
        return sort;
    }

    public String getState() {
        return state;
    }
}
