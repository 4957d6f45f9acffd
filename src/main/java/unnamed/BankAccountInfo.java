/*
 * Read-only holder of one user's payment account details: bank, branch, account number and image,
 * holder name and phone, plus the Alipay, WeChat and bank-card state strings that also appear in
 * AuthStatus. It has no setters, so every field stays null unless filled from outside normal
 * method calls.
 */
package unnamed;

public class BankAccountInfo {
    private String accountBank;
    private String accountBankName;
    private String accountBranch;
    private String accountImage;
    private String accountNumber;
    private String alipayState;
    private String bankCardState;
    /**
     * bankNum and bankNumber are separate fields with separate getters, and neither is derived
     * from the other.
     */
    private String bankNum;
    private String bankNumber;
    private String id;
    private String phone;
    private String realName;
    private String userId;
    private String wechatState;

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountBankName() {
        return accountBankName;
    }

    public String getAccountBranch() {
        return accountBranch;
    }

    public String getAccountImage() {
        return accountImage;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAlipayState() {
        return alipayState;
    }

    public String getBankCardState() {
        return bankCardState;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getUserId() {
        return userId;
    }

    public String getWechatState() {
        return wechatState;
    }
}
