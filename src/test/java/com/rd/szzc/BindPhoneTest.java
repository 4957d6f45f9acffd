/*
 * Creates a user who has only an e-mail login, signs in with it and opens the phone binding screen
 * from the safety centre. The same views are used throughout: the first EditText for the number,
 * the second for the code, the TimeButton that sends the code, and the submit button. A malformed
 * number is refused with no code recorded on the server. A wrong code leaves the server's phone
 * state unbound. The right code binds the number, returns to the safety centre and shows the
 * number masked.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.rd.factory.module.mine.ui.activity.BindPhoneAct;
import com.rd.factory.module.mine.ui.activity.SafetyCenterAct;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.textView.TimeButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J18: a user without a phone binds one from the safety centre: number rule, SMS code, wrong code, bound. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void phoneWithoutABoundNumberGetsOneWithTheSmsCode() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // A fresh user with no phone, which is why the safety centre must show the not-bound
            // label before the phone row is opened.
            State.User user = state.addUser("trader@example.com", "Demo1234");
            Activity mine = MineScreens.startOnMineTab(runner, "trader@example.com", "Demo1234");
            MineScreens.clickText(mine, runner.app.getString(R.string.mine_safety_center));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SafetyCenterAct
                    && AppRunner.visibleTexts(runner.current()).contains(runner.app.getString(R.string.bind_no)), 5000));
            Activity safety = runner.current();
            MineScreens.clickText(safety, runner.app.getString(R.string.safety_phone));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BindPhoneAct, 5000));
            Activity bind = runner.current();
            List<EditText> edits = MineScreens.findAll(bind.getWindow().getDecorView(), EditText.class);
            TimeButton send = MineScreens.findAll(bind.getWindow().getDecorView(), TimeButton.class).get(0);
            NoDoubleClickButton submit = MineScreens.findAll(bind.getWindow().getDecorView(), NoDoubleClickButton.class).get(0);

            // a number that breaks the rule sends nothing, and the button can be used again
            edits.get(0).setText("12345");
            send.performClick();
            runner.step();
            assertEquals(runner.app.getString(R.string.bind_phone_rule_error), ShadowToast.getTextOfLatestToast());
            assertTrue(send.isEnabled());
            // State holds no code for the bad number, so no code was sent for it.
            assertEquals(null, state.lastCode("12345"));

            // the code goes to the new number; submit stays off until both fields are filled
            edits.get(0).setText("13912345678");
            send.performClick();
            // Polls for both the recorded code and the send button going disabled, so the checks
            // that follow run after the send has completed.
            assertTrue(runner.waitUntil(() -> state.lastCode("13912345678") != null && !send.isEnabled(), 5000));
            assertFalse(submit.isEnabled());
            // Types a code that cannot equal the sent one: 111111 if the server sent 000000,
            // otherwise 000000.
            edits.get(1).setText("000000".equals(state.lastCode("13912345678")) ? "111111" : "000000");
            MineScreens.tap(submit);
            assertTrue(runner.waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // After the wrong code the server must still report BIND_NONE for the user's phone.
            assertEquals(State.BIND_NONE, state.phoneState(user));

            edits.get(1).setText(state.lastCode("13912345678"));
            MineScreens.tap(submit);
            // Waiting for this same safety instance shows the bind screen finished, rather than a
            // new safety centre being started.
            assertTrue(runner.waitUntil(() -> runner.current() == safety, 5000));
            assertEquals("手机绑定成功", ShadowToast.getTextOfLatestToast());
            // The server now stores the new number for this user.
            assertEquals("13912345678", state.phone(user));
            // the safety centre reloads: the row shows the masked number
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(safety).contains("139****5678"), 5000));
        } finally {
            runner.stop();
        }
    }
}
