/*
 * Per-market currency record holding basic, benchmarking and price currency ids and names,
 * subtractPrice, dealIncrease, volumn, sort, isOptional, minimum number and cash, and a color.
 * Every field is a String with a getter and no setter, so unassigned fields read as null and
 * callers parse any numbers themselves.
 */
package unnamed;

/**
 * 交易市场币种信息类
*/
public class MarketInfo {

    private String number;
    private String basicCurrencyId;
    private String benchmarkingCurrencyId;
    private String benchmarkingCurrencyCame;
    private String priceCurrency;
    private String priceCurrencyName;
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than test a flag.
     */
    private String isOptional;
    private String sort;
    private String subtractPrice;
    private String volumn;
    private String priceCurrencyNameMark;
    private String dealIncrease;
    private String basicCurrencyName;
    /**
     * minNumber and minCash also appear under the same names in DepthData, MarketTicker and
     * RecentDeals.
     */
    private String minNumber;
    private String minCash;
    private String color;

    public String getNumber() {
        return number;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }

    public String getDealIncrease() {
        return dealIncrease;
    }

    public String getSubtractPrice() {
        return subtractPrice;
    }

    public String getVolumn() {
        return volumn;
    }

    public String getBasicCurrencyName() {
        return basicCurrencyName;
    }

    public String getBenchmarkingCurrencyCame() {
        return benchmarkingCurrencyCame;
    }

    public String getSort() {
        return sort;
    }

    public String getIsOptional() {
        return isOptional;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getPriceCurrencyName() {
        return priceCurrencyName;
    }


    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public String getPriceCurrencyNameMark() {
        return priceCurrencyNameMark;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getMinCash() {
        return minCash;
    }

    public String getColor() {
        return color;
    }

}
