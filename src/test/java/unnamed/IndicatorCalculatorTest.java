/*
 * Checks IndicatorCalculator's MA, EMA and BOLL output on candles built from plain close values.
 * Each test first computes a series from index 0 and checks values and x positions by hand. It
 * then appends or replaces a candle and calls the calculator again with a start index and seed
 * values taken from the last entries. Finally it compares the result with a fresh computation from
 * index 0, so incremental updates must match a full recomputation.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The chart indicators of J51 (MA5/10, EMA12/26, BOLL 20): their values, where they start, and updates that continue a series. */
public class IndicatorCalculatorTest {

    @Test
    public void movingAveragesStartAtTheirWindowAndUpdatesMatchAFullComputation() {
        List<CandlePoint> candles = closes(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        List<Entry> ma5 = new ArrayList<>(), ma10 = new ArrayList<>();
        IndicatorCalculator.calculateMa(candles, ma5, ma10, 0, 0, 0);
        // Closes 1 to 11: MA5 first appears at index 4 and gives 11 - 4 = 7 entries. The first is
        // (1+2+3+4+5)/5 = 3 and the last is (7+8+9+10+11)/5 = 9. MA10 starts at x = 9 with
        // (1..10)/10 = 5.5 and has two entries.
        assertEquals(7, ma5.size());
        assertEquals(4f, ma5.get(0).getX(), 0f);
        assertEquals(3f, ma5.get(0).getY(), 1e-6f);
        assertEquals(9f, ma5.get(6).getY(), 1e-6f);
        assertEquals(2, ma10.size());
        assertEquals(9f, ma10.get(0).getX(), 0f);
        assertEquals(5.5f, ma10.get(0).getY(), 1e-6f);

        // a new candle continues from the last averages; a replaced last candle from the ones before it
        candles.add(candle(30));
        // The seeds are the window sums ending at the previous candle: 9 * 5 = 45 is closes 7 to
        // 11, and 6.5 * 10 = 65 is closes 2 to 11.
        IndicatorCalculator.calculateMa(candles, ma5, ma10, 11, last(ma5) * 5, last(ma10) * 10);
        assertSeries(fullMa(candles, true), ma5);
        assertSeries(fullMa(candles, false), ma10);
        candles.set(11, candle(12));
        // Dropping the replaced candle's entries makes last() read the averages ending at index
        // 10. The MA5 seed becomes 8 * 5 = 40, and the new MA5 is (8+9+10+11+12)/5 = 10.
        ma5.remove(ma5.size() - 1);
        ma10.remove(ma10.size() - 1);
        IndicatorCalculator.calculateMa(candles, ma5, ma10, 11, last(ma5) * 5, last(ma10) * 10);
        assertSeries(fullMa(candles, true), ma5);
        assertEquals(10f, last(ma5), 1e-6f);

        // before a window is full there is no average to continue from: the closes are summed
        List<CandlePoint> short4 = closes(2, 4, 6, 8);
        List<Entry> s5 = new ArrayList<>(), s10 = new ArrayList<>();
        IndicatorCalculator.calculateMa(short4, s5, s10, 0, 0, 0);
        short4.add(candle(10));
        // Zero seeds with start 4: the first MA5 is (2+4+6+8+10)/5 = 6. MA10 stays empty because
        // there are only five candles.
        IndicatorCalculator.calculateMa(short4, s5, s10, 4, 0, 0);
        assertEquals(1, s5.size());
        assertEquals(6f, s5.get(0).getY(), 1e-6f);
        assertEquals(0, s10.size());
    }

    @Test
    public void emaHasAValuePerCandleStartingAtTheFirstClose() {
        List<CandlePoint> candles = closes(10, 20, 15);
        List<Entry> ema12 = new ArrayList<>(), ema26 = new ArrayList<>();
        // The EMA weight is 2/(N+1): 2/13 for EMA12 and 2/27 for EMA26. The first value equals the
        // first close, 10.
        IndicatorCalculator.calculateEma(candles, ema12, ema26, 0, 10, 10);
        assertEquals(3, ema12.size());
        assertEquals(10f, ema12.get(0).getY(), 1e-6f);
        float second = 10f + 2f / 13f * 10f;
        assertEquals(second, ema12.get(1).getY(), 1e-5f);
        assertEquals(second + 2f / 13f * (15f - second), ema12.get(2).getY(), 1e-5f);
        assertEquals(10f + 2f / 27f * 10f, ema26.get(1).getY(), 1e-5f);

        // an appended candle continues from the last EMA, whatever seed the caller passes
        candles.add(candle(40));
        // Seeds of 15 are passed here, while the full run below uses 10. The equal series show the
        // appended candle is computed from the last stored EMA entry.
        IndicatorCalculator.calculateEma(candles, ema12, ema26, 3, 15, 15);
        List<Entry> full12 = new ArrayList<>(), full26 = new ArrayList<>();
        IndicatorCalculator.calculateEma(candles, full12, full26, 0, 10, 10);
        assertSeries(full12, ema12);
        assertSeries(full26, ema26);
    }

    @Test
    public void bollingerBandsAreTwoDeviationsAroundTheTwentyCloseAverage() {
        List<CandlePoint> candles = new ArrayList<>();
        for (int i = 1; i <= 20; i++) {
            candles.add(candle(i));
        }
        List<Entry> mb = new ArrayList<>(), up = new ArrayList<>(), dn = new ArrayList<>();
        IndicatorCalculator.calculateBoll(candles, mb, up, dn, 0, 0);
        assertEquals(1, mb.size());
        assertEquals(19f, mb.get(0).getX(), 0f);
        assertEquals(10.5f, mb.get(0).getY(), 1e-5f);
        // The expected band uses the population deviation of 1..n, sqrt((n*n - 1)/12). For n = 20
        // that is about 5.766, giving an upper band near 22.03 and a lower band near -1.03.
        float deviation = (float) Math.sqrt((20 * 20 - 1) / 12d);
        assertEquals(10.5f + 2 * deviation, up.get(0).getY(), 1e-4f);
        assertEquals(10.5f - 2 * deviation, dn.get(0).getY(), 1e-4f);

        candles.add(candle(50));
        // The seed is 10.5 * 20 = 210, the sum of closes 1 to 20.
        IndicatorCalculator.calculateBoll(candles, mb, up, dn, 20, last(mb) * 20);
        List<Entry> fullMb = new ArrayList<>(), fullUp = new ArrayList<>(), fullDn = new ArrayList<>();
        IndicatorCalculator.calculateBoll(candles, fullMb, fullUp, fullDn, 0, 0);
        assertSeries(fullMb, mb);
        assertSeries(fullUp, up);
        assertSeries(fullDn, dn);
    }

    /** Candles whose closes are the values (the close is kept in CandlePoint's high, as onKLineUpdated stores it). */
    private static List<CandlePoint> closes(float... values) {
        List<CandlePoint> candles = new ArrayList<>();
        for (float value : values) {
            candles.add(candle(value));
        }
        return candles;
    }

    private static CandlePoint candle(float close) {
        CandlePoint candle = new CandlePoint();
        candle.setHigh(close);
        return candle;
    }

    private static float last(List<Entry> series) {
        // Throws IndexOutOfBoundsException on an empty series.
        return series.get(series.size() - 1).getY();
    }

    private static List<Entry> fullMa(List<CandlePoint> candles, boolean five) {
        List<Entry> ma5 = new ArrayList<>(), ma10 = new ArrayList<>();
        // Recomputes from index 0 into fresh lists with zero seeds, as the reference for the
        // incremental runs.
        IndicatorCalculator.calculateMa(candles, ma5, ma10, 0, 0, 0);
        return five ? ma5 : ma10;
    }

    private static void assertSeries(List<Entry> expected, List<Entry> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            // X positions must match exactly, while y values may differ by up to 1e-4 to allow for
            // float rounding between the incremental and full paths.
            assertEquals(expected.get(i).getX(), actual.get(i).getX(), 0f);
            assertEquals(expected.get(i).getY(), actual.get(i).getY(), 1e-4f);
        }
    }
}
