/*
 * Holds one order row of a currency as plain strings: order number, status, currency name and id,
 * price and amount. Nothing is validated or notified, and each setter stores its argument as
 * given, null included.
 */
package unnamed;

/**
 * 币种对应的交易订单列表 Item
 */
public class CurrencyOrderItem {
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 状态
     */
    private String status;
    /**
     * 币种名称
     */
    private String currencyName;

    /**
     * 币种ID
     */
    private String currencyId;
    /**
     * 价格
     */
    private String price;
    /**
     * 数量
     */
    private String amount;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    /**
     * currencyId and currencyName are the only fields that can be read back; the other four have
     * setters only.
     */
    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
