package com.rd.szzc.testing;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

/** A finger tapping a list row, or a view inside a row, as the list's touch listeners see it. */
public final class ListTaps {

    private ListTaps() {
    }

    /** Taps the centre of view (a row of list, or a view inside one) with a down and an up. */
    public static void tap(RecyclerView list, View view) {
        Rect bounds = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, bounds);
        float x = bounds.exactCenterX(), y = bounds.exactCenterY();
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
