package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/**
 * State of the internal transfer page. The page's own account (by type: "0" wallet, "1"
 * coin-to-coin, "2" fiat) is the fixed side, toAccount; fromAccount is the other side the user picks.
 * Not reversed, money leaves the fixed side; reversed, it leaves the picked side. balance is what
 * the paying side holds of the coin.
 */
public class TransferModel extends BaseObservable {

    private String type;
    private String fromAccount;
    private String selectedIndex;
    private String currencyId;
    private String currencyName;
    private boolean reversed;
    private String balance;
    private String availableMoney;
    private String walletAvailableMoney;
    private String frenchAvailableMoney;
    private String amount;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(123);
    }

    /**
     * The fixed side's label, from the page type; null for another type.
     */
    public String getToAccount() {
        if ("0".equals(type)) {
            return AppContext.getString(R.string.home_wallet);
        } else if ("1".equals(type)) {
            return AppContext.getString(R.string.home_coin2coin_account);
        } else if ("2".equals(type)) {
            return AppContext.getString(R.string.home_currency_account);
        }
        return null;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
        notifyPropertyChanged(5);
    }

    public String getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(String selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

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
        notifyPropertyChanged(61);
        notifyPropertyChanged(62);
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
        notifyPropertyChanged(223);
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
        notifyPropertyChanged(62);
    }

    /**
     * What the paying side holds, e.g. "可用 12.5 USDT"; tapping it fills the amount.
     */
    public String getActionText() {
        return AppContext.getString(R.string.transform_money_available,
                StringUtils.isEmpty(balance) ? "0" : balance, currencyName == null ? "" : currencyName);
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
    }

    public String getWalletAvailableMoney() {
        return walletAvailableMoney;
    }

    public void setWalletAvailableMoney(String walletAvailableMoney) {
        this.walletAvailableMoney = walletAvailableMoney;
    }

    public String getFrenchAvailableMoney() {
        return frenchAvailableMoney;
    }

    public void setFrenchAvailableMoney(String frenchAvailableMoney) {
        this.frenchAvailableMoney = frenchAvailableMoney;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(17);
    }
}
