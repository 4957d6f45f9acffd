/*
 * Keeps one static Application and resolves strings, colors and drawables against it; init must
 * run before any look-up.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The application context, set once at start-up by MyApplication, and resource look-ups through it.
 */
public class AppContext {

    private static Application application;

    /**
     * A later call replaces the stored reference, so the last application passed wins.
     */
    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static String getString(int resId) {
        return application.getString(resId);
    }

    /**
     * formatArgs fill the format specifiers of the string resource, as String.format does.
     */
    public static String getString(int resId, Object... formatArgs) {
        return application.getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(application, resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(application, resId);
    }
}
