/*
 * Logs in as 13800000000, opens the safety centre from the mine tab and then the mailbox binding
 * screen, whose first two EditTexts are taken as the address and the code. An invalid address is
 * refused both by the send button and by submit, each with the same rule toast. A valid address
 * gets a code recorded in the server's State, and submitting that code returns to the safety
 * centre with the mailbox stored and shown masked.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.rd.factory.module.mine.ui.activity.BindEmailAct;
import com.rd.factory.module.mine.ui.activity.SafetyCenterAct;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.textView.TimeButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J19: bind a mailbox from the safety centre: address rule, code sent to the mailbox, bound. */
@RunWith(RobolectricTestRunner.class)
public class BindEmailTest {

    @Test
    public void mailboxIsBoundWithTheCodeSentToIt() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = state.userByPhone("13800000000");
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            MineScreens.clickText(mine, runner.app.getString(R.string.mine_safety_center));
            // Waits for the not-bound label as well, so the safety centre has loaded the user's
            // bind state before a row is clicked.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SafetyCenterAct
                    && AppRunner.visibleTexts(runner.current()).contains(runner.app.getString(R.string.bind_no)), 5000));
            Activity safety = runner.current();
            MineScreens.clickText(safety, runner.app.getString(R.string.safety_email));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BindEmailAct, 5000));
            Activity bind = runner.current();
            // The test takes the EditTexts in the order findAll returns them: the first as the
            // address and the second as the code.
            List<EditText> edits = MineScreens.findAll(bind.getWindow().getDecorView(), EditText.class);
            TimeButton send = MineScreens.findAll(bind.getWindow().getDecorView(), TimeButton.class).get(0);
            NoDoubleClickButton submit = MineScreens.findAll(bind.getWindow().getDecorView(), NoDoubleClickButton.class).get(0);

            edits.get(0).setText("demo.example.com");
            send.performClick();
            runner.step();
            assertEquals(runner.app.getString(R.string.bind_email_rule_error), ShadowToast.getTextOfLatestToast());
            // The rejected address leaves the send button enabled.
            assertTrue(send.isEnabled());
            edits.get(1).setText("123456");
            // Submitting a code with the same bad address is refused by the address rule too.
            MineScreens.tap(submit);
            runner.step();
            assertEquals(runner.app.getString(R.string.bind_email_rule_error), ShadowToast.getTextOfLatestToast());

            edits.get(0).setText("demo@example.com");
            send.performClick();
            assertTrue(runner.waitUntil(() -> state.lastCode("demo@example.com") != null, 5000));
            // Sending the code must not bind the mailbox yet.
            assertNull(state.email(demo));
            edits.get(1).setText(state.lastCode("demo@example.com"));
            MineScreens.tap(submit);
            // Success finishes the bind screen, so the same safety-centre instance is back on top
            // rather than a new one.
            assertTrue(runner.waitUntil(() -> runner.current() == safety, 5000));
            assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
            assertEquals("demo@example.com", state.email(demo));
            // The safety centre shows the bound address masked: the local part keeps its first
            // letter followed by four stars.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(safety).contains("d****@example.com"), 5000));
        } finally {
            runner.stop();
        }
    }
}
