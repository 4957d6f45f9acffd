package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

public class VerifyFormBasic extends BaseObservable {
    private String verifyType;
    private String code;
    private String hint;
    private String value;
    private String extraOne;
    private String extraTwo;
    private String extraThree;

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(117);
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

    public String getExtraOne() {
        return extraOne;
    }

    /**
     * The three extra fields are plain storage with no notification, and no getter here depends on
     * them.
     */
    public void setExtraOne(String extraOne) {
        this.extraOne = extraOne;
    }

    public String getExtraTwo() {
        return extraTwo;
    }

    public void setExtraTwo(String extraTwo) {
        this.extraTwo = extraTwo;
    }

    public String getExtraThree() {
        return extraThree;
    }

    public void setExtraThree(String extraThree) {
        this.extraThree = extraThree;
    }

    /**
     * An empty code passes only for type "204". verifyType is read only when code is empty.
     */
    public boolean isCodeValid() {
        return !StringUtils.isEmpty(code)|| verifyType.equals("204");
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(116);
        notifyPropertyChanged(80);
    }

    /**
     * Call after setVerifyType, because every branch calls equals on verifyType.
     */
    public String getInputHint() {
        if (verifyType.equals("201"))
            return AppContext.getString(R.string.currency_input_hint_phone_code);
        else if (verifyType.equals("203"))
            return AppContext.getString(R.string.currency_input_hint_email);
        else if (verifyType.equals("202"))
            return AppContext.getString(R.string.currency_input_hint_google);
        else return AppContext.getString(R.string.currency_input_hint);
    }

    /**
     * An empty or missing type, or "204", counts as invalid. The isEmpty check runs before equals.
     */
    public boolean isVerifyTypeValid() {
        return !StringUtils.isEmpty(verifyType) && !verifyType.equals("204");
    }

    /**
     * Requires verifyType to be set. Only "202" returns false.
     */
    public boolean isNotGoogle() {
        return !verifyType.equals("202");
    }
}
