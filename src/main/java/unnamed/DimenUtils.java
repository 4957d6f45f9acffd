/*
 * Converts dp and sp to whole pixels using the context's display metrics, and reports the screen
 * width in pixels.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions and screen size.
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel, so 20 dp at density 1.5 gives 30 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
