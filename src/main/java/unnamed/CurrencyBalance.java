/*
 * Read-only holder for one currency's balance figures and related trade statistics, all kept as
 * strings. With no setters or constructors, the class never writes its fields and does no parsing,
 * so callers must convert the strings and check their formats themselves.
 */
package unnamed;

public class CurrencyBalance {
    private String availableMoney;
    private String currencyName;
    private String frozenMoney;
    private String tradePrice;
    private String priceAccuracy;
    private String completionRate;
    private String orderQuantity;
    private String collectPercent;

    public String getCollectPercent() {
        return collectPercent;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getPriceAccuracy() {
        return priceAccuracy;
    }
}
