/*
 * Holds how a code is sent (verifyType) and the code typed, and derives the input hint and
 * validity flags from them. hint and value are stored without notification. Type "204" needs no
 * code: isCodeValid passes with an empty code, and isVerifyTypeValid rejects that type.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class VerifyForm extends BaseObservable {
    private String verifyType;
    private String verifyCode;
    private String hint;
    private String value;

    public String getVerifyType() {
        return verifyType;
    }

    /**
     * Notifies the ids of the getters derived from verifyType. Like setVerifyCode, it also notifies
     * 80.
     */
    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(117);
        notifyPropertyChanged(80);
        notifyPropertyChanged(205);
        notifyPropertyChanged(203);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCodeValid() {
        return !StringUtils.isEmpty(verifyCode)|| verifyType.equals("204");
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        notifyPropertyChanged(116);
        notifyPropertyChanged(80);
    }

    public String getInputHint() {
        // verifyType must be set, because equals on null throws. Example: "201" gives the
        // phone-code hint, while "204" and unknown types give the generic one.
        if (verifyType.equals("201"))
            return AppContext.getString(R.string.currency_input_hint_phone_code);
        else if (verifyType.equals("203"))
            return AppContext.getString(R.string.currency_input_hint_email);
        else if (verifyType.equals("202"))
            return AppContext.getString(R.string.currency_input_hint_google);
        else return AppContext.getString(R.string.currency_input_hint);
    }

    public boolean isVerifyTypeValid() {
        // Null and empty fail the isEmpty check before equals runs, so this getter alone tolerates
        // an unset type.
        return !StringUtils.isEmpty(verifyType) && !verifyType.equals("204");
    }

    public boolean isNotGoogle() {
        return !verifyType.equals("202");
    }
}
