/*
 * Holds a user's three payment methods, each as an account object paired with a state string. All
 * values are private with getters only, so they are filled from outside by direct field access.
 * Nothing here ties a state string to whether the matching account is null.
 */
package unnamed;

public class PaymentMethods {
    private String alipayState;
    private AliPayAccount aliPay;
    private BankAccount bankCard;
    private String bankCardState;
    private WechatAccount weChat;
    private String wechatState;

    public String getAlipayState() {
        return alipayState;
    }

    public AliPayAccount getAliPay() {
        return aliPay;
    }

    public BankAccount getBankCard() {
        return bankCard;
    }

    public String getBankCardState() {
        return bankCardState;
    }

    public WechatAccount getWeChat() {
        return weChat;
    }

    public String getWechatState() {
        return wechatState;
    }

    /**
     * Static nested, so it can be created without an enclosing PaymentMethods; it carries the
     * account number, holder name, phone and an account image string.
     */
    public static class WechatAccount {
        private String id;
        private String userId;
        private String realName;
        private String accountNumber;
        private String phone;
        private String accountImage;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountImage() {
            return accountImage;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Unlike the other two account types, the ids here are ints, so an unassigned id reads as 0
     * rather than null.
     */
    public static class BankAccount {

        private int id;
        private int userId;
        /**
         * The bank name and the bank are kept as two separate strings.
         */
        private String accountBankName;
        private String accountBank;
        private String accountBranch;
        private String bankNumber;
        private String realName;
        private String phone;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getAccountBank() {
            return accountBank;
        }

        public String getAccountBranch() {
            return accountBranch;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccountBankName() {
            return accountBankName;
        }
    }

    /**
     * Declared as an inner class, not static, so each instance needs an enclosing PaymentMethods
     * and cannot be created with a plain new outside one.
     */
    public class AliPayAccount{
        private String id;
        private String userId;
        private String realName;
        private String accountNumber;
        private String phone;
        private String accountImage;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountImage() {
            return accountImage;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }
    }
}
