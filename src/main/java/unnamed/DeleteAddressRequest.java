package unnamed;

/**
 * Body of WalletService.deleteAddress: the saved address to delete, with the check the server asked for.
 */
public class DeleteAddressRequest {

    private String id;
    private String type;
    private String verifyType;
    private String vCode;
    private String email;
    private String phone;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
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
