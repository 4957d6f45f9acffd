/*
 * Builds and shows a one-line input dialog; the constructor is private, so the static show methods
 * are the only way to get one. The short show fills in the platform's OK and Cancel labels, and
 * the long one takes the button texts and listeners, builds the dialog, shows it and returns it so
 * a hint can still be set.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * A dialog asking for one line of input (hidden as a password unless its input type is changed):
 * confirm hands the text to a DialogInputCallback, cancel closes it.
 */
public class ConfirmDialog extends AlertDialog {

    private final EditText txtInput;

    private ConfirmDialog(Context context, String title, String message, String confirmText,
                          final DialogInputCallback callback, String cancelText,
                          DialogInterface.OnClickListener cancelListener) {
        super(context);
        txtInput = new EditText(context);
        // The password variation masks the characters as they are typed.
        txtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        int padding = DimenUtils.dpToPx(context, 20);
        // The 20 dp side padding keeps the field off the dialog's edges; top and bottom padding
        // stay 0.
        setView(txtInput, padding, 0, padding, 0);
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is read when confirm is pressed, not when the dialog is built, and the
                // callback also gets this dialog.
                callback.onConfirm(ConfirmDialog.this, txtInput.getText().toString());
            }
        });
        setButton(BUTTON_NEGATIVE, cancelText, cancelListener);
    }

    public static ConfirmDialog show(Context context, String title, String message, DialogInputCallback callback) {
        // With a null cancel listener, pressing cancel only closes the dialog.
        return show(context, title, message, context.getString(android.R.string.ok), callback,
                context.getString(android.R.string.cancel), null);
    }

    public static ConfirmDialog show(Context context, String title, String message, String confirmText,
                                     DialogInputCallback callback, String cancelText,
                                     DialogInterface.OnClickListener cancelListener) {
        // The dialog is shown before it is returned, so setDefaultInputHint on the result changes
        // a dialog already on screen.
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, confirmText, callback, cancelText, cancelListener);
        dialog.show();
        return dialog;
    }

    public void setDefaultInputHint(String hint) {
        txtInput.setHint(hint);
    }
}
