/*
 * Holds the bill screen's filter choices, which C2cTradeViewModel's popups and its bill request
 * share. It keeps the chosen ids and codes, their display labels, two click indices and an
 * expanded flag for each dropdown. Only the label and expanded setters notify data binding, each
 * with its own id. The ids, codes and indices are plain fields that are read when a request is
 * built, so changing them alone redraws nothing.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class TradeState extends BaseObservable {

    /**
     * Holds the clicked currency group's position; the pair click reads it back to find that
     * group, and its default of 0 points to the first group.
     */
    private int businessIndex;
    private int timeIndex;

    private String currencyLabel;
    private String businessLabel;
    private String timeLabel;

    /**
     * 交易类型
     */
    private String typeCode;
    /**
     * 时间类型
     */
    private String timeType;
    /**
     * 主货币id
     */
    private String baseCurrencyId;
    /**
     * 次货币id
     */
    private String benchmarkCurrencyId;

    private boolean currencyExpanded;
    private boolean businessExpanded;
    private boolean timeExpanded;

    public int getBusinessIndex() {
        return businessIndex;
    }

    public void setBusinessIndex(int businessIndex) {
        this.businessIndex = businessIndex;
    }

    public void setTimeIndex(int timeIndex){
        this.timeIndex = timeIndex;
    }

    public String getCurrencyLabel() {
        // The raw label is stored and wrapped in coin2coin_str on every read, whether it is a pair
        // name or the "all" string the view model sets.
        return AppContext.getString(R.string.coin2coin_str, currencyLabel);
    }

    public void setCurrencyLabel(String wcpLabel) {
        this.currencyLabel = wcpLabel;
        notifyPropertyChanged(56);
    }

    public String getBusinessLabel() {
        return businessLabel;
    }

    public void setBusinessLabel(String businessLabel) {
        this.businessLabel = businessLabel;
        notifyPropertyChanged(232);
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
        notifyPropertyChanged(218);
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        // There is no notification because this value only feeds the request; the visible change
        // goes through setTimeLabel.
        this.timeType = timeType;
    }

    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }

    public void setBaseCurrencyId(String baseCurrencyId) {
        // Callers set this together with the benchmark id, so the two always describe the same
        // pair.
        this.baseCurrencyId = baseCurrencyId;
    }

    public String getBenchmarkCurrencyId() {
        return benchmarkCurrencyId;
    }

    public void setBenchmarkCurrencyId(String benchmarkCurrencyId) {
        this.benchmarkCurrencyId = benchmarkCurrencyId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public boolean isCurrencyExpanded() {
        return currencyExpanded;
    }

    public void setCurrencyExpanded(boolean currencyExpanded) {
        this.currencyExpanded = currencyExpanded;
        notifyPropertyChanged(64);
    }

    public boolean isBusinessExpanded() {
        return businessExpanded;
    }

    public void setBusinessExpanded(boolean businessExpanded) {
        this.businessExpanded = businessExpanded;
        notifyPropertyChanged(33);
    }

    public boolean isTimeExpanded() {
        return timeExpanded;
    }

    public void setTimeExpanded(boolean timeExpanded) {
        this.timeExpanded = timeExpanded;
        notifyPropertyChanged(216);
    }
}
