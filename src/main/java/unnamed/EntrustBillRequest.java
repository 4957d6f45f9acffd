/*
 * Paged query body for the entrust-order list: it extends PageInfo, whose current page
 * loadEntrustOrders sets, and adds a pair's two currency ids and a type code.
 */
package unnamed;

public class EntrustBillRequest extends PageInfo {

    private String basicCurrencyId;
    private String benchmarkingCurrencyId;
    /**
     * The presenter fills it with the filter's tip, "10" or "20" depending on the tab.
     */
    private String type;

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


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
