/*
 * Opens BTC/USDT and switches the detail's chart from its initial 300 candles to the 15-minute
 * period picked from a popup grid. It then opens the full-screen chart and checks that its candle
 * and volume charts hold the same number of entries, along with the pair name, ticker and period
 * label. Closing that screen must return to the same detail instance, which must still show the
 * 15-minute candle count after a short pause.
 */
package com.rd.szzc;

import static com.rd.szzc.QuotesDetailDriver.chart;
import static com.rd.szzc.QuotesDetailDriver.tap;
import static com.rd.szzc.QuotesDetailDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailChartAct;
import com.rd.szzc.testing.Views;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J52: the detail's full-screen button opens the chart screen on the detail's period with the pair's ticker
 * and candles; closing it returns to the detail, which asks again and keeps its candles.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesFullChartTest {

    @Test
    public void fullScreenChartShowsThePeriodChosenOnTheDetail() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "BTC/USDT");
            View root = detail.getWindow().getDecorView();
            CombinedChart candles = chart(detail, R.id.quotation_quotes_detail_top_chart);
            // The first load must give exactly 300 candles, so the later period switch can be
            // recognised by a count below that.
            assertTrue(runner.waitUntil(() -> count(candles) == 300, 20_000));

            // the 15-minute period
            Views.tap(Views.text(root, "1分"));
            RecyclerView grid = (RecyclerView) Views.first(shadowOf(runner.app).getLatestPopupWindow().getContentView(), RecyclerView.class);
            assertTrue(runner.waitUntil(() -> grid.getChildCount() == 9, 10_000));
            // Child 3 of the nine-cell period grid is the cell the test takes as the 15-minute
            // period, which the label check below confirms.
            tap(grid, grid.getChildAt(3));
            assertTrue(runner.waitUntil(() -> texts(root).contains("15分") && count(candles) > 0 && count(candles) < 300, 10_000));
            // Kept so the full-screen charts and the returned detail can be compared with the
            // exact count the detail showed.
            int quarterHours = count(candles);

            // full screen: same pair and period
            List<View> buttons = Views.all(root, v -> v instanceof ImageView && v.hasOnClickListeners());
            // The third clickable image on the detail is taken as the full-screen button, so a
            // change in the order of those buttons would open something else.
            buttons.get(2).performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof QuotesDetailChartAct, 10_000));
            QuotesDetailChartAct full = (QuotesDetailChartAct) runner.current();
            View fullRoot = full.getWindow().getDecorView();
            CombinedChart fullCandles = chart(full, R.id.quotation_quotes_detail_chart_top_chart);
            CombinedChart fullVolume = chart(full, R.id.quotation_quotes_detail_chart_bottom_chart);
            assertTrue(runner.waitUntil(() -> count(fullCandles) == quarterHours
                    && fullVolume.getBarData().getDataSets().get(0).getEntryCount() == quarterHours
                    && texts(fullRoot).contains("+2.35%"), 10_000));
            List<String> shown = texts(fullRoot);
            assertTrue(String.valueOf(shown), shown.containsAll(java.util.Arrays.asList("BTC/USDT", "↑ 63000.00", "15分", "MA")));
            // The last candle's close must equal the 63000 ticker price shown in the header,
            // within 0.001.
            assertEquals(63000f, fullCandles.getCandleData().getDataSets().get(0).getValues().get(quarterHours - 1).getClose(), 0.001f);

            // closing goes back; the detail asks again on resume and keeps its candles
            List<View> close = Views.all(fullRoot, v -> v instanceof ImageView && v.hasOnClickListeners());
            close.get(0).performClick();
            assertTrue(runner.waitUntil(() -> runner.current() == detail, 10_000));
            // A condition that is never true makes this simply run the app for 500 ms, giving the
            // detail's resume request time to reply before the checks.
            runner.waitUntil(() -> false, 500);
            assertSame(detail, runner.current());
            assertEquals(quarterHours, count(candles));
        } finally {
            runner.stop();
        }
    }

    /**
     * Returns 0 while the chart has no candle data yet, so the polling conditions above can run
     * before the first reply without a null pointer.
     */
    private static int count(CombinedChart chart) {
        return chart.getCandleData() == null ? 0 : chart.getCandleData().getDataSets().get(0).getEntryCount();
    }
}
