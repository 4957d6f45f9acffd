/*
 * Observable view model for a single quote. Some setters format the value before storing it and
 * notify bound views through a fixed binding id, while code, price, previous close and volume are
 * stored silently. Change and amplitude take their decimal count from previousClose, so
 * setPreviousClose must run first. setChangePercent sets the up flag from its first character, and
 * both getChangeArrow and getChangePercentText choose their up or down string from that flag.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.Html;
import android.text.Spanned;

import com.rd.szzc.R;

public class QuoteViewModel extends BaseObservable {
    private String stockCode;
    private String price;
    private String changePercent;
    /**
     * change and updateTime start as "--", so bound views show that placeholder until data
     * arrives.
     */
    private String change = "--";
    private String updateTime = "--";
    private String previousClose;
    private String amplitude;
    private String volume;
    private String marketValue;
    private String description;
    private int sortIndex = -1;
    private String marketType = "MA";
    private String marketName = "主指标";
    private boolean selected;
    private boolean up;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        notifyPropertyChanged(76);
    }

    public String getChangeArrow() {
        // Puts the formatted change into the arrow string; if setChange was never called, the "--"
        // placeholder is used.
        return isUp() ? AppContext.getString(R.string.arrow_up, change) : AppContext.getString(R.string.arrow_down, change);
    }

    public void setChange(String change) {
        // The decimal count comes from previousClose as it is at call time, so a later
        // setPreviousClose does not reformat the stored change.
        String reduce = NumberFormatter.format(10, NumberFormatter.getDecimalCount(previousClose), change);
        this.change = reduce;
        notifyPropertyChanged(163);
    }

    public String getChangePercentText() {
        return isUp() ? AppContext.getString(R.string.up_percent, NumberFormatter.format(2, changePercent)) : AppContext.getString(R.string.down_percent, NumberFormatter.format(2, changePercent));
    }

    public void setChangePercent(String changePercent) {
        this.changePercent = changePercent;
        // The first character decides direction: "-0.8" sets up to false and anything else sets it
        // to true. substring needs at least one character, so the value must be non-empty.
        setChangeSign(changePercent.substring(0, 1));
        notifyPropertyChanged(77);
    }

    public String getAmplitude() {
        return amplitude;
    }

    public void setAmplitude(String amplitude) {
        // Uses the two-argument format, with previousClose's decimal count as the first argument.
        this.amplitude = NumberFormatter.format(NumberFormatter.getDecimalCount(previousClose), amplitude);
        notifyPropertyChanged(210);
    }

    public boolean isUp() {
        return up;
    }

    public void setChangeSign(String sign) {
        // Only an exact "-" counts as down.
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

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
        notifyPropertyChanged(217);
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
        notifyPropertyChanged(164);
    }

    /**
     * There is no setter, so this always returns the default.
     */
    public String getMarketName() {
        return marketName;
    }

    public Spanned getDescriptionHtml() {
        // Returns null rather than an empty Spanned when description is empty, and parses the HTML
        // again on each call.
        return StringUtils.isEmpty(description) ? null : Html.fromHtml(description);
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(113);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(196);
    }

    public String getPreviousClose() {
        return previousClose;
    }

    public void setPreviousClose(String previousClose) {
        // No notification is sent; the value matters to setChange and setAmplitude, which read it
        // when they run.
        this.previousClose = previousClose;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
