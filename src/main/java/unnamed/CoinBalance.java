/*
 * Read-only balance of one currency: name, id and three available amounts (general, wallet and
 * french), all as unparsed strings with getters only.
 */
package unnamed;

public class CoinBalance {
    //币种编码
    private String currencyName;
    //币种id
    private String currencyId;
    //可用资产
    private String availableMoney;
    private String walletAvailableMoney;
    private String frenchAvailableMoney;

    public String getAvailableMoney() {
        return availableMoney;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getFrenchAvailableMoney() {
        return frenchAvailableMoney;
    }

    public String getWalletAvailableMoney() {
        return walletAvailableMoney;
    }

    public String getCurrencyId() {
        return currencyId;
    }
}
