package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs: create(...) builds one with a single button to configure, then showDialog();
 * show(...) shows a message with an OK button at once.
 */
public class DialogUtil {

    private final AlertDialog.Builder builder;

    private DialogUtil(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static DialogUtil create(Context context, String title, String message, String buttonText,
                                    DialogInterface.OnClickListener listener) {
        return new DialogUtil(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, listener));
    }

    public DialogUtil setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public void showDialog() {
        builder.show();
    }

    public static void show(Context context, String title, String message) {
        create(context, title, message, context.getString(android.R.string.ok), null).showDialog();
    }
}
