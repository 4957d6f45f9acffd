package unnamed;

import android.databinding.BaseObservable;
import android.text.Html;
import android.text.Spanned;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.szzc.R;

import java.math.BigDecimal;

/**
 * State of the withdraw page: the coin and its limits (from withdrawRemark), the chosen address and
 * memo, the amount and its fee, and the second-step check (verify mode, the user's phone / mailbox,
 * the typed code).
 */
public class WithdrawModel extends BaseObservable {

    private String currencyId;
    private String currencyName;
    private String availableMoney;
    /** what can be withdrawn now; "0" or empty means no cap */
    private String canWithdraw;
    private String withdrawMin;
    private String withdrawMax;
    private String todayMax;
    private String surplusPriceNumber;
    private String allPriceNumber;
    private String valuationCurrency;
    private String initCurrency;
    private String isExist;
    /** "1" when an address of this coin needs a memo */
    private String isNeedMemo;
    private String extractSite;
    private String extractNum;
    /** the amount the last fee request (or over-limit toast) was for */
    private String lastExtractNum;
    private String fee;
    private String memo;
    private VerifyInfo verifyInfo;
    /** 201 SMS, 202 Google authenticator, 203 email, 204 none */
    private String verifyType;
    private String verificationCode;

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
        notifyPropertyChanged(62);
        notifyPropertyChanged(251);
        notifyPropertyChanged(53);
        notifyPropertyChanged(253);
    }

    public void setAvailableMoney(String availableMoney) {
        this.availableMoney = availableMoney;
        notifyPropertyChanged(251);
    }

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getWithdrawMin() {
        return withdrawMin;
    }

    public void setWithdrawMin(String withdrawMin) {
        this.withdrawMin = withdrawMin;
        notifyPropertyChanged(253);
    }

    public void setWithdrawMax(String withdrawMax) {
        this.withdrawMax = withdrawMax;
        notifyPropertyChanged(253);
    }

    public void setTodayMax(String todayMax) {
        this.todayMax = todayMax;
        notifyPropertyChanged(253);
    }

    public void setSurplusPriceNumber(String surplusPriceNumber) {
        this.surplusPriceNumber = surplusPriceNumber;
        notifyPropertyChanged(253);
    }

    public void setAllPriceNumber(String allPriceNumber) {
        this.allPriceNumber = allPriceNumber;
    }

    public void setValuationCurrency(String valuationCurrency) {
        this.valuationCurrency = valuationCurrency;
    }

    public void setInitCurrency(String initCurrency) {
        this.initCurrency = initCurrency;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }

    public String getIsNeedMemo() {
        return isNeedMemo;
    }

    public void setIsNeedMemo(String isNeedMemo) {
        this.isNeedMemo = isNeedMemo;
        notifyPropertyChanged(205);
    }

    public String getExtractSite() {
        return extractSite;
    }

    public void setExtractSite(String extractSite) {
        this.extractSite = extractSite;
        notifyPropertyChanged(72);
        notifyPropertyChanged(188);
    }

    public String getExtractNum() {
        return extractNum;
    }

    public void setExtractNum(String extractNum) {
        this.extractNum = extractNum;
        notifyPropertyChanged(252);
    }

    public String getLastExtractNum() {
        return lastExtractNum;
    }

    public void setLastExtractNum(String lastExtractNum) {
        this.lastExtractNum = lastExtractNum;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
        notifyPropertyChanged(253);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
        notifyPropertyChanged(140);
        notifyPropertyChanged(198);
    }

    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(VerifyInfo verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(106);
        notifyPropertyChanged(203);
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
        notifyPropertyChanged(49);
    }

    /**
     * The most that can be withdrawn: the available amount, capped by canWithdraw and the
     * per-withdrawal maximum where they are set (not 0).
     */
    public String getMaxAmount() {
        BigDecimal max = SafeNumbers.parseBigDecimal(availableMoney);
        for (String cap : new String[]{canWithdraw, withdrawMax}) {
            BigDecimal limit = SafeNumbers.parseBigDecimal(cap);
            if (limit.signum() > 0 && limit.compareTo(max) < 0) {
                max = limit;
            }
        }
        return max.stripTrailingZeros().toPlainString();
    }

    /**
     * An address has been chosen: the address row and the withdraw button show instead of the
     * address prompt and its select button.
     */
    public boolean isSubmitted() {
        return !StringUtils.isEmpty(extractSite);
    }

    /** The memo row shows when the chosen address carries a memo. */
    public boolean isThirdVisible() {
        return !StringUtils.isEmpty(memo);
    }

    /** The memo notice shows for a coin whose addresses need a memo. */
    public boolean isInfoVisible() {
        return "1".equals(isNeedMemo);
    }

    public String getLabel() {
        return AppContext.getString(R.string.wallet_withdraw_memo_tip, currencyName == null ? "" : currencyName);
    }

    public String getHint() {
        return AppContext.getString(R.string.wallet_withdraw_available,
                StringUtils.isEmpty(availableMoney) ? "0" : availableMoney, currencyName == null ? "" : currencyName);
    }

    /** The fee of the amount (once known) and the coin's limits. */
    public Spanned getNote() {
        return Html.fromHtml(AppContext.getString(R.string.wallet_withdraw_note,
                StringUtils.isEmpty(fee) ? "--" : fee, orDash(withdrawMin), orDash(withdrawMax),
                orDash(todayMax), orDash(surplusPriceNumber), currencyName == null ? "" : currencyName));
    }

    /** The send-code button shows for the modes that send a code (SMS, email). */
    public boolean isTimeVisible() {
        return "201".equals(verifyType) || "203".equals(verifyType);
    }

    public String getVerifyHint() {
        return verifyHint(verifyType);
    }

    /** The code input's hint for a verify mode: SMS, email or Google code, or none for 204. */
    static String verifyHint(String verifyType) {
        if ("201".equals(verifyType)) {
            return AppContext.getString(R.string.wallet_verify_sms_hint);
        } else if ("203".equals(verifyType)) {
            return AppContext.getString(R.string.wallet_verify_email_hint);
        } else if ("202".equals(verifyType)) {
            return AppContext.getString(R.string.wallet_verify_google_hint);
        }
        return "";
    }

    private static String orDash(String value) {
        return StringUtils.isEmpty(value) || SafeNumbers.parseDouble(value) == 0 ? "--" : value;
    }
}
