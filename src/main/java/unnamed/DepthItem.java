/*
 * One row of the order book: a level number, a bid side and an ask side, with each price and
 * amount defaulting to "--" for an empty slot. The static maxima are shared by every row, and
 * DepthListViewModel resets and recomputes them on each update. The bar ratio getters divide each
 * amount by those maxima, so the ratios are meaningful only after a full update.
 */
package unnamed;

public class DepthItem {
    /**
     * Shared across all instances and rewritten by each DepthListViewModel.updateDepth call, so
     * rows built by an earlier update read the new maxima.
     */
    public static double maxBidAmount, maxAskAmount;
    private String bidNumber = "--", bidPrice = "--", askNumber = "--", askPrice = "--", level;
    private int priceScale, numberScale;

    public String getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(String bidNumber) {
        this.bidNumber = bidNumber;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getAskNumber() {
        return askNumber;
    }

    public void setAskNumber(String askNumber) {
        this.askNumber = askNumber;
    }

    public String getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(String askPrice) {
        this.askPrice = askPrice;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    public void setNumberScale(int numberScale) {
        this.numberScale = numberScale;
    }

    public float getBidBarRatio() {
        // Amount over the largest bid amount, e.g. 5 against a maximum of 20 gives 0.25; the pass
        // through toDisplayText and parseFloat turns the double into a float.
        return SafeNumbers.parseFloat(StringConverter.toDisplayText(SafeNumbers.parseDouble(bidNumber) / maxBidAmount));
    }

    public float getAskBarRatio() {
        return SafeNumbers.parseFloat(StringConverter.toDisplayText(SafeNumbers.parseDouble(askNumber) / maxAskAmount));
    }

    public String getBidPriceText() {
        // The "--" placeholder is returned untouched and never sent to the formatter; otherwise
        // priceScale sets the decimals.
        return bidPrice.equals("--") ? bidPrice : NumberFormatter.format(9, priceScale, bidPrice);
    }

    public String getAskPriceText() {
        return askPrice.equals("--") ? askPrice : NumberFormatter.format(9, priceScale, askPrice);
    }

    public String getBidNumberText() {
        return bidNumber.equals("--") ? bidNumber : NumberFormatter.format(7, numberScale, bidNumber);
    }

    public String getAskNumberText() {
        return askNumber.equals("--") ? askNumber : NumberFormatter.format(7, numberScale, askNumber);
    }
}
