/*
 * Builds a vertical page container whose first child is a fixed-height bar: a frame that stacks a
 * back button at the start, a centred single-line title and a row of actions at the end. Children
 * declared in XML are added after the bar and so appear below it. The back button finishes the
 * hosting activity, found by unwrapping the context, until a listener replaces that behaviour.
 * Actions are small objects that create their own view; the bar wraps each one in a click listener
 * and padding, and the index-based setters later reach them by their position in the actions row.
 */
package com.rd.views.appbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.R;

/**
 * Page root with a title bar on top: back button on the left, centred title, actions on the right;
 * the children from the layout follow below the bar.
 */
public class ToolBar extends LinearLayout {

    private ImageView leftView;
    private TextView titleView;
    private LinearLayout actionsView;

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int barHeight = dp(48);
        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(ContextCompat.getColor(context, R.color.toolbar_background_views));

        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setImageResource(R.drawable.toolbar_back_views);
        // By default the back button closes the page it sits on.
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // The back button is a square as tall as the bar.
        bar.addView(leftView, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_views));
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Margins of one bar height on each side keep the centred title clear of the back button's
        // square, and the title stays on one line inside them.
        titleParams.leftMargin = titleParams.rightMargin = barHeight;
        bar.addView(titleView, titleParams);

        actionsView = new LinearLayout(context);
        actionsView.setOrientation(HORIZONTAL);
        bar.addView(actionsView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ToolBar);
        // The title comes from android:title; without leftImage the built-in back drawable set
        // above stays.
        setTitle(a.getText(R.styleable.ToolBar_android_title));
        Drawable left = a.getDrawable(R.styleable.ToolBar_leftImage);
        if (left != null) {
            setLeftImage(left);
        }
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setLeftImage(Drawable drawable) {
        leftView.setImageDrawable(drawable);
    }

    /**
     * A null listener hides the left button (pages without a way back, such as the main tabs).
     */
    public void setLeftListener(OnClickListener listener) {
        // A non-null listener replaces the default finish behaviour, so the page must close itself
        // if that is still wanted.
        leftView.setOnClickListener(listener);
        leftView.setVisibility(listener == null ? GONE : VISIBLE);
    }

    /**
     * Adds an action at the right end; actions are numbered from 0 in the order they are added.
     */
    public void addAction(final Action action) {
        // The click listener is attached here, so performAction runs on each tap of the view; the
        // 12 dp side padding replaces any padding that createView set.
        final View view = action.createView(getContext());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        int padding = dp(12);
        view.setPadding(padding, 0, padding, 0);
        actionsView.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Adds the one right button the listener describes: its text when it has one, else its icon.
     */
    public void setRightListener(final RightButtonListener listener) {
        Action action;
        // getRightIcon is consulted only when getRightText returns null; each call adds one more
        // action rather than replacing an earlier one.
        if (listener.getRightText() != null) {
            action = new TextAction(listener.getRightText()) {
                @Override
                public void performAction(View view) {
                    listener.onRightClick(view);
                }
            };
        } else {
            action = new ImageAction(listener.getRightIcon()) {
                @Override
                public void performAction(View view) {
                    listener.onRightClick(view);
                }
            };
        }
        addAction(action);
    }

    /**
     * The view at index must be an ImageView, that is one added from an ImageAction; a
     * TextAction's view fails the cast, and an index past the last action gives a null child.
     */
    public void setActionImage(int index, int drawableRes) {
        ((ImageView) actionsView.getChildAt(index)).setImageResource(drawableRes);
    }

    /**
     * colorRes is a colour resource id resolved here, not a colour value; the view at index must
     * come from a TextAction.
     */
    public void setActionTextColor(int index, int colorRes) {
        ((TextView) actionsView.getChildAt(index)).setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Walks the wrapper chain from the view's context to the first Activity; reaching a context
     * that is not a ContextWrapper returns null, and the back tap then does nothing.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(int value) {
        // Rounds to the nearest px: 12 dp at density 2.625 is 31.5, giving 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A button on the right of the bar.
     */
    public abstract static class Action {
        public abstract void performAction(View view);

        /**
         * Package-private, so classes outside this package cannot implement it and must extend
         * ImageAction or TextAction, supplying only performAction.
         */
        abstract View createView(Context context);
    }

    public abstract static class ImageAction extends Action {
        private final int drawableRes;

        public ImageAction(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        @Override
        View createView(Context context) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(drawableRes);
            return view;
        }
    }

    public abstract static class TextAction extends Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }

        @Override
        View createView(Context context) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(ContextCompat.getColor(context, R.color.toolbar_text_views));
            view.setText(text);
            return view;
        }
    }

    public interface RightButtonListener {
        String getRightText();

        int getRightIcon();

        void onRightClick(View v);
    }
}
