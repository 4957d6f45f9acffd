/*
 * Holds one latest trade price as a String, read-only.
 */
package unnamed;

/**
 * 最新交易价格数据实体类
*/
public class TickerPrice {

    private String tradePrice;

    public String getTradePrice() {
        return tradePrice;
    }

}
