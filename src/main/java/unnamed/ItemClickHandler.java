package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;

/**
 * The after-text-changed listener the data-binding compiler generates: passes the edited text on to the binding with
 * the id of its source.
 */
public final class ItemClickHandler implements TextViewBindingAdapter.AfterTextChanged {

    private final AfterTextChangedListener listener;
    private final int sourceId;

    public ItemClickHandler(AfterTextChangedListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.afterTextChanged(sourceId, s);
    }

    public interface AfterTextChangedListener {
        void afterTextChanged(int sourceId, Editable s);
    }
}
