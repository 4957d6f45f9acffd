package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rd.factory.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityHolder;

/** J8: back on the main screen asks to press again; a second press within 2 s finishes every activity. */
@RunWith(RobolectricTestRunner.class)
public class BackPressTest {

    @Test
    public void firstBackShowsTheHintAndOnlyASecondWithinTwoSecondsExits() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            runner.launch(() -> runner.current() instanceof MainActivity);
            MainActivity main = (MainActivity) runner.current();

            main.onBackPressed();
            runner.step();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());

            // a second press after more than 2 s only shows the hint again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            ShadowToast.reset();
            main.onBackPressed();
            runner.step();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());

            // within 2 s of it: the app closes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            main.onBackPressed();
            assertTrue(main.isFinishing());
            runner.step();
            assertTrue(runner.activities.isEmpty());
            assertNull(ActivityHolder.getCurrentActivity());
        } finally {
            runner.stop();
        }
    }
}
