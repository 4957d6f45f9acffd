package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities, last created or resumed on top; LifecycleApplication keeps it up to date.
 */
public class ActivityHolder {

    /** A second back press within this many milliseconds exits the app. */
    private static final long EXIT_INTERVAL = 2000;

    public interface ActivityListener {
        /** Back was pressed twice within two seconds and every activity has been finished. */
        void onExit();

        /** Another activity is now on top. */
        void onActivityChanged(Activity activity);
    }

    private static final List<Activity> activities = new ArrayList<>();
    private static ActivityListener listener;
    private static long lastBackPressed;

    public static void setListener(ActivityListener activityListener) {
        listener = activityListener;
    }

    /** Puts a created or resumed activity on top; the listener hears of it when the top changes. */
    public static void moveToTop(Activity activity) {
        Activity top = getCurrentActivity();
        activities.remove(activity);
        activities.add(activity);
        if (top != activity && listener != null) {
            listener.onActivityChanged(activity);
        }
    }

    /** Forgets a destroyed activity. */
    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The activity on top, or null when none is alive. */
    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void finishCurrentActivity() {
        Activity top = getCurrentActivity();
        if (top != null) {
            top.finish();
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * The first back press only shows a hint; a second one within two seconds finishes every activity
     * and tells the listener the app exits.
     */
    public static void handleBackPressed() {
        long now = SystemClock.uptimeMillis();
        if (lastBackPressed != 0 && now - lastBackPressed < EXIT_INTERVAL) {
            lastBackPressed = 0;
            finishAll();
            if (listener != null) {
                listener.onExit();
            }
        } else {
            lastBackPressed = now;
            ToastUtils.show(R.string.exit_press_again);
        }
    }
}
