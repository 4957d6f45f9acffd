package unnamed;

import android.databinding.BaseObservable;

/**
 * One coin row of the C2C index or the wallet overview: the coin (id and name) with its available and frozen amounts.
 */
public class AssetItem extends BaseObservable {

    private String currencyId;
    private String currencyName;
    private String availableMoney;
    private String frozenMoney;

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        notifyPropertyChanged(62);
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
        notifyPropertyChanged(60);
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
        notifyPropertyChanged(59);
    }
}
