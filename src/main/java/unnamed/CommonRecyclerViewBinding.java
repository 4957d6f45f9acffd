/*
 * Binds a list screen's pull-to-refresh layout and RecyclerView to a BaseListPage view model,
 * while the toolbar is held only as a reference. setViewModel and the field-change callbacks set
 * dirty bits under the object lock, and requestRebind schedules executeBindings. That pass copies
 * and clears the bits, calls only the view model getters whose bits are set, and applies the
 * values through RecyclerBindings. The view model is observed on slot 0 and its loading-state
 * ObservableInt on slot 1, so a change in either arrives through onFieldChange. bind accepts only
 * a root view tagged for this layout.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.rd.views.PlaceholderLayout;
import com.rd.views.appbar.ToolBar;

/**
 * common_recycler_view
 */
public class CommonRecyclerViewBinding extends android.databinding.ViewDataBinding {

    /**
     * With no included layouts and no id-only views, mapBindings finds all three views through the
     * binding tags that the constructor then clears.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    
    /**
     * Starts with every bit set, but invalidateAll() in the constructor replaces it with 0x200 before
     * any apply pass. Bits: 0x1 view model replaced, 0x2 count changed, 0x4 to 0x100 view model
     * fields 48, 128, 129, 130, 172, 176 and 208, and 0x200 full refresh.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshLayout;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private BaseListPage viewModel;


    /**
     * The 2 passed to super is the number of observable slots: 0 holds the view model and 1 holds
     * its loading-state count. Binding index 0 is the toolbar, 1 the refresh layout and 2 the
     * recycler view.
     */
    public CommonRecyclerViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200. That bit is in every apply mask in executeBindings(), so the next pass writes every
            // view.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 240 is the only variable id this binding accepts; any other id returns false and stores
        // nothing.
        if (240 == variableId) {
            setViewModel((BaseListPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BaseListPage viewModel) {
        // Registering on slot 0 sends this view model's notifications to onChangeViewModel. Bit
        // 0x1 is in all four apply masks, so a new view model refreshes every bound value on the
        // next pass.
        updateRegistration(0, viewModel);
         this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BaseListPage) object, fieldId);
            case 1 :
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and marks 0x1. Each listed field id marks its own
     * bit, and any other id returns false without touching the flags.
     */
    private boolean onChangeViewModel(BaseListPage ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    dirtyFlags |= 0x40;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    dirtyFlags |= 0x80;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a notification that arrives during
        // the pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when the view model is null: no handler, adapter or
        // listeners, zero offsets, clipToPadding false and loading state 0.
        int integerErrorPlaceHolder = 0;
        RefreshHandler viewModelRefreshController = null;
        int viewModelItemOffsetPlaceHolder = 0;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        RecyclerView.OnItemTouchListener viewModelItemDecoration = null;
        android.databinding.ObservableInt viewModelCount = null;
        int viewModelItemOffsetBottom = 0;
        boolean viewModelClipToPadding = false;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholderListener = null;
        BaseListPage viewModel = this.viewModel;
        int viewModelItemOffsetTop = 0;

        // Example: a field 176 notification sets only 0x80. 0x80 & 0x379 and 0x80 & 0x205 are both
        // 0 while 0x80 & 0x283 is not, so only the loading state and placeholder listener are read
        // and only setPlaceholder runs.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if (((dirtyFlags & 0x379L) != 0)) {
                if (viewModel != null) {
                    viewModelRefreshController = viewModel.getRefreshHandler();
                    viewModelItemDecoration = viewModel.getTouchListener();
                    viewModelItemOffsetBottom = viewModel.getSpacing();
                    viewModelItemOffsetPlaceHolder = viewModel.getSpanCount();
                    viewModelItemOffsetTop = viewModel.getLayoutType();
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if (((dirtyFlags & 0x283L) != 0)) {
                if (viewModel != null) {
                    viewModelCount = viewModel.getLoadingState();
                    viewModelPlaceholderListener = viewModel.getPlaceholderListener();
                }
                // The count is registered again each time it is read, so slot 1 follows whichever
                // ObservableInt getLoadingState now returns. A null view model registers null
                // here.
                updateRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    integerErrorPlaceHolder = viewModelCount.get();
                }
            }
            if (((dirtyFlags & 0x205L) != 0)) {
                if (viewModel != null) {
                    viewModelClipToPadding = viewModel.isClipToPadding();
                }
            }
        }
        // 0x201 is contained in 0x379, so the refresh controller used here is always loaded in the
        // same pass.
        if ((dirtyFlags & 0x201L) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelRefreshController);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.recyclerView.setClipToPadding(viewModelClipToPadding);
        }
        if ((dirtyFlags & 0x379L) != 0) {
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelItemOffsetBottom, viewModelItemOffsetTop, viewModelItemOffsetPlaceHolder, viewModelItemDecoration, viewModelRefreshController);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            RecyclerBindings.setPlaceholder(this.recyclerView, integerErrorPlaceHolder, viewModelPlaceholderListener);
        }
    }
    @NonNull
    public static CommonRecyclerViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecyclerViewBinding(bindingComponent, view);
    }
}
