/*
 * Builds a horizontal row of three children in a fixed order: a label, a value that takes the
 * remaining width, and an arrow icon that stays hidden until a drawable is given. The constructor
 * sets sizes and colours, then applies the XML attributes through the same public setters that
 * code can call later, so both paths end in the same state.
 */
package com.rd.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a form or detail page: a label on the left, a value on the right and an optional
 * arrow after it.
 */
public class LeftRightLayout extends LinearLayout {

    private TextView leftView;
    private TextView rightView;
    private ImageView arrowView;

    public LeftRightLayout(Context context) {
        this(context, null);
    }

    public LeftRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        leftView.setTextColor(ContextCompat.getColor(context, R.color.left_right_label_views));
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(ContextCompat.getColor(context, R.color.left_right_value_views));
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the value fill whatever the label and arrow leave, so it
        // pushes the arrow to the right edge and a long value stays within its own share of the
        // row.
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 12 dp converted to px and truncated: at density 2.625 that is 31.5, stored as 31.
        rightParams.leftMargin = (int) (12 * getResources().getDisplayMetrics().density);
        addView(rightView, rightParams);
        arrowView = new ImageView(context);
        // GONE rather than INVISIBLE, so a row without an arrow gives that space to the value.
        arrowView.setVisibility(GONE);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LeftRightLayout);
        setLeftTxt(a.getText(R.styleable.LeftRightLayout_leftTxt));
        setRightTxt(a.getText(R.styleable.LeftRightLayout_rightTxt));
        // Only an explicitly set colour replaces the default value colour, so the 0 fallback is
        // never applied.
        if (a.hasValue(R.styleable.LeftRightLayout_rightTxtColor)) {
            setRightTxtColor(a.getColor(R.styleable.LeftRightLayout_rightTxtColor, 0));
        }
        // A missing arrow attribute yields 0, which setArrow treats as hide.
        setArrow(a.getResourceId(R.styleable.LeftRightLayout_arrow, 0));
        a.recycle();
    }

    public void setLeftTxt(CharSequence text) {
        leftView.setText(text);
    }

    public void setRightTxt(CharSequence text) {
        rightView.setText(text);
    }

    public void setRightTxtColor(int color) {
        rightView.setTextColor(color);
    }

    /**
     * Shows the drawable after the value; 0 hides the arrow.
     */
    public void setArrow(int drawableRes) {
        if (drawableRes == 0) {
            arrowView.setVisibility(GONE);
        } else {
            arrowView.setImageResource(drawableRes);
            arrowView.setVisibility(VISIBLE);
        }
    }

    /**
     * A click listener on the value only, not on the whole row.
     */
    public void setRightTextViewClickEvent(OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
