package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/**
 * The bank card form. Its fields hold: googleCode the card holder's (real) name, bankName and
 * bankCode the bank picked from the list, password the opening branch, realName the card number,
 * smsCode the code typed, verifyCode the phone or mailbox the code goes to.
 */
public class BindVerifyForm extends BaseObservable {
    private String bindMode;
    private String smsCode;
    private String googleCode;
    private String password;
    private String realName;
    private String verifyType;
    /**
     * Starts as the localized select string, read once when the form is created.
     */
    private String bankName = AppContext.getString(R.string.select);
    private String bankCode;
    private String verifyCode;

    public String getBindMode() {
        return this.bindMode;
    }

    public void setBindMode(String value) {
        this.bindMode = value;
        notifyPropertyChanged(222);
    }

    /**
     * Several getters below derive from verifyType, so one change notifies several ids at once.
     */
    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(117);
        notifyPropertyChanged(205);
        notifyPropertyChanged(80);
        notifyPropertyChanged(237);
        notifyPropertyChanged(203);
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Type "204" waives the SMS code. The other four fields are always required. verifyType is
     * read only when smsCode is empty, and it must be set by then.
     */
    public boolean isReady() {
        return (!StringUtils.isEmpty(smsCode) || verifyType.equals("204"))
                && !StringUtils.isEmpty(googleCode)
                && !StringUtils.isEmpty(bankCode)
                && !StringUtils.isEmpty(password)
                && !StringUtils.isEmpty(realName);
    }

    public String getSmsCode() {
        return smsCode;
    }

    /**
     * Every input setter also notifies 80, as do setVerifyType and setBankCode, so whatever is
     * bound to 80 re-evaluates on any field change.
     */
    public void setSmsCode(String value) {
        this.smsCode = value;
        notifyPropertyChanged(116);
        notifyPropertyChanged(80);
    }

    public String getGoogleCode() {
        return googleCode;
    }

    public void setGoogleCode(String value) {
        this.googleCode = value;
        notifyPropertyChanged(118);
        notifyPropertyChanged(80);
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String value) {
        this.password = value;
        notifyPropertyChanged(115);
        notifyPropertyChanged(80);
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyPropertyChanged(119);
        notifyPropertyChanged(80);
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String text) {
        bankName = text;
        notifyPropertyChanged(29);
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String value) {
        bankCode = value;
        notifyPropertyChanged(80);
    }

    /**
     * Call only after setVerifyType. "201" and "203" get their own hints, while "202" falls to the
     * default here, unlike in getVerifyCodeHint.
     */
    public String getInputHint() {
        if (verifyType.equals("201"))
            return AppContext.getString(R.string.currency_input_hint_phone_code);
        else if (verifyType.equals("203"))
            return AppContext.getString(R.string.currency_input_hint_email);
        else return AppContext.getString(R.string.currency_input_hint);
    }

    public String getVerifyCodeHint() {
        if (verifyType.equals("201"))
            return AppContext.getString(R.string.currency_verification_code_phone);
        else if (verifyType.equals("203"))
            return AppContext.getString(R.string.currency_verification_code_email);
        else if (verifyType.equals("202"))
            return AppContext.getString(R.string.currency_verification_code_google);
        else return AppContext.getString(R.string.currency_verification_code);
    }

    /**
     * Only "0" selects the bind title. Any other mode, including null, gives the change title.
     */
    public String getFormTitle() {
        return "0".equals(bindMode)
                ? AppContext.getString(R.string.currency_bind_change_bankcard_bind)
                : AppContext.getString(R.string.currency_bind_change_bankcard_change);
    }

    /**
     * Requires verifyType to be set. Only "202" (Google) returns false: its code is not sent, so the
     * send-code button hides.
     */
    public boolean isNotGoogle() {
        return !verifyType.equals("202");
    }
}
