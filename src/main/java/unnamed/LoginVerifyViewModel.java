/*
 * Bindable state for the verification-code step of login. The login type picks the label text,
 * whether a code is required and the countdown value. Changes to code or countdown notify bound
 * views. Until setLoginType runs, loginType is null, the label is empty and requiresCode is false.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/**
 * 登陆的验证码输入界面
 */

public class LoginVerifyViewModel extends BaseObservable {

    private String loginType;// 登陆类型
    private String code;// 验证码
    private int countdown = 0;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
        // Types 201 and 203 set countdown to 7; any other value, including null, sets it to 8. The
        // notification is sent through setCountdown.
        if ("201".equals(loginType) || "203".equals(loginType)) {
            this.setCountdown(7);
        }
        else {
            this.setCountdown(8);
        }
    }

    public String getLoginTypeText() {
        if ("201".equals(loginType)) {
            return AppContext.getString(R.string.login_v_sms);
        }
        else if ("202".equals(loginType)) {
            return AppContext.getString(R.string.login_v_google);
        }
        else if ("203".equals(loginType)) {
            return AppContext.getString(R.string.login_v_email);
        }
        else {
            // Unknown or unset types produce empty label text.
            return "";
        }
    }

    public boolean requiresCode() {
        return "201".equals(loginType) || "203".equals(loginType);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        this.notifyPropertyChanged(79);
    }

    public boolean hasCode() {
        return !StringUtils.isEmpty(code);
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
        this.notifyPropertyChanged(81);
    }

}
