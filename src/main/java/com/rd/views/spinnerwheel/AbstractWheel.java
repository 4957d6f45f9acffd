package com.rd.views.spinnerwheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A wheel of item views built from an {@link Adapter}, one of them current; subclasses lay the
 * items out and turn touches into scrolling and item clicks.
 */
public abstract class AbstractWheel extends ViewGroup {

    private Adapter adapter;
    private WheelListener wheelListener;
    private int currentItem;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }

        @Override
        public void onInvalidated() {
            rebuildItems();
        }
    };

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuildItems();
    }

    public void setWheelListener(WheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    protected void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, getChildCount() - 1));
        requestLayout();
    }

    protected void notifyItemClicked(int index) {
        if (wheelListener != null && index >= 0 && index < getChildCount()) {
            wheelListener.onItemClicked(this, index);
        }
    }

    /**
     * One child view per adapter item, in order, so child index equals item index.
     */
    private void rebuildItems() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addView(adapter.getView(i, null, this));
            }
        }
        setCurrentItem(currentItem);
    }
}
