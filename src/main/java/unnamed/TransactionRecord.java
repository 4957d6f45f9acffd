/*
 * Read-only record of one incoming charge. It holds trade and arrival times, the amount as a
 * number and as text, fee, balance, addresses, hash, memo, state, and the client and sender. Every
 * field is a String with a getter only.
 */
package unnamed;

public class TransactionRecord {
    private String accomplishTime;//交易时间
    private String balance;//余额
    private String chargeNum;//充币数量
    private String chargeNumStr;//充币数量字符串
    private String chargeTime;//到账时间
    private String clientId;//用户id
    private String clientName;//用户昵称
    private String currencyId;//币种id
    private String currencyName;//币种编码
    private String fromAddress;//转出交易地址
    private String id;//id主键
    private String memo;

    public String getAccomplishTime() {
        return accomplishTime;
    }

    public String getBalance() {
        return balance;
    }

    public String getChargeNum() {
        return chargeNum;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getId() {
        return id;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getState() {
        return state;
    }

    public String getTxhash() {
        return txhash;
    }

    public String getSendUser() {
        return sendUser;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    /**
     * These five fields sit below the getters that return them; Java allows declaring fields
     * anywhere in the class, so the placement does not change behaviour.
     */
    private String serviceCharge;//交易时手续费
    /**
     * state and sendUser carry no notes, so callers must know which strings they hold.
     */
    private String state;
    private String txhash;//交易hash
    private String sendUser;
    private String toAddress;

    public String getChargeNumStr() {
        return chargeNumStr;
    }

    public String getMemo() {
        return memo;
    }
}
