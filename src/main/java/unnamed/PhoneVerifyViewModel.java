/*
 * Bindable state for verifying a phone and setting a new password: phone, verification code, new
 * password, a token and a checked flag. The phone and code setters raise their own id plus 79, the
 * new password raises only 236, and checked and token raise none, so bound views do not refresh
 * when those two change.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class PhoneVerifyViewModel extends BaseObservable {

    private String phone;
    private String verifyCode;
    private String newPassword;
    private String token;
    private boolean checked;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.notifyPropertyChanged(134);
        this.notifyPropertyChanged(79);
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        this.notifyPropertyChanged(71);
        this.notifyPropertyChanged(79);
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        this.notifyPropertyChanged(236);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Submittable once both the code and the phone are non-empty; newPassword, token and checked
     * are not consulted.
     */
    public boolean isSubmittable() {
        if (TextUtils.isEmpty(verifyCode)) return false;
        if (TextUtils.isEmpty(phone)) return false;
        return true;
    }

}
