/*
 * Drives one verification input. verifyType selects the hint, whether the input is shown, whether
 * verification applies and whether a code can be sent. inputValue and captchaCode hold what the
 * user enters. setVerifyType fires four ids because several derived getters read it, and
 * setInputValue also fires id 80. The derived getters call equals on verifyType, so it must be set
 * before they run.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/*
 * 验证输入视图模型
 */
@SuppressWarnings("UnusedDeclaration")
public class VerificationInputViewModel extends BaseObservable {

    private String verifyType;
    private String hint;
    private String inputValue;
    private String secondaryValue;
    private String captchaCode;

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(117);
        notifyPropertyChanged(205);
        notifyPropertyChanged(80);
        notifyPropertyChanged(203);
    }

    public String getHint() {
        return hint;
    }

    /**
     * hint and secondaryValue are stored without firing a notification.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
        notifyPropertyChanged(219);
    }

    /**
     * True when inputValue is non-empty, in which case verifyType is not read. Otherwise it is
     * true only for type "204".
     */
    public boolean shouldShowInput() {
        return !StringUtils.isEmpty(inputValue) || verifyType.equals("204");
    }

    public String getInputValue() {
        return inputValue;
    }

    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
        notifyPropertyChanged(116);
        notifyPropertyChanged(80);
    }

    /**
     * Type "201" gives the phone-code hint, "203" the email hint, "202" the Google hint, and
     * anything else the generic hint.
     */
    public String getInputHint() {
        return verifyType.equals("201") ?
                AppContext.getString(R.string.currency_input_hint_phone_code) :
                verifyType.equals("203") ?
                        AppContext.getString(R.string.currency_input_hint_email) :
                        verifyType.equals("202") ?
                                AppContext.getString(R.string.currency_input_hint_google) :
                                AppContext.getString(R.string.currency_input_hint);
    }

    /**
     * Only type "204" counts as not verifiable.
     */
    public boolean isVerifiable() {
        return !verifyType.equals("204");
    }

    /**
     * Only type "202" disables sending a code.
     */
    public boolean isSendCodeEnabled() {
        return !verifyType.equals("202");
    }
}
