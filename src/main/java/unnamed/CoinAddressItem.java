package unnamed;

/**
 * One saved withdraw address: its id, the address, the user's remark and the memo (shown only when
 * there is one).
 */
public class CoinAddressItem {

    private String id;
    private String address;
    private String remark;
    private String memo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isShowStatus() {
        return !StringUtils.isEmpty(memo);
    }
}
