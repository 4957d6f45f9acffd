package com.rd.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rd.views.textView.TimeButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the maker's widgets the jobs rest on: the send-code TimeButton's countdown and reset, the gesture pattern as a string. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void timeButtonCountsDownThenGivesTheButtonBackAndResetsOnFailure() {
        TimeButton button = new TimeButton(activity);
        button.setText("Send code");
        activity.setContentView(button);

        // a click disables the button until the page starts the countdown (code sent)
        button.performClick();
        assertFalse(button.isEnabled());
        assertEquals("Send code", button.getText().toString());
        button.startCountdown();
        assertEquals("60s", button.getText().toString());
        idle(1);
        assertEquals("59s", button.getText().toString());
        button.setEnabled(true); // the page cannot enable it while counting
        assertFalse(button.isEnabled());
        idle(59);
        assertEquals("Send code", button.getText().toString());
        assertTrue(button.isEnabled());

        // a failed request resets it at once, and no countdown tick comes afterwards
        button.performClick();
        button.startCountdown();
        button.reset();
        assertEquals("Send code", button.getText().toString());
        assertTrue(button.isEnabled());
        idle(2);
        assertEquals("Send code", button.getText().toString());

        // a page that disabled the button (e.g. no phone number yet) keeps it disabled after the reset
        button.performClick();
        button.setEnabled(false);
        button.reset();
        assertFalse(button.isEnabled());
    }

    @Test
    public void drawnPatternBecomesAStringAndBack() {
        GesturePatternView view = new GesturePatternView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        final List<List<GesturePatternView.Cell>> detected = new ArrayList<>();
        view.setOnPatternListener(new GesturePatternView.OnPatternListener() {
            @Override public void onPatternStart() { }
            @Override public void onPatternCleared() { }
            @Override public void onPatternCellAdded(List<GesturePatternView.Cell> pattern) { }
            @Override public void onPatternDetected(List<GesturePatternView.Cell> pattern) {
                detected.add(pattern);
            }
        });

        // cell centres at 50, 150, 250: top-left to bottom-right crosses the middle cell, bottom-right
        // to top-right crosses the middle of the right column
        stroke(view, 50, 50, 250, 250, 250, 50);
        assertEquals("04852", GesturePatternView.patternToString(detected.get(0)));
        assertEquals(detected.get(0), GesturePatternView.stringToPattern("04852"));

        // a stroke across a cell already drawn does not add it again
        stroke(view, 150, 150, 50, 50, 250, 250);
        assertEquals("408", GesturePatternView.patternToString(detected.get(1)));

        assertEquals("", GesturePatternView.patternToString(null));
        assertEquals(Arrays.asList(GesturePatternView.Cell.of(0, 0), GesturePatternView.Cell.of(2, 2)),
                GesturePatternView.stringToPattern("0x98"));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Touches down at the first point, moves through the others and lifts at the last. */
    private static void stroke(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t, action, xy[i], xy[i + 1], 0));
        }
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }
}
