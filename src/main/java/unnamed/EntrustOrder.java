/*
 * Holds one entrust order as the server returns it, with every value kept as a String, including
 * amounts, prices and times. Many values come as a base field plus Scale and Str siblings, and the
 * presenter copies each one into a separate CoinOrder slot without parsing. The class declares
 * getters only, with no setters or constructor, so the shown code only reads it.
 */
package unnamed;

public class EntrustOrder {

    private String basicCurrencyId;
    private String basicCurrencyName;
    private String benchmarkingCurrencyId;
    private String benchmarkingCurrencyName;
    /**
     * dealNumber has two siblings, dealNumberScale and dealNumberStr; each goes to its own
     * CoinOrder field, so changing one here changes only that row value.
     */
    private String dealNumber;
    private String dealNumberScale;
    private String dealNumberStr;
    private String entryOrderType;
    private String entryOrderTypeStr;
    private String guadanNumber;
    private String guadanNumScale;
    private String guadanPrice;
    private String guadanPriceScale;
    private String guadanTime;
    /**
     * The presenter copies id into the row's remark, not into the value used for cancelling.
     */
    private String id;
    private String marketCode;
    private String modifyTime;
    /**
     * The presenter copies this into CoinOrder's payMethod, and the revoke button sends it to
     * entrustOrderCancel.
     */
    private String orderNo;
    /**
     * Both orderState and orderStateStr are copied into the row, into orderState and benchmarkCode
     * respectively.
     */
    private String orderState;
    private String orderStateStr;
    private String realName;
    private String averagePrice;
    private String averagePriceScale;
    private String averagePriceStr;
    private String realNameType;
    private String totalAmount;
    private String totalAmountScale;
    private String totalEntrustment;
    private String totalEntrustmentScale;
    /**
     * transactionQuantity and transactionQuantityScale feed the row's accountName and subHint.
     */
    private String transactionQuantity;
    private String transactionQuantityScale;
    private String transactionType;

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public String getBasicCurrencyName() {
        return basicCurrencyName;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }

    public String getBenchmarkingCurrencyName() {
        return benchmarkingCurrencyName;
    }

    public String getDealNumber() {
        return dealNumber;
    }

    public String getEntryOrderType() {
        return entryOrderType;
    }

    public String getEntryOrderTypeStr() {
        return entryOrderTypeStr;
    }

    public String getGuadanNumber() {
        return guadanNumber;
    }

    public String getGuadanPrice() {
        return guadanPrice;
    }

    public String getGuadanTime() {
        return guadanTime;
    }

    public String getId() {
        return id;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealNameType() {
        return realNameType;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalEntrustment() {
        return totalEntrustment;
    }

    public String getTransactionQuantity() {
        return transactionQuantity;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getDealNumberStr() {
        return dealNumberStr;
    }

    public String getAveragePrice() {
        return averagePrice;
    }

    public String getAveragePriceStr() {
        return averagePriceStr;
    }

    public String getOrderStateStr() {
        return orderStateStr;
    }

    public String getGuadanPriceScale() {
        return guadanPriceScale;
    }

    public String getGuadanNumScale() {
        return guadanNumScale;
    }

    public String getTotalEntrustmentScale() {
        return totalEntrustmentScale;
    }

    public String getDealNumberScale() {
        return dealNumberScale;
    }

    public String getTransactionQuantityScale() {
        return transactionQuantityScale;
    }

    public String getAveragePriceScale() {
        return averagePriceScale;
    }

    public String getTotalAmountScale() {
        return totalAmountScale;
    }
}
