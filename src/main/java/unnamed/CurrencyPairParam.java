/*
 * Mutable pair of currency ids, one basic and one benchmarking. The constructor sets both, setters
 * replace either one, and getters return them as stored; neither id is checked, so null or empty
 * values pass through.
 */
package unnamed;

public class CurrencyPairParam {

    private String basicCurrencyId;
    private String benchmarkingCurrencyId;

    public CurrencyPairParam(String basicCurrencyId, String benchmarkingCurrencyId) {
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
