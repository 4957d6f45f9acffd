/*
 * Exercises the confirm-buy and confirm-sell screens against the stub server's fiat market. The
 * buy half taps the first row of the fiat tab's list, types a quantity, checks the computed
 * amount, answers the deal-password dialog and reads the created deal and the ad's frozen amount
 * from the server. The sell half opens confirm-sell directly through ARouter for the first ad of
 * the other list, types an amount one below the ad's minimum to get the refusal toast, then the
 * minimum itself, and checks what the seller's fiat balance freezes. type touches each field
 * before setting its text so it is marked as the one being typed in.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.ConfirmBuyAct;
import com.rd.factory.module.currency.ui.activity.ConfirmSellAct;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.FiatMarket;
import stubserver.State;

/** J37: confirm buy / confirm sell: quantity and amount compute each other, the limits are checked, the deal password is asked, the order is created. */
@RunWith(RobolectricTestRunner.class)
public class FiatTakeAdTest {

    @Test
    public void buyFromTheListAndSellByAmountCreateOrdersWithinTheLimits() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            market.setPayment(demo, FiatMarket.ALIPAY, "13800000000");
            String usdt = state.coinByName("USDT").id;
            // Read from the server before launch; the first row of the app's list is expected to
            // show this same ad.
            FiatMarket.Ad cheapest = market.market(demo, usdt, FiatMarket.BUY, null, null, null).get(0);
            runner.launch(() -> runner.current() instanceof MainActivity);

            // the fiat tab's buy list: a tap on the cheapest sell ad opens its confirmation
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.tab_currency));
            // Polls until the list exists and has at least one row.
            assertTrue(runner.waitUntil(() -> shownList(runner) != null && shownList(runner).getChildCount() > 0, 5000));
            RecyclerView list = shownList(runner);
            // Tapped with touch events at the row's centre, which the list reacts to.
            FiatTestSupport.tap(list, list.getChildAt(0));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ConfirmBuyAct, 5000));
            ConfirmBuyAct buy = (ConfirmBuyAct) runner.current();
            // The screen has loaded once the ad's price appears in its plain form.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(buy).contains(cheapest.price.toPlainString()), 5000));
            assertTrue(AppRunner.visibleTexts(buy).contains("王强 150单／98.68%"));

            // typing a quantity computes the amount: 100 × price
            List<EditText> inputs = FiatTestSupport.findAll(buy.getWindow().getDecorView(), EditText.class);
            EditText quantity = inputs.get(0), amount = inputs.get(1);
            // The first input is the quantity and the second the amount.
            type(runner, quantity, "100");
            // E.g. price 6.90 × 100 = 690.00; setScale(2) only adds zeros here and throws if more
            // decimals remain.
            String total = cheapest.price.multiply(new BigDecimal(100)).setScale(2).toPlainString();
            assertTrue(runner.waitUntil(() -> total.equals(amount.getText().toString()), 5000));

            // submit asks for the deal password, then the order is made and the screen closes
            FiatTestSupport.clickText(buy, buy.getString(R.string.currency_confirm_buy_submit));
            // This dialog is kept so the sell half can wait for a different one.
            assertTrue(runner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof unnamed.ConfirmDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            FiatTestSupport.findAll(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Demo1234");
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // After the order is made the app returns to the main screen.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 5000));
            List<FiatMarket.Deal> deals = market.dealsOf(demo, usdt, FiatMarket.LIST_ACTIVE);
            assertEquals(1, deals.size());
            assertEquals(demo, deals.get(0).buyer);
            assertEquals(cheapest.user, deals.get(0).seller);
            // equals also compares scale, so the server must store exactly 100.00.
            assertEquals(new BigDecimal("100.00"), deals.get(0).number);
            // cheapest was read from the server's state, so it reflects the 100 now frozen for the
            // deal.
            assertEquals(new BigDecimal("100.00"), cheapest.frozen);

            // selling to a buy ad: the amount computes the quantity; below the ad's minimum is refused
            state.deposit(demo, State.FRENCH, usdt, "0");
            // The first ad of the other side's listing, which the user sells to.
            FiatMarket.Ad buyAd = market.market(demo, usdt, FiatMarket.SELL, null, null, null).get(0);
            // Opened by route with the ad id, bypassing the list.
            ARouter.getInstance().build("/factory/currency/ConfirmSellAct").withString("id", buyAd.id).navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ConfirmSellAct, 5000));
            ConfirmSellAct sell = (ConfirmSellAct) runner.current();
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(sell).contains(buyAd.price.toPlainString()), 5000));
            List<EditText> sellInputs = FiatTestSupport.findAll(sell.getWindow().getDecorView(), EditText.class);
            // One below the minimum, e.g. a minimum of 100 gives 99.
            BigDecimal low = buyAd.priceMin.subtract(BigDecimal.ONE);
            type(runner, sellInputs.get(1), low.toPlainString());
            // The expected quantity is amount ÷ price at two places, half up, e.g. 99 ÷ 7.00 =
            // 14.142… → 14.14.
            String number = low.divide(buyAd.price, 2, java.math.RoundingMode.HALF_UP).toPlainString();
            assertTrue(runner.waitUntil(() -> number.equals(sellInputs.get(0).getText().toString()), 5000));
            FiatTestSupport.clickText(sell, sell.getString(R.string.currency_confirm_sell_submit));
            runner.step();
            // The refusal shows the buy-low error text even on the sell screen.
            assertEquals(sell.getString(R.string.currency_confirm_buy_low_error), ShadowToast.getTextOfLatestToast());
            type(runner, sellInputs.get(1), buyAd.priceMin.toPlainString());
            // Over a second of real time passes before the second submit click.
            SystemClock.sleep(1100);
            FiatTestSupport.clickText(sell, sell.getString(R.string.currency_confirm_sell_submit));
            // Must be a new showing confirmation dialog, not the one answered for the buy.
            assertTrue(runner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof unnamed.ConfirmDialog
                    && ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
            Dialog second = ShadowDialog.getLatestDialog();
            FiatTestSupport.findAll(second.getWindow().getDecorView(), EditText.class).get(0).setText("Demo1234");
            ((AlertDialog) second).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // demo has 2000 USDT in the fiat account: selling freezes the quantity there
            assertTrue(runner.waitUntil(() -> !(runner.current() instanceof ConfirmSellAct), 5000));
            // The sell deal is expected first among the active deals.
            FiatMarket.Deal sold = market.dealsOf(demo, usdt, FiatMarket.LIST_ACTIVE).get(0);
            assertEquals(demo, sold.seller);
            // The deal's amount is the ad's minimum at exactly two places.
            assertEquals(buyAd.priceMin.setScale(2), sold.amount);
            // The frozen balance must equal the deal's quantity exactly, scale included.
            assertEquals(sold.number, state.balance(demo, State.FRENCH, usdt).frozen);
        } finally {
            runner.stop();
        }
    }

    /** The buy page's list, once the fiat tab shows it. */
    private static RecyclerView shownList(AppRunner runner) {
        // Null until a shown RecyclerView exists on the current screen.
        return FiatTestSupport.find(runner.current(), RecyclerView.class);
    }

    /** A finger on the field (which marks it as the one being typed in), then the text. */
    private static void type(AppRunner runner, EditText field, String text) {
        // A down then an up 10 ms later at (1, 1) inside the field, then the text, then one step
        // so the screen updates the other field.
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        field.setText(text);
        runner.step();
    }
}
