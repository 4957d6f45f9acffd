/*
 * Checks the three SMS-coded order steps: confirming payment, confirming receipt with release, and
 * cancelling. Each step runs on its own code screen, opened by ARouter through open and driven
 * through submit. Deals are created and advanced directly on the stub server's FiatMarket. Their
 * state and the demo user's fiat-account balances are read back from it once the app's request is
 * handled. Every accepted code is one the server recorded after the TimeButton was pressed.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.CancelOrderAct;
import com.rd.factory.module.currency.ui.activity.ConfirmDischargedAct;
import com.rd.factory.module.currency.ui.activity.ConfirmPaymentAct;
import com.rd.views.textView.TimeButton;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.FiatMarket;
import stubserver.State;

/** J41: cancel an order, confirm it paid, confirm the money received and release, each behind an SMS code; states and balances move. */
@RunWith(RobolectricTestRunner.class)
public class FiatOrderStepsTest {

    @Test
    public void payThenReleaseAndCancelEachTakeTheCodeSentToThePhone() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            market.setPayment(demo, FiatMarket.ALIPAY, "13800000000");
            String usdt = state.coinByName("USDT").id;
            FiatMarket.Ad sellAd = market.market(demo, usdt, FiatMarket.BUY, null, null, null).get(0);
            FiatMarket.Ad buyAd = market.market(demo, usdt, FiatMarket.SELL, null, null, null).get(0);
            // Takes 100 USDT at the sell ad's price, so the CNY total is the price times 100; the
            // deal starts unpaid.
            FiatMarket.Deal bought = market.take(demo, sellAd.id, FiatMarket.BUY, new BigDecimal("100"), sellAd.price.multiply(new BigDecimal("100")), null);
            runner.launch(() -> runner.current() instanceof MainActivity);

            // the buyer confirms the payment: a wrong code is refused, the code sent to the phone passes
            Activity pay = open(runner, "/factory/currency/ConfirmPaymentAct", bought.id, ConfirmPaymentAct.class);
            submit(runner, pay, "000000", pay.getString(R.string.currency_confirm_payment_submit));
            assertTrue(runner.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertEquals(FiatMarket.DEAL_UNPAID, bought.state);
            FiatTestSupport.find(pay, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            submit(runner, pay, runner.server.lastCode(demo.phone), pay.getString(R.string.currency_confirm_payment_submit));
            assertTrue(runner.waitUntil(() -> !(runner.current() instanceof ConfirmPaymentAct), 5000));
            assertEquals(FiatMarket.DEAL_PAID, bought.state);

            // the seller side: demo sells 200 USDT to a buy ad (frozen in demo's fiat account); once paid, demo releases
            BigDecimal before = state.balance(demo, State.FRENCH, usdt).available;
            FiatMarket.Deal sold = market.take(demo, buyAd.id, FiatMarket.SELL, new BigDecimal("200"), buyAd.price.multiply(new BigDecimal("200")), null);
            // Taking a buy ad freezes the sold quantity in demo's fiat account at once. The scale
            // of 2 in 200.00 is part of this equals check.
            assertEquals(new BigDecimal("200.00"), state.balance(demo, State.FRENCH, usdt).frozen);
            // The ad's owner, as buyer, marks the deal paid on the server, so the release screen
            // has a paid deal to act on.
            market.confirmPaid(buyAd.user, sold);
            Activity release = open(runner, "/factory/currency/ConfirmDischargedAct", sold.id, ConfirmDischargedAct.class);
            FiatTestSupport.find(release, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            submit(runner, release, runner.server.lastCode(demo.phone), release.getString(R.string.currency_confirm_discharged_submit));
            assertTrue(runner.waitUntil(() -> !(runner.current() instanceof ConfirmDischargedAct), 5000));
            assertEquals(FiatMarket.DEAL_DONE, sold.state);
            assertEquals(0, state.balance(demo, State.FRENCH, usdt).frozen.signum());
            // compareTo ignores scale, so for example 1000.00 minus 200 matches 800.00 whatever
            // scale the stored balance carries.
            assertEquals(0, before.subtract(new BigDecimal("200")).compareTo(state.balance(demo, State.FRENCH, usdt).available));
            // The buyer's fiat USDT balance ends at exactly 200, the released quantity.
            assertEquals(0, new BigDecimal("200").compareTo(state.balance(buyAd.user, State.FRENCH, usdt).available));

            // the buyer cancels an unpaid order: its quantity goes back to the ad
            BigDecimal usable = sellAd.usable();
            FiatMarket.Deal again = market.take(demo, sellAd.id, FiatMarket.BUY, new BigDecimal("80"), sellAd.price.multiply(new BigDecimal("80")), null);
            Activity cancel = open(runner, "/factory/currency/CancelOrderAct", again.id, CancelOrderAct.class);
            FiatTestSupport.find(cancel, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            submit(runner, cancel, runner.server.lastCode(demo.phone), cancel.getString(R.string.currency_cancel_order_submit));
            assertTrue(runner.waitUntil(() -> !(runner.current() instanceof CancelOrderAct), 5000));
            assertEquals(FiatMarket.DEAL_CANCELLED, again.state);
            assertEquals(usable, sellAd.usable());
        } finally {
            runner.stop();
        }
    }

    /** Opens a code screen the way OrderDetailAct does: SMS code ("201") to the user's phone, for this order. */
    private static Activity open(AppRunner runner, String path, String orderId, Class<? extends Activity> screen) {
        // The extras select SMS-code mode (201), the phone the code goes to, and the order. The
        // phone is the one the test logged in with.
        ARouter.getInstance().build(path).withString("code", "201").withString("verification", "13800000000")
                .withString("id", orderId).navigation();
        assertTrue(runner.waitUntil(() -> screen.isInstance(runner.current()), 5000));
        Activity activity = runner.current();
        // The code input's hint proves the screen chose the phone-code mode from those extras.
        assertEquals(activity.getString(R.string.currency_input_hint_phone_code), FiatTestSupport.find(activity, EditText.class).getHint().toString());
        return activity;
    }

    /**
     * Types the code and runs pending work so the input's text is handled. It then lets a second
     * of clock time pass and taps the submit button found by its text.
     */
    private static void submit(AppRunner runner, Activity activity, String code, String button) {
        FiatTestSupport.find(activity, EditText.class).setText(code);
        runner.step();
        android.os.SystemClock.sleep(1000);
        FiatTestSupport.clickText(activity, button);
    }
}
