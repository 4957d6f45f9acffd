/*
 * Holds a coin's descriptive fields, covering circulation and issue totals, issue time, name,
 * type, wallet type and several is* flags. Every value is kept as a string. The class offers
 * setters only, so the values are filled in here and read elsewhere by other means.
 */
package unnamed;

public class CoinDetail {

    /**
     * Quantities such as circulateSum and issueSum are stored as strings. Any arithmetic needs
     * parsing by whoever reads them.
     */
    private String circulateSum;
    private String code;
    private String detail;
    /**
     * The is* fields are strings, not booleans, and nothing here checks which values they take.
     */
    private String isBchange;
    private String isExtract;
    private String isFchange;
    private String isNew;
    private String isRecharge;
    private String isShelves;
    private String issueSum;
    private String issueTime;
    private String name;
    private String type;
    private String wallet_type;

    public void setCirculateSum(String circulateSum) {
        this.circulateSum = circulateSum;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setIsBchange(String isBchange) {
        this.isBchange = isBchange;
    }

    public void setIsExtract(String isExtract) {
        this.isExtract = isExtract;
    }

    public void setIsFchange(String isFchange) {
        this.isFchange = isFchange;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    public void setIsRecharge(String isRecharge) {
        this.isRecharge = isRecharge;
    }

    public void setIsShelves(String isShelves) {
        this.isShelves = isShelves;
    }

    public void setIssueSum(String issueSum) {
        this.issueSum = issueSum;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWallet_type(String wallet_type) {
        this.wallet_type = wallet_type;
    }
}
