/*
 * Read-only saved withdrawal address: id, address, remark and memo. WithdrawAddressPresenter
 * copies each field into a list row.
 */
package unnamed;

//提币地址类
public class WithdrawAddress {
    private String id; //主键
    private String extractSite; //网站提币地址
    private String remark;//备注
    private String memo;

    public String getExtractSite() {
        return extractSite;
    }

    public String getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getMemo() {
        return memo;
    }
}
