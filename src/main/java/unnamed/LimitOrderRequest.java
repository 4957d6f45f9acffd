/*
 * Write-only request body for placing a limit order: setters fill a currency pair's two ids, the
 * pending-order number and price, the market code, the transaction type and a security code. No
 * getters are declared.
 */
package unnamed;

public class LimitOrderRequest {

    private String basicCurrencyId;
    private String benchmarkingCurrencyId;
    private String guadanNumber;
    private String guadanPrice;
    private String marketCode;
    /**
     * Only this field carries the EncryptType annotation, with value 227; the other fields have
     * none.
     */
    @EncryptType(value = 227)
    private String securityCode;
    private String transactionType;

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public void setGuadanNumber(String guadanNumber) {
        this.guadanNumber = guadanNumber;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setGuadanPrice(String guadanPrice) {
        this.guadanPrice = guadanPrice;
    }
}
