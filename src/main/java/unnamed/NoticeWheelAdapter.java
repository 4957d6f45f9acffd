package unnamed;

import android.widget.Adapter;

/**
 * The adapter of the home notice wheel (WheelVerticalView takes any Adapter).
 */
public interface NoticeWheelAdapter extends Adapter {
}
