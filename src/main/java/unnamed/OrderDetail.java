/*
 * Read-only snapshot of one listed order: who placed it, which currency, price and quantity
 * figures, order type and state, accepted payment methods and the owner's trade statistics. Every
 * numeric figure is held as a String, so the class performs no parsing, rounding or validation,
 * and numAccuracy is itself a string that callers must interpret. No setters or constructors are
 * declared, so the class never writes its fields. UserOrder has the same fields up to
 * completionRate but replaces orderStateStr and numAccuracy with withdrawableStr.
 */
package unnamed;

public class OrderDetail {
    private String id;
    private String orderNo;
    private String userId;
    private String userNo;
    private String currencyId;
    private String currencyName;
    private String guadanPrice;
    private String guadanNumber;
    private String dealNumber;
    private String  cancelNumber;
    private String totalMoney;
    private String priceMin;
    private String priceMax;
    private String orderType;
    /**
     * orderState holds the raw state value and orderStateStr separately holds a string form;
     * nothing here keeps the two consistent.
     */
    private String orderState;
    private String guadanTime;
    private String usableNumber;
    private String usablePrice;
    private String realName;
    /**
     * The three payment flags are primitives, so they read false when never set, while the String
     * fields read null.
     */
    private boolean bankCard;
    private boolean aliPay;
    private boolean weChat;
    private String orderQuantity;
    private String completionRate;
    private String orderStateStr;
    private String numAccuracy;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getGuadanPrice() {
        return guadanPrice;
    }

    public String getGuadanNumber() {
        return guadanNumber;
    }

    public String getDealNumber() {
        return dealNumber;
    }

    public String getCancelNumber() {
        return cancelNumber;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getGuadanTime() {
        return guadanTime;
    }

    public String getUsableNumber() {
        return usableNumber;
    }

    public String getUsablePrice() {
        return usablePrice;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isBankCard() {
        return bankCard;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public boolean isWeChat() {
        return weChat;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getCompletionRate() {
        return completionRate;
    }

    public String getOrderStateStr() {
        return orderStateStr;
    }

    public String getNumAccuracy() {
        return numAccuracy;
    }
}
