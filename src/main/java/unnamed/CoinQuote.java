/*
 * Holds one trading pair's market row, with every value kept as the server's string, and derives
 * the text, colors and drawables that the row layout binds to. CoinListViewModel and
 * OptionalCoinListViewModel fill it through the setters from a MarketInfo. The display getters
 * then read the fields through NumberFormatter and AppContext resources, and use the sign of
 * dealIncrease to pick the trend direction.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.rd.szzc.R;

public class CoinQuote {
    private String number;
    private String benchmarkingCurrencyId;
    private String basicCurrencyId;
    /**
     * Signed change value; its first character decides rising or falling, so it must be non-null
     * and non-empty before the trend getters run.
     */
    private String dealIncrease;
    private String subtractPrice;
    private String volumn;
    private String basicCurrencyName;
    private String benchmarkingCurrencyName;
    private String sort;
    private String isOptional;
    private String priceCurrency;
    private String priceCurrencyMark;
    private String minNumber;
    /**
     * Read as a precision: getDealTotal takes the decimal count NumberFormatter finds in it, not
     * its value.
     */
    private String minCash;
    private String color;

    public String getBenchmarkingCurrencyId() {
        return benchmarkingCurrencyId;
    }

    public String getBasicCurrencyName() {
        return basicCurrencyName;
    }

    public String getBenchmarkingCurrencyName() {
        return benchmarkingCurrencyName;
    }

    public String getBasicCurrencyId() {
        return basicCurrencyId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setBenchmarkingCurrencyId(String benchmarkingCurrencyId) {
        this.benchmarkingCurrencyId = benchmarkingCurrencyId;
    }

    public void setDealIncrease(String dealIncrease) {
        this.dealIncrease = dealIncrease;
    }

    public void setSubtractPrice(String subtractPrice) {
        this.subtractPrice = subtractPrice;
    }

    public void setVolumn(String volumn) {
        this.volumn = volumn;
    }

    public void setBasicCurrencyName(String basicCurrencyName) {
        this.basicCurrencyName = basicCurrencyName;
    }

    public void setBenchmarkingCurrencyName(String benchmarkingCurrencyName) {
        this.benchmarkingCurrencyName = benchmarkingCurrencyName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setIsOptional(String isOptional) {
        this.isOptional = isOptional;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setBasicCurrencyId(String basicCurrencyId) {
        this.basicCurrencyId = basicCurrencyId;
    }

    public String getPriceCurrencyMark() {
        return priceCurrencyMark;
    }

    public void setPriceCurrencyMark(String priceCurrencyMark) {
        this.priceCurrencyMark = priceCurrencyMark;
    }

    public void setMinNumber(String minNumber) {
        this.minNumber = minNumber;
    }

    public void setMinCash(String minCash) {
        this.minCash = minCash;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * 构建“目标币种 / 基础币种”标题，分隔符后的部分以灰色小字显示
     * @return 格式化后的属性值
     */
    public Spannable buildTitleSpan() {
        // Example: "ETH" and "BTC" give "ETH / BTC"; indexOf finds the slash at 4 and the length
        // is 9, so the grey 11sp spans cover "/ BTC" and leave the first name as it is.
        String title = this.benchmarkingCurrencyName + " / " + this.basicCurrencyName;
        Spannable span = new SpannableString(title);
        // indexOf returns the first slash, so a slash inside the benchmarking name would move the
        // start of the grey span left.
        int markerStart = title.indexOf("/");
        int markerEnd = title.length();
        //将分隔符后的文字置灰
        span.setSpan(new ForegroundColorSpan(AppContext.getContext().getResources().getColor(R.color.text_grey)), markerStart, markerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将分隔符后的文字缩小
        span.setSpan(new AbsoluteSizeSpan(DimenUtils.sp2px(AppContext.getContext(), 11.0F)), markerStart, markerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    public Drawable getTrendBackground() {
        // A leading "-" picks the down background; anything else, such as a digit or "+", picks
        // the up background, e.g. "-2.5" is down and "2.5" is up.
        return this.dealIncrease.substring(0, 1).equals("-") ? AppContext.getDrawable(R.drawable.fillet_down_bg) : AppContext.getDrawable(R.drawable.fillet_up_bg);
    }

    public boolean isRising() {
        // Same first-character test as getTrendBackground, so the background and
        // getChangePercentText agree on direction.
        return !this.dealIncrease.substring(0, 1).equals("-");
    }

    public String getDealTotal() {
        // The decimal places come from the count NumberFormatter reads out of minCash, applied to
        // the number field.
        return NumberFormatter.format(9, NumberFormatter.getDecimalCount(minCash), number);
    }

    public int getTrendColor() {
        // An empty color or "0" gives text_black, "1" gives down_color, and any other value gives
        // up_color; the string is compared, never parsed as a number.
        return StringUtils.isEmpty(color) ? AppContext.getContext().getResources().getColor(R.color.text_black) :
                color.equals("0") ? AppContext.getContext().getResources().getColor(R.color.text_black) :
                        color.equals("1") ? AppContext.getContext().getResources().getColor(R.color.down_color) : AppContext.getContext().getResources().getColor(R.color.up_color);
    }

    public String getPriceText() {
        return NumberFormatter.format(2, priceCurrency);
    }

    public String getVolumeText() {
        return NumberFormatter.format(0, volumn);
    }

    public String getChangePercentText() {
        // The signed dealIncrease is formatted either way; only the template, up_percent or
        // down_percent, depends on isRising.
        return isRising() ? AppContext.getString(R.string.up_percent, NumberFormatter.format(2, dealIncrease)) :
                AppContext.getString(R.string.down_percent, NumberFormatter.format(2, dealIncrease));
    }
}
