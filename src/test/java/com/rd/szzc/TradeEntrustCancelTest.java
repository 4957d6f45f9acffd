/*
 * Seeds the stub market with two open limit buys for the logged-in user, one on each of two pairs,
 * then opens the 币币 trade tab once the push channel is ready. The tab's entrust list must show
 * only the BTC/USDT order, with its side, pending state, amount, price and cancel button.
 * Cancelling it through the confirm dialog must mark the order cancelled on the server and replace
 * the list with the 暂无委托 (no entrusts) text. Only what the other order holds may stay frozen.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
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
import unnamed.Coin2CoinFragmentBinding;

/** J57: the current entrusts on the trade screen, and cancelling one there. */
@RunWith(RobolectricTestRunner.class)
public class TradeEntrustCancelTest {

    @Test
    public void tradeScreenListsTheOpenEntrustsOfThePairAndCancelsOne() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            CoinMarket market = state.coinMarket();
            State.Pair btc = state.pair("1", "2");
            CoinMarket.Order open = market.placeLimit(user, btc, true, new BigDecimal("50000"), new BigDecimal("0.01"));
            // This order on the other pair stays open, and 2000 × 0.1 = 200 is the frozen amount
            // the last assertion expects once the BTC/USDT order is cancelled.
            market.placeLimit(user, state.pair("1", "3"), true, new BigDecimal("2000"), new BigDecimal("0.1"));
            // the trade tab asks the push channel for its pair: once the channel is up
            runner.launch(() -> runner.current() instanceof MainActivity && AppRunner.pushReady());
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && AppRunner.pushReady(), 10_000));
            MainActivity main = (MainActivity) runner.current();
            Views.tap(Views.text(Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class), "币币"));

            // the tab's pair is BTC/USDT: its one open entrust shows, with a cancel button
            assertTrue(runner.waitUntil(() -> orders(main).size() == 1 && orders(main).get(0).contains("挂单中"), 10_000));
            String row = orders(main).get(0);
            // Amount and price are expected as 0.0100 and 50000.00, with four and two decimals.
            for (String part : new String[]{"BTC", "买", "挂单中", "0.0100", "50000.00", "撤单"}) {
                assertTrue(row, row.contains(part));
            }

            // cancel, confirmed: the server cancels it and the list gives way to "no entrusts"
            Coin2CoinFragmentBinding binding = QuotesDetailDriver.tradeBinding(main);
            // Taps the cancel button of the first, and only, row shown.
            ListTaps.tap(binding.orderList, binding.orderList.getChildAt(0).findViewById(com.rd.factory.R.id.limit_order_item_cancel_btn));
            // Lets the app run one step so the confirm dialog is shown before it is read.
            runner.step();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(confirm.isShowing());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(runner.waitUntil(() -> CoinMarket.CANCELLED.equals(open.state) && !binding.orderList.isShown()
                    && !Views.all(binding.getRoot(), v -> v instanceof android.widget.TextView && v.isShown()
                    && "暂无委托".contentEquals(((android.widget.TextView) v).getText())).isEmpty(), 5000));
            // only the ETH/USDT entrust's 200 USDT stays frozen
            assertEquals(0, state.balance(user, State.COIN, "1").frozen.compareTo(new BigDecimal("200")));
        } finally {
            runner.stop();
        }
    }

    /**
     * Returns an empty list while the trade fragment has no binding yet, so the polling above can
     * start before the tab is built.
     */
    private static List<String> orders(MainActivity main) {
        Coin2CoinFragmentBinding binding = QuotesDetailDriver.tradeBinding(main);
        return binding == null ? java.util.Collections.emptyList() : Lists.rows(binding.orderList);
    }
}
