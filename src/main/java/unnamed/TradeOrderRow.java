/*
 * List row for one order, holding coin and fiat names, channel, amount, fee, price and direction
 * as strings. getDirectionColor, getDirectionLabel and getPriceSpannable turn direction and price
 * into display values, and the class fires no change notification.
 */
package unnamed;

import android.text.Spannable;

import com.rd.szzc.R;

public class TradeOrderRow {

    private String coinName;
    private String fiatName;
    private String channel;
    private String ordinalNo;
    private String sortTag;
    private String amount;
    private String fee;
    private String price;
    private String direction;
    private String orderId;

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String name) {
        this.coinName = name;
    }

    public String getFiatName() {
        return fiatName;
    }

    public void setFiatName(String name) {
        this.fiatName = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOrdinalNo(String no) {
        this.ordinalNo = no;
    }

    public void setSortTag(String tag) {
        this.sortTag = tag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String id) {
        this.orderId = id;
    }

    /**
     * Direction "10" selects the up color, and any other code the down color. direction must be
     * non-null, because equals is called on it.
     */
    public int getDirectionColor() {
        return direction.equals("10") ?
                AppContext.getContext().getResources().getColor(R.color.up_color) :
                AppContext.getContext().getResources().getColor(R.color.down_color);
    }

    /**
     * Formats price once and uses that same string both inside the template and as the highlight
     * target, so the target matches the inserted text. The highlight uses the dark color at size
     * 18.
     */
    public Spannable getPriceSpannable() {
        String formatted = NumberFormatter.format(2, price);
        return KeywordHighlighter.highlight(
                AppContext.getString(R.string.currency_transaction_order_price_unit, formatted),
                formatted,
                AppContext.getContext().getResources().getColor(R.color.text_darks),
                18);
    }

    /**
     * Direction "10" gives the purchase label, and any other code gives the sell-out label.
     */
    public String getDirectionLabel() {
        return direction.equals("10") ?
                AppContext.getString(R.string.coin2coin_purchase) :
                AppContext.getString(R.string.coin2coin_sell_out);
    }
}
