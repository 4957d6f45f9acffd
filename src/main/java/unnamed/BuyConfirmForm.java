package unnamed;

import android.databinding.BaseObservable;
import android.text.Spannable;

import com.rd.szzc.R;

public class BuyConfirmForm extends BaseObservable {
    private String orderId;
    /**
     * The three info fields start as empty strings, so getInfoUnit never formats a null count
     * before the setters run.
     */
    private String orderQuantity = "";
    private String realName = "";
    private String completionRate = "";
    private String limitMin;
    private String limitMax;
    private String price;
    private String orderType;
    private String guadanNumber;
    private String usableNumber;
    private String usablePrice;
    private String currencyName;
    private String numAccuracy;
    /** the quantity of the coin (quantity input) and its CNY total (amount input) */
    private String number;
    private String total;
    private boolean bankCard;
    private boolean weChat;
    private boolean aliPay;
    /** which input the user last touched: the CNY amount (first) or the quantity (second) */
    private boolean firstFieldFocused;
    private boolean secondFieldFocused;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getId() {
        return orderId;
    }

    /**
     * Each of the three info setters also notifies 92. A view bound to 92 refreshes when any of
     * the deal count, advertiser name or rate changes.
     */
    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity == null ? "" : orderQuantity;
        notifyPropertyChanged(169);
        notifyPropertyChanged(92);
    }

    public void setRealName(String realName) {
        this.realName = realName == null ? "" : realName;
        notifyPropertyChanged(154);
        notifyPropertyChanged(92);
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate == null ? "" : completionRate;
        notifyPropertyChanged(70);
        notifyPropertyChanged(92);
    }

    public String getLimitMin() {
        return limitMin;
    }

    /**
     * Min and max both notify 93, so a change to either bound refreshes whatever is bound to it.
     */
    public void setPriceMin(String limitMin) {
        this.limitMin = limitMin;
        notifyPropertyChanged(93);
    }

    public String getLimitMax() {
        return limitMax;
    }

    public void setPriceMax(String limitMax) {
        this.limitMax = limitMax;
        notifyPropertyChanged(93);
    }

    public String getPrice() {
        return price;
    }

    public void setGuadanPrice(String price) {
        this.price = price;
        notifyPropertyChanged(98);
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setGuadanNumber(String guadanNumber) {
        this.guadanNumber = guadanNumber;
    }

    public void setUsableNumber(String usableNumber) {
        this.usableNumber = usableNumber;
    }

    public void setUsablePrice(String usablePrice) {
        this.usablePrice = usablePrice;
    }

    /**
     * currencyName is used twice by getNumberTitle: as a format argument and inside the highlighted
     * keyword.
     */
    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        notifyPropertyChanged(75);
        notifyPropertyChanged(94);
    }

    public boolean isWeChat() {
        return weChat;
    }

    public void setWeChat(boolean weChat) {
        this.weChat = weChat;
        notifyPropertyChanged(27);
    }

    public void setBankCard(boolean bankCard) {
        this.bankCard = bankCard;
        notifyPropertyChanged(12);
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
        notifyPropertyChanged(245);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        notifyPropertyChanged(119);
        notifyPropertyChanged(80);
    }

    /** Decimals of a quantity of the coin (also the quantity input's limit). */
    public String getNumAccuracy() {
        return numAccuracy;
    }

    public void setNumAccuracy(String numAccuracy) {
        this.numAccuracy = numAccuracy;
        notifyPropertyChanged(147);
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(122);
    }

    /**
     * The amount input follows the CNY amount typed in the first field, the quantity input the
     * quantity typed in the second: each computes the other only while it is the one being typed in.
     */
    public boolean isNumberEnabled() {
        return firstFieldFocused;
    }

    public boolean isAmountEnabled() {
        return secondFieldFocused;
    }

    public void setFirstFieldFocused(boolean firstFieldFocused) {
        this.firstFieldFocused = firstFieldFocused;
    }

    public void setSecondFieldFocused(boolean secondFieldFocused) {
        this.secondFieldFocused = secondFieldFocused;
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
     * Example: currencyName "USDT" gives the keyword "(USDT)". A null name gives "(null)" by string
     * concatenation.
     */
    public Spannable getNumberTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_number, currencyName),
                "(" + currencyName + ")", AppContext.getColor(R.color.text_grey), 11);
    }

    public Spannable getAmountTitle() {
        return KeywordHighlighter.highlight(AppContext.getString(R.string.currency_confirm_buy_amount),
                "(CNY)", AppContext.getColor(R.color.text_grey), 11);
    }

    /**
     * Uses the same formatDecimal(2, ...) call as price and completeRate, so all figures on this
     * form share one format.
     */
    public String getLimitUnit() {
        return AppContext.getString(R.string.currency_confirm_buy_limit_unit,
                NumberFormatter.format(2, limitMin),
                NumberFormatter.format(2, limitMax)
        );
    }

    public String getPriceUnit() {
        return AppContext.getString(R.string.currency_confirm_buy_price_unit,
                NumberFormatter.format(2, price)
        );
    }

    /** A quantity was typed (or computed from the amount). */
    public boolean isSubmitEnabled() {
        return !StringUtils.isEmpty(number);
    }

    /**
     * The deal count and the advertiser's name are passed as they are. Only the rate goes through formatDecimal.
     */
    public String getInfoUnit() {
        return AppContext.getString(R.string.currency_confirm_buy_info_unit, orderQuantity, realName, NumberFormatter.format(2, completionRate));
    }
}
