/*
 * Walks the trade password setup from the safety centre: login onto the mine tab, the bind-mailbox
 * gate, the form's input checks, the SMS code and the final save. The mailbox is bound directly in
 * the stub server's state, and the SMS code is read back from that state, so no real mail or
 * message is involved. Each check is confirmed through the toast text, and the saved password is
 * then verified against the server state.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.rd.factory.module.mine.ui.activity.BindEmailAct;
import com.rd.factory.module.mine.ui.activity.DealPwdAct;
import com.rd.factory.module.mine.ui.activity.SafetyCenterAct;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.textView.TimeButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J20: the trade password from the safety centre: the mailbox gate, length and match checks, SMS code, set. */
@RunWith(RobolectricTestRunner.class)
public class DealPwdTest {

    @Test
    public void tradePasswordIsSetWithTheSmsCodeOnceTheMailboxIsBound() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = state.userByPhone("13800000000");
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            MineScreens.clickText(mine, runner.app.getString(R.string.mine_safety_center));
            // The masked phone number shows only once the safety centre has the user's data.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SafetyCenterAct
                    && AppRunner.visibleTexts(runner.current()).contains("138****0000"), 5000));
            Activity safety = runner.current();

            // no mailbox yet: the row asks to bind one first and leads there
            MineScreens.clickText(safety, runner.app.getString(R.string.safety_deal_pwd));
            runner.step();
            AlertDialog gate = MineScreens.shownDialog();
            assertNotNull(gate);
            assertTrue(MineScreens.findText(gate.getWindow().getDecorView(), runner.app.getString(R.string.wallet_email_tips)) != null);
            gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BindEmailAct, 5000));
            // The mailbox is bound on the server side; returning to the safety centre must then
            // show the masked address.
            state.setEmail(demo, "demo@example.com");
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == safety
                    && AppRunner.visibleTexts(safety).contains("d****@example.com"), 5000));

            MineScreens.clickText(safety, runner.app.getString(R.string.safety_deal_pwd));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof DealPwdAct, 5000));
            Activity form = runner.current();
            // Fields in tree order: new password, confirmation, SMS code.
            List<EditText> edits = MineScreens.findAll(form.getWindow().getDecorView(), EditText.class);
            // set, not change; the code goes by SMS (verification type 201)
            assertTrue(AppRunner.visibleTexts(form).contains(runner.app.getString(R.string.set_detail_pwd)));
            // The hint is waited for rather than read at once.
            assertTrue(runner.waitUntil(() -> runner.app.getString(R.string.delete_address_sms_hint)
                    .contentEquals(edits.get(2).getHint()), 5000));
            NoDoubleClickButton submit = MineScreens.findAll(form.getWindow().getDecorView(), NoDoubleClickButton.class).get(0);

            // Five digits in both fields gives the first-field error; six in the first with five
            // in the confirmation gives the confirmation error; 123456 against 123457 gives the
            // mismatch error.
            edits.get(0).setText("12345");
            edits.get(1).setText("12345");
            edits.get(2).setText("1");
            MineScreens.tap(submit);
            assertEquals(runner.app.getString(R.string.deal_pwd_error), ShadowToast.getTextOfLatestToast());
            edits.get(0).setText("123456");
            MineScreens.tap(submit);
            assertEquals(runner.app.getString(R.string.deal_pwd_comfirm_error), ShadowToast.getTextOfLatestToast());
            edits.get(1).setText("123457");
            MineScreens.tap(submit);
            assertEquals(runner.app.getString(R.string.deal_pwd_not_same), ShadowToast.getTextOfLatestToast());

            TimeButton send = MineScreens.findAll(form.getWindow().getDecorView(), TimeButton.class).get(0);
            send.performClick();
            // The sent code is recorded per phone number by the stub server; waiting ensures the
            // request arrived before it is typed in.
            assertTrue(runner.waitUntil(() -> state.lastCode("13800000000") != null, 5000));
            // The confirmation is set back to 123456 so both fields match.
            edits.get(1).setText("123456");
            edits.get(2).setText(state.lastCode("13800000000"));
            MineScreens.tap(submit);
            assertTrue(runner.waitUntil(() -> runner.current() == safety, 5000));
            assertEquals("资金密码设置成功", ShadowToast.getTextOfLatestToast());
            // The server accepts the saved password and rejects the other, and its state reports
            // the password as set.
            assertTrue(state.isDealPwd(demo, "123456"));
            assertFalse(state.isDealPwd(demo, "123457"));
            assertEquals(State.DEAL_PWD_SET, state.dealPwdState(demo));
        } finally {
            runner.stop();
        }
    }
}
