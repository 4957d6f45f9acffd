/*
 * Carries a pricing currency's id, display name and mark as three Strings with getters only.
 * Nothing here assigns them, so each stays null until it is filled from outside.
 */
package unnamed;

//货币定价的模型（即基础货币）
public class PriceCurrencyModel {
    private String priceCurrency;
    private String priceCurrencyName;
    private String priceCurrencyNameMark;

    /**
     * 货币ID
     */
    public String getPriceCurrency() {
        return priceCurrency;
    }

    /**
     * 货币名称
     */
    public String getPriceCurrencyName() {
        return priceCurrencyName;
    }

    /**
     * 货币标识
     */
    public String getPriceCurrencyNameMark() {
        return priceCurrencyNameMark;
    }
}
