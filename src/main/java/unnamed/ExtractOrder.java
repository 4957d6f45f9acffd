/*
 * Read-only record of one withdrawal order. It holds the requested and completed amounts with the
 * fee and balance, the source and target addresses and site, the order number, state, reviewer and
 * review time, and the hash. Every field is a String with a getter only. The requested amount
 * appears twice, as extractNum and as the text form extractNumStr, and nothing here keeps the two
 * in step.
 */
package unnamed;

public class ExtractOrder {

    // 成交数量
    private String accomplishNum;
    // 余额
    private String balance;
    // 币种id
    private String currencyId;
    // 币种名
    private String currencyName;
    // 提币数量
    private String extractNum;
    //币种数量转文本
    private String extractNumStr;
    // 提币网址
    private String extractSite;
    // 提币时间
    private String extractTime;
    // 转出地址
    private String fromAddress;
    //id
    private String id;
    //提币单号
    private String orderNo;
    //备注
    private String remark;
    //审查人
    private String resultMan;
    //审查时间
    private String resultTime;
    //手续费
    private String serviceCharge;
    //提币状态
    private String state;
    //hash码
    private String txhash;
    //用户id
    private String userId;
    //转入地址
    private String toAddress;

    public String getAccomplishNum() {
        return accomplishNum;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getExtractNum() {
        return extractNum;
    }

    public String getExtractSite() {
        return extractSite;
    }

    public String getExtractTime() {
        return extractTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getResultMan() {
        return resultMan;
    }

    public String getResultTime() {
        return resultTime;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * state is free text with no listed values, so callers must match the exact strings the data
     * uses.
     */
    public String getState() {
        return state;
    }

    public String getTxhash() {
        return txhash;
    }

    public String getUserId() {
        return userId;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getExtractNumStr() {
        return extractNumStr;
    }
}
