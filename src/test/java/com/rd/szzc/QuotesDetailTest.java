/*
 * Opens the BTC/USDT detail from app start and waits for the ticker, candles, volume bars, depth
 * and deals that the push channel fills in. It then acts on the live screen: it places a
 * server-side order that trades at once, switches the candle period and the indicator through the
 * popup grid, and taps a candle to check the indicator text and the marker. Finally it opens
 * ETH/USDT with push listening off, to check that empty data still yields empty EMA lines. Private
 * helpers read the MPAndroidChart data sets and find lists; detailPeriod reads the presenter's
 * request period by reflection.
 */
package com.rd.szzc;

import static com.rd.szzc.QuotesDetailDriver.chart;
import static com.rd.szzc.QuotesDetailDriver.draw;
import static com.rd.szzc.QuotesDetailDriver.tap;
import static com.rd.szzc.QuotesDetailDriver.tapAt;
import static com.rd.szzc.QuotesDetailDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.Views;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/**
 * J51: the pair detail shows the ticker, the candles with their volume, the depth and the recent deals from
 * the push channel and follows a new deal; the period and the indicator change; a tapped candle is marked.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesDetailTest {

    @Test
    public void detailShowsMarketFollowsDealsAndChangesPeriodIndicatorAndMarker() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "BTC/USDT");
            View root = detail.getWindow().getDecorView();
            CombinedChart candles = chart(detail, R.id.quotation_quotes_detail_top_chart);
            CombinedChart volume = chart(detail, R.id.quotation_quotes_detail_bottom_chart);
            ViewPager pages = (ViewPager) detail.findViewById(R.id.quotation_quotes_detail_vp);

            // ticker, 1-minute candles of the last 300 minutes closing at the last price, a bar per candle,
            // MA5 / MA10 over them; the book's 15 levels and the deals newest first
            assertTrue(runner.waitUntil(() -> texts(root).contains("63000.00") && count(candles) == 300
                    && volume.getBarData() != null && volume.getBarData().getDataSets().get(0).getEntryCount() == 300, 20_000));
            // A small tolerance because the chart stores closes as floats.
            assertEquals(63000f, last(candles).getClose(), 0.001f);
            // A 5-point moving average over 300 candles has 300 − 5 + 1 = 296 points.
            assertEquals(296, line(candles, "MA5").size());
            // Likewise 300 − 10 + 1 = 291 points for the 10-point average.
            assertEquals(291, line(candles, "MA10").size());
            // The pager's first child holds the depth list and the second the deals, in that
            // order.
            RecyclerView depth = list(pages.getChildAt(0));
            RecyclerView deals = list(pages.getChildAt(1));
            // The depth adapter's item count is checked, but for deals only that some row is laid
            // out, since RecyclerView creates children just for rows that fit.
            assertTrue(runner.waitUntil(() -> depth.getAdapter().getItemCount() == 15 && deals.getChildCount() > 0, 10_000));
            // The first depth row pairs the best ask with the best bid.
            assertTrue(texts(depth.getChildAt(0)).containsAll(java.util.Arrays.asList("63031.50", "62968.50")));
            assertTrue(texts(deals.getChildAt(0)).contains("63000.00"));

            // a deal at the best ask moves the ticker, the last candle and the deal list
            State.User demo = state.userByPhone("13800000000");
            // The order is priced at the best ask shown above, so it should trade at once and
            // produce a new deal at that price.
            state.coinMarket().placeLimit(demo, state.pair("1", "2"), true, new BigDecimal("63031.50"), new BigDecimal("0.0100"));
            // Exact float comparison works here because 63031.5 is exactly representable as a
            // float.
            assertTrue(runner.waitUntil(() -> texts(root).contains("63031.50") && last(candles).getClose() == 63031.5f
                    && texts(deals.getChildAt(0)).contains("63031.50"), 10_000));

            // period: 5 minutes asks again and replaces the candles
            Views.tap(Views.text(root, "1分"));
            // Robolectric keeps the most recently shown popup, which is the period menu opened by
            // the tap above.
            PopupWindow menu = shadowOf(runner.app).getLatestPopupWindow();
            RecyclerView grid = list(menu.getContentView());
            assertTrue(runner.waitUntil(() -> grid.getChildCount() == 9, 10_000));
            // The third of the nine entries is the 5-minute period, as the label and presenter
            // checks below confirm.
            tap(grid, grid.getChildAt(2));
            assertTrue(runner.waitUntil(() -> texts(root).contains("5分") && count(candles) > 0 && count(candles) < 300
                    && count(candles) == volume.getBarData().getDataSets().get(0).getEntryCount(), 10_000));
            // Reads the presenter's request parameters, so the check covers the request made, not
            // only the label shown.
            assertEquals("5", detailPeriod(detail));

            // indicator: EMA replaces MA
            Views.tap(Views.text(root, "MA"));
            // The same grid instance is reused by the indicator menu, now with three entries.
            assertTrue(runner.waitUntil(() -> grid.getChildCount() == 3, 10_000));
            runner.waitUntil(() -> false, 400); // further apart than a double tap on the grid
            tap(grid, grid.getChildAt(1));
            assertTrue(runner.waitUntil(() -> candles.getLineData().getDataSetByLabel("EMA12", false) != null, 10_000));
            // EMA lines have one point per candle, unlike the shorter MA lines.
            assertEquals(count(candles), line(candles, "EMA12").size());
            assertEquals(count(candles), line(candles, "EMA26").size());
            assertNull(candles.getLineData().getDataSetByLabel("MA5", false));

            // a tapped candle: its EMA values above the chart, its prices in the marker
            tapAt(candles, candles.getWidth() * 0.9f, candles.getHeight() / 2f);
            assertTrue(String.valueOf(texts(root)), runner.waitUntil(() -> texts(root).stream()
                    .anyMatch(t -> t.startsWith("EMA12:") && t.contains("EMA26:")), 10_000));
            draw(candles);
            // Resolves the highlighted point back to its candle, so the marker text can be
            // compared with that candle's close.
            CandleEntry tapped = (CandleEntry) candles.getData().getEntryForHighlight(candles.getHighlighted());
            View marker = (View) candles.getMarker();
            // Locale.ROOT formats with a dot decimal, whatever the JVM's default locale is.
            assertTrue(texts(marker).contains(String.format(java.util.Locale.ROOT, "%.2f", tapped.getClose())));

            // another pair while the push channel is down: no candle comes, and EMA picked then shows empty lines
            runner.server.setPushListening(false);
            // Opens the second detail through its router path, with the same extras the list row
            // would pass.
            ARouter.getInstance().build("/factory/quotation/QuotesDetailAct").withString("baseCurrencyId", state.coinByName("USDT").id)
                    .withString("benchmarkingCurrencyId", state.coinByName("ETH").id).withString("title", "ETH/USDT").navigation();
            // Requires a new activity instance, so the BTC detail still in front cannot satisfy
            // the wait.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof QuotesDetailAct && runner.current() != detail, 10_000));
            QuotesDetailAct empty = (QuotesDetailAct) runner.current();
            CombinedChart emptyCandles = chart(empty, R.id.quotation_quotes_detail_top_chart);
            Views.tap(Views.text(empty.getWindow().getDecorView(), "MA"));
            RecyclerView emptyGrid = list(shadowOf(runner.app).getLatestPopupWindow().getContentView());
            assertTrue(runner.waitUntil(() -> emptyGrid.getChildCount() == 3, 10_000));
            tap(emptyGrid, emptyGrid.getChildAt(1));
            // Lets the indicator choice be applied before the empty chart is read.
            runner.step();
            assertEquals(0, count(emptyCandles));
            assertTrue(line(emptyCandles, "EMA12").isEmpty());
            assertTrue(line(emptyCandles, "EMA26").isEmpty());
        } finally {
            runner.stop();
        }
    }

    /**
     * Returns 0 while no candle data exists yet, so waits can call it before the first data
     * arrives.
     */
    private static int count(CombinedChart chart) {
        return chart.getCandleData() == null ? 0 : chart.getCandleData().getDataSets().get(0).getEntryCount();
    }

    /**
     * Throws if there is no candle data; callers only use it once candles have arrived.
     */
    private static CandleEntry last(CombinedChart chart) {
        List<CandleEntry> values = chart.getCandleData().getDataSets().get(0).getValues();
        return values.get(values.size() - 1);
    }

    /**
     * Fails with a NullPointerException if no line has this label, so absence is checked directly
     * with getDataSetByLabel instead.
     */
    private static List<Entry> line(CombinedChart chart, String label) {
        return chart.getLineData().getDataSetByLabel(label, false).getValues();
    }

    /**
     * Depth-first, in child order: returns the first RecyclerView found at or under the view, or
     * null if there is none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String detailPeriod(QuotesDetailAct detail) throws ReflectiveOperationException {
        // Reads the private presenter field by name; renaming that field breaks this lookup.
        java.lang.reflect.Field presenter = QuotesDetailAct.class.getDeclaredField("quotesPresenter");
        presenter.setAccessible(true);
        return ((unnamed.QuotesDetailPresenter) presenter.get(detail)).getKlineParams().getPeriod();
    }
}
