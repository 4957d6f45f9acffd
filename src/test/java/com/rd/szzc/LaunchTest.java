/*
 * Starts the app from its launcher entry and follows it to MainActivity, then drives the bottom
 * navigation bar. It checks that the launcher intent targets SplashAct and that the splash leaves
 * a single MainActivity. It checks that switching between the home and quotation tabs hides and
 * re-shows the same fragment instances. It also checks that the mine tab, while logged out, opens
 * LoginAct without adding its fragment. Throughout, MissingRoutes must record no route paths.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.SplashAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.szzc.testing.MissingRoutes;
import com.rd.szzc.testing.Views;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1: launcher icon, splash, then MainActivity's five tabs switching fragments by hide/show; mine while logged out asks for login. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensMainWhoseTabsHideAndShowFragmentsAndMineAsksForLogin() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            MissingRoutes routes = MissingRoutes.install();
            assertEquals(SplashAct.class.getName(), runner.app.getPackageManager()
                    .getLaunchIntentForPackage(runner.app.getPackageName()).getComponent().getClassName());
            // The condition is always true, so launch returns the first activity at once, and that
            // activity must be the splash.
            assertTrue(runner.launch(() -> true) instanceof SplashAct);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 5000));
            MainActivity main = (MainActivity) runner.current();
            // Only MainActivity is left, so the splash must have finished itself.
            assertEquals(1, runner.activities.size());

            BottomNavigationBar bar = Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class);
            for (String label : Arrays.asList("首页", "行情", "法币", "币币", "我的")) {
                Views.text(bar, label);
            }
            FragmentManager fragments = main.getSupportFragmentManager();
            Fragment home = fragments.findFragmentByTag("HomeFragment");
            assertTrue(home.isVisible());

            Views.tap(Views.text(bar, "行情"));
            runner.step();
            Fragment quotation = fragments.findFragmentByTag("QuotationFragment");
            assertTrue(quotation.isVisible());
            assertTrue(home.isHidden());
            // Tabs switch by hide and show rather than replace: the home fragment stays attached
            // and only its view becomes GONE.
            assertEquals(View.GONE, home.getView().getVisibility());

            Views.tap(Views.text(bar, "首页"));
            runner.step();
            // The same instance comes back, so switching tabs does not recreate the fragment.
            assertSame(home, fragments.findFragmentByTag("HomeFragment"));
            assertTrue(home.isVisible());
            assertTrue(quotation.isHidden());
            assertEquals(Collections.emptyList(), routes.paths());

            // logged out, the mine tab opens the login screen instead of showing its fragment
            Views.tap(Views.text(bar, "我的"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            assertEquals(Collections.emptyList(), routes.paths());
            // The mine fragment is never added, and the next check shows MainActivity stays
            // underneath the login screen.
            assertNull(fragments.findFragmentByTag("MineFragment"));
            assertFalse(main.isFinishing());
        } finally {
            runner.stop();
        }
    }
}
