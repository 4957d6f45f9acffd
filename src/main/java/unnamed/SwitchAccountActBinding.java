/*
 * Binds a screen with a toolbar and a list to an AccountSwitchFragment, which serves as the view
 * model. Its property changes and its loading-state ObservableInt set dirty bits, and
 * executeBindings refreshes the list setup, clip-to-padding and placeholder from those bits. No
 * click or text listeners are attached, and the toolbar is exposed as a public field without any
 * binding. The list setup also depends on property 208 and passes getProgress as its fifth
 * argument.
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

import com.rd.views.appbar.ToolBar;

public class SwitchAccountActBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 is the view model, 2 the loading state, 4 to 128 properties 48, 128, 129, 130, 172
     * and 208, and 256 a full rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private AccountSwitchFragment viewModel;

    public SwitchAccountActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the fragment and 1 for its loading state.
        super(bindingComponent, root, 2);
        // Two views: index 0 is the toolbar and index 1 the list.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is contained in every mask, so the pass that follows reads all values from the
            // current view model.
            this.dirtyFlags = 256;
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
        setViewModel((AccountSwitchFragment) variable);
        return true;
    }

    public void setViewModel(@Nullable AccountSwitchFragment viewModel) {
        // Registering under slot 0 routes the fragment's property changes to onChangeViewModel.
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
                return onChangeViewModel((AccountSwitchFragment) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AccountSwitchFragment viewModel, int fieldId) {
        // Property 0 is a whole-object change sharing bit 1 with setViewModel; any id other than
        // those listed returns false and triggers no rebind.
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
        } else if (fieldId == 172) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 208) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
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
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.OnItemTouchListener viewModelRecyclerOnItemTouchListener = null;
        AccountSwitchFragment viewModel = this.viewModel;
        ObservableInt observableInt = null;
        int viewModelRecyclerVisibility = 0;
        int viewModelRecyclerDivider = 0;
        int viewModelRecyclerTop = 0;
        RecyclerView.Adapter viewModelRecyclerAdapter = null;
        boolean viewModelRecyclerClipToPadding;
        int viewModelPlaceholderState;
        // each mask selects the dirty flags that one binding depends on
        if ((j & 511) != 0) {
            // 505 is bits 1, 8, 16, 32, 64, 128 and 256, so a change to property 208 (bit 128)
            // also reloads all five list inputs. Example: flags 128 gives 128 & 505 = 128, while
            // 128 & 259 and 128 & 261 are both 0, so only setupRecyclerView runs.
            if ((j & 505) != 0 && viewModel != null) {
                viewModelRecyclerOnItemTouchListener = viewModel.getTouchListener();
                viewModelRecyclerVisibility = viewModel.getSpacing();
                viewModelRecyclerDivider = viewModel.getProgress();
                viewModelRecyclerTop = viewModel.getSelectedIndex();
                viewModelRecyclerAdapter = viewModel.getAdapter();
            }
            // 259 is bits 1, 2 and 256. The loading observable is re-registered on slot 1 for the
            // current fragment; without one, the placeholder state is 0.
            if ((j & 259) != 0) {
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
            // 261 is bits 1, 4 and 256, so property 48 alone drives clipToPadding.
            if ((j & 261) != 0 && viewModel != null) {
                viewModelRecyclerClipToPadding = viewModel.isEnabled();
            } else {
                viewModelRecyclerClipToPadding = false;
            }
        } else {
            // With no known bit pending, every later mask misses too, so these defaults are never
            // applied.
            viewModelRecyclerClipToPadding = false;
            viewModelRecyclerOnItemTouchListener = null;
            viewModelPlaceholderState = 0;
        }
        if ((j & 261) != 0) {
            this.recyclerView.setClipToPadding(viewModelRecyclerClipToPadding);
        }
        if ((j & 505) != 0) {
            // The fifth argument carries getProgress, which stays 0 when no view model is set.
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelRecyclerAdapter, viewModelRecyclerVisibility, viewModelRecyclerTop, viewModelRecyclerDivider, viewModelRecyclerOnItemTouchListener, null);
        }
        if ((j & 259) != 0) {
            RecyclerBindings.setPlaceholder(this.recyclerView, viewModelPlaceholderState, null);
        }
    }

    @NonNull
    public static SwitchAccountActBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view without this exact tag, null included, throws instead of being bound.
        if ("layout/switch_account_act_0".equals(view.getTag())) {
            return new SwitchAccountActBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
