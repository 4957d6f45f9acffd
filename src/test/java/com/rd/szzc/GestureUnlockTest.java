package com.rd.szzc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.rd.factory.MyApplication;
import com.rd.factory.module.gesture.ui.activity.UnlockAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.logic.LockManager;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.LockConfig;
import unnamed.LoginSession;

/** J24: with a gesture set, the unlock screen at the app's start counts wrong tries; a forgotten gesture leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class GestureUnlockTest {

    @Test
    public void unlockCountsWrongTriesAndForgottenGestureLeadsToTheLoginScreen() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State.User demo = Sessions.logIn(runner.server.state(), "13800000000", "Demo1234");
            LockConfig config = new LockConfig();
            config.setUserId(demo.userId);
            config.setEnable(true);
            config.setPassword("0367");
            LockManager.getInstance().saveConfig(config);
            // what the app's start does with a gesture stored for the logged-in user (lock time 立即)
            MyApplication.getInstance().configureLockTimer();
            assertTrue(runner.launch(() -> runner.current() instanceof UnlockAct) instanceof UnlockAct);
            Activity unlock = runner.current();
            assertTrue(AppRunner.visibleTexts(unlock).contains("请绘制手势密码"));

            GestureSetupTest.draw(runner, unlock, "0124");
            assertTrue(AppRunner.visibleTexts(unlock).contains("手势密码错误，还可以再绘制4次"));

            // forgot: after the warning, the login screen, logged out and without the gesture
            Views.tap(Views.text(unlock.getWindow().getDecorView(), "忘记手势密码"));
            runner.step();
            AlertDialog dialog = MineScreens.shownDialog();
            assertNotNull(MineScreens.findText(dialog.getWindow().getDecorView(), "忘记手势密码需要重新登录，并清除当前手势密码"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            assertFalse(runner.waitUntil(() -> !(runner.current() instanceof LoginAct), 1000));
            assertFalse(LoginSession.isLoggedIn());
            assertNull(LockManager.getInstance().getLockConfig(demo.userId));
        } finally {
            runner.stop();
        }
    }
}
