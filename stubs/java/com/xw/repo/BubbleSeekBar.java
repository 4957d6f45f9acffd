// Stand-in for the BubbleSeekBar library (com.xw.repo), which is not served: only what this app calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar from 0 to 100 with {@link #SECTION_COUNT} sections, a label under each
 * section mark and a thumb the user drags.
 */
public class BubbleSeekBar extends View {

    public static final int SECTION_COUNT = 4;
    private static final float MAX = 100f;

    private float progress;
    private OnProgressChangedListener onProgressChangedListener;
    private SparseArray<String> sectionTexts = new SparseArray<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbRadius = BubbleUtils.dp2px(8);
    private final int trackHeight = BubbleUtils.dp2px(2);
    private final int textSize = BubbleUtils.sp2px(12);
    /**
     * Room at both ends of the track for the thumb and for half a label ("100").
     */
    private final int trackInset = Math.max(thumbRadius, BubbleUtils.dp2px(14));

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View: unlike the library, which reads its bsb_ attributes such as
     * min, max, section count and colours from the layout, this stub ignores them, so range,
     * sections and colours stay as fixed here.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i <= SECTION_COUNT; i++) {
            sectionTexts.put(i, String.valueOf((int) (MAX / SECTION_COUNT * i)));
        }
    }

    /**
     * Lets the caller replace the labels of the section marks 0..{@link #SECTION_COUNT}.
     */
    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        sectionTexts = customSectionTextArray.onCustomize(SECTION_COUNT, sectionTexts);
        invalidate();
    }

    /**
     * Moves the thumb (clamped to 0..100); the listener hears it with fromUser false.
     */
    public void setProgress(float progress) {
        updateProgress(progress, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    private void updateProgress(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(MAX, value));
        if (onProgressChangedListener != null) {
            onProgressChangedListener.onProgressChanged(this, Math.round(progress), progress, fromUser);
        }
        invalidate();
    }

    private float trackLeft() {
        return getPaddingLeft() + trackInset;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - trackInset;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + thumbRadius * 2 + BubbleUtils.dp2px(4) + textSize * 3 / 2;
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Draws only the track, the section marks, their labels and the thumb; the library also shows
     * a bubble with the current value above the thumb while it is dragged, which this stub never
     * draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft(), right = trackRight();
        float y = getPaddingTop() + thumbRadius;
        float x = left + (right - left) * progress / MAX;
        paint.setStrokeWidth(trackHeight);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(isEnabled() ? 0xFF2E7CF6 : Color.GRAY);
        canvas.drawLine(left, y, x, y, paint);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= SECTION_COUNT; i++) {
            float sx = left + (right - left) * i / SECTION_COUNT;
            boolean reached = progress >= MAX * i / SECTION_COUNT;
            paint.setColor(reached && isEnabled() ? 0xFF2E7CF6 : Color.LTGRAY);
            canvas.drawCircle(sx, y, trackHeight * 2, paint);
            String text = sectionTexts.get(i);
            if (text != null) {
                paint.setColor(Color.GRAY);
                canvas.drawText(text, sx, y + thumbRadius + BubbleUtils.dp2px(4) + textSize, paint);
            }
        }
        paint.setColor(isEnabled() ? 0xFF2E7CF6 : Color.GRAY);
        canvas.drawCircle(x, y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through: a tap moves the thumb there too
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float width = trackRight() - trackLeft();
                if (width > 0) {
                    updateProgress((event.getX() - trackLeft()) / width * MAX, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * Gives the labels of the section marks: keys 0..sectionCount.
     */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }
}
