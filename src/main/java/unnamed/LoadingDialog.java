package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The one loading dialog of the app: a spinner with a text over the given activity until
 * dismissed (ApiCallback dismisses it whatever the reply).
 */
public class LoadingDialog {

    private static ProgressDialog dialog;

    public static void show(Activity activity, String message) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = ProgressDialog.show(activity, null, message, true, true);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // Its activity's window is already gone.
            }
        }
        dialog = null;
    }
}
