/*
 * Walks through registration against AppRunner's stub server, from LoginAct's register link to a
 * logged-in MainActivity. The test first opens the protocol link, which the stub serves, and
 * checks the page URL it passes to WebViewAct, then returns to RegisterAct. It then requests an
 * SMS code for a new phone and fills the form through the binding. A submit with a password that
 * breaks the rule must create no user, and a valid one must create the user in the State and store
 * that user's id, token and mobile in PreferenceCache.
 */
package com.rd.szzc;

import static com.rd.szzc.AccountLoginTest.clickLater;
import static com.rd.szzc.AccountLoginTest.content;
import static com.rd.szzc.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.WebViewAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.factory.module.user.ui.RegisterAct;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.LoginSession;
import unnamed.PreferenceCache;
import unnamed.UserInfo;
import unnamed.UserRegisterActBinding;

/** J12: register from the login screen with an SMS code and the agreement (protocol link, password rule); the new user is logged in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRegisterTest {

    /**
     * A phone with no account yet; the null lookup after the refused submit relies on that.
     */
    private static final String PHONE = "13700000001";

    @Test
    public void registerWithCodeAndAgreementLogsTheNewUserIn() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/user/login").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            // Tapping the text opens RegisterAct from the login screen.
            Views.tap(Views.text(content(runner.current()), "注册"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof RegisterAct, 5000));
            UserRegisterActBinding binding = DataBindingUtil.getBinding(content(runner.current()));
            View submit = Views.first(binding.getRoot(), NoDoubleClickButton.class);

            // the register protocol from the server, as a link to its page
            assertTrue(runner.waitUntil(() -> !Views.all(binding.layoutProtocol, v -> v instanceof TextView
                    && "《用户注册协议》".equals(String.valueOf(((TextView) v).getText()))).isEmpty(), 5000));
            Views.tap(Views.text(binding.layoutProtocol, "《用户注册协议》"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WebViewAct, 5000));
            // The link's url extra is the stub server's base URL plus the protocol page path.
            assertEquals(runner.server.baseUrl() + "static/protocol_register.htm", runner.current().getIntent().getStringExtra("url"));
            // Finishing the web page returns to the same RegisterAct, so the binding read above
            // stays valid.
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof RegisterAct, 5000));

            // the code can be asked for once a phone is typed; it goes to that phone
            assertFalse(binding.btnGetCode.isEnabled());
            // Whatever their names, etPassword takes the phone, etAccount the code and etCode the
            // password in this form.
            type(binding.etPassword, PHONE);
            assertTrue(binding.btnGetCode.isEnabled());
            binding.btnGetCode.performClick();
            assertTrue(runner.waitUntil(() -> state.lastCode(PHONE) != null, 5000));
            type(binding.etAccount, state.lastCode(PHONE));

            // submit needs every field and the agreement; the password rule is checked first
            type(binding.etCode, "abcdefg");
            assertFalse(submit.isEnabled());
            binding.cbAgreement.performClick();
            // Lets the checkbox change reach the binding before submit's enabled state is read.
            runner.step();
            assertTrue(submit.isEnabled());
            clickLater(submit);
            assertEquals("密码须为6-20位字母和数字组合", ShadowToast.getTextOfLatestToast());
            // The refused submit is stopped before any request, so the State has no user for the
            // phone.
            assertEquals(null, state.userByPhone(PHONE));

            type(binding.etCode, "Abc12345");
            clickLater(submit);
            // After a successful registration MainActivity is the only activity left, so the login
            // and register screens have both closed.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && runner.activities.size() == 1, 5000));
            State.User user = state.userByPhone(PHONE);
            assertNotNull(user);
            // The State keeps the password that was typed, so the stub checks it through
            // passwordIs.
            assertTrue(user.passwordIs("Abc12345"));
            assertTrue(LoginSession.isLoggedIn());
            UserInfo info = PreferenceCache.getInstance().getByType(UserInfo.class);
            assertEquals(user.userId, info.getUserId());
            assertEquals(user.token, info.getToken());
            assertEquals(PHONE, info.getMobile());
        } finally {
            runner.stop();
        }
    }
}
