package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.rd.factory.module.gesture.ui.activity.LockAct;
import com.rd.factory.module.gesture.ui.activity.UnlockAct;
import com.rd.factory.module.mine.ui.activity.SafetyCenterAct;
import com.rd.logic.LockManager;
import com.rd.views.SwitchButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.LockConfig;

/** J17: the safety centre's status rows, and the gesture switch, time picker and change, each behind the login password. */
@RunWith(RobolectricTestRunner.class)
public class SafetyCenterTest {

    @Test
    public void statusRowsAndGestureSettingsBehindThePasswordCheck() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = state.userByPhone("13800000000");
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            MineScreens.clickText(mine, runner.app.getString(R.string.mine_safety_center));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SafetyCenterAct
                    && AppRunner.visibleTexts(runner.current()).contains("138****0000"), 5000));
            Activity safety = runner.current();
            // status rows: phone bound (masked), mailbox not bound, no Google authenticator, gesture off
            List<String> texts = AppRunner.visibleTexts(safety);
            assertTrue(texts.contains(runner.app.getString(R.string.bind_no)));
            assertTrue(texts.contains(runner.app.getString(R.string.google_verify_not)));
            assertFalse(texts.contains(runner.app.getString(R.string.safety_gesture_time)));
            assertFalse(gestureSwitch(safety).isChecked());

            // switching on: a wrong login password is refused and nothing opens
            confirmPassword(runner, safety, R.string.safety_gesture, "Wrong123");
            assertTrue(runner.waitUntil(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertTrue(runner.current() instanceof SafetyCenterAct);
            // the right one opens the gesture setup; a gesture saved there shows the switch on with its time
            confirmPassword(runner, safety, R.string.safety_gesture, "Demo1234");
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LockAct, 5000));
            LockConfig config = new LockConfig();
            config.setUserId(demo.userId);
            config.setEnable(true);
            config.setPassword("0367");
            LockManager.getInstance().saveConfig(config);
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == safety && gestureSwitch(safety).isChecked(), 5000));
            assertTrue(AppRunner.visibleTexts(safety).contains("立即"));

            // time picker: the chosen interval is stored with the gesture
            confirmPassword(runner, safety, R.string.safety_gesture_time, "Demo1234");
            assertTrue(runner.waitUntil(() -> MineScreens.shownDialog() != null && MineScreens.shownDialog().getListView() != null, 5000));
            AlertDialog picker = MineScreens.shownDialog();
            shadowOf(picker).clickOnItem(3);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            runner.step();
            assertEquals(3, LockManager.getInstance().getLockConfig(demo.userId).getTimeIndex());
            assertTrue(AppRunner.visibleTexts(safety).contains("10分钟"));

            // change gesture: the unlock screen asks for the old pattern first (type = true); meanwhile the user's
            // second step becomes Google, which the centre shows as bound when it is back
            state.setLoginStep(demo, State.STEP_GOOGLE);
            confirmPassword(runner, safety, R.string.safety_gesture_change, "Demo1234");
            assertTrue(runner.waitUntil(() -> runner.current() instanceof UnlockAct, 5000));
            assertTrue(runner.current().getIntent().getBooleanExtra("type", false));
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == safety
                    && AppRunner.visibleTexts(safety).contains(runner.app.getString(R.string.google_verify_already)), 5000));

            // switching off removes the gesture
            confirmPassword(runner, safety, R.string.safety_gesture, "Demo1234");
            assertTrue(runner.waitUntil(() -> !gestureSwitch(safety).isChecked(), 5000));
            assertNull(LockManager.getInstance().getLockConfig(demo.userId));
            assertFalse(AppRunner.visibleTexts(safety).contains(runner.app.getString(R.string.safety_gesture_time)));
        } finally {
            runner.stop();
        }
    }

    /** Taps the row, types the password into the check dialog and confirms. */
    static void confirmPassword(AppRunner runner, Activity activity, int row, String password) {
        MineScreens.clickText(activity, runner.app.getString(row));
        runner.step();
        AlertDialog dialog = MineScreens.shownDialog();
        assertNotNull(dialog);
        assertEquals(runner.app.getString(R.string.safety_verify_hint),
                MineScreens.findAll(dialog.getWindow().getDecorView(), EditText.class).get(0).getHint().toString());
        MineScreens.findAll(dialog.getWindow().getDecorView(), EditText.class).get(0).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runner.step();
    }

    private static SwitchButton gestureSwitch(Activity activity) {
        return MineScreens.findAll(activity.getWindow().getDecorView(), SwitchButton.class).get(0);
    }
}
