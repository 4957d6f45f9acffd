/*
 * Centers a compound drawable together with its text inside a TextView by recomputing the
 * horizontal padding after each layout. Only the left drawable, or the right one when there is no
 * left, is measured; top and bottom drawables are ignored.
 */
package com.rd.views.textView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * @{功能描述} 带图片的居中显示的TextView
 */

public class DrawableWithContentTextView extends AppCompatTextView{

    private Paint.FontMetrics fontMetrics;

    public DrawableWithContentTextView(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontMetrics = getPaint().getFontMetrics();//获取系统默认字符间隙指标（字体高度+字体间距）
    }

    public DrawableWithContentTextView(Context context)
    {
        this(context, null);
    }

    public DrawableWithContentTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable[] drawables = getCompoundDrawables();

        /*
         * 0,1,2,3的顺序为：
         * 0：left
         * 1：top
         * 2：right
         * 3：bottom
         */
        Drawable leftDrawable = drawables[0];
        Drawable rightDrawable = drawables[2];
        float fontHeight = (fontMetrics.bottom - fontMetrics.top);//计算字体高度
        float textWidth = getPaint().measureText(getText().toString());//计算字符串长度
        int drawablePadding = getCompoundDrawablePadding();//计算图片与文字间距
        if (leftDrawable != null)
        {
            // Content width is the text width plus the gap plus the icon width, and half of the
            // leftover space goes to each side. In a 300 px view with 100 px of text, a 10 px gap
            // and a 40 px icon, both paddings become 75.
            float bodyWidth = textWidth + drawablePadding + leftDrawable.getIntrinsicWidth();
            // Vertical padding is reset to 0 here, replacing any set elsewhere.
            setPadding((int) ((getWidth() - bodyWidth) / 2), 0, (int) ((getWidth() - bodyWidth) / 2), 0);
        }
        else if (rightDrawable != null)
        {
            float bodyWidth = textWidth + drawablePadding + rightDrawable.getIntrinsicWidth();
            setPadding((int) ((getWidth() - bodyWidth) / 2), 0, (int) ((getWidth() - bodyWidth) / 2), 0);
        }
    }
	
}
