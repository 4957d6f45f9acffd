package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** What the share dialog shows: a picture of the screen in front. */
public class DialogDataSource {

    /**
     * The current activity's window content drawn into a bitmap, or null when no activity is shown or
     * its window has no size yet.
     */
    public static Bitmap getBitmap() {
        Activity activity = ActivityHolder.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
