/*
 * Stores an appeal's payload next to its verification state; only verifyType and verifyCode feed
 * the derived getters. setVerifyType notifies 117, 205, 203 and 80, and setVerifyCode notifies 116
 * and 80, so whatever is bound to 80 follows both inputs of isCodeValid. The getters that compare
 * verifyType with equals need it set first; isVerifyTypeValid alone checks isEmpty before equals.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/**
 * The code form of an appeal: how the code is sent (verifyType) and where (verification), the code
 * typed, and the appeal itself (order number, buyer "10" or seller "20", text, uploaded images).
 */
public class VerifyFormBasic extends BaseObservable {
    private String verifyType;
    private String verifyCode;
    private String verification;
    private String orderNo;
    private String appealDirection;
    private String appealContent;
    private String images;

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(117);
        notifyPropertyChanged(205);
        notifyPropertyChanged(203);
        notifyPropertyChanged(80);
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        // Stored without notification; no getter in this class reads it.
        this.verification = verification;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppealDirection() {
        return appealDirection;
    }

    /**
     * The appeal's fields are plain storage with no notification, and no getter here depends on
     * them.
     */
    public void setAppealDirection(String appealDirection) {
        this.appealDirection = appealDirection;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isCodeValid() {
        // Example: type "201" with an empty code gives false, and type "204" with an empty code
        // gives true, because the second operand decides.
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
        // "204" and any unknown type fall through to the generic hint; a null type throws.
        if (verifyType.equals("201"))
            return AppContext.getString(R.string.currency_input_hint_phone_code);
        else if (verifyType.equals("203"))
            return AppContext.getString(R.string.currency_input_hint_email);
        else if (verifyType.equals("202"))
            return AppContext.getString(R.string.currency_input_hint_google);
        else return AppContext.getString(R.string.currency_input_hint);
    }

    public boolean isVerifyTypeValid() {
        // True for "201", false for "204", null or empty, so this getter and isCodeValid split on
        // the same value "204".
        return !StringUtils.isEmpty(verifyType) && !verifyType.equals("204");
    }

    public boolean isNotGoogle() {
        return !verifyType.equals("202");
    }
}
