/*
 * Holds the wallet summary figures for data binding. The balance and change getters check
 * valuationVisible when read: if it is on, they return the stored raw string passed through
 * NumberFormatter.format, with 8 for the balance and 2 for the change as the first argument. If it
 * is off, they return the star string resource. The total and volume values are returned exactly
 * as stored. Each setter notifies its own numeric property id.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class BalanceState extends BaseObservable {

    private String balanceValue; // 账户净值
    private String changeValue; // 今日盈亏

    private String totalValue; // 资产总计
    private String volumeValue; // 今日成交量

    private boolean valuationVisible;
    private boolean balanceVisible;

    public BalanceState() {
    }

    public String getBalanceValue() {
        // Masking is decided when the value is read, not when it is stored, so the raw value
        // survives switching visibility off and back on.
        return valuationVisible ? NumberFormatter.format(8, balanceValue)
                : AppContext.getString(R.string.symbol_star);
    }

    public void setBalanceValue(String balance) {
        this.balanceValue = balance;
        notifyPropertyChanged(19);
    }

    public String getChangeValue() {
        return valuationVisible ? NumberFormatter.format(2, changeValue) : AppContext
                .getString(R.string.symbol_star);
    }

    public void setChangeValue(String change) {
        this.changeValue = change;
        notifyPropertyChanged(22);
    }

    public boolean isValuationVisible() {
        return valuationVisible;
    }

    public void setValuationVisible(boolean visible) {
        this.valuationVisible = visible;
        // Ids 19 and 22 are notified as well because the balance and change getters depend on this
        // flag. Without them, bound views would keep showing the old masked or unmasked text.
        notifyPropertyChanged(24);
        notifyPropertyChanged(19);
        notifyPropertyChanged(22);
    }

    public boolean isBalanceVisible() {
        return balanceVisible;
    }

    public void setBalanceVisible(boolean visible) {
        this.balanceVisible = visible;
        notifyPropertyChanged(20);
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String total) {
        this.totalValue = total;
        notifyPropertyChanged(21);
    }

    public String getVolumeValue() {
        return volumeValue;
    }

    public void setVolumeValue(String volume) {
        this.volumeValue = volume;
        notifyPropertyChanged(23);
    }

}
