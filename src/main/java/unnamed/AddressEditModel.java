/*
 * Holds the editable state for an address form with amount, address and memo. It also picks a hint
 * text and a code requirement from a verification type string, and a password-title text from the
 * userType given at construction. isFilled reports when all three text fields are present.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.szzc.R;

public class AddressEditModel extends BaseObservable {
    String address;
    String memo;
    String amount;
    boolean selected;
    String type;
    String userType;
    /**
     * Fallback text that getHint returns when type matches none of its three codes. It stays null
     * until it is assigned.
     */
    String hintDefault;
    VerifyInfo detailInfo;
    public AddressEditModel(String userType) {
        this.userType = userType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        // Address, memo and amount all signal this same id. Whatever is bound to it is
        // re-evaluated when any of the fields isFilled checks changes.
        notifyPropertyChanged(79);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
        notifyPropertyChanged(79);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(79);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // Unlike the other setters, this one signals no property change.
        this.selected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        // Two ids are signalled because more than one derived getter, getHint and isCodeRequired,
        // reads type.
        this.type = type;
        notifyPropertyChanged(52);
        notifyPropertyChanged(203);
    }

    public String getHint() {
        // Example: type "203" returns the delete_address_email_hint string. A null or unlisted
        // type fails every equals check and returns hintDefault.
        return "201".equals(type) ?
                AppContext.getString(R.string.delete_address_sms_hint) :
                "203".equals(type) ?
                AppContext.getString(R.string.delete_address_email_hint) :
                "202".equals(type) ?
                AppContext.getString(R.string.delete_address_google_hint) :
                hintDefault;
    }

    public boolean isCodeRequired() {
        // Only "201" and "203" require a code. "202" has its own hint in getHint, but this returns
        // false for it.
        return "201".equals(type) || "203".equals(type);
    }

    public String getDetailPwdTitle() {
        // A userType of "10" selects set_detail_pwd. Every other value, including null, selects
        // update_detail_pwd.
        return "10".equals(userType) ? AppContext.getString(R.string.set_detail_pwd) : AppContext.getString(R.string.update_detail_pwd);
    }

    public boolean isFilled() {
        // All three fields must be non-empty. TextUtils.isEmpty treats null and "" the same.
        return !TextUtils.isEmpty(amount) &&
                !TextUtils.isEmpty(address) &&
                !TextUtils.isEmpty(memo);
    }

    public VerifyInfo getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(VerifyInfo detailInfo) {
        this.detailInfo = detailInfo;
    }
}
