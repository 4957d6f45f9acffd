package unnamed;

/**
 * Body of CoinService.billList: the pair, business type and time range filters of the coin-account bill list, and its page.
 */
public class BillRequest extends PageInfo {

    private String baseCurrencyId;
    private String benchmarkingCurrencyId;
    private String type;
    private String timeType;

    public void setBaseCurrencyId(String baseCurrencyId) {
        this.baseCurrencyId = baseCurrencyId;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
