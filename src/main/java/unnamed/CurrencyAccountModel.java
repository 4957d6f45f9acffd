/*
 * Holds one user's balance record for a single currency, with the limits and flags for charging
 * and withdrawing it. Every value is a String with a getter only, amounts and yes/no flags alike.
 * No method here assigns a field, so each getter returns null until the object is filled from
 * outside. Callers must parse amounts and flags themselves.
 */
package unnamed;

//用户账户余额
public class CurrencyAccountModel {
    private String availableMoney;
    private String chargeMin;
    private String chargeSite;
    private String currencyId;
    private String currencyName;
    private String frozenMoney;
    private String id;
    /**
     * Both flags are Strings, not booleans. This class does not fix their encoding, so compare
     * them the way the producer writes them.
     */
    private String isExtract;
    private String isRecharge;
    private String totalMoney;
    private String userAuth;
    private String userId;
    private String withdrawMax;
    private String withdrawMin;

    /**
     * 起充金额
     */
    public String getChargeMin() {
        return chargeMin;
    }

    /**
     * 充值站点
     */
    public String getChargeSite() {
        return chargeSite;
    }

    /**
     * 虚拟币类型
     */
    public String getCurrencyId() {
        return currencyId;
    }

    /**
     * 币种
     */
    public String getCurrencyName() {
        return currencyName;
    }

    /**
     * 冻结金额
     */
    public String getFrozenMoney() {
        return frozenMoney;
    }

    /**
     * 记录id
     */
    public String getId() {
        return id;
    }

    /**
     * 是否可提币
     */
    public String getIsExtract() {
        return isExtract;
    }

    /**
     * 是否可充币
     */
    public String getIsRecharge() {
        return isRecharge;
    }

    /**
     * 可用资产/可用余额
     */
    public String getAvailableMoney() {
        return availableMoney;
    }
    /**
     * 总资产
     */
    public String getTotalMoney() {
        return totalMoney;
    }
    /**
     * 认证用户
     */
    public String getUserAuth() {
        return userAuth;
    }
    /**
     * 用户id
     */
    public String getUserId() {
        return userId;
    }
    /**
     * 最高提币
     */
    public String getWithdrawMax() {
        return withdrawMax;
    }
    /**
     * 起提金额
     */
    public String getWithdrawMin() {
        return withdrawMin;
    }
}
