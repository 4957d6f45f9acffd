/*
 * Read-only record of one completed transaction: order and listed-order ids, buyer and seller ids,
 * currency, price, number, fee, total, two time fields, and state and type values. Every field is
 * a String and the class declares no setters or constructors, so it never writes its fields and
 * does no arithmetic. totalAmount is stored as given, not computed from price and number.
 */
package unnamed;

public class TransactionRecord2 {
    private String id;
    private String orderNo;
    private String listedOrderId;
    private String buyUserId;
    private String sellUserId;
    private String currencyId;
    private String currencyName;
    private String price;
    private String number;
    private String fee;
    private String transactionTime;
    private String dealTime;
    /**
     * orderState and stateStr are separate fields, as are tranType and tranTypeState, and no code
     * keeps either pair in step.
     */
    private String orderState;
    private String totalAmount;
    private String tranOpposite;
    private String tranType;
    private String stateStr;
    private String tranTypeState;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getListedOrderId() {
        return listedOrderId;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public String getSellUserId() {
        return sellUserId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getFee() {
        return fee;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTranOpposite() {
        return tranOpposite;
    }

    public String getTranType() {
        return tranType;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getTranTypeState() {
        return tranTypeState;
    }
}
