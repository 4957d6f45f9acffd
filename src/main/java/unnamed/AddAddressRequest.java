package unnamed;

/**
 * Body of WalletService.addAddress: a withdrawal address to save, with the check the server asked for (verifyType,
 * vCode, and the phone or email the code went to).
 */
public class AddAddressRequest {

    private String currencyId;
    private String extractSite;
    private String memo;
    private String remark;
    private String verifyType;
    private String vCode;
    private String email;
    private String phone;

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setExtractSite(String extractSite) {
        this.extractSite = extractSite;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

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
