/*
 * Drives the trade tab's title-bar menu end to end against the stub server. A logged-in user is
 * given one open and one cancelled limit buy on pair 1/2. Each of the three menu entries is then
 * opened in turn, its screen is checked for the pair's intent extras and its content, and the app
 * is brought back to MainActivity before the next entry. Menu opens the dialog and taps an entry,
 * back closes the top screen, rows reads the current screen's list, and assertExtras checks the
 * launching intent.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.factory.module.c2c.ui.activity.BillEntrustAct;
import com.rd.factory.module.c2c.ui.activity.C2cBillAct;
import com.rd.factory.views.CoinMenuDialog;
import com.rd.szzc.testing.Lists;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;


import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.CoinMarket;
import stubserver.State;

/** J58: the trade tab's left menu opens the pair's pending entrusts, its entrust history and its bills. */
@RunWith(RobolectricTestRunner.class)
public class TradeMenuTest {

    @Test
    public void leftMenuOpensPendingHistoryAndBillsOfThePair() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            CoinMarket market = state.coinMarket();
            State.Pair btc = state.pair("1", "2");
            // This order stays open, at 50000 for 0.01. The pending screen's single row must
            // contain its orderNo.
            CoinMarket.Order open = market.placeLimit(user, btc, true, new BigDecimal("50000"), new BigDecimal("0.01"));
            // A second order is placed and then cancelled. This leaves exactly one open order for
            // the pending screen and exactly one cancelled order for the history screen.
            CoinMarket.Order done = market.placeLimit(user, btc, true, new BigDecimal("50001"), new BigDecimal("0.02"));
            market.cancel(user, done.orderNo);
            // Launch is given the same readiness predicate that is asserted next. The assertion
            // re-checks it with a 10 s timeout, because waitUntil reports a timeout by returning
            // false.
            runner.launch(() -> runner.current() instanceof MainActivity && AppRunner.pushReady());
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && AppRunner.pushReady(), 10_000));
            MainActivity main = (MainActivity) runner.current();
            Views.tap(Views.text(Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class), "币币"));
            // Waits until the tab's binding exists and its order list shows one row, the open
            // order. This ensures the pair's entrusts have loaded before the menu is used.
            assertTrue(runner.waitUntil(() -> QuotesDetailDriver.tradeBinding(main) != null && Lists.rows(QuotesDetailDriver.tradeBinding(main).orderList).size() == 1, 10_000));

            // pending: the entrust bills on the current tab, for the tab's pair
            menu(main, runner, "当前委托");
            // rows is called twice, and each call reads whatever screen is current at that moment.
            // The row must carry the open order's number.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BillEntrustAct
                    && rows(runner).size() == 1 && rows(runner).get(0).contains(open.orderNo), 5000));
            // The pending entry sends no type extra, so the screen opens on its default tab.
            assertExtras(runner.current(), null);
            back(runner, main);

            // history: the same screen on the history tab
            menu(main, runner, "历史委托");
            // The history list must hold one row, and that row must show the cancelled status text
            // of the cancelled order.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BillEntrustAct
                    && rows(runner).size() == 1 && rows(runner).get(0).contains("已撤单"), 5000));
            // The history entry opens the same activity, with type 1 in its intent.
            assertExtras(runner.current(), 1);
            back(runner, main);

            // bills: the bill records of the pair
            menu(main, runner, "账单");
            assertTrue(runner.waitUntil(() -> runner.current() instanceof C2cBillAct, 5000));
            assertExtras(runner.current(), null);
            // Looks up the pair title on the bill screen; the returned view is not used.
            Views.text(runner.current().getWindow().getDecorView(), "BTC/USDT");
        } finally {
            // Stopping in finally means the runner is shut down even when an assertion above
            // fails.
            runner.stop();
        }
    }

    /** Opens the left menu from the trade tab's title bar and taps an entry. */
    private static void menu(MainActivity main, AppRunner runner, String entry) {
        // The left icon is taken as the first shown, clickable ImageView in the toolbar, in the
        // order Views.all returns matches.
        List<View> left = Views.all(QuotesDetailDriver.tradeBinding(main).toolBar, v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners());
        Views.tap(left.get(0));
        // step runs the work posted by the click, so the dialog can show before ShadowDialog is
        // queried.
        runner.step();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the coin menu and must be showing; otherwise the entry tap
        // below would search the wrong window.
        assertTrue(dialog instanceof CoinMenuDialog && dialog.isShowing());
        Views.tap(Views.text(dialog.getWindow().getDecorView(), entry));
        // Runs the entry's click so that the next activity starts before the caller waits on it.
        runner.step();
    }

    /** The pair's extras, and the type extra (none: the screen's default). */
    private static void assertExtras(Activity activity, Integer type) {
        assertEquals("1", activity.getIntent().getStringExtra("baseCurrencyId"));
        assertEquals("2", activity.getIntent().getStringExtra("benchmarkingCurrencyId"));
        assertEquals("BTC/USDT", activity.getIntent().getStringExtra("title"));
        // Maps an absent extra to null, so null means the screen's default. A present extra is
        // read as an int and boxed; for history, 1 is compared with the expected Integer 1 through
        // assertEquals(Object, Object).
        assertEquals(type, activity.getIntent().hasExtra("type") ? (Integer) activity.getIntent().getIntExtra("type", -1) : null);
    }

    private static void back(AppRunner runner, Activity to) {
        // Finishing the current activity, rather than pressing back, closes the screen directly.
        // The wait then confirms that the given activity is on top again within 5 s.
        runner.current().finish();
        assertTrue(runner.waitUntil(() -> runner.current() == to, 5000));
    }

    private static List<String> rows(AppRunner runner) {
        // Reads the rows of the first RecyclerView in the current window, which is the entrust
        // list on BillEntrustAct.
        return Lists.rows(Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class));
    }
}
