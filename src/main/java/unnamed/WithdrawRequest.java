/*
 * Collects the fields of a withdrawal through setters only, with no getters, checks or defaults,
 * so any field that is never set stays null. Every value is a String, so amounts, the fee and
 * codes are sent exactly as the caller formatted them.
 */
package unnamed;

/**
 * Body of WalletService.withdrawCoin: amount, address and fee of a withdrawal, the deal password when asked for,
 * and the check the server asked for.
 */
public class WithdrawRequest {

    private String currencyId;
    private String dealPwd;
    /**
     * No parsing or rounding happens here, so the amount must already be in the form the server
     * expects.
     */
    private String extractNum;
    private String extractSite;
    private String fee;
    private String memo;
    private String type;
    private String verifyType;
    private String vCode;
    private String email;
    private String phone;

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDealPwd(String dealPwd) {
        this.dealPwd = dealPwd;
    }

    public void setExtractNum(String extractNum) {
        this.extractNum = extractNum;
    }

    public void setExtractSite(String extractSite) {
        this.extractSite = extractSite;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    /**
     * The setter name keeps the lower-case v of the field name vCode.
     */
    public void setvCode(String vCode) {
        this.vCode = vCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
