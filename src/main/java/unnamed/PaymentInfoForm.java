/*
 * Backs a form that sets up or changes a payment account of type "0" or "1". Its labels switch on
 * paymentType and mode, and its hints switch on verifyType. Each setter stores its value and
 * notifies the binding ids of what reads it; setPaymentType and setVerifyType notify five ids
 * each, because several getters derive from them. code, account and realName, the inputs of
 * isFormValid, also notify 80. verifyType, paymentType and mode must be set before the binding
 * calls the getters that compare them, because equals on a null field throws.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

import java.io.File;

public class PaymentInfoForm extends BaseObservable {
    private File imageFile;
    /** the QR code's address on the server: the one set before, or the one just uploaded */
    private String photoPath;
    private String mode;
    private String paymentType;
    private String account;
    private String realName;
    private String verifyType;
    private String code;
    private String imagePath;
    private String extra;
    private String hint;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
        notifyPropertyChanged(145);
        notifyPropertyChanged(7);
        notifyPropertyChanged(3);
        notifyPropertyChanged(65);
        notifyPropertyChanged(222);
    }

    /**
     * Among the five ids is 80, which setCode, setAccount and setRealName also notify, so a view
     * bound to 80 re-evaluates when any value read by isFormValid changes.
     */
    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(117);
        notifyPropertyChanged(205);
        notifyPropertyChanged(80);
        notifyPropertyChanged(237);
        notifyPropertyChanged(203);
    }

    public String getHint() {
        return hint;
    }

    /**
     * Stored without notification, so a bound view does not pick up a later change by itself.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * The code may be empty only for type "204". account and realName are always required.
     * extra and the QR code are not checked here.
     */
    public boolean isFormValid() {
        return (!StringUtils.isEmpty(code)|| verifyType.equals("204"))
                && !StringUtils.isEmpty(account)
                && !StringUtils.isEmpty(realName);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(116);
        notifyPropertyChanged(80);
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        // Stores the picked file only; the shown image follows imagePath, which is set separately
        // and is the only one of the two that notifies.
        this.imageFile = imageFile;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        // No notification: photoPath is not shown directly, and the view shows imagePath instead.
        this.photoPath = photoPath;
    }

    /** The QR code shown: the saved one's address, or the picked file's path. */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyPropertyChanged(158);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
        notifyPropertyChanged(144);
        notifyPropertyChanged(80);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        // Notifies 144, the same id as setRealName, but not 80, since isFormValid does not read
        // extra.
        this.extra = extra;
        notifyPropertyChanged(144);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
        notifyPropertyChanged(114);
        notifyPropertyChanged(80);
    }

    public void setMode(String mode) {
        this.mode = mode;
        notifyPropertyChanged(65);
    }

    public String getInputHint() {
        // Example: "203" gives the email hint and "202" the google hint; "204" and any other
        // unmatched type fall through to the generic hint.
        if (verifyType.equals("201"))
            return AppContext.getString(R.string.currency_input_hint_phone_code);
        else if (verifyType.equals("203"))
            return AppContext.getString(R.string.currency_input_hint_email);
        else if (verifyType.equals("202"))
            return AppContext.getString(R.string.currency_input_hint_google);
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

    public String getRealNameLabel() {
        // Any paymentType other than "0" gets the second label, so "1" and an unknown type read
        // the same here.
        return paymentType.equals("0")
                ? AppContext.getString(R.string.currency_change_payment_info_alipay_real_name)
                : AppContext.getString(R.string.currency_change_payment_info_wechat_name);
    }

    public String getAccountLabel() {
        return paymentType.equals("0")
                ? AppContext.getString(R.string.currency_change_payment_info_alipay_account)
                : AppContext.getString(R.string.currency_change_payment_info_wechat_id);
    }

    public String getAccountHint() {
        return paymentType.equals("0")
                ? AppContext.getString(R.string.currency_change_payment_info_alipay_account_hint)
                : AppContext.getString(R.string.currency_change_payment_info_wechat_id_hint);
    }

    public String getQrLabel() {
        // Unlike the other label getters, this one has an explicit "1" branch and returns an empty
        // string for any other type.
        if (paymentType.equals("0"))
            return AppContext.getString(R.string.currency_change_payment_info_alipay_collection_code);
        else if (paymentType.equals("1"))
            return AppContext.getString(R.string.currency_change_payment_info_wechat_collection_code);
        else return "";
    }

    public String getTitle() {
        // mode "0" selects the change titles and any other mode the setting titles. Example: mode
        // "1" with type "1" reaches the last branch, and so does mode "2" with type "0", since no
        // earlier branch matches it.
        if (mode.equals("0") && paymentType.equals("0"))
            return AppContext.getString(R.string.currency_change_payment_info_alipay);
        else if (mode.equals("0") && paymentType.equals("1"))
            return AppContext.getString(R.string.currency_change_payment_info_wechat);
        else if (mode.equals("1") && paymentType.equals("0"))
            return AppContext.getString(R.string.currency_setting_payment_info_alipay);
        else
            return AppContext.getString(R.string.currency_setting_payment_info_wechat);
    }

    public boolean isNotGoogle() {
        // False only for "202", the type whose hints are the google strings.
        return !verifyType.equals("202");
    }
}
