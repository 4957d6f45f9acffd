/*
 * Carries a currency pair, as the ids and names of a basic and a benchmarking currency, in the
 * pages returned by the search request. CurrencySearchViewModel copies each field one-to-one into
 * a CurrencyPairItem before showing it.
 */
package unnamed;

/**
 * Has the same four fields as CurrencyPairItem but no getPairTitle. A field added here must also
 * be copied in showSearchResults to reach the list.
 */
public class CurrencyPairDto {

    private String  basicCurrencyId;
    private String  benchmarkingCurrencyId;
    private String  basicCurrencyName;
    private String  benchmarkingCurrencyName;

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public String getBasicCurrencyName() {
        return basicCurrencyName;
    }

    public void setBasicCurrencyName(String basicCurrencyName) {
        this.basicCurrencyName = basicCurrencyName;
    }

    public String getBenchmarkingCurrencyName() {
        return benchmarkingCurrencyName;
    }

    public void setBenchmarkingCurrencyName(String benchmarkingCurrencyName) {
        this.benchmarkingCurrencyName = benchmarkingCurrencyName;
    }
}
