/*
 * Read-only account data for one user in one currency: ids, the recharge and extract flags, charge
 * and withdraw limits, and the available, frozen and total balances. Every field is a String with
 * only a getter, so values are set outside this class. Nothing here parses them or checks that
 * total equals available plus frozen.
 */
package unnamed;

public class CoinAccount {
    //id
    private String id;
    //用户ID
    private String userId;
    //用户实名认证对象
    private String userAuth;
    //币种ID
    private String currencyId;
    //币种名字
    private String currencyName;
    /**
     * Yes-or-no flags are kept as raw text, so callers must compare against the exact strings the
     * data carries.
     */
    private String isRecharge;
    private String isExtract;
    //充币网站
    private String chargeSite;
    //最小提币数量
    private String withdrawMin;
    //最大提币数量
    private String withdrawMax;
    //最小充币数量
    private String chargeMin;
    //当前金额
    private String availableMoney;
    //冻结金额
    private String frozenMoney;
    //总金额
    private String totalMoney;

    public String getAvailableMoney() {
        return availableMoney;
    }

    public String getChargeMin() {
        return chargeMin;
    }

    public String getChargeSite() {
        return chargeSite;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public String getId() {
        return id;
    }

    public String getIsExtract() {
        return isExtract;
    }

    public String getIsRecharge() {
        return isRecharge;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUserAuth() {
        return userAuth;
    }

    public String getUserId() {
        return userId;
    }

    public String getWithdrawMax() {
        return withdrawMax;
    }

    public String getWithdrawMin() {
        return withdrawMin;
    }
}
