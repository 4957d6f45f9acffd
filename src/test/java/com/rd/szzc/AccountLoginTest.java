package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.factory.module.user.ui.LoginVerifyAct;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.HomeFragInfoBinding;
import unnamed.LoginSession;
import unnamed.PreferenceCache;
import unnamed.UserInfo;
import unnamed.UserLoginActBinding;

/** J9: log in from the mine tab (empty fields, password rule, wrong password, success; a second step opens its screen). */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @Test
    public void mineTabOpensLoginWhichChecksTheFormAndLogsInThenHomeShowsTheAssets() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            runner.launch(() -> runner.current() instanceof MainActivity);
            MainActivity main = (MainActivity) runner.current();
            BottomNavigationBar bar = Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class);
            Views.tap(Views.text(bar, "我的"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            Activity login = runner.current();
            UserLoginActBinding binding = DataBindingUtil.getBinding(content(login));
            View submit = Views.first(binding.getRoot(), NoDoubleClickButton.class);

            // submit is enabled only with both fields filled
            assertFalse(submit.isEnabled());
            type(binding.accountEdit, "13800000000");
            assertFalse(submit.isEnabled());
            // a password against the rule (6-20 letters and digits, both kinds) is refused before any request
            type(binding.passwordEdit, "abcdef");
            assertTrue(submit.isEnabled());
            submit.performClick();
            assertEquals("请输入正确的密码（6-20位字母和数字组合）", ShadowToast.getTextOfLatestToast());

            // a wrong password: the server's message
            type(binding.passwordEdit, "Wrong1234");
            clickLater(submit);
            assertTrue(runner.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertFalse(LoginSession.isLoggedIn());

            // the right one: the session is stored, the login screen closes, main shows the mine tab
            type(binding.passwordEdit, "Demo1234");
            clickLater(submit);
            assertTrue(runner.waitUntil(() -> runner.current() == main && login.isDestroyed(), 5000));
            assertTrue(LoginSession.isLoggedIn());
            UserInfo info = PreferenceCache.getInstance().getByType(UserInfo.class);
            State.User demo = state.userByPhone("13800000000");
            assertEquals(demo.userId, info.getUserId());
            assertEquals(demo.token, info.getToken());
            assertEquals("13800000000", info.getMobile());
            assertEquals("138****0000", info.getUserName());
            assertEquals(4, bar.getCurrentSelectedPosition());
            // the home tab refreshed with the token: the wallet row shows what the wallet is worth in BTC
            String walletBtc = state.inBtc(state.accountUsdt(demo, State.WALLET));
            assertTrue(runner.waitUntil(() -> walletBtc.equals(firstAmount(main)), 5000));

            // a user whose logins need a second step is sent on to it with the step's data
            LoginSession.logout(main);
            runner.step();
            Views.tap(Views.text(bar, "我的"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            UserLoginActBinding second = DataBindingUtil.getBinding(content(runner.current()));
            type(second.accountEdit, "13900000000");
            type(second.passwordEdit, "Demo1234");
            clickLater(Views.first(second.getRoot(), NoDoubleClickButton.class));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginVerifyAct, 5000));
            assertEquals(State.STEP_SMS, runner.current().getIntent().getStringExtra("type"));
            assertEquals("13900000000", runner.current().getIntent().getStringExtra("data"));
            assertFalse(LoginSession.isLoggedIn());
        } finally {
            runner.stop();
        }
    }

    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Types into a field and lets the bindings run. */
    static void type(TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks after the button's one-second guard against double clicks has passed. */
    static void clickLater(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        button.performClick();
    }

    /** The first amount of the home tab's asset overview (the wallet's worth in BTC), or null before it shows. */
    private static String firstAmount(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (home == null || home.getView() == null) {
            return null;
        }
        for (View v : Views.all(home.getView(), v -> DataBindingUtil.getBinding(v) instanceof HomeFragInfoBinding)) {
            ViewGroup row = (ViewGroup) ((ViewGroup) v).getChildAt(0);
            return String.valueOf(((TextView) row.getChildAt(0)).getText());
        }
        return null;
    }
}
