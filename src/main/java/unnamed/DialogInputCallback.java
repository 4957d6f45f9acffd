package unnamed;

import android.app.Dialog;

/**
 * Told the text typed in a ConfirmDialog when its confirm button is pressed.
 */
public interface DialogInputCallback {
    void onConfirm(Dialog dialog, String input);
}
