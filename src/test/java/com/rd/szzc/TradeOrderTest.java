package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.szzc.testing.Lists;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.CoinMarket;
import stubserver.State;
import unnamed.Coin2CoinFragmentBinding;
import unnamed.ConfirmDialog;

/** J56: a limit buy placed on the trade tab, confirmed with the trade password: it rests in the book, freezes its cost, lists as open. */
@RunWith(RobolectricTestRunner.class)
public class TradeOrderTest {

    @Test
    public void limitBuyAsksTheTradePasswordRestsInTheBookAndFreezesItsCost() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = Sessions.logIn(state, "13800000000", "Demo1234");
            state.setDealPwd(demo, "Trade123");
            State.Pair btcUsdt = state.pair("1", "2");
            // the home tab's rate list arriving shows the push channel is up
            runner.launch(() -> runner.current() instanceof MainActivity && AppRunner.visibleTexts(runner.current()).contains("LTC"));
            MainActivity main = (MainActivity) runner.current();
            Views.tap(Views.text(Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class), "币币"));
            // the tab's pair, BTC/USDT, with its price from the book and no open entrusts
            assertTrue(runner.waitUntil(() -> QuotesDetailDriver.tradeBinding(main) != null && AppRunner.visibleTexts(main).containsAll(List.of("BTC/USDT", "可用 5000.00 USDT", "暂无委托"))
                    && QuotesDetailDriver.tradeBinding(main).amountInput.length() > 0, 10_000));
            Coin2CoinFragmentBinding trade = QuotesDetailDriver.tradeBinding(main);

            // a buy of 0.01 BTC at 60000 (below every ask), confirmed with the trade password
            // (the binding names the price field amountInput and the quantity field priceInput)
            trade.amountInput.setText("60000");
            trade.priceInput.setText("0.01");
            Views.tap(Views.first(trade.getRoot(), NoDoubleClickButton.class));
            assertTrue(runner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            Views.first(dialog.getWindow().getDecorView(), EditText.class).setText("Trade123");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

            // the server holds it open in the book with 600 USDT frozen; the screen says so and lists it
            assertTrue(runner.waitUntil(() -> "委托成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
            List<CoinMarket.Order> open = state.coinMarket().orders(demo, CoinMarket.CURRENT, btcUsdt, true);
            assertEquals(1, open.size());
            assertEquals(0, open.get(0).price.compareTo(new BigDecimal("60000")));
            assertEquals(0, open.get(0).number.compareTo(new BigDecimal("0.01")));
            assertTrue(state.coinMarket().depth(btcUsdt, true, 20).stream().anyMatch(l -> l.price.compareTo(new BigDecimal("60000")) == 0));
            assertEquals(0, state.balance(demo, State.COIN, "1").frozen.compareTo(new BigDecimal("600")));
            assertEquals(0, state.balance(demo, State.COIN, "1").available.compareTo(new BigDecimal("4400")));
            assertTrue(runner.waitUntil(() -> Lists.rows(trade.orderList).size() == 1 && trade.orderList.isShown()
                    && AppRunner.visibleTexts(main).contains("可用 4400.00 USDT"), 5000));
            String row = Lists.rows(trade.orderList).get(0);
            for (String part : new String[]{"BTC", "买", "挂单中", "0.0100", "60000.00", "撤单"}) {
                assertTrue(row, row.contains(part));
            }
        } finally {
            runner.stop();
        }
    }
}
