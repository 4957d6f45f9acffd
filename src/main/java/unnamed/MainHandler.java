/*
 * Lazily builds one Handler on the main Looper, so anything posted to it runs on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The app's Handler on the main thread.
 */
public class MainHandler extends Handler {

    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Synchronized so that simultaneous first calls still create only one instance.
     */
    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
