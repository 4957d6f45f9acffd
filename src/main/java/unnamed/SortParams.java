/*
 * Sort and filter parameters; resolveSortType derives sortCoin and sortDir from an integer.
 */
package unnamed;

public class SortParams {

    private String basicCurrencyId;
    private String userId;
    private String benchmarkingCurrencyName;
    private String sortCoin ;
    private String sortDir ;

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public void setBenchmarkingCurrencyName(String benchmarkingCurrencyName) {
        this.benchmarkingCurrencyName = benchmarkingCurrencyName;
    }

    public void setSortCoin(String sortCoin) {
        this.sortCoin = sortCoin;
    }

    public void setSortDir(String sortDir) {
        this.sortDir = sortDir;
    }

    public void resolveSortType(int type){
        // Java's % keeps the sign, so only negative odd types give -1. Type 3 gives 1 and sortDir
        // "20". Type 4 or -2 gives 0 and "10". Type -3 gives -1, which sets sortCoin "1" and
        // clears sortDir. The other branches leave sortCoin unchanged.
        int left = type % 2;

        if(left < 0){
            setSortCoin("1");
            setSortDir(null);

        }else if(left == 0){
            setSortDir("10");

        }else if(left == 1){
            setSortDir("20");
        }
    }

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
