package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Binding adapters for edit texts: input focus with its keyboard, and the count of characters a code may have.
 */
public class EditTextBindings {

    /** Focused: takes the focus and opens the keyboard; otherwise gives the focus up and closes it. */
    public static void setFocused(EditText editText, boolean focused) {
        InputMethodManager keyboard = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            editText.requestFocus();
            keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            editText.clearFocus();
            keyboard.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Counts down the characters left to type: the input stops at count characters (no limit when 0 or less). */
    public static void setCountdown(EditText editText, int count) {
        editText.setFilters(count > 0 ? new InputFilter[] { new InputFilter.LengthFilter(count) } : new InputFilter[0]);
    }
}
