/*
 * Binds a RecyclerView inside a PtrClassicFrameLayout to a CurrencyOrderList, mapping the same
 * field ids to the same RecyclerBindings calls as the presenter in CurrencySellFragBinding, but
 * without labels or clicks. The view model is observed in slot 0 and the ObservableInt from its
 * getLoadingState in slot 1. Notifications set bits in dirtyFlags, and executeBindings re-reads
 * only the values whose masks match before passing them to RecyclerBindings.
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CurrencyTransactionOrderFragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Registered as observable slot 0 by setViewModel, so its property notifications arrive in
     * onChangeViewModel.
     */
    @Nullable
    private CurrencyOrderList viewModel;
    /**
     * Bit map: 0x1 view model replaced or fully changed, 0x2 loading-state value, 0x4 to 0x100
     * field ids 48, 128, 129, 130, 172, 176 and 208, 0x200 everything; the positions differ from
     * CurrencySellFragBinding.
     */
    private long dirtyFlags = -1L;

    public CurrencyTransactionOrderFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in every mask below, so one full pass sets every view.
            dirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 240 is accepted; other ids return false, and an object of another type
        // throws ClassCastException at the cast.
        if (240 == variableId) {
            setViewModel((CurrencyOrderList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CurrencyOrderList ViewModel) {
        // Registration comes before the assignment; passing null removes the listener from the
        // previous view model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CurrencyOrderList) object, fieldId);
            case 1:
                return onChangeViewModelState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(CurrencyOrderList ViewModel, int fieldId) {
        // Tracing the masks: 48 (0x4) reaches only clipToPadding via 0x205, 176 (0x80) only the
        // placeholder via 0x283, and 128, 129, 130, 172 and 208 the RecyclerView setup via 0x379.
        // fieldId 0 sets 0x1, which all four view masks contain.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableInt ViewModelState, int fieldId) {
        // Bit 0x2 is only in mask 0x283, so a new loading-state value re-binds only the
        // placeholder.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so changes made during this pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RefreshHandler viewModelOnRefresh = null;
        RecyclerView.Adapter viewModelAdapter = null;
        PlaceholderLayout.PlaceholderListener viewModelOnCreateViewHolder = null;
        boolean viewModelRecyclerViewClipToPadding = false;
        CurrencyOrderList viewModel = this.viewModel;
        int viewModelSpanCount = 0;
        int viewModelSpacing = 0;
        ObservableInt viewModelState = null;
        int viewModelLayoutType = 0;
        int viewModelStateGet = 0;
        RecyclerView.OnItemTouchListener viewModelOnTouch = null;

        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x379L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.getRefreshHandler();
                        // read viewModel.onTouch
                        viewModelOnTouch = viewModel.getTouchListener();
                        // read viewModel.spanCount
                        viewModelSpacing = viewModel.getSpacing();
                        // read viewModel.padding
                        viewModelSpanCount = viewModel.getSpanCount();
                        // read viewModel.horizontalSpacing
                        viewModelLayoutType = viewModel.getLayoutType();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        }
                }
                if ((dirtyFlags & 0x283L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.state
                                viewModelState = viewModel.getLoadingState();
                                // read viewModel.onCreateViewHolder
                                viewModelOnCreateViewHolder = viewModel.getPlaceholderListener();
                                }
                    // The loading state is a getter result, so it is re-registered whenever this
                    // branch runs; a null state or view model binds 0 as the value.
                    updateRegistration(1, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
                                }
                if ((dirtyFlags & 0x205L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.recyclerViewClipToPadding
                                viewModelRecyclerViewClipToPadding = viewModel.isClipToPadding();
                                }
                        }
                    }
        // Every bit of 0x201 is also in 0x379, so the refresh handler was read in this same pass.
        if ((dirtyFlags & 0x201L) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelOnRefresh);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.recyclerView.setClipToPadding(viewModelRecyclerViewClipToPadding);
        }
        if ((dirtyFlags & 0x379L) != 0) {
            // Example: field id 130 sets 0x20, which 0x379 contains, so all six values are re-read
            // and setupRecyclerView runs, while the clip, refresh-handler and placeholder masks
            // (0x205, 0x201, 0x283) do not match and those calls are skipped.
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelSpacing, viewModelLayoutType, viewModelSpanCount, viewModelOnTouch, viewModelOnRefresh);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            RecyclerBindings.setPlaceholder(this.recyclerView, viewModelStateGet, viewModelOnCreateViewHolder);
        }
        }

    @NonNull
    public static CurrencyTransactionOrderFragBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {

        // A null or different tag fails equals, so the method throws with the tag it found.
        if ("layout/currency_transaction_order_frag_0".equals(root.getTag())) {
            return new CurrencyTransactionOrderFragBinding(component, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
