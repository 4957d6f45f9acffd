package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.szzc.testing.Lists;
import com.rd.szzc.testing.Views;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** J48: the quotation tab's market tabs from the server, a market's tickers from the push channel, a sort by change. */
@RunWith(RobolectricTestRunner.class)
public class QuotationTabTest {

    @Test
    public void marketTabsListTheServersTickersAndAHeaderTapSortsThem() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            List<State.Ticker> usdt = state.pairs().stream().filter(p -> p.basic.name.equals("USDT"))
                    .map(state::ticker).collect(Collectors.toList());
            // the home tab's rate list arriving shows the push channel is up
            runner.launch(() -> runner.current() instanceof MainActivity && AppRunner.visibleTexts(runner.current()).contains("LTC"));
            View root = runner.current().getWindow().getDecorView();

            // the quotation tab opens on the first market, USDT, with its pairs in the server's order
            assertTrue(onQuotationTab(runner, root, () -> shows(rows(root), expected(state, usdt))));
            List<String> tabs = new ArrayList<>(List.of("自选"));
            state.markets().forEach(coin -> tabs.add(coin.name));
            TabLayout tabLayout = tabs(root);
            assertEquals(tabs, QuotesDetailDriver.texts(tabLayout));
            assertEquals(1, tabLayout.getSelectedTabPosition());

            // a tap on the change header: the rows by change, lowest first
            Views.tap(Views.text(page(root), "涨跌幅"));
            usdt.sort(Comparator.comparing(t -> t.changePercent));
            assertTrue(runner.waitUntil(() -> shows(rows(root), expected(state, usdt)), 10_000));
        } finally {
            runner.stop();
        }
    }

    /** On the main screen: opens the quotation tab until the condition holds (a login broadcast at start may switch tabs). */
    static boolean onQuotationTab(AppRunner runner, View root, BooleanSupplier until) {
        return runner.waitUntil(() -> {
            BottomNavigationBar bar = Views.first(root, BottomNavigationBar.class);
            if (bar.getCurrentSelectedPosition() != 1) {
                Views.tap(Views.text(bar, runner.app.getString(R.string.tab_quotation)));
            }
            return until.getAsBoolean();
        }, 20_000);
    }

    /** The quotation tab's market tabs. */
    static TabLayout tabs(View root) {
        return (TabLayout) Views.all(root, v -> v instanceof TabLayout && v.isShown()).get(0);
    }

    /** Taps the market tab with this title. */
    static void selectTab(View root, String title) {
        ((View) Views.text(tabs(root), title).getParent()).performClick();
    }

    /** The page the quotation pager shows, or null before its tabs come. */
    static View page(View root) {
        List<View> pagers = Views.all(root, v -> v instanceof ViewPager && v.isShown() && ((ViewPager) v).getAdapter() instanceof FragmentPagerAdapter);
        ViewPager pager = pagers.isEmpty() ? null : (ViewPager) pagers.get(0);
        return pager == null ? null : ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The rows of the shown page's list. */
    static List<String> rows(View root) {
        return page(root) == null ? List.of() : Lists.rows(Views.first(page(root), RecyclerView.class));
    }

    /** The rows read as expected, one for one: each row starts with its expected text. */
    static boolean shows(List<String> rows, List<String> expected) {
        return rows.size() == expected.size() && IntStream.range(0, rows.size()).allMatch(i -> rows.get(i).startsWith(expected.get(i)));
    }

    /** A row as the user reads it: the pair, its 24 h volume, its change, its last price and its fiat value. */
    private static List<String> expected(State state, List<State.Ticker> tickers) {
        return tickers.stream().map(t -> t.pair.benchmarking.name + " / " + t.pair.basic.name + " 量 "
                + t.volume.setScale(0, RoundingMode.HALF_UP) + " " + (t.changePercent.signum() < 0 ? "" : "+") + t.changePercent + "% "
                + t.last.setScale(state.priceScale(t.pair), RoundingMode.HALF_UP).toPlainString() + " ≈")
                .collect(Collectors.toList());
    }
}
