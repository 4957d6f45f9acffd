/*
 * Read-only per-currency settings: identity, icon, price accuracy, collection limits and a flag.
 * All fields are strings except releaseFbDeal, and with no setters or constructors declared, the
 * class never writes its fields.
 */
package unnamed;

public class CurrencyConfig {
    private String id;
    private String name;
    private String icon;
    private String priceAccuracy;
    private String isNeedMemo; // 是否需要备注
    private String collectPercent;
    private String collectMax;
    /**
     * Reads false when never written, unlike the string fields, which read null.
     */
    private boolean releaseFbDeal;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getPriceAccuracy() {
        return priceAccuracy;
    }

    public String getIsNeedMemo() {
        return isNeedMemo;
    }

    public String getCollectPercent() {
        return collectPercent;
    }

    public String getCollectMax() {
        return collectMax;
    }

    public boolean isReleaseFbDeal() {
        return releaseFbDeal;
    }
}
