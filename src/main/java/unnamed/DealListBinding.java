/*
 * Binds a DealListViewModel to a RecyclerView's adapter, spacing, touch handling, clipping and
 * loading placeholder. Unlike a plain setter, setViewModel registers the view model in observable
 * slot 0, so its property changes arrive through onFieldChange and set one dirty bit each.
 * executeBindings also registers the view model's loading-state ObservableInt in slot 1, whose
 * value changes set bit 2. Each group of RecyclerBindings calls runs only when a bit in its own
 * mask is set, and bit 256 is in all of them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.views.PlaceholderLayout;

/**
 * Binds a DealListViewModel to a RecyclerView. Dirty bits: 1 view model, 2 loading-state value, 4 to
 * 128 one view model property each, 256 full rebind.
 */
public class DealListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private long mDirtyFlags = -1;
    @Nullable
    private DealListViewModel viewModel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public DealListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves observable slots 0 (view model) and 1 (loading state).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 256 is in every mask, so every group is rebound anyway.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-null value of another type fails the cast with
        // ClassCastException.
        if (240 == variableId) {
            setViewModel((DealListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DealListViewModel viewModel) {
        // Registers before storing, so property changes of the new view model are observed and the
        // old one is no longer watched.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 1 is the ObservableInt registered in executeBindings.
                return onChangeViewModel((DealListViewModel) object, fieldId);
            case 1:
                return onChangeCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated binding field ids of the view model's properties
    private boolean onChangeViewModel(DealListViewModel ClassBinder, int fieldId) {
        // fieldId 0 means the whole view model changed and is treated like a new view model, bit
        // 1, which is in every mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableInt ClassBinder, int fieldId) {
        // fieldId 0 is the ObservableInt's whole-value change; it sets bit 2, which only mask 387,
        // the placeholder group, contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int selectedIndexViewModelInt = 0;
        int spacingViewModelInt = 0;
        RecyclerView.Adapter adapterViewModel = null;
        long flags;
        synchronized (this) {
            // Read and cleared under the lock, so a change during this pass sets fresh bits and
            // triggers another pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerView.OnItemTouchListener touchListenerViewModel = null;
        boolean isEnabled = false;
        int loadingStateCountInt;
        PlaceholderLayout.PlaceholderListener placeholderViewModel = null;
        DealListViewModel ClassBinder = this.viewModel;
        if ((flags & 511) != 0) {
            // 377 is 256 plus 1 plus the bits for fieldIds 128, 129, 130 and 172; with a null view
            // model the adapter and touch listener stay null and both ints 0.
            if ((flags & 377) != 0) {
                if (ClassBinder != null) {
                    touchListenerViewModel = ClassBinder.getTouchListener();
                    // getSpacing goes in the third argument of setupRecyclerView and
                    // getSelectedIndex in the fourth, matching the variable names as written.
                    selectedIndexViewModelInt = ClassBinder.getSpacing();
                    spacingViewModelInt = ClassBinder.getSelectedIndex();
                    adapterViewModel = ClassBinder.getAdapter();
                }
            }
            // 387 is 256 plus 1 plus 2 plus bit 128 (fieldId 176).
            if ((flags & 387) != 0) {
                ObservableInt loadingStateViewModel = null;
                if (ClassBinder != null) {
                    loadingStateViewModel = ClassBinder.getLoadingState();
                    placeholderViewModel = ClassBinder.getPlaceholder();
                }
                // Re-registered each pass so slot 1 follows the ObservableInt the view model
                // returns now; a null view model unregisters it and the state reads as 0.
                updateRegistration(1, loadingStateViewModel);
                if (loadingStateViewModel != null) {
                    loadingStateCountInt = loadingStateViewModel.get();
                } else {
                    loadingStateCountInt = 0;
                }
            } else {
                loadingStateCountInt = 0;
            }
            // 261 is 256 plus 1 plus bit 4 (fieldId 48); with a null view model the flag stays
            // false.
            if ((flags & 261) != 0) {
                if (ClassBinder != null) {
                    isEnabled = ClassBinder.isEnabled();
                }
            }
        } else {
            loadingStateCountInt = 0;
        }
        if ((flags & 261) != 0) {
            // The view model's enabled flag drives clip-to-padding; false, or no view model, turns
            // clipping off.
            this.recyclerView.setClipToPadding(isEnabled);
        }
        if ((flags & 256) != 0) {
            // The fixed spacing of 10 is set only on a full rebind, since its mask is 256 alone.
            RecyclerBindings.setItemSpacing(this.recyclerView, 10);
        }
        if ((flags & 377) != 0) {
            // The fifth argument is always 0 and no refresh handler is passed.
            RecyclerBindings.setupRecyclerView(this.recyclerView, adapterViewModel, selectedIndexViewModelInt, spacingViewModelInt, 0, touchListenerViewModel, (RefreshHandler) null);
        }
        if ((flags & 387) != 0) {
            // Placeholder state is rebound when the loading value, the placeholder property or the
            // view model changes.
            RecyclerBindings.setPlaceholder(this.recyclerView, loadingStateCountInt, placeholderViewModel);
        }
    }

    @NonNull
    public static DealListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/quotation_quotes_detail_deal_frag_0".equals(view.getTag())) {
            return new DealListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
