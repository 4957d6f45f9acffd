/*
 * Holds the wallet overview's values for data binding. The valuation setters, the hide-zero flag
 * and the two marks each notify their own binding id. setAmountsShown fires its own id plus both
 * valuation ids, so the masked and unmasked text switch together. The remaining fields are plain
 * values whose setters notify nothing.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/**
 * The wallet overview's bindable state: its two valuations, whose shown getters depend on the
 * amountsShown flag, the hide-zero filter and the user's gate states.
 */
public class MaskedAddressModel extends BaseObservable {
    /**
     * Raw valuation strings, formatted by NumberFormatter only when read through the shown
     * getters, which pass 8 for the first and 2 for the second.
     */
    private String firstValuation;
    private String secondValuation;
    private String firstMark;
    private String secondMark;
    private boolean hideZero;
    private boolean amountsShown;

    /**
     * When amountsShown is true, this returns NumberFormatter's output for the first valuation. When
     * false, it returns the symbol_star string. getShownSecondValuation follows the same rule.
     */
    public String getShownFirstValuation() {
        // Masking returns the same star resource for both valuations, whatever the stored value.
        return this.amountsShown ? NumberFormatter.format(8, this.firstValuation) : AppContext.getString(R.string.symbol_star);
    }

    public void setFirstValuation(String firstValuation) {
        this.firstValuation = firstValuation;
        // Notifies the same id that setAmountsShown fires for the first valuation, so the shown
        // text updates on either change.
        notifyPropertyChanged(19);
    }

    public String getShownSecondValuation() {
        return this.amountsShown ? NumberFormatter.format(2, this.secondValuation) : AppContext.getString(R.string.symbol_star);
    }

    public void setSecondValuation(String secondValuation) {
        this.secondValuation = secondValuation;
        notifyPropertyChanged(22);
    }

    public boolean isAmountsShown() {
        return amountsShown;
    }

    /**
     * Also notifies both valuation ids, because both shown getters change output with this flag.
     */
    public void setAmountsShown(boolean amountsShown) {
        this.amountsShown = amountsShown;
        notifyPropertyChanged(24);
        notifyPropertyChanged(19);
        notifyPropertyChanged(22);
    }

    public boolean isHideZero() {
        return hideZero;
    }

    public void setHideZero(boolean hideZero) {
        this.hideZero = hideZero;
        notifyPropertyChanged(20);
    }

    public String getFirstMark() {
        return firstMark;
    }

    public void setFirstMark(String firstMark) {
        this.firstMark = firstMark;
        notifyPropertyChanged(21);
    }

    public String getSecondMark() {
        return secondMark;
    }

    public void setSecondMark(String secondMark) {
        this.secondMark = secondMark;
        notifyPropertyChanged(23);
    }

    public void setExist(String exist) {
        this.exist = exist;
    }

    private String exist;

    public String getIdAuth() {
        return idAuth;
    }

    /**
     * None of these plain setters calls notifyPropertyChanged, so a bound view sees the new value
     * only when it rebinds or another notification covers it.
     */
    public void setIdAuth(String idAuth) {
        this.idAuth = idAuth;
    }

    private String idAuth;

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    private String mail;

    public String getTradePass() {
        return tradePass;
    }

    public void setTradePass(String tradePass) {
        this.tradePass = tradePass;
    }

    private String tradePass;

    public String getCurrencyId() {
        return currencyId;
    }

    /**
     * The currency and extract fields, like the gate fields above, have no change notification.
     */
    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    private String currencyId;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    private String currencyName;

    public String getExtract() {
        return extract;
    }

    public void setExtract(String extract) {
        this.extract = extract;
    }

    private String extract;
}
