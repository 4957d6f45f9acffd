/*
 * Holds one quote row as strings for display. The name is passed through NumberFormatter.format
 * with 2 on read, while change rate, volume and open price come back as stored. getTrendColor maps
 * the trend code to a color: "0" gives up_color, "1" gives down_color, and every other value falls
 * back to up_color.
 */
package unnamed;

import com.rd.szzc.R;

public class StockQuote {

    private String name;
    private String price;
    private String changeRate;
    private String volume;
    private String trend;
    private String openPrice;

    public StockQuote() {

    }

    public String getName() {
        return NumberFormatter.format(2, name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public int getTrendColor() {
        // setTrend must have been called with a non-null value first, because equals is called on
        // trend.
        return trend.equals("0") ? AppContext.getContext().getResources().getColor(R.color.up_color) : trend.equals("1") ? AppContext.getContext().getResources().getColor(R.color.down_color) : AppContext.getContext().getResources().getColor(R.color.up_color);
    }
}
