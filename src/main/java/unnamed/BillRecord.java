package unnamed;

/**
 * One coin-account bill record of CoinService.billList: what changed (title), the direction (type "10" = in), the
 * change, its fee, the balance after it and when.
 */
public class BillRecord {

    private String title;
    private String type;
    private String changeNum;
    private String fee;
    private String balance;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public String getFee() {
        return fee;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }
}
