/*
 * Logs two accounts in through Sessions before launch, with 13800000000 last, so the switch screen
 * must mark that account as current. The test opens the screen from the mine tab and drives its
 * RecyclerView by touch. The list holds one row per saved account plus a final add-account row.
 * text and marked read a row's first TextView and first ImageView, and tap sends a down/up pair at
 * a row's centre, then idles so the rows are laid out again. Which user is current is read from
 * the UserInfo that PreferenceCache holds.
 */
package com.rd.szzc;

import static com.rd.szzc.AccountLoginTest.content;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.factory.module.mine.ui.activity.SwitchAccountAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.PreferenceCache;
import unnamed.SwitchAccountActBinding;
import unnamed.UserInfo;
import unnamed.UserLoginActBinding;

/** J14: switch account from the mine tab: the saved accounts with the current one marked, a switch checked by token, add account. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    @Test
    public void switchAccountListsSavedAccountsSwitchesByTokenAndAddsAccount() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // This user record is kept so its id and token can be compared after the switch.
            State.User second = Sessions.logIn(state, "13900000000", "Demo1234");
            Sessions.logIn(state, "13800000000", "Demo1234");
            runner.launch(() -> runner.current() instanceof MainActivity);
            MainActivity main = (MainActivity) runner.current();
            BottomNavigationBar bar = Views.first(main.getWindow().getDecorView(), BottomNavigationBar.class);
            Views.tap(Views.text(bar, "我的"));
            // Lets the mine tab finish its pending work before its switch-account entry is looked
            // up by text.
            runner.step();
            Views.tap(Views.text(main.getWindow().getDecorView(), "切换账号"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SwitchAccountAct, 5000));
            SwitchAccountActBinding binding = DataBindingUtil.getBinding(content(runner.current()));
            RecyclerView list = binding.recyclerView;
            // The rows must be laid out before getChildCount and getChildAt can see them.
            layout();

            // the saved accounts, the current one marked, then "add account"
            assertEquals(3, list.getChildCount());
            // The two saved accounts may come in either order, so the row of 13800000000 is found
            // by its text and the other account takes the remaining index: if the demo row is 0
            // the second is 1, and the other way round.
            int demoRow = "13800000000".equals(text(list, 0)) ? 0 : 1;
            int secondRow = 1 - demoRow;
            assertEquals("13900000000", text(list, secondRow));
            assertEquals("添加账号", text(list, 2));
            assertTrue(marked(list, demoRow));
            assertFalse(marked(list, secondRow));

            // switching checks the saved token, then the other user is the current one
            tap(list, secondRow);
            // Polled until the cached user id is the second user's and its row is marked; both
            // appear only after the server has answered.
            assertTrue(runner.waitUntil(() -> second.userId.equals(currentUserId()) && marked(list, secondRow), 5000));
            assertEquals(second.token, PreferenceCache.getInstance().getByType(UserInfo.class).getToken());
            assertFalse(marked(list, demoRow));

            // a token no longer valid: the server's message, and no current user is left
            state.login("13800000000", "Demo1234");
            tap(list, demoRow);
            assertTrue(runner.waitUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // A refused switch leaves no UserInfo cached at all, not even the previous user's.
            assertNull(PreferenceCache.getInstance().getByType(UserInfo.class));

            // add account: the login screen without the saved-account list
            tap(list, 2);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
            // The add-account row opens LoginAct with the type extra "1".
            assertEquals("1", runner.current().getIntent().getStringExtra("type"));
            UserLoginActBinding login = DataBindingUtil.getBinding(content(runner.current()));
            // No shown, clickable ImageView may be on this login screen, which the test takes as
            // the saved-account list being absent.
            assertTrue(Views.all(login.getRoot(), v -> v instanceof ImageView && v.hasOnClickListeners() && v.isShown()).isEmpty());
        } finally {
            runner.stop();
        }
    }

    /**
     * Returns null while no user is cached, so a wait condition can call it after a failed switch
     * without throwing.
     */
    private static String currentUserId() {
        UserInfo info = PreferenceCache.getInstance().getByType(UserInfo.class);
        return info == null ? null : info.getUserId();
    }

    /**
     * Advances the main looper's clock by 50 ms and runs the tasks due by then, including the
     * layout pass posted for the list.
     */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * String.valueOf turns a null text into "null" rather than throwing; row is an index among the
     * children currently attached to the list.
     */
    private static String text(RecyclerView list, int row) {
        return String.valueOf(((TextView) Views.first(list.getChildAt(row), TextView.class)).getText());
    }

    /**
     * A row counts as marked when its first ImageView is shown.
     */
    private static boolean marked(RecyclerView list, int row) {
        return Views.first(list.getChildAt(row), ImageView.class).isShown();
    }

    /**
     * Dispatches touch events to the RecyclerView instead of calling performClick on the row, so
     * the list's own touch handling picks the row.
     */
    private static void tap(RecyclerView list, int row) {
        // apart from the last tap by more than the double-tap time, as a user's taps are
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        View view = list.getChildAt(row);
        // The centre of the row in the list's coordinates, which is where getLeft and getTop are
        // measured; for example, a row at top 120 with height 80 is hit at y 160.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share the down time now, and the up comes 50 ms later as a short press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs everything the tap posted, such as the click handler and the request it makes.
        shadowOf(Looper.getMainLooper()).idle();
        // the list lays its rows out again (a frame) before the next tap can find their positions
        layout();
    }
}
