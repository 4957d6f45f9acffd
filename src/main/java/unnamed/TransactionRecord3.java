/*
 * Holds one trade as returned data: the order and listed-order ids, both parties' user ids,
 * currency, price, quantity, fee, times, states and the payment accounts. Every field is private
 * with only a getter, so values are assigned from outside by direct field access. Numbers and
 * times are kept as strings, so callers parse them before any arithmetic or comparison.
 */
package unnamed;

public class TransactionRecord3 {

    private String id;
    private String orderNo;
    private String listedOrderId;
    /**
     * The buyer, seller and appeal user ids are separate strings; nothing here compares them.
     */
    private String buyUserId;
    private String sellUserId;
    private String currencyId;
    private String currencyName;
    private String price;
    private String number;
    private String fee;
    private String transactionTime;
    private String dealTime;
    /**
     * orderState and stateStr, like tranType and tranTypeState, are separate fields; nothing here
     * derives one from the other.
     */
    private String orderState;
    private String totalAmount;
    private String tranOpposite;
    private String tranType;
    private String stateStr;
    private String tranTypeState;
    private String appealUserId;
    /**
     * These three account types are the ones nested below, not those in PaymentMethods, so an
     * instance of one cannot be assigned to the other even where their fields share names.
     */
    private BankAccount userBank;
    private WechatAccount userWechat;
    private AliPayAccount userAliPay;
    /**
     * Starts as an empty string instead of null, so unless something assigns it, getNumberStr
     * returns that empty string.
     */
    private String numberStr = "";

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getListedOrderId() {
        return listedOrderId;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public String getSellUserId() {
        return sellUserId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getFee() {
        return fee;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTranOpposite() {
        return tranOpposite;
    }

    public String getTranType() {
        return tranType;
    }

    public String getStateStr() {
        return stateStr;
    }

    public String getTranTypeState() {
        return tranTypeState;
    }

    public String getAppealUserId() {
        return appealUserId;
    }

    public BankAccount getUserBank() {
        return userBank;
    }

    public WechatAccount getUserWechat() {
        return userWechat;
    }

    public AliPayAccount getUserAliPay() {
        return userAliPay;
    }

    public String getNumberStr() {
        return numberStr;
    }

    /**
     * All three nested account types here are inner classes, not static, so each instance needs an
     * enclosing TransactionRecord3 and cannot be created with a plain new outside one.
     */
    public class WechatAccount{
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
     * Unlike PaymentMethods.BankAccount, the ids here are strings, so an unassigned id reads as
     * null rather than 0.
     */
    public class BankAccount{

        private String id;
        private String userId;
        /**
         * As in PaymentMethods, the bank name and the bank are two separate strings.
         */
        private String accountBankName;
        private String accountBank;
        private String accountBranch;
        private String bankNumber;
        private String realName;
        private String phone;

        public String getId() {
            return id;
        }

        public String getUserId() {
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
     * Same fields as WechatAccount, yet the two types are distinct and not interchangeable.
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
