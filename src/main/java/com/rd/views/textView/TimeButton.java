package com.rd.views.textView;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.rd.views.R;

/**
 * Send-code button. A click disables it until the page either starts the countdown (the code was
 * sent) or resets it (the request failed); the countdown shows the seconds left and gives the
 * button back, with its first text, when it reaches 0.
 */
public class TimeButton extends AppCompatButton {

    public static final int COUNTDOWN_SECONDS = 60;

    private CharSequence normalText;
    private int secondsLeft;
    /**
     * True from the click (or startCountdown) until reset: the button stays disabled meanwhile.
     */
    private boolean busy;
    /**
     * Set when the page disables the button; that state applies again once it is no longer busy.
     * (No initialiser: the super constructor may already call setEnabled.)
     */
    private boolean disabledByPage;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                reset();
            } else {
                showSecondsLeft();
                postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (!busy) {
            setBusy();
        }
        return super.performClick();
    }

    /**
     * Counts down from {@link #COUNTDOWN_SECONDS}, once a second, then resets.
     */
    public void startCountdown() {
        removeCallbacks(tick);
        if (!busy) {
            setBusy();
        }
        secondsLeft = COUNTDOWN_SECONDS;
        showSecondsLeft();
        postDelayed(tick, 1000);
    }

    /**
     * Stops any countdown and restores the text and the enabled state from before the click.
     */
    public void reset() {
        removeCallbacks(tick);
        secondsLeft = 0;
        if (busy) {
            busy = false;
            setText(normalText);
        }
        super.setEnabled(!disabledByPage);
    }

    @Override
    public void setEnabled(boolean enabled) {
        disabledByPage = !enabled;
        super.setEnabled(enabled && !busy);
    }

    private void setBusy() {
        busy = true;
        normalText = getText();
        super.setEnabled(false);
    }

    private void showSecondsLeft() {
        setText(getContext().getString(R.string.time_button_countdown, secondsLeft));
    }
}
