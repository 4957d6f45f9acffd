/*
 * Bindable state for a coin's recharge-and-withdraw screen: icon, address, balance, lock flag,
 * tips and memo. It also builds text from the coin name and memo through string resources, and
 * canSubmit combines the memo and lock state.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;

import com.rd.szzc.R;

public class WalletAddressModel extends BaseObservable {
    private Drawable icon;
    private String address;
    private String balance;
    private String coinName;
    private boolean locked;
    private String tips;
    private String memo;

    /**
     * Starts unlocked with empty tips, so getTips returns an empty string until setTips is called.
     */
    public WalletAddressModel(){
        locked = false;
        tips = "";
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
        notifyPropertyChanged(9);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(202);
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
        notifyPropertyChanged(62);
        notifyPropertyChanged(219);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        notifyPropertyChanged(73);
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
        notifyPropertyChanged(72);
    }

    /**
     * The coin name is passed for both format arguments of the resource.
     */
    public String getRechargeTips(){
        return AppContext.getString(R.string.wallet_recharge_tips, this.coinName, this.coinName);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        // Notifies two ids; getWithdrawNote and canSubmit both read the memo.
        this.memo = memo;
        notifyPropertyChanged(141);
        notifyPropertyChanged(198);
    }

    /**
     * The resource is parsed as HTML, so its markup becomes styled spans around the inserted memo.
     */
    public Spanned getWithdrawNote(){
        return Html.fromHtml(AppContext.getString(R.string.wallet_withdraw_note_memo, this.memo));
    }

    /**
     * True only when the memo is non-empty and the model is not locked.
     */
    public boolean canSubmit(){
        return !StringUtils.isEmpty(this.memo) && !this.locked;
    }
}
