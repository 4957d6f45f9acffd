/*
 * Checks how MainActivity reacts to login state and routing. Before launch, the user is logged in
 * on the server with RMB as valuation currency, while the local preference holds USDT. The launch
 * waits until the server's user record reads USDT, so the start must send the local choice to the
 * server. The test then sends loginStatusChanged while logged in and while logged out, and checks
 * which bar position and fragment are selected. Last, it routes to /factory/main with type 2 and
 * then type 4, and checks the tab chosen in the running activity.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.PreferenceCache;

/** J3: the valuation-currency sync at start when logged in; the loginStatusChanged broadcast and route /factory/main with type select the tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTabsTest {

    @Test
    public void loginBroadcastAndMainRouteSelectTabsAndStartSyncsTheValuationCurrency() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State.User user = Sessions.logIn(runner.server.state(), "13800000000", "Demo1234");
            PreferenceCache.getInstance().put("valuationCurrency", State.USDT);
            // The server still has RMB before launch, so any change can only come from the app's
            // start.
            assertEquals(State.RMB, user.valuationCurrency);
            // The condition reads the server's user field, so launch returns only after the sync
            // request has reached the stub server.
            runner.launch(() -> runner.current() instanceof MainActivity && State.USDT.equals(user.valuationCurrency));
            assertEquals(State.USDT, user.valuationCurrency);
            MainActivity main = (MainActivity) runner.current();
            BottomNavigationBar bar = Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class);
            FragmentManager fragments = main.getSupportFragmentManager();

            // logged in: the broadcast selects the mine tab
            Views.tap(Views.text(bar, "行情"));
            runner.step();
            runner.app.sendBroadcast(new Intent("loginStatusChanged"));
            runner.step();
            // Position 4 is the mine tab.
            assertEquals(4, bar.getCurrentSelectedPosition());
            assertTrue(fragments.findFragmentByTag("MineFragment").isVisible());
            assertTrue(fragments.findFragmentByTag("QuotationFragment").isHidden());

            // logged out: the broadcast selects the home tab
            Sessions.logOut();
            runner.app.sendBroadcast(new Intent("loginStatusChanged"));
            runner.step();
            assertEquals(0, bar.getCurrentSelectedPosition());
            assertTrue(fragments.findFragmentByTag("HomeFragment").isVisible());
            assertTrue(fragments.findFragmentByTag("MineFragment").isHidden());

            // the route /factory/main reaches the running MainActivity, whose type picks tabs 0 to 3 only
            ARouter.getInstance().build("/factory/main").withInt("type", 2).navigation();
            runner.step();
            // The route reuses the existing activity: the same instance is on top and no second
            // one was started.
            assertSame(main, runner.current());
            assertEquals(1, runner.activities.size());
            assertEquals(2, bar.getCurrentSelectedPosition());
            assertTrue(fragments.findFragmentByTag("CurrencyFragment").isVisible());
            assertTrue(fragments.findFragmentByTag("HomeFragment").isHidden());
            ARouter.getInstance().build("/factory/main").withInt("type", 4).navigation();
            runner.step();
            // Type 4 leaves the selection at the currency tab chosen before.
            assertEquals(2, bar.getCurrentSelectedPosition());
            assertTrue(fragments.findFragmentByTag("CurrencyFragment").isVisible());
        } finally {
            runner.stop();
        }
    }
}
