/*
 * Wraps a few Android system services for static callers. Clipboard writes go through the
 * application context from AppContext, keyboard hiding goes through the activity that
 * ActivityHolder reports as current, and activity lookup walks a view's context chain. The storage
 * path lookup reads only the Environment state and returns an empty string when external storage
 * isn't mounted, so callers get text rather than null.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

public class AndroidUtils {

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContext.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text" and replaces whatever primary clip the system clipboard
        // held.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // A view's context can be a ContextWrapper, such as a themed wrapper, around the activity,
        // so base contexts are unwrapped until an Activity appears.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the chain ends without an Activity; the cast throws ClassCastException if
        // the root view's context is not an Activity either.
        return (Activity) view.getRootView().getContext();
    }

    public static void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) ActivityHolder.getCurrentActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // isActive() without an argument reports whether any view is active in the input method;
        // flag 0 asks for a plain hide.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(ActivityHolder.getCurrentActivity()
                    .getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    public static String getExternalStoragePath() {
        File path = null;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory();
        }
        return path == null ? "" : path.toString();
    }

}
