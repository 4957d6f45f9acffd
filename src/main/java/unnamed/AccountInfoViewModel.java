/*
 * Holds account and identity details for data binding and serves each personal field either
 * formatted or replaced by a star string, depending on one shared masked flag. Each setter raises
 * a change event under its own numeric id. setMasked raises the ids of all six masked fields plus
 * one more, so bound views re-read every masked getter when masking is toggled. Title, subtitle
 * and verified pass through unchanged.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

import java.util.List;

public class AccountInfoViewModel extends BaseObservable {
    /**
     * Hint and subtitle start as empty strings, while the other strings stay null until their
     * setters run.
     */
    private String hint = "";
    private String subtitle = "";
    private String title;
    private String accountName;
    private String phone;
    private String cardNo;
    private String email;
    private String idCard;
    private String address;
    private boolean verified;
    private List<NoticeItem> items;
    private String note;
    /**
     * When true, every personal getter returns the same star resource text, but the raw values
     * stay in their fields and reappear once the flag turns false.
     */
    private boolean masked;

    public boolean isMasked() {
        return masked;
    }

    /**
     * The ids raised here must include each id used by the six masked setters below. An id left
     * out would leave that view showing stale masked or unmasked text after a toggle.
     */
    public void setMasked(boolean masked) {
        this.masked = masked;
        notifyPropertyChanged(199);
        notifyPropertyChanged(58);
        notifyPropertyChanged(63);
        notifyPropertyChanged(102);
        notifyPropertyChanged(103);
        notifyPropertyChanged(243);
        notifyPropertyChanged(244);
    }

    public String getAccountName() {
        // Name, card number and ID number go through format(8, ...). Phone, e-mail and
        // address go through format(2, ...).
        return masked ? AppContext.getString(R.string.symbol_star) : NumberFormatter.format(8, accountName);
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
        notifyPropertyChanged(58);
    }

    public String getPhone() {
        return masked ? AppContext.getString(R.string.symbol_star) : NumberFormatter.format(2, phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(63);
    }

    public String getCardNo() {
        return masked ? AppContext.getString(R.string.symbol_star) : NumberFormatter.format(8, cardNo);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
        notifyPropertyChanged(102);
    }

    public String getEmail() {
        return masked ? AppContext.getString(R.string.symbol_star) : NumberFormatter.format(2, email);
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(103);
    }

    public String getIdCard() {
        return masked ? AppContext.getString(R.string.symbol_star) : NumberFormatter.format(8, idCard);
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        notifyPropertyChanged(243);
    }

    public String getAddress() {
        return masked ? AppContext.getString(R.string.symbol_star) : NumberFormatter.format(2, address);
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(244);
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
        notifyPropertyChanged(132);
    }

    public void setHint(String hint) {
        this.hint = hint;
        notifyPropertyChanged(88);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        notifyPropertyChanged(183);
    }

    public List<NoticeItem> getItems() {
        return items;
    }

    public void setItems(List<NoticeItem> items) {
        // No change event is raised here or in setNote, so a bound view is not told about a new
        // list or note.
        this.items = items;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(111);
    }
}
