package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * The K-line chart's indicators, computed on the client from the closing prices (a CandlePoint's
 * close is held in its high field, see QuotesDetailPresenter.onKLineUpdated): MA5/MA10, EMA12/EMA26
 * and BOLL(20, 2). Each call appends the values for candles from {@code from} to the end, x being the
 * candle's index; the seeds let an update continue from the values already in the lists.
 */
public class IndicatorCalculator {

    /**
     * Moving averages of 5 and 10 closes: MA5 starts at candle 4, MA10 at candle 9. sum5 / sum10 are
     * the sums of the windows ending at candle from - 1 (the last average times 5 or 10); where no
     * full window ends there, the sum is taken from the candles.
     */
    public static void calculateMa(List<CandlePoint> candles, List<Entry> ma5, List<Entry> ma10,
                                   int from, float sum5, float sum10) {
        for (int i = from; i < candles.size(); i++) {
            sum5 = windowSum(candles, i, 5, from, sum5);
            sum10 = windowSum(candles, i, 10, from, sum10);
            if (i >= 4) {
                ma5.add(new Entry(i, sum5 / 5f));
            }
            if (i >= 9) {
                ma10.add(new Entry(i, sum10 / 10f));
            }
        }
    }

    /**
     * Exponential moving averages of 12 and 26 closes, one value per candle:
     * ema = previous + 2 / (n + 1) * (close - previous). The previous value is the last one in the list;
     * with none (the first candle) the seed is used, the first EMA being the first close.
     */
    public static void calculateEma(List<CandlePoint> candles, List<Entry> ema12, List<Entry> ema26,
                                    int from, float seed12, float seed26) {
        for (int i = from; i < candles.size(); i++) {
            float close = candles.get(i).getHigh();
            ema12.add(new Entry(i, nextEma(ema12, i, seed12, close, 12)));
            ema26.add(new Entry(i, nextEma(ema26, i, seed26, close, 26)));
        }
    }

    /**
     * Bollinger bands from candle 19: the middle band is the average of the last 20 closes, the upper
     * and lower bands lie two standard deviations (of those 20 closes) above and below it. sum20 is the
     * sum of the window ending at candle from - 1 (the last middle band times 20).
     */
    public static void calculateBoll(List<CandlePoint> candles, List<Entry> mb, List<Entry> up, List<Entry> dn,
                                     int from, float sum20) {
        for (int i = from; i < candles.size(); i++) {
            sum20 = windowSum(candles, i, 20, from, sum20);
            if (i < 19) {
                continue;
            }
            float mean = sum20 / 20f;
            double squares = 0;
            for (int k = i - 19; k <= i; k++) {
                double d = candles.get(k).getHigh() - mean;
                squares += d * d;
            }
            float deviation = (float) Math.sqrt(squares / 20d);
            mb.add(new Entry(i, mean));
            up.add(new Entry(i, mean + 2f * deviation));
            dn.add(new Entry(i, mean - 2f * deviation));
        }
    }

    /**
     * The sum of the closes of candles i - n + 1 .. i (fewer at the start). It rolls on from
     * previousSum (the window ending at i - 1) except at the first candle of a call whose window
     * ending at i - 1 was not full, where it is summed afresh.
     */
    private static float windowSum(List<CandlePoint> candles, int i, int n, int from, float previousSum) {
        if (i > from || (i >= n && i == from)) {
            float sum = previousSum + candles.get(i).getHigh();
            return i >= n ? sum - candles.get(i - n).getHigh() : sum;
        }
        float sum = 0;
        for (int k = Math.max(0, i - n + 1); k <= i; k++) {
            sum += candles.get(k).getHigh();
        }
        return sum;
    }

    private static float nextEma(List<Entry> ema, int i, float seed, float close, int n) {
        if (i == 0) {
            return seed;
        }
        float previous = ema.isEmpty() ? seed : ema.get(ema.size() - 1).getY();
        return previous + 2f / (n + 1) * (close - previous);
    }
}
