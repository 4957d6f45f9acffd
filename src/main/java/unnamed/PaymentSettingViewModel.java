/*
 * Tracks whether Alipay, WeChat and a bank card are set up, stores their account details, and
 * turns each status code into display text. The status setters fire ids for the bound text.
 * setBankCardNumber fires the same id as setBankCardStatus, because the bank-card text shows the
 * number once a card is bound. The account, QR, bank name and branch setters only store their
 * values.
 */
package unnamed;

import android.databinding.BaseObservable;

import com.rd.szzc.R;

/*
 * 支付设置视图模型
 */
@SuppressWarnings("UnusedDeclaration")
public class PaymentSettingViewModel extends BaseObservable {

    private String alipayStatus;
    private String bankCardStatus;
    private String wechatStatus;
    private String alipayAccount;
    private String wechatAccount;
    private String wechatQr;
    private String bankName;
    private String bankAccount;
    private String bankBranch;
    private String bankCardNumber;

    public String getAlipayStatus() {
        return alipayStatus;
    }

    public void setAlipayStatus(String alipayStatus) {
        this.alipayStatus = alipayStatus;
        notifyPropertyChanged(14);
    }

    public String getBankCardStatus() {
        return bankCardStatus;
    }

    public void setBankCardStatus(String bankCardStatus) {
        this.bankCardStatus = bankCardStatus;
        notifyPropertyChanged(28);
    }

    public String getWechatStatus() {
        return wechatStatus;
    }

    public void setWechatStatus(String wechatStatus) {
        this.wechatStatus = wechatStatus;
        notifyPropertyChanged(246);
    }

    /**
     * These setters store details without firing a notification.
     */
    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setWechatAccount(String wechatAccount) {
        this.wechatAccount = wechatAccount;
    }

    public void setWechatQr(String wechatQr) {
        this.wechatQr = wechatQr;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    /**
     * Fires id 28, as setBankCardStatus does, so the card text refreshes whichever of the two
     * values arrives last.
     */
    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
        notifyPropertyChanged(28);
    }

    /**
     * An empty status gives "". "10" gives the not-set label, and any other non-empty code gives
     * the have-set label. getWechatStatusText applies the same rule to wechatStatus.
     */
    public String getAlipayStatusText() {
        if (StringUtils.isEmpty(alipayStatus)) return "";
        return alipayStatus.equals("10") ?
                AppContext.getString(R.string.currency_payment_setting_not_set) :
                AppContext.getString(R.string.currency_payment_setting_have_set);
    }

    /**
     * Status "10" gives the not-bound label. Any other non-empty status shows bankCardNumber
     * through StringConverter.toDisplayText.
     */
    public String getBankCardStatusText() {
        if (StringUtils.isEmpty(bankCardStatus)) return "";
        return bankCardStatus.equals("10") ?
                AppContext.getString(R.string.currency_payment_setting_bank_card_not_binding) :
                StringConverter.toDisplayText(bankCardNumber);
    }

    public String getWechatStatusText() {
        if (StringUtils.isEmpty(wechatStatus)) return "";
        return wechatStatus.equals("10") ?
                AppContext.getString(R.string.currency_payment_setting_not_set) :
                AppContext.getString(R.string.currency_payment_setting_have_set);
    }
}
