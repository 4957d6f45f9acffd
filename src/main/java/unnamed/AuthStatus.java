/*
 * Read-only holder of the verification state strings that AuthChecker compares against "10" and
 * "20". It declares no setters, so its fields are only filled from outside normal method calls.
 */
package unnamed;

public class AuthStatus {
    private String bankCardState;
    private String wechatState;
    private String alipayState;
    private String dealPwd;
    private String idState;
    private String mailState;
    private String phoneState;

    public String getAlipayState() {
        return alipayState;
    }

    public String getDealPwd() {
        return dealPwd;
    }

    public String getBankCardState() {
        return bankCardState;
    }

    public String getWechatState() {
        return wechatState;
    }

    public String getIdState() {
        return idState;
    }

    public String getMailState() {
        return mailState;
    }

    public String getPhoneState() {
        return phoneState;
    }
}
