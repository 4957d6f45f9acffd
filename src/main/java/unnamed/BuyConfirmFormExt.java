package unnamed;

import android.databinding.BaseObservable;
import android.text.Spannable;

import com.rd.szzc.R;

public class BuyConfirmFormExt extends BaseObservable {
    private String orderId;
    /**
     * The three info fields start as empty strings, so getInfoUnit never formats a null count
     * before the setters run.
     */
    private String orderCount = "";
    private String completeCount = "";
    private String completeRate = "";
    private String limitMin;
    private String limitMax;
    private String price;
    private String payType;
    private String payAccount;
    private String payBank;
    private String payBranch;
    private String amount;
    private String quantity;
    private String remark;
    private String note;
    private boolean enabled;
    private boolean checked;
    private boolean valid;
    private boolean loading;
    private boolean submitting;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Each of the three info setters also notifies 92. A view bound to 92 refreshes when any of
     * the count, complete count or rate changes.
     */
    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
        notifyPropertyChanged(169);
        notifyPropertyChanged(92);
    }

    public void setCompleteCount(String completeCount) {
        this.completeCount = completeCount;
        notifyPropertyChanged(154);
        notifyPropertyChanged(92);
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
        notifyPropertyChanged(70);
        notifyPropertyChanged(92);
    }

    public String getLimitMin() {
        return limitMin;
    }

    /**
     * Min and max both notify 93, so a change to either bound refreshes whatever is bound to it.
     */
    public void setLimitMin(String limitMin) {
        this.limitMin = limitMin;
        notifyPropertyChanged(93);
    }

    public String getLimitMax() {
        return limitMax;
    }

    public void setLimitMax(String limitMax) {
        this.limitMax = limitMax;
        notifyPropertyChanged(93);
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(98);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public void setPayBank(String payBank) {
        this.payBank = payBank;
    }

    public void setPayBranch(String payBranch) {
        this.payBranch = payBranch;
    }

    /**
     * amount is used twice by getNumberTitle: as a format argument and inside the highlighted
     * keyword.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(75);
        notifyPropertyChanged(94);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(27);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(12);
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
        notifyPropertyChanged(245);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(119);
        notifyPropertyChanged(80);
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
        notifyPropertyChanged(147);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Here loading and submitting notify their own ids, 143 and 149, so bound views follow them.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(143);
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(122);
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
        notifyPropertyChanged(149);
    }

    /**
     * Each title passes its literal bracketed suffix as the keyword, together with the grey text
     * colour and 11.
     */
    public Spannable getBuyInfoTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_info),
                "(单数／完成率)", AppContext.getColor(R.color.text_grey), 11);
    }


    public Spannable getLimitTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_limit),
                "(CNY)", AppContext.getColor(R.color.text_grey), 11);
    }

    public Spannable getPriceTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_price),
                "(CNY)", AppContext.getColor(R.color.text_grey), 11);
    }

    /**
     * Example: amount "USDT" gives the keyword "(USDT)". A null amount gives "(null)" by string
     * concatenation.
     */
    public Spannable getNumberTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_number, amount),
                "(" + amount + ")", AppContext.getColor(R.color.text_grey), 11);
    }

    public Spannable getAmountTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_amount),
                "(CNY)", AppContext.getColor(R.color.text_grey), 11);
    }

    /**
     * The Object cast makes overload resolution pick a format taking Object, whatever String
     * overloads exist. Limits and price go through StringConverter here, not formatDecimal.
     */
    public String getLimitUnit() {
        return AppContext.getString(R.string.currency_confirm_buy_limit_unit,
                StringConverter.toDisplayText((Object) limitMin),
                StringConverter.toDisplayText((Object) limitMax)
        );
    }

    public String getPriceUnit() {
        return AppContext.getString(R.string.currency_confirm_buy_price_unit,
                StringConverter.toDisplayText((Object) price)
        );
    }

    public boolean hasRemark() {
        return !StringUtils.isEmpty(remark);
    }

    /**
     * The two counts are passed as they are. The rate still uses formatDecimal(2, ...), unlike the
     * limits and price on this form.
     */
    public String getInfoUnit() {
        return AppContext.getString(R.string.currency_confirm_buy_info_unit, orderCount, completeCount, NumberFormatter.format(2, completeRate));
    }
}
