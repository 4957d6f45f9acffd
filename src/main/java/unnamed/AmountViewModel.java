/*
 * Holds amount, fee and remark text for a data-bound screen, and can hide the amount and fee
 * behind a star string. Each notifying setter stores its value and then fires a change id so that
 * bound views read the value again. setShowPlain fires the ids used by setRawAmount and setFee as
 * well as its own, so both masked displays refresh together.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

@SuppressWarnings("UnusedDeclaration")
public class AmountViewModel extends BaseObservable {

    private String amount;
    private String rawAmount;
    private String payMethod;
    private String bankName;
    private String bankAccount;
    private String remark;
    private String fee;
    private boolean enabled;
    /**
     * Starts as true, so the amount and fee show unmasked until setShowPlain(false) is called.
     */
    private boolean showPlain = true;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(88);
    }

    /**
     * Reads rawAmount, not amount, so setAmount does not change this text. When showPlain is
     * false, the star resource string is returned whatever rawAmount holds.
     */
    public String getDisplayAmount() {
        return showPlain ? NumberFormatter.format(8, rawAmount) : AppContext.getString(R.string.symbol_star);
    }

    /**
     * Fires id 89, which setShowPlain also fires.
     */
    public void setRawAmount(String amount) {
        this.rawAmount = amount;
        notifyPropertyChanged(89);
    }

    public void setPayMethod(String method) {
        this.payMethod = method;
    }

    public void setBankName(String name) {
        this.bankName = name;
    }

    public void setBankAccount(String account) {
        this.bankAccount = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(183);
    }

    /**
     * Formats fee with the argument 2, while getDisplayAmount formats rawAmount with the argument
     * 8.
     */
    public String getDisplayFee() {
        return showPlain ? NumberFormatter.format(2, fee) : AppContext.getString(R.string.symbol_star);
    }

    public void setFee(String fee) {
        this.fee = fee;
        notifyPropertyChanged(184);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(20);
    }

    public boolean isShowPlain() {
        return showPlain;
    }

    /**
     * Fires its own id 24, then 89 and 184, the same ids that setRawAmount and setFee fire.
     */
    public void setShowPlain(boolean showPlain) {
        this.showPlain = showPlain;
        notifyPropertyChanged(24);
        notifyPropertyChanged(89);
        notifyPropertyChanged(184);
    }
}
