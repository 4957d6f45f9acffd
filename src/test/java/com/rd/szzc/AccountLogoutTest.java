/*
 * Checks that logging out from the mine tab clears both the server side and the local side of the
 * session. Before launch the user is logged in through Sessions, and the valuation currency is set
 * to USDT on the stub server and in PreferenceCache, so that a reset can be seen on both. After
 * the logout tap the test waits for the server's value to change, then checks the local session,
 * the saved token, the cached currency and the selected tab.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.LoginSession;
import unnamed.OauthTokenManager;
import unnamed.PreferenceCache;

/** J15: log out from the mine tab: the session and the saved account are gone, the server's valuation currency is back to RMB, home shows. */
@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

    @Test
    public void logoutForgetsTheSessionAndAccountAndResetsTheValuationCurrency() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // Logging in before launch makes the app start with a stored session, so the mine tab
            // shows the logout entry.
            State.User demo = Sessions.logIn(state, "13800000000", "Demo1234");
            state.setValuationCurrency(demo, State.USDT);
            PreferenceCache.getInstance().put("valuationCurrency", State.USDT);
            runner.launch(() -> runner.current() instanceof MainActivity);
            MainActivity main = (MainActivity) runner.current();
            BottomNavigationBar bar = Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class);
            Views.tap(Views.text(bar, "我的"));
            // Lets the tab switch and its fragment settle before the tab index is read.
            runner.step();
            assertEquals(4, bar.getCurrentSelectedPosition());

            Views.tap(Views.text(main.getWindow().getDecorView(), "退出登录"));
            // Waiting on the server's copy proves the logout request reached the stub before the
            // local checks run.
            assertTrue(runner.waitUntil(() -> State.RMB.equals(demo.valuationCurrency), 5000));
            assertFalse(LoginSession.isLoggedIn());
            // The saved account's token is removed as well, not only the active session.
            assertNull(OauthTokenManager.getInstance().findByUserId(demo.userId));
            assertNull(PreferenceCache.getInstance().getOrDefault("valuationCurrency", null));
            // Tab 0 is where the home fragment is shown.
            assertEquals(0, bar.getCurrentSelectedPosition());
            assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        } finally {
            runner.stop();
        }
    }
}
