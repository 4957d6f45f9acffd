package unnamed;

import com.xw.repo.BubbleSeekBar;

/**
 * Binding adapter of the trade form's amount slider.
 */
public class SeekBarBindings {

    public static void setListeners(BubbleSeekBar seekBar, ProgressListener listener) {
        seekBar.setOnProgressChangedListener(listener);
    }

    public interface ProgressListener extends BubbleSeekBar.OnProgressChangedListener {
    }
}
