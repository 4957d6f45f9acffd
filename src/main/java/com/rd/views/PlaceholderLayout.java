package com.rd.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for a list while it has nothing to show: hidden for content, a spinner while loading,
 * a text when the list is empty, and a text to tap for another try after an error.
 */
public class PlaceholderLayout extends FrameLayout {

    public static final int STATE_CONTENT = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;

    private ProgressBar progressView;
    private TextView textView;
    private int state = STATE_CONTENT;
    private PlaceholderListener listener;

    public PlaceholderLayout(Context context) {
        this(context, null);
    }

    public PlaceholderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Shown, it covers the list it stands for, so no old rows show or take taps behind it.
        setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_background_views));
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (32 * getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        progressView = new ProgressBar(context);
        box.addView(progressView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        box.addView(textView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Only the error state offers a retry.
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_ERROR && listener != null) {
                    setState(STATE_LOADING);
                    listener.onRetry(v);
                }
            }
        });
        setState(STATE_CONTENT);
    }

    public int getState() {
        return state;
    }

    /**
     * 0 content and 4 (View.INVISIBLE, RecyclerViewModel's value before any answer) hide the
     * placeholder; 2 loading, 3 error with retry; 1 and every other empty-list code (the lists
     * use 5 and 6 too) show the empty text.
     */
    public void setState(int state) {
        this.state = state;
        setVisibility(state == STATE_CONTENT || state == View.INVISIBLE ? GONE : VISIBLE);
        progressView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        textView.setVisibility(state == STATE_LOADING ? GONE : VISIBLE);
        if (state == STATE_ERROR) {
            textView.setText(R.string.placeholder_error);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.placeholder_error_views));
        } else {
            textView.setText(R.string.placeholder_empty);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.placeholder_text_views));
        }
    }

    public void setPlaceholderListener(PlaceholderListener listener) {
        this.listener = listener;
    }

    public interface PlaceholderListener {
        void onRetry(View view);
    }
}
