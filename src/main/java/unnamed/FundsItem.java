/*
 * Holds one fund record as strings, exactly as the reply gives them. It has getters only, and each
 * getter returns its field unchanged, with no formatting or checks.
 */
package unnamed;

/**
 * One row of the fund record list (WalletService.fundsList): account, business type, amount changed, balance after,
 * fee and time, as the server formats them.
 */
public class FundsItem {

    private String accountTypeStr;
    private String apiDealTypeStr;
    private String balanceStr;
    private String changeNumber;
    private String changeNumberStr;
    /**
     * Spelled colortype, unlike colorType in FundItemViewModel, where "1" marks money in; its
     * getter keeps this spelling.
     */
    private String colortype;
    private String createTime;
    private String currencyId;
    private String currencyName;
    private String dealType;
    /**
     * Like balanceStr and changeNumberStr, this holds text the server has already formatted, so it
     * is shown rather than computed with.
     */
    private String feeStr;

    public String getAccountTypeStr() {
        return accountTypeStr;
    }

    public String getApiDealTypeStr() {
        return apiDealTypeStr;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getChangeNumber() {
        return changeNumber;
    }

    public String getChangeNumberStr() {
        return changeNumberStr;
    }

    public String getColortype() {
        return colortype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getDealType() {
        return dealType;
    }

    public String getFeeStr() {
        return feeStr;
    }
}
