/*
 * Plain row object for a buy/sell listing. Setters store raw strings, and getItemInfo,
 * getLimitText, getRateText and getCountText turn them into localized text through AppContext
 * string templates and NumberFormatter. The class does not extend BaseObservable, so a field
 * changed after binding sends no change notification.
 */
package unnamed;

import com.rd.szzc.R;

public class BuySellItem {

    private String itemId;
    private boolean selected;
    private boolean visible;
    private boolean editable;
    private String name;
    private String code;
    private String symbol;
    private String rate;
    private String minAmount;
    private String maxAmount;
    private String priceRange;
    private String remark;
    private String count;
    private String price;
    private String note;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String id) {
        this.itemId = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setPriceRange(String range) {
        this.priceRange = range;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    /**
     * Fills the item-info template with price and then symbol, each passed through
     * StringConverter.toDisplayText. The argument order must match the order of the template's
     * placeholders.
     */
    public String getItemInfo() {
        return AppContext.getString(R.string.currency_buy_sell_item_info,
                StringConverter.toDisplayText(price),
                StringConverter.toDisplayText(symbol));
    }

    /**
     * Formats both limits with the argument 2 before they go into the limit template, with
     * minAmount first.
     */
    public String getLimitText() {
        return AppContext.getString(R.string.currency_buy_sell_item_limit,
                NumberFormatter.format(2, minAmount),
                NumberFormatter.format(2, maxAmount));
    }

    /**
     * Computed from rate on every call; nothing is cached.
     */
    public String getRateText() {
        return NumberFormatter.format(2, rate);
    }

    /**
     * Passes count into the template exactly as stored, without NumberFormatter.
     */
    public String getCountText() {
        return AppContext.getString(R.string.currency_buy_sell_item_number, count);
    }
}
