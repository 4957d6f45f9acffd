/*
 * Market depth snapshot: sell-side asks and buy-side bids as lists of price/number entries, plus
 * precision options and size limits, all Strings with getters only.
 */
package unnamed;

import java.util.List;

/**
 * 市场深度（asks bids）数据实体类
*/
public class DepthData {

    private String sellMaxNumber;
    private String buyMaxNumber;
    private List<DepthEntry> asks;
    private List<DepthEntry> bids;
    private List<String> depthPrecision;
    private String minNumber;
    private String minCash;

    public String getSellMaxNumber() {
        return sellMaxNumber;
    }

    public String getBuyMaxNumber() {
        return buyMaxNumber;
    }

    public List<DepthEntry> getAsks() {
        return asks;
    }

    public List<DepthEntry> getBids() {
        return bids;
    }

    public List<String> getDepthPrecision() {
        return depthPrecision;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getMinCash() {
        return minCash;
    }


    /**
     * Non-static inner class, so each entry belongs to an enclosing DepthData instance; it holds
     * one level's price and number as Strings.
     */
    public class DepthEntry {

        private String number;
        private String price;

        public String getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }
    }
}
