package com.rd.views;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that ignores a click coming within {@link NoDoubleClickButton#MIN_CLICK_INTERVAL} ms
 * of the last one it passed on.
 */
public class NoDoubleClickTextView extends AppCompatTextView {

    private long lastClickTime = -NoDoubleClickButton.MIN_CLICK_INTERVAL;

    public NoDoubleClickTextView(Context context) {
        super(context);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < NoDoubleClickButton.MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return super.performClick();
    }
}
