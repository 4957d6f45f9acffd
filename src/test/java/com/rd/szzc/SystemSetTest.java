/*
 * Logs in, opens the mine tab and walks the system settings screen through three of its rows. The
 * valuation currency row opens a screen whose rows mark the current choice with a right-hand
 * drawable, and tapping USDT must update the stub server's user record and the local preference
 * and move the mark. The about-us screen is checked for the version, the service contacts from the
 * stub server's state and its base URL as the website. The fee-rate screen is checked for a 0.2%
 * rate and its formula.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.rd.factory.module.mine.ui.activity.AboutUsAct;
import com.rd.factory.module.mine.ui.activity.ChangeValuationCurrencyAct;
import com.rd.factory.module.mine.ui.activity.RateAct;
import com.rd.factory.module.mine.ui.activity.SystemSetAct;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.PreferenceCache;

/** J22: system settings: valuation currency switch (RMB / USDT) kept locally and on the server, about us, fee rate. */
@RunWith(RobolectricTestRunner.class)
public class SystemSetTest {

    @Test
    public void currencySwitchAboutUsAndFeeRate() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = state.userByPhone("13800000000");
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            // Waiting for the not-certified label makes sure the mine tab has loaded the user's
            // data before settings are opened.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(mine).contains(runner.app.getString(R.string.certificate_no)), 5000));
            MineScreens.clickText(mine, runner.app.getString(R.string.mine_system_set));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SystemSetAct, 5000));
            Activity settings = runner.current();
            String rmb = runner.app.getString(R.string.mine_switch_valuation_currency_rmb);
            String usdt = runner.app.getString(R.string.mine_switch_valuation_currency_usdt);
            assertTrue(AppRunner.visibleTexts(settings).contains(rmb));

            // the currency screen ticks the current choice; picking USDT moves the tick, the setting and the server
            MineScreens.clickText(settings, runner.app.getString(R.string.mine_valuation_currency));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ChangeValuationCurrencyAct, 5000));
            Activity currency = runner.current();
            TextView usdtRow = (TextView) MineScreens.findText(currency.getWindow().getDecorView(), usdt);
            TextView rmbRow = (TextView) MineScreens.findText(currency.getWindow().getDecorView(), rmb);
            // Index 2 of getCompoundDrawables is the right-hand drawable, where the tick shows;
            // null means the row is not ticked, so RMB starts as the choice.
            assertNull(usdtRow.getCompoundDrawables()[2]);
            assertNotNull(rmbRow.getCompoundDrawables()[2]);
            usdtRow.performClick();
            assertTrue(runner.waitUntil(() -> State.USDT.equals(demo.valuationCurrency), 5000));
            // The default "RMB" comes back only when nothing was stored, so reading "USDT" proves
            // the app wrote the new choice.
            assertEquals("USDT", PreferenceCache.getInstance().getOrDefault("valuationCurrency", "RMB"));
            assertNotNull(usdtRow.getCompoundDrawables()[2]);
            assertNull(rmbRow.getCompoundDrawables()[2]);
            currency.onBackPressed();
            // Back on settings, the currency row must now read USDT instead of the RMB checked at
            // the start.
            assertTrue(runner.waitUntil(() -> runner.current() == settings && AppRunner.visibleTexts(settings).contains(usdt), 5000));

            // about us: the app's version and the exchange's contacts from the mine reply
            MineScreens.clickText(settings, runner.app.getString(R.string.mine_about_us));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof AboutUsAct, 5000));
            List<String> about = AppRunner.visibleTexts(runner.current());
            assertTrue(about.contains("版本号：1.4"));
            assertTrue(about.contains("客服微信：" + state.serviceWechat));
            assertTrue(about.contains("客服QQ：" + state.serviceQq));
            // The website line shows the stub server's own base URL.
            assertTrue(about.contains("官方网站：" + runner.server.baseUrl()));
            runner.current().onBackPressed();
            assertTrue(runner.waitUntil(() -> runner.current() == settings, 5000));

            // fee rate: the rate and its rule
            MineScreens.clickText(settings, runner.app.getString(R.string.mine_rate));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof RateAct, 5000));
            List<String> rate = AppRunner.visibleTexts(runner.current());
            assertTrue(rate.contains("0.2%"));
            // By this rule, a trade of 1000 would cost 1000 × 0.2% = 2 in fees.
            assertTrue(rate.contains("手续费 = 成交金额 × 0.2%"));
        } finally {
            runner.stop();
        }
    }
}
