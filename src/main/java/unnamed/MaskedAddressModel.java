package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/**
 * Bindable address entry whose address and phone getters depend on the masked flag.
 */
public class MaskedAddressModel extends BaseObservable {
    private String address;
    private String phone;
    private String email;
    private String name;
    private boolean enabled;
    private boolean masked;

    /**
     * When masked is true, this returns NumberFormatter's output for the address. When false, it
     * returns the symbol_star string. getMaskedPhone follows the same rule.
     */
    public String getMaskedAddress() {
        return this.masked ? NumberFormatter.format(8, this.address) : AppContext.getString(R.string.symbol_star);
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(19);
    }

    public String getMaskedPhone() {
        return this.masked ? NumberFormatter.format(2, this.phone) : AppContext.getString(R.string.symbol_star);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(22);
    }

    public boolean isMasked() {
        return masked;
    }

    /**
     * Also notifies the address and phone ids, because both getters change output with this flag.
     */
    public void setMasked(boolean masked) {
        this.masked = masked;
        notifyPropertyChanged(24);
        notifyPropertyChanged(19);
        notifyPropertyChanged(22);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(20);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(21);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(23);
    }

    /**
     * The remaining setters here raise no notification, so bound views do not see these changes on
     * their own.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    private String currency;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    private String balance;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    private String fee;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    private String limit;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    private String memo;

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    private String hint;
}
