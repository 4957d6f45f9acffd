/*
 * Shows message dialogs at once through three static overloads, each with a fresh builder. Nothing
 * is kept or returned, so a caller cannot dismiss the dialog later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with a confirm button and, when given, a cancel button.
 */
public class ConfirmDialog2 {

    /** With the default confirm text. */
    public static void show(Context context, String title, String message,
                            DialogInterface.OnClickListener confirmListener) {
        // The confirm label is the app's own dialog_confirm string resource.
        show(context, title, message, context.getString(com.rd.szzc.R.string.dialog_confirm), confirmListener);
    }

    public static void show(Context context, String title, String message, String confirmText,
                            DialogInterface.OnClickListener confirmListener) {
        // Only a confirm button is added here; a null listener makes it just close the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, confirmListener).show();
    }

    public static void show(Context context, String title, String message, String confirmText,
                            DialogInterface.OnClickListener confirmListener, String cancelText,
                            DialogInterface.OnClickListener cancelListener) {
        // Either listener may be null, and that button then only closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, confirmListener)
                .setNegativeButton(cancelText, cancelListener).show();
    }
}
