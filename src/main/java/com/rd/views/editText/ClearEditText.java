/*
 * Shows a clear icon as the end compound drawable only while the field is focused and non-empty,
 * and empties the field when a touch is released over that icon. Focus changes and text changes
 * both re-run the same visibility check, which leaves the other three compound drawables
 * untouched. A ready flag holds the check off until the icon is loaded.
 */
package com.rd.views.editText;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.rd.views.R;

/**
 * EditText showing a clear icon at its right end while it has focus and text; tapping the icon
 * empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;
    /**
     * False while the super constructor runs: it already sets text and focus.
     */
    private boolean ready;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.edit_clear_views);
        // Explicit bounds are needed because setCompoundDrawables uses the drawable's own bounds,
        // and the touch test below takes the icon's width from them.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        ready = true;
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone runs from the icon's left edge to the right edge of the view, padding
        // included; the release is consumed, and clearing the text hides the icon through
        // onTextChanged.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        return ready && getCompoundDrawables()[2] == clearIcon;
    }

    private void updateClearIcon() {
        if (!ready) {
            return;
        }
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        if (show != (drawables[2] == clearIcon)) {
            setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
        }
    }
}
