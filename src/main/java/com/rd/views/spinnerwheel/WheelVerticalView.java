/*
 * Lays the adapter's item views out as one column of equal-height rows, shifted so the current
 * item sits in the middle of three visible slots. A gesture detector turns drags into a px offset;
 * scrollItems converts each half row of offset into a change of the current item, and onLayout
 * places the column from the current item and the offset. On release the offset is dropped,
 * snapping the wheel to the current item, and a tap is mapped to the item under it.
 */
package com.rd.views.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical wheel: shows {@link #VISIBLE_ITEMS} items with the current one in the middle, scrolls
 * item by item when dragged and reports a tapped item to its {@link WheelListener}.
 */
public class WheelVerticalView extends AbstractWheel {

    public static final int VISIBLE_ITEMS = 3;

    private int itemHeight;
    /**
     * How far, in px, the drag has moved the items up from their rest position.
     */
    private int scrollOffset;
    private final GestureDetector gestureDetector;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollItems((int) distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemHeight > 0) {
                    // Gives slot 0 to 2 from the top, shifted by the drag: with itemHeight 40, no
                    // padding and no offset, a tap at y 100 gives slot 2, so the item after the
                    // current one is reported; notifyItemClicked drops indexes outside the items.
                    int slot = (int) Math.floor((e.getY() - getPaddingTop() + scrollOffset) / itemHeight);
                    notifyItemClicked(getCurrentItem() + slot - VISIBLE_ITEMS / 2);
                }
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            // An exact height is split into three rows, with the remainder unused: 150 px and no
            // padding gives 50 px rows.
            itemHeight = (height - getPaddingTop() - getPaddingBottom()) / VISIBLE_ITEMS;
        } else {
            itemHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
            }
            // Otherwise each row is as tall as the tallest item, and the wheel asks for three rows
            // plus padding, limited by the parent's spec.
            height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Starts the column so the current item lands in the middle slot: itemHeight 40, current
        // 3, no padding and no offset gives top -80, which puts item 3 at 40 to 80.
        int top = getPaddingTop() + (VISIBLE_ITEMS / 2 - getCurrentItem()) * itemHeight - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + itemHeight);
            top += itemHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps an enclosing scroll view from taking the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Snaps to the nearest item.
            scrollOffset = 0;
            requestLayout();
        }
        return true;
    }

    /**
     * Moves the items by dy px; each half item passed makes the next one current. Stops at both
     * ends.
     */
    private void scrollItems(int dy) {
        if (itemHeight <= 0) {
            return;
        }
        scrollOffset += dy;
        int current = getCurrentItem();
        // dy is positive when the finger moves up. With itemHeight 40 and offset 0, dy 25 makes
        // the offset 25, past half a row, so the next item becomes current and the offset becomes
        // -15.
        while (scrollOffset > itemHeight / 2 && current < getChildCount() - 1) {
            current++;
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2 && current > 0) {
            current--;
            scrollOffset += itemHeight;
        }
        // Past the first or last item no offset is kept, so over-dragging shows no gap.
        if ((current == 0 && scrollOffset < 0) || (current == getChildCount() - 1 && scrollOffset > 0)) {
            scrollOffset = 0;
        }
        setCurrentItem(current);
    }
}
