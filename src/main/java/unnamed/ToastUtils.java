package unnamed;

import android.widget.Toast;

/**
 * Shows short toasts with the application context.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(AppContext.getString(resId));
    }
}
