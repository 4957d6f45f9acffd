/*
 * Drives the password login three times for one user and finishes each time on the verify screen
 * with the code that step asks for, read from the server's State. secondStep types the phone and
 * password, waits for the verify screen and checks that no session exists yet. assertLoggedIn then
 * compares the app's cached UserInfo with the server's record of the user. LoginSession.logout
 * resets the app between rounds. The first round calls setLoginStep nowhere, so it relies on the
 * step the user starts with, and it must run before the other two.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.factory.module.user.ui.LoginVerifyAct;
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
import unnamed.UserLoginActBinding;
import unnamed.UserLoginVerifyActBinding;

/** J11: the second login step by SMS code (send-code countdown, wrong and right code), by Google code and by e-mail code. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecondStepTest {

    /**
     * The login account for every round, and also the key under which State records the SMS code
     * and the mobile that assertLoggedIn expects.
     */
    private static final String PHONE = "13900000000";

    @Test
    public void smsGoogleAndEmailCodesFinishTheLogin() throws Exception {
        // Each test builds its own runner, which starts the server; the finally block stops it
        // even when an assertion fails.
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = state.userByPhone(PHONE);
            // The app must first reach the main screen; secondStep then opens the login route on
            // top of it.
            runner.launch(() -> runner.current() instanceof MainActivity);

            // SMS: the hint, the send-code button and its countdown, a wrong code, the right one
            UserLoginVerifyActBinding sms = secondStep(runner);
            assertEquals("请输入短信验证码", String.valueOf(sms.codeEdit.getHint()));
            View submit = Views.first(sms.getRoot(), NoDoubleClickButton.class);
            assertFalse(submit.isEnabled());
            assertTrue(sms.sendCodeText.isShown());
            sms.sendCodeText.performClick();
            // Both conditions are polled together: a code recorded for the phone shows the request
            // reached the server, and the text containing 60 shows the countdown is on screen.
            assertTrue(runner.waitUntil(() -> state.lastCode(PHONE) != null && sms.sendCodeText.getText().toString().contains("60"), 5000));
            assertFalse(sms.sendCodeText.isEnabled());
            // Types a code that cannot equal the sent one, so the wrong-code case cannot pass by
            // chance: 111111 if the server sent 000000, otherwise 000000.
            type(sms.codeEdit, "000000".equals(state.lastCode(PHONE)) ? "111111" : "000000");
            clickLater(submit);
            // Polled, because the toast appears only after the server has answered the submit.
            assertTrue(runner.waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()), 5000));
            type(sms.codeEdit, state.lastCode(PHONE));
            clickLater(submit);
            // Success means the login and verify screens are gone and MainActivity is the only
            // activity left in the runner's stack.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && runner.activities.size() == 1, 5000));
            assertLoggedIn(user);

            // Google: no send-code button; the Authenticator code of the secret the login handed over
            LoginSession.logout(runner.current());
            // Makes the server ask for a Google code instead of an SMS code on the next password
            // login.
            state.setLoginStep(user, State.STEP_GOOGLE);
            UserLoginVerifyActBinding google = secondStep(runner);
            assertEquals("请输入谷歌验证码", String.valueOf(google.codeEdit.getHint()));
            assertFalse(google.sendCodeText.isShown());
            // The verify screen receives the user's Google secret as its data extra, and it must
            // equal the secret State holds.
            assertEquals(state.googleSecret(user), runner.current().getIntent().getStringExtra("data"));
            // State.totp derives the current code from that secret at the present wall-clock time.
            type(google.codeEdit, State.totp(state.googleSecret(user), System.currentTimeMillis()));
            clickLater(Views.first(google.getRoot(), NoDoubleClickButton.class));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && runner.activities.size() == 1, 5000));
            assertLoggedIn(user);

            // e-mail: the code goes to the bound mailbox
            LoginSession.logout(runner.current());
            // A mailbox is bound on the server before the e-mail step is switched on, and the code
            // is then looked up under that address.
            state.setEmail(user, "second@example.com");
            state.setLoginStep(user, State.STEP_EMAIL);
            UserLoginVerifyActBinding email = secondStep(runner);
            assertEquals("请输入邮箱验证码", String.valueOf(email.codeEdit.getHint()));
            email.sendCodeText.performClick();
            // State keys codes by recipient, so the e-mail code is found by the address, not by
            // PHONE.
            assertTrue(runner.waitUntil(() -> state.lastCode("second@example.com") != null, 5000));
            type(email.codeEdit, state.lastCode("second@example.com"));
            clickLater(Views.first(email.getRoot(), NoDoubleClickButton.class));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && runner.activities.size() == 1, 5000));
            assertLoggedIn(user);
        } finally {
            runner.stop();
        }
    }

    /** Logs in with the password on the login screen and returns the second-step screen's binding. */
    private static UserLoginVerifyActBinding secondStep(AppRunner runner) {
        // Lets the runner process any outstanding activity and service requests before the login
        // route is opened.
        runner.step();
        // Requests the login screen by its ARouter path; the runner starts it while polling in
        // waitUntil.
        ARouter.getInstance().build("/factory/user/login").navigation();
        assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
        UserLoginActBinding login = DataBindingUtil.getBinding(content(runner.current()));
        type(login.accountEdit, PHONE);
        type(login.passwordEdit, "Demo1234");
        clickLater(Views.first(login.getRoot(), NoDoubleClickButton.class));
        assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginVerifyAct, 5000));
        // The password alone must not create a session; only the second step does.
        assertFalse(LoginSession.isLoggedIn());
        // The binding returned here belongs to the verify screen, which is now on top.
        return DataBindingUtil.getBinding(content(runner.current()));
    }

    /**
     * The token is checked for null first, so that two missing tokens cannot count as equal.
     */
    private static void assertLoggedIn(State.User user) {
        assertTrue(LoginSession.isLoggedIn());
        UserInfo info = PreferenceCache.getInstance().getByType(UserInfo.class);
        assertNotNull(user.token);
        assertEquals(user.userId, info.getUserId());
        assertEquals(user.token, info.getToken());
        assertEquals(PHONE, info.getMobile());
    }
}
