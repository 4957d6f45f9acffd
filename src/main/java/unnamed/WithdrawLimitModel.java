/*
 * Holds a traded currency's available balance and two minimums as Strings with getters only, so
 * callers must parse them before comparing.
 */
package unnamed;

//交易货币的可用资产、 最低现金和最低实物
public class WithdrawLimitModel {

    private String availableMoney;
    private String minCash;
    private String minNumber;

    /**
     * 可用资产/可用余额
     */
    public String getAvailableMoney() {
        return availableMoney;
    }
    /**
     * 最低现金
     */
    public String getMinCash() {
        return minCash;
    }

    /**
     * 最低实物
     */
    public String getMinNumber() {
        return minNumber;
    }
}
