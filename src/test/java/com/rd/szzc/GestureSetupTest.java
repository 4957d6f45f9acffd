/*
 * Walks through gesture-lock setup from the mine tab's safety centre. After the password
 * confirmation opens the lock screen, the test draws a pattern, a different one, then the first
 * again, checking the prompt shown after each of the first two draws. It then waits for the safety
 * centre to return, reads the saved pattern for the user's id from LockManager and checks that no
 * other screen opens within a second. draw turns a digit string into one touch stroke over the
 * pattern grid's three-by-three cells.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.rd.factory.module.gesture.ui.activity.LockAct;
import com.rd.factory.module.mine.ui.activity.SafetyCenterAct;
import com.rd.logic.LockManager;
import com.rd.szzc.testing.Views;
import com.rd.views.GesturePatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** J23: a gesture drawn twice alike is saved (lock time 立即), and closing the setup screen opens no unlock screen. */
@RunWith(RobolectricTestRunner.class)
public class GestureSetupTest {

    @Test
    public void gestureDrawnTwiceIsSavedAndClosingTheSetupOpensNoUnlock() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State.User demo = runner.server.state().userByPhone("13800000000");
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            MineScreens.clickText(mine, runner.app.getString(R.string.mine_safety_center));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SafetyCenterAct, 5000));
            Activity safety = runner.current();
            SafetyCenterTest.confirmPassword(runner, safety, R.string.safety_gesture, "Demo1234");
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LockAct, 5000));
            Activity lock = runner.current();

            // The first draw is kept and the screen asks for it again.
            draw(runner, lock, "0367");
            assertTrue(AppRunner.visibleTexts(lock).contains("请再次绘制手势密码"));
            // A different second draw is rejected with the mismatch prompt.
            draw(runner, lock, "0124");
            assertTrue(AppRunner.visibleTexts(lock).contains("与上次绘制不一致，请重新绘制"));
            draw(runner, lock, "0367");
            // saved after 2 s; the safety centre comes back with the gesture on, and no unlock screen opens
            assertTrue(runner.waitUntil(() -> runner.current() == safety, 5000));
            // The pattern is stored as its digit string.
            assertEquals("0367", LockManager.getInstance().getLockConfig(demo.userId).getPassword());
            assertTrue(AppRunner.visibleTexts(safety).contains("立即"));
            // waitUntil must time out here: for a full second the current screen stays the safety
            // centre.
            assertFalse(runner.waitUntil(() -> runner.current() != safety, 1000));
        } finally {
            runner.stop();
        }
    }

    /** Draws the pattern (one digit per dot, row * 3 + column) in one stroke over the screen's pattern grid. */
    static void draw(AppRunner runner, Activity activity, String pattern) {
        GesturePatternView grid = Views.first(activity.getWindow().getDecorView(), GesturePatternView.class);
        // Waits up to 2 s for layout; the result is not checked, so an unlaid grid gives cell 0.
        runner.waitUntil(() -> grid.getWidth() > 0, 2000);
        // A third of the shorter side, so the cells form a centred square, e.g. 300 × 450 gives
        // cell 100 and a vertical offset of (450 − 300) / 2 = 75.
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // length + 1 events: down on the first dot, a move on each later dot, and an up that
        // repeats the last dot; for "0367" that is down 0, moves 3, 6, 7, up 7.
        for (int i = 0; i <= pattern.length(); i++) {
            int dot = pattern.charAt(Math.min(i, pattern.length() - 1)) - '0';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pattern.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Dot 7 is column 1, row 2, so with the example above x = 0 + 1.5 × 100 = 150 and y =
            // 75 + 2.5 × 100 = 325; every event carries the same time t.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    (grid.getWidth() - 3 * cell) / 2 + (dot % 3 + 0.5f) * cell, (grid.getHeight() - 3 * cell) / 2 + (dot / 3 + 0.5f) * cell, 0));
        }
        // One step lets the screen react to the finished stroke before the caller reads its texts.
        runner.step();
    }
}
