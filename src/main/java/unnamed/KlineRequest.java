/*
 * Parameter bag for a K-line query: period, symbol, type, a from value and base/target currency
 * ids, each written through a setter. Only the period and the two currency ids can be read back.
 */
package unnamed;

public class KlineRequest {

    private String period;
    private String symbol;
    private String type;

    /**
     * Primitive long, so it is 0 until setFrom runs, never null.
     */
    private long from;

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public String getPeriod() {
        return period;
    }

    private String baseCurrencyId;
    private String targetCurrencyId;

    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    public String getBaseCurrencyId() {
        return baseCurrencyId;
    }

    public String getTargetCurrencyId() {
        return targetCurrencyId;
    }

    public void setTargetCurrencyId(String targetCurrencyId) {
        this.targetCurrencyId = targetCurrencyId;
    }
}
