/*
 * Write-only filter body that holds a currency pair's two ids, a user id and a volume, all strings
 * set through setters. It declares no getters.
 */
package unnamed;

/**
 * 筛查条件
 */
public class TradeFilterRequest {

    private String basicCurrencyId;
    private String benchmarkingCurrencyId;

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    private String userId;
    private String volumn;
}
