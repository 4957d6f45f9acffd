/*
 * Read-only description of a coin: id, name, type, several flags, price accuracy, sort key and
 * parent token, all stored as strings. No constructor or setter assigns them, so every getter
 * returns null unless the fields are filled by other means.
 */
package unnamed;

public class CoinInfo {

    private String id;
    private String name;
    private String type;
    /**
     * The is* flags are strings rather than booleans, so callers must compare text.
     */
    private String isRecharge;
    private String isExtract;
    private String isNew;
    private String isBchange;
    private String isFchange;
    private String priceAccuracy;   //价格精度
    private String sort;    //排序字段
    private String parentToken;
    
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIsRecharge() {
        return isRecharge;
    }

    public String getIsExtract() {
        return isExtract;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getIsBchange() {
        return isBchange;
    }

    public String getIsFchange() {
        return isFchange;
    }

    public String getPriceAccuracy() {
        return priceAccuracy;
    }

    public String getSort() {
        return sort;
    }

    public String getParentToken() {
        return parentToken;
    }
}
