/*
 * Bindable fields of a withdrawal form: amount, address, remark, memo, available amount, balance,
 * and checked, verified and enabled flags. Most setters notify their binding id. The address, memo
 * and balance setters do not, so views bound to those see changes only on a rebind.
 */
package unnamed;

import android.databinding.BaseObservable;

public class WithdrawFormModel extends BaseObservable {
    private String amount;
    private String address;
    private String remark;
    private String memo;
    /**
     * The available amount and the balance are kept apart, and only the available amount notifies
     * a change.
     */
    private String available;
    private String balance;
    /**
     * Three independent flags; nothing here links enabled to checked or verified, so their callers
     * keep them in step.
     */
    private boolean checked;
    private boolean verified;
    private boolean enabled;

    public String getAmount() {
        return amount;
    }

    /**
     * Stored as entered text; no parsing or range check happens here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(62);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(170);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
        notifyPropertyChanged(8);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(6);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyPropertyChanged(64);
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        notifyPropertyChanged(171);
    }
}
