package unnamed;

import android.view.View;

/**
 * A click listener that carries the item it was made for.
 */
public abstract class OnClickAdapter implements View.OnClickListener {

    private Object item;

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }
}
