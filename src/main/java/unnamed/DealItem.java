/*
 * One recent trade row for the detail page: raw price and amount strings plus their decimal
 * counts, formatted on read through NumberFormatter, and a direction code turned into buy or sell
 * text.
 */
package unnamed;

import com.rd.szzc.R;

public class DealItem {
    private String price;
    private String number;
    private String transTime;
    private int direction;
    /**
     * minCash and minNumber hold decimal counts, which DealListViewModel computes with
     * NumberFormatter.getDecimalCount, not raw amounts.
     */
    private int minCash;
    private int minNumber;

    public String getPriceText() {
        return NumberFormatter.format(9, minCash, price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumberText() {
        return NumberFormatter.format(8, minNumber, number);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTransTime() {
        return transTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setMinCash(int minCash) {
        this.minCash = minCash;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public String getDirectionText() {
        // Only direction 10 reads as buy; every other value shows sell.
        return direction == 10 ? AppContext.getString(R.string.buy) : AppContext.getString(R.string.sell);
    }
}
