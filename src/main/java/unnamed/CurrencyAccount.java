package unnamed;

/**
 * One coin of the user's fiat (OTC) account as CurrencyService.getCurrencyList returns it: available,
 * frozen and total amounts (each also with its display scale), the coin and the owner.
 */
public class CurrencyAccount {

    private String id;
    private String userId;
    private String currencyId;
    private String currencyName;
    private String availableMoney;
    private String availableMoneyScale;
    private String frozenMoney;
    private String frozenMoneyScale;
    private String totalMoney;
    private String totalMoneyScale;
    private String createTime;
    private String userAuth;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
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

    public String getAvailableMoneyScale() {
        return availableMoneyScale;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public String getFrozenMoneyScale() {
        return frozenMoneyScale;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalMoneyScale() {
        return totalMoneyScale;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserAuth() {
        return userAuth;
    }
}
