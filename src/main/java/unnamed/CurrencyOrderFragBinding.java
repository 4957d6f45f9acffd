/*
 * Binds a pull-to-refresh layout and a RecyclerView to a CurrencyOrderListVm. It observes both the
 * view model and the ObservableInt the view model returns from getLoadingState. Property ids from
 * either source set bits through onFieldChange. executeBindings groups those bits into four
 * RecyclerBindings calls: the refresh handler, the full recycler setup, the placeholder state, and
 * clip-to-padding set on the RecyclerView itself.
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

public class CurrencyOrderFragBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private CurrencyOrderListVm viewModel;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit layout: 1 means the view model was replaced or changed whole, and 2 means the
     * loading-state ObservableInt changed. Bits 4, 8, 16, 32, 64, 128 and 256 mean view-model
     * fields 48, 128, 129, 130, 172, 176 and 208. Bit 512 means a full invalidation.
     */
    private long mDirtyFlags = -1;

    public CurrencyOrderFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two observed local fields: 0 is the view model and 1 is its loading-state ObservableInt.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (240 == variableId) {
            setViewModel((CurrencyOrderListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CurrencyOrderListVm viewModel) {
        // Registering here routes the view model's own notifications to onChangeViewModel. Passing
        // null drops the listener on the previous object.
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
                return onChangeViewModel((CurrencyOrderListVm) object, fieldId);
            case 1:
                return onChangeObservableCount((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(CurrencyOrderListVm viewModel, int fieldId) {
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
        } else if (fieldId != 208) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * Only a field-0 notification from the ObservableInt counts. It sets bit 2, which only the
     * placeholder mask 643 contains.
     */
    private boolean onChangeObservableCount(ObservableInt observableCount, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CurrencyOrderListVm vm = this.viewModel;
        int bind_color = 0;
        int bind_key = 0;
        RecyclerView.OnItemTouchListener bind_itemTouchListener = null;
        RefreshHandler bind_refreshHandler = null;
        RecyclerView.Adapter bind_adapter = null;
        PlaceholderLayout.PlaceholderListener bind_listener = null;
        int bind_count = 0;
        int bind_decorator = 0;
        boolean bind_clipToPadding = false;
        // each dirty bit marks a changed value; the masks select which views get refreshed
        if ((1023 & dirtyFlags) != 0) {
            // Mask 889 is bits 1, 8, 16, 32, 64, 256 and 512. It reads every argument of
            // setupRecyclerView at once, including the refresh handler. Because bits 1 and 512
            // also belong to 889, the 513 update below always has that handler read.
            if ((889 & dirtyFlags) != 0) {
                if (vm != null) {
                    bind_refreshHandler = vm.getRefreshHandler();
                    bind_itemTouchListener = vm.getTouchListener();
                    bind_decorator = vm.getSpacing();
                    bind_key = vm.getSpanCount();
                    bind_color = vm.getLayoutType();
                    bind_adapter = vm.getAdapter();
                }
            }
            if ((643 & dirtyFlags) != 0) {
                ObservableInt orderCount = null;
                if (vm != null) {
                    // Reads the current loading state. With a null view model the count stays 0
                    // and the listener stays null.
                    orderCount = vm.getLoadingState();
                    bind_listener = vm.getPlaceholderListener();
                }
                // Re-registering on each pass makes a replaced ObservableInt the observed one. A
                // null value removes the registration.
                updateRegistration(1, orderCount);
                if (orderCount != null) {
                    bind_count = orderCount.get();
                }
            }
            if ((517 & dirtyFlags) != 0) {
                if (vm != null) {
                    // Stays false when the view model is null. This runs under mask 517, which
                    // reacts to field 48.
                    bind_clipToPadding = vm.isClipToPadding();
                }
            }
        }
        // The refresh layout gets its handler only for a new view model or a full invalidation,
        // not for field changes.
        if ((513 & dirtyFlags) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, bind_refreshHandler);
        }
        if ((517 & dirtyFlags) != 0) {
            this.recyclerView.setClipToPadding(bind_clipToPadding);
        }
        // Example: field 129 alone sets bit 16. Since 889 & 16 is nonzero, setupRecyclerView
        // reruns with all six values. Masks 513, 517 and 643 miss bit 16, so nothing else changes.
        if ((889 & dirtyFlags) != 0) {
            RecyclerBindings.setupRecyclerView(this.recyclerView, bind_adapter, bind_decorator, bind_color, bind_key, bind_itemTouchListener, bind_refreshHandler);
        }
        if ((643 & dirtyFlags) != 0) {
            // Mask 643 is bits 1, 2, 128 and 512, so a new loading count, field 176 or a new view
            // model updates the placeholder.
            RecyclerBindings.setPlaceholder(this.recyclerView, bind_count, bind_listener);
        }
    }

    @NonNull
    public static CurrencyOrderFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/currency_order_frag_0".equals(view.getTag())) {
            return new CurrencyOrderFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
