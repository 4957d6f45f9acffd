package unnamed;

/**
 * One row of the withdraw records: time, state, amount and coin, fee, receiving address, and the
 * transaction hash (whose row shows once the withdrawal has one).
 */
public class WithdrawItem {

    private String extractNum;
    private String extractNumStr;
    private String extractTime;
    private String currencyName;
    private String extractSite;
    private String id;
    private String serviceCharge;
    private String state;
    private String txhash;

    public void setExtractNum(String extractNum) {
        this.extractNum = extractNum;
    }

    public String getExtractNumStr() {
        return extractNumStr;
    }

    public void setExtractNumStr(String extractNumStr) {
        this.extractNumStr = extractNumStr;
    }

    public String getExtractTime() {
        return extractTime;
    }

    public void setExtractTime(String extractTime) {
        this.extractTime = extractTime;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getExtractSite() {
        return extractSite;
    }

    public void setExtractSite(String extractSite) {
        this.extractSite = extractSite;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceCharge() {
        return serviceCharge;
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

    public String getTxhash() {
        return txhash;
    }

    public void setTxhash(String txhash) {
        this.txhash = txhash;
    }

    /**
     * The hash row (with its copy button) shows once the withdrawal has been sent on chain.
     */
    public boolean isRowVisible() {
        return !StringUtils.isEmpty(txhash);
    }
}
