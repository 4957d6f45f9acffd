/*
 * Runs the whole forgot-password flow against AppRunner's stub server, whose State both issues the
 * SMS code and answers the final login checks. The test reaches LoginAct through its route,
 * follows the link that opens ForgetPwdAct, and finds fields and buttons through the data bindings
 * and the view tree. Step 1 sends the phone and the code the State recorded. Step 2 in ResetPwdAct
 * is tried first with a mismatched confirmation and then with a matching one. Success is judged by
 * returning to the same LoginAct instance and by which passwords the State still accepts for the
 * phone.
 */
package com.rd.szzc;

import static com.rd.szzc.AccountLoginTest.clickLater;
import static com.rd.szzc.AccountLoginTest.content;
import static com.rd.szzc.AccountLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.user.ui.ForgetPwdAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.factory.module.user.ui.ResetPwdAct;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.editText.ClearEditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.ForgetPwdActBinding;
import unnamed.ResetPwdActBinding;

/** J13: forgot password, step 1 phone and code, step 2 the new password twice (a mismatch is refused); back at the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountForgotPasswordTest {

    /**
     * The phone that the code is requested for and the password is reset on; the closing login
     * checks use the same number.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void phoneAndCodeThenNewPasswordTwiceResetsItAndReturnsToLogin() throws Exception {
        // The runner owns the stub server and the launched activities; stop in the finally
        // releases both even when an assertion fails.
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/user/login").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            Activity login = runner.current();
            // Tapping the text link is what opens ForgetPwdAct; a route call here would skip the
            // login screen the test later expects to return to.
            Views.tap(Views.text(content(login), "忘记密码？"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ForgetPwdAct, 5000));
            Activity forget = runner.current();
            ForgetPwdActBinding step1 = DataBindingUtil.getBinding(content(forget));
            View next = Views.first(step1.getRoot(), NoDoubleClickButton.class);
            // The two edits come in view order: index 0 takes the phone, index 1 the code.
            List<View> fields = Views.all(step1.getRoot(), v -> v instanceof ClearEditText);

            // step 1: the code goes to the typed phone; next needs both fields
            assertFalse(step1.codeBtn.isEnabled());
            type((TextView) fields.get(0), PHONE);
            // The code button is enabled only once a phone has been typed, as the assertion above
            // shows for the empty field.
            step1.codeBtn.performClick();
            // The code is sent asynchronously; the State records it per phone, so null means the
            // request has not arrived yet.
            assertTrue(runner.waitUntil(() -> state.lastCode(PHONE) != null, 5000));
            assertFalse(next.isEnabled());
            // Types the exact code the stub issued, so step 1 passes the server's check.
            type((TextView) fields.get(1), state.lastCode(PHONE));
            // clickLater waits out the double-click guard, which could otherwise swallow this
            // click after the earlier ones.
            clickLater(next);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ResetPwdAct, 5000));
            // ResetPwdAct receives the phone as its "data" extra.
            assertEquals(PHONE, runner.current().getIntent().getStringExtra("data"));
            ResetPwdActBinding step2 = DataBindingUtil.getBinding(content(runner.current()));
            View submit = Views.first(step2.getRoot(), NoDoubleClickButton.class);

            // the title bar's eye shows both passwords
            ImageView eye = (ImageView) Views.all(step2.toolBar, v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners()).get(1);
            eye.performClick();
            assertTrue(step2.verifyCodeEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
            assertTrue(step2.phoneEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);

            // step 2: new password and confirmation; a mismatch is refused by the server
            type(step2.verifyCodeEdit, "New12345");
            type(step2.phoneEdit, "New12346");
            clickLater(submit);
            assertTrue(runner.waitUntil(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // A null login shows the refused attempt left the password unchanged.
            assertNull(state.login(PHONE, "New12345"));

            type(step2.phoneEdit, "New12345");
            clickLater(submit);
            // The flow ends on the original login instance with the forgot screen destroyed, not
            // on a new LoginAct.
            assertTrue(runner.waitUntil(() -> runner.current() == login && forget.isDestroyed(), 5000));
            assertNotNull(state.login(PHONE, "New12345"));
            // After the reset, the stub State refuses the password used before it.
            assertNull(state.login(PHONE, "Demo1234"));
        } finally {
            runner.stop();
        }
    }
}
