/*
 * Holds one row of the bill list: plain strings copied from a server record, plus a type code that
 * chooses the row's text colour. getTypeColor returns the assist_a colour when the type is "10"
 * and down_color for every other value, including null. The colour is looked up through the
 * application context on each call.
 */
package unnamed;

import com.rd.szzc.R;

public class BillItem {

    private int colorRes = R.color.app_color_assist_a;

    //title
    private String title;
    //余额
    private String balance;
    //数值
    private String changeNum;
    // 手续费
    private String fee;
    //日期
    private String createTime;
    //标志：10增，其他减
    private String type;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = changeNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public int getTypeColor() {
        // The comparison starts from the literal, so a null type falls to the else branch instead
        // of throwing.
        if ("10".equals(type)) {
            return AppContext.getContext().getResources().getColor(R.color.app_color_assist_a);
        } else {
            return AppContext.getContext().getResources().getColor(R.color.down_color);
        }
    }

    public void setType(String type) {
        this.type = type;
    }


}
