/*
 * Read-only summary of a coin: id, name, type, several is* flags and a price accuracy. It has
 * getters but no setters. Every field, including priceAccuracy, is a string, so callers parse it
 * before using it as a number.
 */
package unnamed;

public class CoinSummary {

    private String id;
    private String name;
    private String type;
    private String isRecharge;
    private String isExtract;
    private String isNew;
    private String isBchange;
    private String isFchange;
    private String priceAccuracy;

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
}
