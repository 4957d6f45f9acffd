/*
 * Drives the release-order screen end to end under Robolectric against the stub server. A
 * logged-in, verified user with a payment method publishes a buy ad with the prefilled price, then
 * reopens the screen and publishes a sell ad. The helpers find each page's inputs and agreement
 * box by locating the buy or sell fragment and collecting its shown views in layout order, so
 * positions 0 to 3 mean price, quantity, min and max only while that order holds. Each submit is
 * answered through enterDealPassword, and the stored result is read straight from the server's
 * FiatMarket.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.ReleaseOrderAct;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.FiatMarket;
import stubserver.State;

/** J38: publish a buy ad and a sell ad (price prefilled, quantity, limits, agreement, the checks, the deal password). */
@RunWith(RobolectricTestRunner.class)
public class FiatPublishAdTest {

    @Test
    public void buyAndSellAdsArePublishedAfterTheChecks() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            // The account is prepared on the server before the app launches, so the first screens
            // already see a logged-in, verified user with a payment method.
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            market.setPayment(demo, FiatMarket.ALIPAY, "13800000000");
            String usdt = state.coinByName("USDT").id;
            runner.launch(() -> runner.current() instanceof MainActivity);

            // the fiat tab's release button (shown when logged in and the coin allows ads)
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.tab_currency));
            runner.step();
            assertTrue(runner.waitUntil(() -> FiatTestSupport.findText(runner.current().getWindow().getDecorView(),
                    runner.app.getString(R.string.currency_release)) != null, 5000));
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.currency_release));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ReleaseOrderAct, 5000));
            ReleaseOrderAct act = (ReleaseOrderAct) runner.current();

            // the buy page: the price comes prefilled with the CNY market price
            String price = market.tradePrice(usdt).setScale(2).toPlainString();
            // The first input is compared as text with the market price at two places, e.g. a
            // price of 6.9 must show as "6.90"; setScale(2) with no rounding mode throws if the
            // stored price has more decimals.
            assertTrue(runner.waitUntil(() -> price.equals(page(act, 0).get(0).getText().toString()), 5000));
            View submit = FiatTestSupport.findText(act.getWindow().getDecorView(), act.getString(R.string.currency_release_order_submit_buy));
            List<EditText> buy = page(act, 0);
            // Quantity 100, minimum 100, maximum 500; with the agreement box still unticked,
            // submit must stay disabled.
            buy.get(1).setText("100");
            buy.get(2).setText("100");
            buy.get(3).setText("500");
            runner.step();
            assertTrue(!submit.isEnabled());
            // Ticking the page's agreement box is what enables submit once the inputs are filled.
            checkBox(act, 0).performClick();
            runner.step();
            assertTrue(submit.isEnabled());
            submit.performClick();
            // A null previous accepts any showing confirmation dialog.
            enterDealPassword(runner, null);
            assertTrue(runner.waitUntil(() -> !market.adsOf(demo, usdt).isEmpty(), 5000));
            FiatMarket.Ad ad = market.adsOf(demo, usdt).get(0);
            assertEquals(FiatMarket.BUY, ad.orderType);
            // compareTo rather than equals, so 100 and 100.00 count as the same value.
            assertEquals(0, new BigDecimal("100").compareTo(ad.number));
            assertEquals(0, new BigDecimal(price).compareTo(ad.price));
            assertEquals(0, new BigDecimal("500").compareTo(ad.priceMax));
            // A successful publish closes the release screen.
            assertTrue(runner.waitUntil(() -> !(runner.current() instanceof ReleaseOrderAct), 5000));

            // the sell page: a maximum above price x quantity is refused; a valid ad freezes the coins
            runner.step();
            ReleaseOrderAct again = open(runner);
            TabLayout tabs = FiatTestSupport.find(again, TabLayout.class);
            // Tab 1 shows the sell page; collect skips views that are not shown, so page(again, 1)
            // finds no inputs until this tab is selected.
            tabs.getTabAt(1).select();
            runner.step();
            List<EditText> sell = page(again, 1);
            // Price 7.00 × quantity 200 = 1400, so the maximum of 1500 set below must be refused
            // with the error toast.
            sell.get(0).setText("7.00");
            sell.get(1).setText("200");
            sell.get(2).setText("100");
            sell.get(3).setText("1500");
            checkBox(again, 1).performClick();
            runner.step();
            View sellSubmit = FiatTestSupport.findText(again.getWindow().getDecorView(), again.getString(R.string.currency_release_order_submit_sell));
            sellSubmit.performClick();
            runner.step();
            assertEquals(again.getString(R.string.currency_release_order_error_4), ShadowToast.getTextOfLatestToast());
            // 1400 equals price × quantity exactly, which passes the check.
            sell.get(3).setText("1400");
            runner.step();
            android.os.SystemClock.sleep(1000);
            sellSubmit.performClick();
            enterDealPassword(runner, null);
            // The sell ad is expected at index 0 once both ads exist.
            assertTrue(runner.waitUntil(() -> market.adsOf(demo, usdt).size() == 2, 5000));
            assertEquals(FiatMarket.SELL, market.adsOf(demo, usdt).get(0).orderType);
            // The 200 offered for sale are frozen in the user's fiat account.
            assertEquals(0, new BigDecimal("200").compareTo(state.balance(demo, State.FRENCH, usdt).frozen));
        } finally {
            // Stopped in finally so a failed assertion still tears the app down.
            runner.stop();
        }
    }

    /**
     * Waits a second of real time, clicks the release label on the current screen and returns the
     * new release screen; the label must be shown on whatever screen is current.
     */
    private static ReleaseOrderAct open(AppRunner runner) {
        android.os.SystemClock.sleep(1000);
        FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.currency_release));
        assertTrue(runner.waitUntil(() -> runner.current() instanceof ReleaseOrderAct, 5000));
        return (ReleaseOrderAct) runner.current();
    }

    /** The four inputs (price, quantity, min, max) of page 0 (buy) or 1 (sell). */
    private static List<EditText> page(ReleaseOrderAct act, int index) {
        // Only shown views are collected, so a page whose fragment view is hidden yields an empty
        // list and get(0) then fails.
        return FiatTestSupport.findAll(pageView(act, index), EditText.class);
    }

    private static CheckBox checkBox(ReleaseOrderAct act, int index) {
        // The first shown checkbox of the page is taken as the agreement box.
        return FiatTestSupport.findAll(pageView(act, index), CheckBox.class).get(0);
    }

    private static View pageView(ReleaseOrderAct act, int index) {
        // Index 0 selects the buy fragment; any other index selects the sell fragment.
        Class<?> type = index == 0 ? unnamed.ReleaseBuyOrderFragment.class : unnamed.ReleaseSellOrderFragment.class;
        for (android.support.v4.app.Fragment fragment : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Reached when no attached fragment is of the wanted type.
        throw new AssertionError("no page " + index);
    }

    private static void enterDealPassword(AppRunner runner, Dialog previous) {
        // The latest dialog is global to the run, so passing the earlier dialog keeps it from
        // being answered twice; the wait also requires a confirmation dialog that is showing.
        assertTrue(runner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof unnamed.ConfirmDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first shown input of the dialog takes the deal password before the positive button
        // is pressed.
        FiatTestSupport.findAll(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("Demo1234");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
