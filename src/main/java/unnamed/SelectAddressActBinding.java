/*
 * Binds a screen holding a toolbar, a list and a confirm button to a WithdrawAddressPresenter. The
 * presenter is observed under slot 0 and its loading-state ObservableInt under slot 1. Their
 * changes set dirty bits, and executeBindings matches those bits against masks to refresh the list
 * setup, clip-to-padding and the placeholder state. Clicking the confirm button calls the
 * presenter's onAddClick when a presenter is set. The button listener is attached only when
 * invalidateAll's bit 128 is pending.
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

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

public class SelectAddressActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 is the presenter, 2 the loading state, 4, 8, 16, 32 and 64 presenter properties 48,
     * 128, 129, 130 and 172, and 128 a full rebind.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private WithdrawAddressPresenter viewModel;

    public SelectAddressActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the presenter and 1 for its loading state.
        super(bindingComponent, root, 2);
        // Index 0 is the toolbar, 1 the list and 2 the button, so the fields are filled out of
        // declaration order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.confirmButton = (NoDoubleClickButton) bindings[2];
        this.confirmButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Id 1 is ignored by _internalCallbackOnClick, since this is the only click source.
        this.confirmClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is contained in every mask, so the first pass attaches the button listener and
            // reads every presenter value.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 240 is the only accepted variable id; any other id returns false.
        if (240 != variableId) {
            return false;
        }
        setViewModel((WithdrawAddressPresenter) variable);
        return true;
    }

    public void setViewModel(@Nullable WithdrawAddressPresenter viewModel) {
        // Slot 0 is registered before the rebind is requested, so property changes on the new
        // presenter reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WithdrawAddressPresenter) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(WithdrawAddressPresenter viewModel, int fieldId) {
        // Property 0 is a whole-object change and shares bit 1 with setViewModel. Properties 48 to
        // 172 each get their own bit, and any other id returns false without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 172) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeLoadingState(ObservableInt loadingObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Copying and clearing under the lock keeps changes that arrive mid-pass as pending bits
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.OnItemTouchListener viewModelRecyclerOnItemTouchListener = null;
        WithdrawAddressPresenter viewModel = this.viewModel;
        ObservableInt observableInt = null;
        int viewModelRecyclerVisibility = 0;
        int viewModelRecyclerTop = 0;
        RecyclerView.Adapter viewModelRecyclerAdapter = null;
        int viewModelPlaceholderState;
        boolean viewModelRecyclerClipToPadding;
        // each mask selects the dirty flags that one binding depends on
        if ((j & 255) != 0) {
            // 249 is bits 1, 8, 16, 32, 64 and 128, so a change to property 128, 129, 130 or 172
            // reloads the adapter, spacing, selected index and touch listener together. Example:
            // flags 16 gives 16 & 249 = 16, so the four getters run, while 16 & 131 and 16 & 133
            // are both 0.
            if ((j & 249) != 0 && viewModel != null) {
                viewModelRecyclerOnItemTouchListener = viewModel.getTouchListener();
                viewModelRecyclerVisibility = viewModel.getSpacing();
                viewModelRecyclerTop = viewModel.getSelectedIndex();
                viewModelRecyclerAdapter = viewModel.getAdapter();
            }
            // 131 is bits 1, 2 and 128. The loading observable is fetched again so that slot 1
            // follows the current presenter; with no presenter or observable, the placeholder
            // state is 0.
            if ((j & 131) != 0) {
                if (viewModel != null) {
                    observableInt = viewModel.getLoadingState();
                }
                updateRegistration(1, observableInt);
                if (observableInt != null) {
                    viewModelPlaceholderState = observableInt.get();
                } else {
                    viewModelPlaceholderState = 0;
                }
            } else {
                viewModelPlaceholderState = 0;
            }
            // 133 is bits 1, 4 and 128, so property 48 alone drives clipToPadding.
            if ((j & 133) != 0 && viewModel != null) {
                viewModelRecyclerClipToPadding = viewModel.isEnabled();
            } else {
                viewModelRecyclerClipToPadding = false;
            }
        } else {
            // Nothing known is pending, and since every later mask also misses, these values are
            // never applied.
            viewModelPlaceholderState = 0;
            viewModelRecyclerClipToPadding = false;
            viewModelRecyclerOnItemTouchListener = null;
        }
        // The listener looks up the presenter only at click time, so it needs attaching just once
        // per full rebind.
        if ((j & 128) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
        }
        if ((j & 133) != 0) {
            this.recyclerView.setClipToPadding(viewModelRecyclerClipToPadding);
        }
        if ((j & 249) != 0) {
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelRecyclerAdapter, viewModelRecyclerVisibility, viewModelRecyclerTop, 0, viewModelRecyclerOnItemTouchListener, null);
        }
        if ((j & 131) != 0) {
            // This layout passes no placeholder listener, only the state value.
            RecyclerBindings.setPlaceholder(this.recyclerView, viewModelPlaceholderState, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean viewModelNonNull = true;
        WithdrawAddressPresenter viewModel = this.viewModel;
        if (viewModel == null) {
            viewModelNonNull = false;
        }
        if (viewModelNonNull) {
            viewModel.onAddClick(callbackArg);
        }
    }

    @NonNull
    public static SelectAddressActBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view without this exact tag, null included, throws instead of being bound.
        if ("layout/select_address_act_0".equals(view.getTag())) {
            return new SelectAddressActBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
