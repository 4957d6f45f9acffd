/*
 * Holds the name, phone, code, email and remark text of an account form as a data-binding
 * observable. Each setter stores its value and then signals one binding property id, so views
 * bound to that field re-read it.
 */
package unnamed;

import android.databinding.BaseObservable;

public class AccountBindingModel extends BaseObservable {
    private String name;
    private String phone;
    private String code;
    private String email;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        // Bound views only refresh after this call. Without it the layout would keep showing the
        // previous name.
        notifyPropertyChanged(247);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(131);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(186);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(187);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(239);
    }
}
