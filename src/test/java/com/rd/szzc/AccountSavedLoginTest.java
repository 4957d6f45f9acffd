package com.rd.szzc;

import static com.rd.szzc.AccountLoginTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.LoginSession;
import unnamed.OauthTokenManager;
import unnamed.PreferenceCache;
import unnamed.UserInfo;
import unnamed.UserLoginActBinding;

/** J10: one-tap login with a saved account from the login screen's list (stale token refused), and removing a saved account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSavedLoginTest {

    @Test
    public void savedAccountLogsInByItsTokenAndCanBeRemoved() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = Sessions.logIn(state, "13800000000", "Demo1234");
            Sessions.logOut();
            State.User second = Sessions.logIn(state, "13900000000", "Demo1234");
            Sessions.logOut();
            // a later login elsewhere: the saved token of the second account is no longer valid
            state.login("13900000000", "Demo1234");
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/user/login").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            Activity login = runner.current();
            UserLoginActBinding binding = DataBindingUtil.getBinding(content(login));
            RecyclerView list = Views.first(binding.getRoot(), RecyclerView.class);

            // the arrow beside the phone shows while accounts are saved; it opens the list
            ImageView arrow = (ImageView) Views.all(binding.getRoot(), v -> v instanceof ImageView && v.hasOnClickListeners()).get(0);
            assertTrue(arrow.isShown());
            assertFalse(list.isShown());
            arrow.performClick();
            layout();
            assertTrue(list.isShown());
            assertEquals(2, list.getChildCount());
            assertEquals("13800000000", rowText(list, 0));
            assertEquals("13900000000", rowText(list, 1));

            // a stale token: the server's message, still logged out
            tap(list, list.getChildAt(1));
            assertTrue(runner.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertFalse(LoginSession.isLoggedIn());
            assertTrue(runner.current() == login);

            // the row's remove mark forgets the saved account
            tap(list, list.getChildAt(1).findViewById(com.rd.szzc.R.id.iv_close));
            layout();
            assertNull(OauthTokenManager.getInstance().findByUserId(second.userId));
            assertEquals(1, list.getChildCount());

            // a valid token logs in at once
            tap(list, list.getChildAt(0));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity && login.isDestroyed(), 5000));
            assertTrue(LoginSession.isLoggedIn());
            UserInfo info = PreferenceCache.getInstance().getByType(UserInfo.class);
            assertEquals(demo.userId, info.getUserId());
            assertEquals(demo.token, info.getToken());
            assertNotNull(OauthTokenManager.getInstance().findByUserId(demo.userId));
        } finally {
            runner.stop();
        }
    }

    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static String rowText(RecyclerView list, int index) {
        List<View> texts = new ArrayList<>(Views.all(list.getChildAt(index), v -> v instanceof TextView));
        return String.valueOf(((TextView) texts.get(0)).getText());
    }

    /** A finger taps the centre of a view inside the list. */
    private static void tap(RecyclerView list, View view) {
        // apart from the last tap by more than the double-tap time, as a user's taps are
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, bounds);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.exactCenterX(), bounds.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
