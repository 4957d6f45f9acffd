/*
 * Builds a request to publish an order. Setters fill the currency, price, price range, quantity,
 * type, total and security code, and no getters exist.
 */
package unnamed;

public class OrderPublishRequest {
    private String currencyId;
    private String guadanNumber;
    private String guadanPrice;
    private String orderType;
    private String priceMax;
    private String priceMin;
    /**
     * The security code carries an EncryptType annotation with value 227; it is acted on by
     * whatever code reads that annotation, not by this class.
     */
    @EncryptType(value = 227)
    private String securityCode;
    private String totalMoney;

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setGuadanNumber(String guadanNumber) {this.guadanNumber = guadanNumber;}

    public void setGuadanPrice(String guadanPrice) {
        this.guadanPrice = guadanPrice;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(String priceMin) { this.priceMin = priceMin;}

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
