/*
 * Observable view model for one quote row on an index screen. Most setters reformat a raw numeric
 * string before storing it and call notifyPropertyChanged with a fixed binding id so bound views
 * refresh. Open and high price, turnover and amount take their decimal count from symbol, and
 * total value takes it from currency, so setSymbol and setCurrency must run before those setters,
 * or the count is looked up with a null key. setChangePercent derives the up/down flag from its
 * first character, and getChangePercentText picks the up or down string from that flag.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.Html;
import android.text.Spanned;

import com.rd.szzc.R;

import java.text.DecimalFormat;

public class IndexQuoteViewModel extends BaseObservable {
    private String changePercent;
    /**
     * openPrice starts as "0" while the other price fields start null, so a view bound to it shows
     * "0" before any data arrives.
     */
    private String openPrice = "0";
    private String highPrice;
    private String turnover;
    private String amount;
    private String totalValue;
    private String ratio;
    private String changeText = "";
    private String remark = "";
    private String htmlDescription;
    private String tradeDate;
    /**
     * unit, marketType and marketName start with fixed defaults; marketName has no setter, so it
     * always keeps its default.
     */
    private String unit = "1分";
    private int sortIndex = -1;
    private String marketType = "MA";
    private String marketName = "主指标";
    private String stockName;
    /**
     * emptyText defaults to "--", and bound views are notified whenever it is replaced.
     */
    private String emptyText = "--";
    private boolean selected;
    private boolean up;
    private boolean visible;
    private String symbol;
    private String currency;

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        // The decimal count comes from symbol as it is at call time, so a later setSymbol does not
        // reformat a value already stored.
        String format = NumberFormatter.format(9, NumberFormatter.getDecimalCount(symbol), openPrice);
        this.openPrice = format;
        notifyPropertyChanged(163);
    }

    public void setRatio(String ratio) {
        // The pattern forces exactly eight decimal places and at least one integer digit: a parsed
        // value of 0.5 becomes "0.50000000" and 12 becomes "12.00000000".
        DecimalFormat decimalFormat = new DecimalFormat("######0.00000000");
        this.ratio = decimalFormat.format(SafeNumbers.parseDouble(ratio));
        notifyPropertyChanged(148);
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = NumberFormatter.format(9, NumberFormatter.getDecimalCount(symbol), highPrice);
        notifyPropertyChanged(162);
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = NumberFormatter.format(9, NumberFormatter.getDecimalCount(symbol), turnover);
        notifyPropertyChanged(161);
    }

    public String getChangePercentText() {
        // The sign comes from the flag set by setChangePercent; the percent itself goes through
        // NumberFormatter.format with 2 before being placed in the up or down string.
        return isUp() ? AppContext.getString(R.string.up_percent, NumberFormatter.format(2, changePercent)) : AppContext.getString(R.string.down_percent, NumberFormatter.format(2, changePercent));
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
        // Only the first character decides direction: "-1.2" sets up to false, while "1.2", "+1.2"
        // or "0" set it to true. substring needs at least one character, so the value must be
        // non-empty.
        setUpFromSign(changePercent.substring(0, 1));
        // This follows setUpFromSign's own notification, so listeners see two property changes for
        // one call.
        notifyPropertyChanged(77);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = NumberFormatter.format(9, NumberFormatter.getDecimalCount(symbol), amount);
        notifyPropertyChanged(210);
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        // Uses currency, not symbol, for the decimal count, and passes 7 where the other amount
        // setters pass 9.
        this.totalValue = NumberFormatter.format(7, NumberFormatter.getDecimalCount(currency), totalValue);
        notifyPropertyChanged(242);
    }

    public String getChangeText() {
        return changeText;
    }

    public void setChangeText(String changeText) {
        // Uses the two-argument format with no decimal-count lookup, so it does not depend on
        // setSymbol having run.
        this.changeText = NumberFormatter.format(2, changeText);
        notifyPropertyChanged(160);
    }

    public boolean isUp() {
        return up;
    }

    /**
     * Any sign other than an exact "-" counts as up, including a digit or "+".
     */
    public void setUpFromSign(String sign) {
        if (sign.equals("-")) {
            up = false;
        } else {
            up = true;
        }
        notifyPropertyChanged(177);
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        notifyPropertyChanged(185);
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        notifyPropertyChanged(217);
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
        notifyPropertyChanged(164);
    }

    public String getMarketName() {
        return marketName;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        notifyPropertyChanged(76);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(152);
    }

    public Spanned getDescriptionHtml() {
        // Returns null rather than an empty Spanned when no description is set, and parses the
        // HTML again on every call.
        return StringUtils.isEmpty(htmlDescription) ? null : Html.fromHtml(htmlDescription);
    }

    /**
     * Stores the raw HTML; parsing waits until getDescriptionHtml is called.
     */
    public void setDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
        notifyPropertyChanged(113);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(196);
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Remark, stock name, trade date, currency and symbol are stored without notifying, so bound
     * views are not told of these changes.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
