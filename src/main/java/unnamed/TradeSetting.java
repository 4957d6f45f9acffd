/*
 * Read-only holder of three String settings, approve, buy and marketReferenceprice; nothing here
 * assigns them.
 */
package unnamed;

public class TradeSetting {

    private String approve;
    private String buy;
    private String marketReferenceprice;

    public String getApprove() {
        return approve;
    }

    public String getBuy() {
        return buy;
    }

    public String getMarketReferenceprice() {
        return marketReferenceprice;
    }
}
