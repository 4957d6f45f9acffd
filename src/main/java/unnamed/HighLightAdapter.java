package unnamed;

import android.view.View;

/**
 * Highlights a view through its activated state, which its colour and background selectors show.
 */
public class HighLightAdapter {

    public static void setHighLight(View view, boolean highLight) {
        view.setActivated(highLight);
    }
}
