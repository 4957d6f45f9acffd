/*
 * Holds one listed order as returned data: identifiers, currency, price limits, quantities, state
 * and three payment-method flags. Every field is private, with only a getter and no constructor or
 * setter, so values are assigned from outside by direct field access and read back unchanged.
 * Amounts and prices are kept as strings, so callers parse them before any arithmetic.
 */
package unnamed;

public class OrderDetail2 {

    private String id;
    private String orderNo;
    private String userId;
    private String userNo;
    private String currencyId;
    private String currencyName;
    private String guadanPrice;
    private String guadanNumber;
    private String dealNumber;
    private String cancelNumber;
    private String totalMoney;
    private String priceMin;
    private String priceMax;
    /**
     * orderType and orderState are free strings; no values are checked or listed here.
     */
    private String orderType;
    private String orderState;
    private String guadanTime;
    private String usableNumber;
    private String usablePrice;
    /**
     * One flag per payment method; a flag that is never assigned stays false, the Java default.
     */
    private boolean bankCard;
    private boolean aliPay;
    private boolean weChat;
    /**
     * Further counts and a completion rate, also held as unparsed strings.
     */
    private String orderQuantity;
    private String completionRate;
    private String freezeNumber;
    /**
     * These Str fields sit beside dealNumber, usableNumber and orderState; nothing here derives
     * one from the other, so each is set independently.
     */
    private String dealNumStr;
    private String usableNumberStr;
    private String withdrawableStr;
    private String orderStateStr;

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

    public String getFreezeNumber() {
        return freezeNumber;
    }

    public String getDealNumStr() {
        return dealNumStr;
    }

    public String getUsableNumberStr() {
        return usableNumberStr;
    }

    public String getWithdrawableStr() {
        return withdrawableStr;
    }

    public String getOrderStateStr() {
        return orderStateStr;
    }
}
