package unnamed;

/**
 * Second step of a forgotten password: the account and the new password twice.
 */
public class ResetPasswordRequest {
    private String loginName;
    private String newPwd;
    private String confirmPwd;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
