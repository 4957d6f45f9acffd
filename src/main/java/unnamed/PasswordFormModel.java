/*
 * Observable form for an account name and a verification code. isComplete needs both fields, and
 * the setters signal ids so bound views refresh.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class PasswordFormModel extends BaseObservable {
    private String account;
    private String verifyCode;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        notifyPropertyChanged(79);
        // The account setter signals an extra id beyond the one shared with verifyCode, because
        // more than one bound value reads account.
        notifyPropertyChanged(50);
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        notifyPropertyChanged(79);
    }

    public boolean isComplete() {
        // Both fields must be non-empty. TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(verifyCode) &&
                !TextUtils.isEmpty(account);
    }
}
