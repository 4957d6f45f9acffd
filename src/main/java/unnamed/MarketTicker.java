/*
 * Mutable ticker record: priceMin, priceMax, priceNewest, number, volume24H, the price currency
 * fields, dealIncrease, subtractPrice, minimum number and cash, and isOptional. Each is a String
 * with a matching getter and setter. Unlike MarketInfo, it can be built and changed field by
 * field. It shares most field names with MarketInfo.
 */
package unnamed;

public class MarketTicker {

    /**
     * Prices stay Strings with no parsing or range check, so any text, including null or empty, is
     * accepted.
     */
    private String priceMin;
    private String priceNewest;
    private String number;
    private String priceCurrency;
    private String priceMax;
    private String priceCurrencyName;
    private String dealIncrease;
    private String priceCurrencyNameMark;
    private String subtractPrice;
    /**
     * MarketInfo calls its volume field volumn, so any mapping between the two classes cannot
     * match this field by name.
     */
    private String volume24H;
    private String minNumber;
    private String minCash;
    /**
     * isOptional is text, not a boolean.
     */
    private String isOptional;

    public String getPriceMin() {
        return priceMin;
    }

    public String getPriceNewest() {
        return priceNewest;
    }

    public String getNumber() {
        return number;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getDealIncrease() {
        return dealIncrease;
    }

    public String getSubtractPrice() {
        return subtractPrice;
    }

    public String getVolume24H() {
        return volume24H;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getPriceCurrencyName() {
        return priceCurrencyName;
    }

    public String getPriceCurrencyNameMark() {
        return priceCurrencyNameMark;
    }

    public String getMinCash() {
        return minCash;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getIsOptional() {
        return isOptional;
    }

    /**
     * Setters store values as given and never cross-check fields; for example, priceMin may be set
     * above priceMax.
     */
    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public void setPriceNewest(String priceNewest) {
        this.priceNewest = priceNewest;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public void setDealIncrease(String dealIncrease) {
        this.dealIncrease = dealIncrease;
    }

    public void setSubtractPrice(String subtractPrice) {
        this.subtractPrice = subtractPrice;
    }

    public void setVolume24H(String volume24H) {
        this.volume24H = volume24H;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setPriceCurrencyName(String priceCurrencyName) {
        this.priceCurrencyName = priceCurrencyName;
    }

    public void setPriceCurrencyNameMark(String priceCurrencyNameMark) {
        this.priceCurrencyNameMark = priceCurrencyNameMark;
    }

    public void setMinCash(String minCash) {
        this.minCash = minCash;
    }

    public void setMinNumber(String minNumber) {
        this.minNumber = minNumber;
    }

    public void setIsOptional(String isOptional) {
        this.isOptional = isOptional;
    }
}
