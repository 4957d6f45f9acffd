/*
 * greenDAO entity for one search record of a base and benchmark currency pair, saved by
 * SearchManager. The two id fields identify the pair, and the two name fields travel with them.
 */
package unnamed;

/**
 * 基货币／标准货币搜索记录bean<br>
 */
public class SearchBean {
    // [基货币id-标准货币id]用于判断记录是否已存在
    private String basicCurrencyId;
    private String benchmarkingCurrencyId;

    /**
     * Row key; SearchManager inserts beans without setting it.
     */
    private Long id;
    private String basicCurrencyName;
    private String benchmarkingCurrencyName;

    /**
     * Argument order is id, both ids, then both names. This differs from the order the fields are
     * declared in, so the two ids and the two names are easy to swap.
     */
    public SearchBean(Long id, String basicCurrencyId, String benchmarkingCurrencyId, String basicCurrencyName, String benchmarkingCurrencyName) {
        this.id = id;
        this.basicCurrencyId = basicCurrencyId;
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
        this.basicCurrencyName = basicCurrencyName;
        this.benchmarkingCurrencyName = benchmarkingCurrencyName;
    }

    /**
     * Empty constructor; the fields are filled afterwards through the setters.
     */
    public SearchBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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
