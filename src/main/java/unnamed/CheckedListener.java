package unnamed;

import android.widget.CompoundButton;

/**
 * The checked-change listener the data-binding compiler generates: passes the new state on to the binding with the id
 * of its source.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CheckedHandler handler;
    private final int sourceId;

    public CheckedListener(CheckedHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handler.onCheckedChanged(sourceId, buttonView, isChecked);
    }

    public interface CheckedHandler {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}
