package unnamed;

import android.databinding.BaseObservable;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.szzc.R;

/**
 * State of the add-withdraw-address page: the coin, the remark, address and memo typed, and the
 * second-step check (verify mode, the user's phone / mailbox, the typed code vCode).
 */
public class AddressAddModel extends BaseObservable {

    private String currencyId;
    private String currencyName;
    private boolean needMemo;
    private String remark;
    private String extractSite;
    private String memo;
    private String vCode;
    /** 201 SMS, 202 Google authenticator, 203 email, 204 none */
    private String verifyType;
    private VerifyInfo verifyInfo;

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
        notifyPropertyChanged(53);
    }

    public boolean isNeedMemo() {
        return needMemo;
    }

    public void setNeedMemo(boolean needMemo) {
        this.needMemo = needMemo;
        notifyPropertyChanged(205);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(57);
    }

    public String getExtractSite() {
        return extractSite;
    }

    public void setExtractSite(String extractSite) {
        this.extractSite = extractSite;
        notifyPropertyChanged(173);
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
        notifyPropertyChanged(140);
    }

    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
        notifyPropertyChanged(238);
    }

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
        notifyPropertyChanged(106);
        notifyPropertyChanged(146);
        notifyPropertyChanged(195);
    }

    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(VerifyInfo verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    /** The memo notice of a coin whose addresses need a memo. */
    public String getHint() {
        return AppContext.getString(R.string.wallet_withdraw_memo_tip, currencyName == null ? "" : currencyName);
    }

    public String getVerifyHint() {
        return WithdrawModel.verifyHint(verifyType);
    }

    /** The code row shows unless the verify mode needs no code (204). */
    public boolean isAddressVisible() {
        return !"204".equals(verifyType);
    }

    /** The send-code button shows for the modes that send a code (SMS, email). */
    public boolean isSendCodeVisible() {
        return "201".equals(verifyType) || "203".equals(verifyType);
    }
}
