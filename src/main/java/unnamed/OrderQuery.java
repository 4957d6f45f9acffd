/*
 * Query parameters naming a currency pair and optionally a user. The pair ids are replaceable
 * through setters and returned as stored, while userId can be set but not read back here.
 */
package unnamed;

public class OrderQuery {

    private String basicCurrencyId;
    private String benchmarkingCurrencyId;


    private String userId;

    public OrderQuery(String basicCurrencyId, String benchmarkingCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    /**
     * The two-argument constructor leaves userId null; this one or setUserId fills it.
     */
    public OrderQuery(String basicCurrencyId, String benchmarkingCurrencyId, String userId) {
        this.basicCurrencyId = basicCurrencyId;
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
        this.userId = userId;
    }

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }
}
