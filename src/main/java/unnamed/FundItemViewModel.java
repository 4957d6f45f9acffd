package unnamed;

import com.rd.szzc.R;

/**
 * One row of the fund ledger: coin and account, business, signed amount (green for money in, red
 * for money out), fee, balance after the change, and time.
 */
public class FundItemViewModel {

    /** colorType of an entry that added to the balance; anything else took from it. */
    public static final String COLOR_INCOME = "1";

    private String accountType;
    private String dealType;
    private String balance;
    private String changeNumber;
    private String changeNumberStr;
    private String createTime;
    private String currencyId;
    private String currencyName;
    private String dealTypeCode;
    private String fee;
    private String colorType;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChangeNumber(String changeNumber) {
        this.changeNumber = changeNumber;
    }

    public String getChangeNumberStr() {
        return changeNumberStr;
    }

    public void setChangeNumberStr(String changeNumberStr) {
        this.changeNumberStr = changeNumberStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setDealTypeCode(String dealTypeCode) {
        this.dealTypeCode = dealTypeCode;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    /**
     * The coin and the account it moved in, e.g. "USDT · 钱包账户".
     */
    public String getName() {
        return StringUtils.isEmpty(accountType) ? currencyName
                : AppContext.getString(R.string.wallet_fund_item_name, currencyName, accountType);
    }

    public int getAmountColor() {
        return AppContext.getColor(COLOR_INCOME.equals(colorType) ? R.color.up_color : R.color.down_color);
    }
}
