/*
 * Row model for the currency search list, built either from a search-result DTO or from a saved
 * search record and bound to each row of the adapter. Its getters also supply the ids and names
 * that are passed along when a row is clicked.
 */
package unnamed;

public class CurrencyPairItem {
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

    public String getPairTitle() {
        // The benchmarking name comes first: with "X" as the benchmarking name and "Y" as the
        // basic name, the result is "X/Y". A null name appears as the text "null".
        return benchmarkingCurrencyName + "/" + basicCurrencyName;
    }
}
