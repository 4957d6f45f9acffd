/*
 * Seeds three limit buys through the stub market before the app starts: an open BTC/USDT buy at
 * 50000, a BTC/USDT buy at 50001 cancelled straight away, and an open ETH/USDT buy. The entrust
 * bill screen is opened by route without a pair, then the test checks the current and history
 * tabs, switches the pair through the two-list popup, and cancels the ETH entrust through its row
 * button and the confirm dialog. The server state is checked at the end: only the ETH entrust is
 * cancelled.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.c2c.ui.activity.BillEntrustAct;
import com.rd.szzc.testing.ListTaps;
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

/** J59: the entrust bills: current and history tabs, the pair filter, cancelling an open entrust. */
@RunWith(RobolectricTestRunner.class)
public class EntrustBillTest {

    @Test
    public void entrustBillsListPerTabAndPairAndCancel() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            CoinMarket market = state.coinMarket();
            State.Pair btc = state.pair("1", "2"), eth = state.pair("1", "3");
            // This price leaves the order open, as the final PENDING check confirms; the two BTC
            // prices tell the rows apart.
            CoinMarket.Order btcOpen = market.placeLimit(user, btc, true, new BigDecimal("50000"), new BigDecimal("0.01"));
            CoinMarket.Order btcDone = market.placeLimit(user, btc, true, new BigDecimal("50001"), new BigDecimal("0.02"));
            // Cancelling at once puts this entrust in the history tab only.
            market.cancel(user, btcDone.orderNo);
            CoinMarket.Order ethOpen = market.placeLimit(user, eth, true, new BigDecimal("2000"), new BigDecimal("0.1"));
            runner.launch(() -> runner.current() instanceof MainActivity);

            // opened without a pair (as from the bill choice screen): the first pair of the first market
            ARouter.getInstance().build("/factory/c2c/billEntrust").navigation();
            // Exactly the open BTC entrust shows, so the default pair is BTC/USDT and the current
            // tab lists open entrusts only.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BillEntrustAct && one(runner, btcOpen.orderNo), 5000));
            String row = rows(runner).get(0);
            // Prices show two decimals and amounts four: 50000 becomes 50000.00, 0.01 becomes
            // 0.0100, nothing filled becomes 0.0000.
            for (String part : new String[]{"BTC/USDT", "限价买入", "挂单中", "委托价格(USDT) 50000.00", "委托数量(BTC) 0.0100", "已成交(BTC) 0.0000", "撤单"}) {
                assertTrue(row, row.contains(part));
            }
            View root = runner.current().getWindow().getDecorView();
            Views.text(root, "BTC/USDT");

            // the history tab lists the finished entrusts of the pair, the current tab the open ones again
            Views.tap(Views.text(root, "历史委托"));
            // History holds just the cancelled entrust, identified by its state label and its
            // 50001.00 price.
            assertTrue(runner.waitUntil(() -> rows(runner).size() == 1 && rows(runner).get(0).contains("已撤单")
                    && rows(runner).get(0).contains("委托价格(USDT) 50001.00"), 5000));
            // Captured once and used again after the tab and pair switches and for the cancel tap.
            RecyclerView list = Views.first(root, RecyclerView.class);
            // Finished entrusts keep the cancel button hidden.
            assertTrue(!list.getChildAt(0).findViewById(com.rd.factory.R.id.revoke_order).isShown());
            Views.tap(Views.text(root, "当前委托"));
            assertTrue(runner.waitUntil(() -> one(runner, btcOpen.orderNo), 5000));

            // the pair filter: market USDT, pair ETH/USDT
            Views.tap(Views.text(root, "BTC/USDT"));
            runner.step();
            // The popup's markets list and pairs list; the market is tapped first and a step lets
            // the pairs list fill before the pair is picked.
            RecyclerView groups = Lists.inWindows(com.rd.factory.R.id.list1, RecyclerView.class), pairs = Lists.inWindows(com.rd.factory.R.id.list2, RecyclerView.class);
            ListTaps.tap(groups, groups.getChildAt(Lists.rows(groups).indexOf("USDT")));
            runner.step();
            ListTaps.tap(pairs, pairs.getChildAt(Lists.rows(pairs).indexOf("ETH/USDT")));
            assertTrue(runner.waitUntil(() -> one(runner, ethOpen.orderNo), 5000));
            Views.text(root, "ETH/USDT");

            // cancel: confirm, the server cancels it, the list comes back empty
            ListTaps.tap(list, list.getChildAt(0).findViewById(com.rd.factory.R.id.revoke_order));
            runner.step();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Waits for both the server to mark the entrust cancelled and the list to reload
            // empty.
            assertTrue(runner.waitUntil(() -> CoinMarket.CANCELLED.equals(ethOpen.state) && rows(runner).isEmpty(), 5000));
            // The other open entrust is left pending by the cancel.
            assertEquals(CoinMarket.PENDING, btcOpen.state);
        } finally {
            runner.stop();
        }
    }

    private static List<String> rows(AppRunner runner) {
        // Rows of the first RecyclerView in the current window, read fresh on each call.
        return Lists.rows(Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class));
    }

    /** The list shows exactly one entrust, this one. */
    private static boolean one(AppRunner runner, String orderNo) {
        // True only when one row shows and it contains the order number.
        List<String> rows = rows(runner);
        return rows.size() == 1 && rows.get(0).contains(orderNo);
    }
}
