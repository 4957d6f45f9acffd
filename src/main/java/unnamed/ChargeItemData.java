package unnamed;

/**
 * One row of the deposit records: the coin, the amount, the sender's address, the transaction hash,
 * the memo (its row shows only when there is one), the time and the state.
 */
public class ChargeItemData {

    private String chargeNum;
    private String chargeNumStr;
    private String chargeTime;
    private String currencyName;
    private String id;
    private String serviceCharge;
    private String state;
    private String txHash;
    private String fromAddress;
    private String memo;

    public void setChargeNum(String chargeNum) {
        this.chargeNum = chargeNum;
    }

    public String getChargeNumStr() {
        return chargeNumStr;
    }

    public void setChargeNumStr(String chargeNumStr) {
        this.chargeNumStr = chargeNumStr;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTxHash() {
        return txHash;
    }

    public void setTxHash(String txHash) {
        this.txHash = txHash;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * The memo row (with its copy button) shows only for a deposit that carried a memo.
     */
    public boolean isOptionalRowVisible() {
        return !StringUtils.isEmpty(memo);
    }
}
