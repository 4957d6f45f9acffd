/*
 * Row object for one trade order in a list. Setters store raw strings, and the display getters
 * derive direction text and color, a highlighted unit price, formatted amounts and a status label.
 * No change notification is fired, so a row changed after binding must be bound again. The
 * direction and status getters call equals on the stored codes, so direction and status must be
 * set before those getters run.
 */
package unnamed;

import android.text.Spannable;

import com.rd.szzc.R;

/*
 * 订单项实体
 */
public class TradeOrderItem {

    private String orderId;
    private String coinName;
    private String coinIcon;
    private String userName;
    private String unitPrice;
    private String fiatAmount;
    private String coinAmount;
    private String totalAmount;
    private String direction;
    private String status;
    private String payMethod;
    private String statusText;
    private String createTime;
    private String updateTime;
    private String remark;
    private String avatarUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String id) {
        this.orderId = id;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String name) {
        this.coinName = name;
    }

    public void setCoinIcon(String icon) {
        this.coinIcon = icon;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    public void setUnitPrice(String price) {
        this.unitPrice = price;
    }

    public void setFiatAmount(String amount) {
        this.fiatAmount = amount;
    }

    public void setCoinAmount(String amount) {
        this.coinAmount = amount;
    }

    public void setTotalAmount(String amount) {
        this.totalAmount = amount;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String method) {
        this.payMethod = method;
    }

    public void setStatusText(String text) {
        this.statusText = text;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String time) {
        this.createTime = time;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String time) {
        this.updateTime = time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }

    /**
     * Direction "10" gives the buy label; every other code gives the sell label.
     */
    public String getDirectionLabel() {
        return direction.equals("10") ? AppContext.getString(R.string.buy) : AppContext.getString(R.string.sell);
    }

    /**
     * Uses the same "10" test as getDirectionLabel: "10" selects the up color, and any other code
     * selects the down color.
     */
    public int getDirectionColor() {
        return direction.equals("10") ?
                AppContext.getContext().getResources().getColor(R.color.up_color) :
                AppContext.getContext().getResources().getColor(R.color.down_color);
    }

    /**
     * Fills the price-unit template with unitPrice converted for display, and passes "CNY" to be
     * highlighted in grey at size 11.
     */
    public Spannable getUnitPriceText() {
        return KeywordHighlighter.highlight(
                AppContext.getString(R.string.currency_transaction_order_price_unit,
                        StringConverter.toDisplayText(unitPrice)),
                "CNY",
                AppContext.getContext().getResources().getColor(R.color.text_grey),
                11);
    }

    /**
     * Both amount getters format with the argument 2.
     */
    public String getTotalAmountText() {
        return NumberFormatter.format(2, totalAmount);
    }

    public String getCoinAmountText() {
        return NumberFormatter.format(2, coinAmount);
    }

    /**
     * isOpenStatus and isCancellable give the same result: true only for status "10" or "20".
     */
    public boolean isOpenStatus() {
        return status.equals("10") || status.equals("20");
    }

    public boolean isCancellable() {
        return status.equals("10") || status.equals("20");
    }

    /**
     * Status "10", "20" or "30" shows the in-transaction label. Any other status returns
     * statusText as set, which stays null if setStatusText was never called.
     */
    public String getStatusDisplay() {
        if (status.equals("10") || status.equals("20") || status.equals("30")) {
            return AppContext.getString(R.string.currency_transaction_order_transaction);
        }
        return statusText;
    }
}
