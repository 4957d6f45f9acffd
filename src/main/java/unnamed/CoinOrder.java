/*
 * Carries one order as string fields and derives display text from three code fields. An orderType
 * of "10" selects limit-price wording and any other value selects market price. A direction of "1"
 * selects buy and any other value selects sell. An orderState of "1" or "2" counts as open. A
 * second group of getters feeds an entrust bill row by reading fields stored under other names, so
 * which getters the filling code targets decides what each field holds. Most code comparisons
 * start from the literal, so a null code falls to the default branch. getOrderStateLabel is the
 * exception and needs a non-null orderState.
 */
package unnamed;

import com.rd.szzc.R;

public class CoinOrder {
    private String displayText;

    private String coinName;
    private String priceText;

    private String amountText;
    private String hint;
    private String orderNo;
    private String createTime;
    private String feeText;
    private String payMethod;
    private String statusText;
    private String orderType;/* 10：限价，其他：市价 */
    private String summary;

    private int pageIndex;

    private String tradeType;
    private String accountName;
    private String stateLabel;
    private String balanceText;
    private String subHint;

    private String orderState;
    private String remark;
    private String benchmarkCode;
    private String currencyCode;
    private String direction;/* 1：买，其他：卖 */
    private String unitPrice;
    private String filledAmount;
    private String totalAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCreateTime(String datetime) {
        this.createTime = datetime;
    }

    public void setOrderType(String bordertype) {
        this.orderType = bordertype;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String bprice) {
        this.unitPrice = bprice;
    }

    public String getFilledAmount() {
        return filledAmount;
    }

    public void setFilledAmount(String amount) {
        filledAmount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getBenchmarkCode() {
        return benchmarkCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setBenchmarkCode(String code) {
        this.benchmarkCode = code;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getHint() {
        return hint;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setSubHint(String subHint) {
        this.subHint = subHint;
    }

    public void setStateLabel(String stateLabel) {
        this.stateLabel = stateLabel;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public String getDisplayText() {
        // The type word comes first, then the direction word. For example, orderType "10" with
        // direction "1" gives the limit-price text followed by the purchase text, and a null
        // orderType with direction "2" gives the market-price text followed by the sell-out text.
        StringBuffer typestr = new StringBuffer();
        if ("10".equals(orderType)) {
            typestr.append(AppContext.getString(R.string.coin2coin_limit_price));
        } else {
            typestr.append(AppContext.getString(R.string.coin2coin_market_price));
        }

        if ("1".equals(direction)) {
            typestr.append(AppContext.getString(R.string.coin2coin_purchase));
        } else {
            typestr.append(AppContext.getString(R.string.coin2coin_sell_out));
        }
        return typestr.toString();
    }

    public boolean isOpen() {
        // Pending (1) and partly dealt (2) count as open; any other value, including null, does
        // not.
        return "1".equals(orderState) || "2".equals(orderState);
    }

    public String getDirectionLabel() {
        if ("1".equals(direction)) {
            return AppContext.getString(R.string.unit_buy);
        } else {
            return AppContext.getString(R.string.unit_sell);
        }
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    // ---- the entrust bill row (BillEntrustItemBinding), read from the slots EntrustBillPresenter fills

    /**
     * The entrust's pair (marketCode, in tradeType), e.g. "BTC/USDT".
     */
    public String getEntrustUnit() {
        return tradeType;
    }

    /**
     * The entrust's order number (orderNo, in payMethod), the key a cancel sends.
     */
    public String getEntrustId() {
        return payMethod;
    }

    /**
     * The server's state text (orderStateStr, in benchmarkCode), or the label of the state code when
     * it sends none.
     */
    public String getStatusStr() {
        // When benchmarkCode is empty, the text comes from orderState instead, and in that case
        // orderState must be non-null.
        return StringUtils.isEmpty(benchmarkCode) ? getOrderStateLabel() : benchmarkCode;
    }

    /**
     * 1 while the entrust is open (pending or partly dealt) and can be cancelled, 2 once it is done.
     */
    public int getStatus() {
        // For example, orderState "2" gives 1, while "3" or null gives 2.
        return isOpen() ? 1 : 2;
    }

    public boolean isStatusInt2() {
        // True for every state other than "1" and "2".
        return getStatus() == 2;
    }

    /**
     * "Entrust price (basic coin)"; the basic coin's name is in orderNo.
     */
    public String getPriceLabel() {
        return AppContext.getString(R.string.bill_entrust_price_label, orderNo);
    }

    /**
     * The limit price (guadanPrice, in filledAmount); a market order has none and shows the
     * market-price label.
     */
    public String getEntrustPriceStr() {
        // Uses the same orderType test as getDisplayText, so a limit order shows its stored price
        // and every other order type shows the label.
        return "10".equals(orderType) ? filledAmount : AppContext.getString(R.string.coin2coin_market_price);
    }

    /**
     * "Entrust quantity (coin)".
     */
    public String getQuantityLabel() {
        return AppContext.getString(R.string.bill_entrust_number_label, coinName);
    }

    /**
     * The quantity entrusted (guadanNumber, in unitPrice).
     */
    public String getEntrustQuantity() {
        return unitPrice;
    }

    /**
     * "Dealt (coin)".
     */
    public String getDetailLabel() {
        return AppContext.getString(R.string.bill_entrust_dealt_label, coinName);
    }

    /**
     * The quantity dealt so far (dealNumberStr, in totalAmount).
     */
    public String getDetailValue() {
        return totalAmount;
    }

    /**
     * The label before the order number.
     */
    public String getRemarkLabel() {
        return AppContext.getString(R.string.bill_entrust_order_no_label);
    }

    public String getOrderStateLabel() {
        // Maps the codes "1" to "5" to five state resources; for example, "4" gives the
        // partial-withdrawal label. Any other non-null value gives "--", and a null orderState
        // throws here because equals is called on it.
        return orderState.equals("1") ? AppContext.getString(R.string.coin2coin_order_state_pending_order) :
                orderState.equals("2") ? AppContext.getString(R.string.coin2coin_order_state_partial_transaction) :
                        orderState.equals("3") ? AppContext.getString(R.string.coin2coin_order_state_all_transactions) :
                                orderState.equals("4") ? AppContext.getString(R.string.coin2coin_order_state_partial_withdrawal) :
                                        orderState.equals("5") ? AppContext.getString(R.string.coin2coin_order_state_all_withdrawal) : "--";
    }
}
