package unnamed;

/**
 * Second login step: the account, the verification type, the code, and for Google verification the secret key.
 */
public class VerifyRequest {
    private String loginName;
    private String type;
    private String vcode;
    private String secretKey;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
