/*
 * Observable contact form holding a mobile number and an email address. hasMobile and isComplete
 * are derived from these fields, and the setters signal ids so bound views refresh.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

public class ContactFormModel extends BaseObservable {
    private String mobile;
    private String email;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(79);
        // The mobile setter signals an extra id, since hasMobile reads mobile as well as
        // isComplete.
        notifyPropertyChanged(50);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(79);
    }

    public boolean hasMobile() {
        return !TextUtils.isEmpty(mobile);
    }

    public boolean isComplete() {
        // Both fields must be non-empty. Null and "" both count as missing.
        return !TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(mobile);
    }
}
