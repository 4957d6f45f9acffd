package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.CurrencyAccountAct;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** J44: the fiat account lists each fiat coin's balances and the worth; hide-zero, hidden amounts, transfer and records links. */
@RunWith(RobolectricTestRunner.class)
public class FiatAccountTest {

    @Test
    public void listsBalancesHidesZeroRowsMasksAmountsAndLinksOut() throws Exception {
        AppRunner runner = new AppRunner();
        com.rd.szzc.testing.MissingRoutes routes = com.rd.szzc.testing.MissingRoutes.install();
        try {
            State state = runner.server.state();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            state.deposit(demo, State.FRENCH, state.coinByName("BTC").id, "0.25");
            runner.launch(() -> runner.current() instanceof MainActivity);
            // the home tab's fiat account shortcut goes this route
            ARouter.getInstance().build("/factory/currency/CurrencyAccountAct").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof CurrencyAccountAct, 5000));
            CurrencyAccountAct act = (CurrencyAccountAct) runner.current();
            RecyclerView list = FiatTestSupport.find(act, RecyclerView.class);
            // every fiat coin has a row (USDT, BTC, ETH, EOS), with available and frozen amounts
            assertTrue(runner.waitUntil(() -> list.getChildCount() == 4, 5000));
            assertEquals(List.of("USDT", "可用", "2000.00000000", "冻结", "0.00000000"), FiatTestSupport.texts(list.getChildAt(0)));
            assertEquals("BTC", FiatTestSupport.texts(list.getChildAt(1)).get(0));
            assertEquals("0.25000000", FiatTestSupport.texts(list.getChildAt(1)).get(2));
            // the worth: 2000 USDT + 0.25 BTC (63000 USDT each) in BTC and in RMB (7.10 per USDT)
            String btc = state.inBtc(new java.math.BigDecimal("17750"));
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(act).contains(btc), 5000));
            assertTrue(AppRunner.visibleTexts(act).contains("126025.00"));

            // hide zero: only the coins with a balance stay
            FiatTestSupport.clickText(act, act.getString(R.string.currency_account_hide_zero));
            assertTrue(runner.waitUntil(() -> list.getChildCount() == 2, 5000));
            assertEquals("BTC", FiatTestSupport.texts(list.getChildAt(1)).get(0));
            FiatTestSupport.clickText(act, act.getString(R.string.currency_account_hide_zero));
            assertTrue(runner.waitUntil(() -> list.getChildCount() == 4, 5000));

            // the eye hides the worth
            CheckBox eye = FiatTestSupport.find(act, CheckBox.class);
            assertTrue(eye.isChecked());
            eye.performClick();
            runner.step();
            assertFalse(AppRunner.visibleTexts(act).contains("126025.00"));

            // transfer goes to the wallet's transfer screen (reported missing while it is not in the build)
            FiatTestSupport.clickText(act, act.getString(R.string.currency_account_transfer));
            runner.step();
            assertTrue(routes.paths().contains("/factory/wallet/transform") || !(runner.current() instanceof CurrencyAccountAct));
        } finally {
            runner.stop();
        }
    }
}
