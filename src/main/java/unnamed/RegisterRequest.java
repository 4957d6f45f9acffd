/*
 * Holds a login name, password and verification code, each filled in through its own setter, with
 * no getters to read them back.
 */
package unnamed;

/**
 * Registration form sent to userInfo/register.htm.
 */
public class RegisterRequest {
    private String loginName;
    private String loginPwd;
    private String vcode;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
