/*
 * Same shape as CurrencyPairParam: a basic and a benchmarking currency id, given to the
 * constructor, replaceable through setters and returned as stored, with no check for null, empty
 * or identical ids.
 */
package unnamed;

public class CurrencyPairQuery {
    private String basicCurrencyId;
    private String benchmarkingCurrencyId;

    public CurrencyPairQuery(String basicCurrencyId, String benchmarkingCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }
}
