/*
 * Thin wrappers over android.util.Log; every call but debug with a tag uses the fixed tag.
 */
package unnamed;

import android.util.Log;
import android.view.View;

/**
 * The app's log, tag "AppLog" unless given.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void logValue(int value) {
        Log.d(TAG, String.valueOf(value));
    }

    /**
     * The view with its position and size.
     */
    public static void logView(View view) {
        // Left and top are relative to the parent; width and height read zero before layout.
        Log.d(TAG, view + " at (" + view.getLeft() + ", " + view.getTop() + ") " + view.getWidth() + "x" + view.getHeight());
    }
}
