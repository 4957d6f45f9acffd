/*
 * Holds bindable settings for a RecyclerView: adapter, item spacing, touch listener, selection,
 * progress, loading visibility and placeholder listener. Each setter stores the value and calls
 * notifyPropertyChanged with its PropertyIds entry so bound views refresh. loadingState is an
 * ObservableInt that notifies by itself.
 */
package com.rd.basic;

import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rd.views.PlaceholderLayout;

public class RecyclerViewModel extends BaseObservable {

    private RecyclerView.Adapter adapter;
    private int spacing;
    private RecyclerView.OnItemTouchListener touchListener;
    private boolean enabled = true;
    /**
     * Holds -1 until setSelectedIndex is called; setters store any int unchanged.
     */
    private int selectedIndex = -1;
    private int progress;
    /**
     * Starts at View.INVISIBLE. setLoadingState changes the held ObservableInt in place, so
     * observers of the object returned by getLoadingState see the change without a
     * notifyPropertyChanged call.
     */
    private ObservableInt loadingState = new ObservableInt(View.INVISIBLE);
    private PlaceholderLayout.PlaceholderListener placeholder;

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected RecyclerViewModel() {
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(PropertyIds.adapter);
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        notifyPropertyChanged(PropertyIds.spacing);
    }

    public RecyclerView.OnItemTouchListener getTouchListener() {
        return touchListener;
    }

    public void setTouchListener(RecyclerView.OnItemTouchListener touchListener) {
        this.touchListener = touchListener;
        notifyPropertyChanged(PropertyIds.touchListener);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyPropertyChanged(PropertyIds.selectedIndex);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        notifyPropertyChanged(PropertyIds.progress);
    }

    public ObservableInt getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState.set(loadingState);
    }

    public PlaceholderLayout.PlaceholderListener getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(PlaceholderLayout.PlaceholderListener placeholder) {
        this.placeholder = placeholder;
        notifyPropertyChanged(PropertyIds.placeholder);
    }
}
