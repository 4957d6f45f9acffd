/*
 * Form state for publishing an order that binds price, quantity, both limits, collect percent,
 * remark and agreement to the view. The price, quantity, limit and agreement setters each fire id
 * 80 as well as their own id, and isFormValid requires those five inputs. getTotalAmount and
 * getTotalAmountText both multiply quantity by price on every call, so the total always follows
 * the latest inputs.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.Spannable;

import com.rd.szzc.R;

/*
 * 发布订单视图模型
 */
@SuppressWarnings("UnusedDeclaration")
public class ReleaseOrderViewModel extends BaseObservable {

    /**
     * collectPercent and remark start as ""; the other text fields stay null until they are set.
     */
    private String collectPercent = "";
    private String orderNumber;
    private String minAmount;
    private String maxAmount;
    private String payMethodId;
    private String remark = "";
    private String coinDesc;
    private String priceUnit;
    private String price;
    private String quantity;
    private String minLimit;
    private String maxLimit;
    private boolean agreed;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        // Stores coinType without firing a notification.
        this.coinType = coinType;
    }

    public String getCollectPercent() {
        return collectPercent;
    }

    public void setCollectPercent(String collectPercent) {
        this.collectPercent = collectPercent;
        notifyPropertyChanged(66);
    }

    /**
     * Fires two ids for one change of the order number.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
        notifyPropertyChanged(95);
        notifyPropertyChanged(97);
    }

    /**
     * minAmount, maxAmount, payMethodId and coinDesc are stored without firing a notification.
     */
    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPayMethodId(String payMethodId) {
        this.payMethodId = payMethodId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(224);
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
        notifyPropertyChanged(159);
    }

    public String getPrice() {
        return price;
    }

    /**
     * Shares ids 100 and 80 with setQuantity, since both the total and form validity read price
     * and quantity.
     */
    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(120);
        notifyPropertyChanged(100);
        notifyPropertyChanged(80);
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(119);
        notifyPropertyChanged(100);
        notifyPropertyChanged(80);
    }

    public String getMinLimit() {
        return minLimit;
    }

    /**
     * The limit setters also fire id 80, because isFormValid checks both limits.
     */
    public void setMinLimit(String minLimit) {
        this.minLimit = minLimit;
        notifyPropertyChanged(125);
        notifyPropertyChanged(80);
    }

    public String getMaxLimit() {
        return maxLimit;
    }

    public void setMaxLimit(String maxLimit) {
        this.maxLimit = maxLimit;
        notifyPropertyChanged(124);
        notifyPropertyChanged(80);
    }

    /**
     * Requires only non-empty price, quantity and limits plus agreed; it does not compare values,
     * so "0" passes.
     */
    public boolean isFormValid() {
        return !StringUtils.isEmpty(price)
                && !StringUtils.isEmpty(quantity)
                && !StringUtils.isEmpty(minLimit)
                && !StringUtils.isEmpty(maxLimit)
                && agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Also fires id 80, because isFormValid reads agreed.
     */
    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        notifyPropertyChanged(44);
        notifyPropertyChanged(80);
    }

    /**
     * Multiplies the two parsed doubles and returns the string form. For example, quantity "4" and
     * price "2.5" give "10.0".
     */
    public String getTotalAmount() {
        return String.valueOf(SafeNumbers.parseDouble(quantity) * SafeNumbers.parseDouble(price));
    }

    /**
     * Passes "(" + orderNumber + ")" as the highlight target, with the hint color at size 11.
     */
    public Spannable getOrderNumberText() {
        return KeywordHighlighter.highlight(
                AppContext.getString(R.string.currency_release_order_number, orderNumber),
                "(" + orderNumber + ")",
                AppContext.getColor(R.color.text_hint),
                11);
    }

    /**
     * Uses the fixed currency "CNY" both in the template and as the "(CNY)" target.
     */
    public Spannable getPriceHint() {
        return KeywordHighlighter.highlight(
                AppContext.getString(R.string.currency_release_order_price, "CNY"),
                "(CNY)",
                AppContext.getColor(R.color.text_hint),
                11);
    }

    /**
     * Computes the same product as getTotalAmount, formatted with the argument 2.
     */
    public String getTotalAmountText() {
        String amount = String.valueOf(SafeNumbers.parseDouble(quantity) * SafeNumbers.parseDouble(price));
        return NumberFormatter.format(2, amount);
    }

    /**
     * Declared after the methods. Field order does not affect access in Java, and coinType starts
     * as null.
     */
    private String coinType;
}
