package unnamed;

/**
 * Trade (fund) password form sent to act/userInfo/setDealPwdTwo.htm: the password twice, the
 * verification type (201 SMS / 203 e-mail) and the code sent that way.
 */
public class SetDealPwdRequest {
    private String dealPwd;
    private String confirmPwd;
    private String type;
    private String vcode;

    public void setDealPwd(String dealPwd) {
        this.dealPwd = dealPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
