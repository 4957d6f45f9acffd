/*
 * Container that paints two bars behind its children, split at the horizontal middle. The buy
 * share grows leftward from the center and the sell share grows rightward.
 */
package com.rd.factory.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 *
 *         深度图比率占比
 */

public class DepthPercentLayout extends LinearLayout {

    private Paint paint;

    private float midX;

    private int height;
    private int width;

    //买
    private RectF leftRect;

    //卖
    private RectF rightRect;


    public DepthPercentLayout(Context context) {
        this(context, null);
    }

    public DepthPercentLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // LinearLayout skips onDraw by default, so this call is needed for the bars to appear.
        // onDraw runs before the children are drawn, which keeps the bars underneath them.
        this.setWillNotDraw(false);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        leftRect = new RectF();
        rightRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.height = getMeasuredHeight();
        this.width = getMeasuredWidth();
        // The integer division happens before the value is stored as a float, so a width of 801
        // gives a midX of 400.
        this.midX = this.width / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#DFF3EB"));
        canvas.drawRect(leftRect, paint);

        paint.setColor(Color.parseColor("#FDDFDF"));
        canvas.drawRect(rightRect, paint);
    }


    /**
     * Needs a finished measure pass, because before it midX and height are 0 and both rectangles
     * are empty. A ratio of 1 fills its whole half; with midX 400 and buyRatio 0.25, the buy bar
     * runs from 300 to 400.
     */
    public void setRatios(float buyRatio, float sellRatio) {
        leftRect.set(midX - midX * buyRatio, 0, midX, height);
        rightRect.set(midX, 0, midX + midX * sellRatio, height);
        invalidate();
    }
}
