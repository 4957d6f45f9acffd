/*
 * Bindable state for registration: account, password, confirmation and an agreement flag. Each
 * setter notifies views by numeric id, and all four raise id 79.
 */
package unnamed;

import android.databinding.BaseObservable;

public class RegisterViewModel extends BaseObservable {

    private String account;
    private String password;
    private String confirmPassword;
    private boolean agreed;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        this.notifyPropertyChanged(79);
        this.notifyPropertyChanged(50);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        this.notifyPropertyChanged(79);
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        this.notifyPropertyChanged(236);
        this.notifyPropertyChanged(79);
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
        this.notifyPropertyChanged(44);
        this.notifyPropertyChanged(79);
    }

    /**
     * Runs the same test as the account check in isSubmittable, exposed on its own.
     */
    public boolean hasAccount() {
        return !StringUtils.isEmpty(account);
    }

    /**
     * All four conditions must hold: agreed must be true and account, password and confirmation
     * must be non-empty. For example, agreed with an empty confirmPassword returns false.
     */
    public boolean isSubmittable() {
        if (!agreed) return false;
        if (StringUtils.isEmpty(account)) return false;
        if (StringUtils.isEmpty(password)) return false;
        if (StringUtils.isEmpty(confirmPassword)) return false;
        return true;
    }
}
