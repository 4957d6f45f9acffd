/*
 * Read-only withdrawal limits for one currency: available amount, per-withdrawal minimum and
 * maximum, the day's total, overall and remaining quotas, and flags for whether withdrawal is
 * allowed, whether the currency exists and whether a memo is needed. All values are unparsed
 * strings with getters only. Any check, such as whether an amount lies between withdrawMin and
 * withdrawMax, must be done by callers after converting the text.
 */
package unnamed;

//币种限制类
public class CurrencyLimit {
    //币种名字
    private String currencyName;
    //当前金额
    private String availableMoney;
    //是否可以提币
    private String canWithdraw;
    //估值币种单位
    private String valuationCurrency;
    //币种id
    private String currencyId;
    //初始币种id
    private String initCurrency;
    //最大提币数
    private String withdrawMax;
    //最小提币数
    private String withdrawMin;
    //该币种当日可提币总数
    private String todayMax;
    //是否存在该币种
    private String isExist;
    //所有可以提币额度
    private String allPriceNumber;
    //剩余可提币额度
    private String surplusPriceNumber;
    //是否需要备注
    private String isNeedMemo;

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public String getTodayMax() {
        return todayMax;
    }

    public String getValuationCurrency() {
        return valuationCurrency;
    }

    public String getWithdrawMax() {
        return withdrawMax;
    }

    public String getWithdrawMin() {
        return withdrawMin;
    }

    public String getInitCurrency() {
        return initCurrency;
    }

    public String getIsExist() {
        return isExist;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getAvailableMoney() {
        return availableMoney;
    }

    public String getAllPriceNumber() {
        return allPriceNumber;
    }

    public String getSurplusPriceNumber() {
        return surplusPriceNumber;
    }

    public String getIsNeedMemo() {
        return isNeedMemo;
    }
}
