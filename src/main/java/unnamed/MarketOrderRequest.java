/*
 * Write-only request body for placing a market order: like the limit request but with an amount in
 * place of a pending-order price, plus pair ids, market code, transaction type and security code.
 */
package unnamed;

public class MarketOrderRequest {

    private String amount;
    private String basicCurrencyId;
    private String benchmarkingCurrencyId;
    private String guadanNumber;
    private String marketCode;
    /**
     * Only this field carries the EncryptType annotation, with value 227.
     */
    @EncryptType(value = 227)
    private String securityCode;
    private String transactionType;

    public void setAmount(String amount) {
        this.amount = amount;
    }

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
}
