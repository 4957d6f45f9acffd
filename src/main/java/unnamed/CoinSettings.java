/*
 * Read-only settings for one currency: name and id, flags for extracting, charging, existence,
 * mail login, trade password and identity check, two notes and two reference currencies. Every
 * value is a String with a getter only. Nothing here parses the flags, so callers decide which
 * text counts as yes.
 */
package unnamed;

/**
 * 币种设置类
 */

public class CoinSettings {
    private String currencyName;//币种名
    private String currencyId; //币种id
    private String isExtract;//是否可提币
    private String isWithdraw;//是否可充值
    private String firstMark;//币种说明
    private String secondMark;//币种参考价值
    private String firstValuation;//第一参考币种
    private String secondValuation;//第二参考币种
    private String isExist;//该币种是否已经创建
    private String isMail;//是否可以邮箱登录
    private String isTradePass;//是否需要交易密码
    private String isIdAuth;//是否需要实名认证

    public String getFirstMark() {
        return firstMark;
    }

    public String getFirstValuation() {
        return firstValuation;
    }

    public String getIsExist() {
        return isExist;
    }

    public String getIsIdAuth() {
        return isIdAuth;
    }

    public String getIsMail() {
        return isMail;
    }

    public String getIsTradePass() {
        return isTradePass;
    }

    public String getSecondMark() {
        return secondMark;
    }

    public String getSecondValuation() {
        return secondValuation;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getIsExtract() {
        return isExtract;
    }

    public String getIsWithdraw() {
        return isWithdraw;
    }
}
