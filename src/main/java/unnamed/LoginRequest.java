/*
 * Holds a login name and password, filled in through setters; nothing here reads them back.
 */
package unnamed;

/**
 * Login form sent to userInfo/login.htm.
 */
public class LoginRequest {
    private String loginName;
    private String loginPwd;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
}
