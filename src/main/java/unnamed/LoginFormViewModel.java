/*
 * Bindable state for a login form: phone, password, a checked flag, an enabled flag and an
 * expanded flag that also chooses the arrow icon. Each setter stores its value, then calls
 * notifyPropertyChanged with fixed numeric ids so that bound views refresh. Phone, password and
 * checked all raise the same id 79.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;

import com.rd.szzc.R;

public class LoginFormViewModel extends BaseObservable {

    private boolean expanded;
    //自定义箭头样式
    private Drawable arrowDrawable = AppContext.getDrawable(R.drawable.icon_arrow_down);
    private boolean enabled;
    private String phone;
    private String password;
    private boolean checked;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Expanded also decides getArrowDrawable's result, and this is the only setter here that
        // raises ids 213 and 212.
        this.notifyPropertyChanged(213);
        this.notifyPropertyChanged(212);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.notifyPropertyChanged(204);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        this.notifyPropertyChanged(79);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        this.notifyPropertyChanged(79);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        this.notifyPropertyChanged(44);
        this.notifyPropertyChanged(79);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Valid only when both phone and password are non-empty; checked and enabled are not
     * consulted.
     */
    public boolean isFormValid() {
        if (StringUtils.isEmpty(phone)) return false;
        if (StringUtils.isEmpty(password)) return false;
        return true;
    }

    public Drawable getArrowDrawable() {
        // Returns the up arrow while expanded and the down arrow otherwise, looked up through
        // AppContext on every call.
        if (this.isExpanded()) {
            return AppContext.getDrawable(R.drawable.icon_arrow_up);
        }
        return AppContext.getDrawable(R.drawable.icon_arrow_down);
    }

}
