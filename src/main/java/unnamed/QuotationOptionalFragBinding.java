/*
 * Binds the optional-coin list layout to an OptionalCoinListViewModel, driving one RecyclerView
 * through RecyclerBindings helpers. The view model is observed as local field 0 and its
 * loading-state ObservableInt as local field 1. Each reported change sets one bit in mDirtyFlags,
 * and executeBindings then calls only the getters and helpers whose bit mask overlaps the pending
 * flags. Bit 512 comes from invalidateAll and is in every mask, so a full invalidation refreshes
 * everything, including the fixed item spacing.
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

public class QuotationOptionalFragBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    private OptionalCoinListViewModel viewModel;
    /**
     * Bit layout: 1 means the view model was replaced, 2 means the loading-state value changed, 4
     * through 256 are one bit per observed view-model property, and 512 is full invalidation.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(240 == variableId) {
            this.setViewModel((OptionalCoinListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable OptionalCoinListViewModel viewModel) {
        // Moves the local-field-0 listener to the new view model, so its later property changes
        // arrive in onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: 0 is the view model registered in setViewModel, and 1 is the
        // loading state registered in executeBindings. Returning true asks for a rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((OptionalCoinListViewModel)object, fieldId);
            case 1:
                return this.onChangeCount((ObservableInt)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(OptionalCoinListViewModel viewModel, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as replacing the view
        // model, and every mask holding bit 1 fires. Other ids set one bit each, and unknown ids
        // return false, so no rebind follows.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if(fieldId == 48) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if(fieldId == 128) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if(fieldId == 129) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if(fieldId == 130) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if(fieldId == 172) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if(fieldId == 176) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if(fieldId == 208) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCount(ObservableInt count, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RecyclerView.OnItemTouchListener touchListener = null;
        boolean flag = false;
        int spacing = 0;
        OptionalCoinListViewModel viewModel = this.viewModel;
        ObservableInt loadingState = null;
        int loadingStateGet = 0;
        PlaceholderLayout.PlaceholderListener placeholder = null;
        int progress = 0;
        int selectedIndex = 0;
        RecyclerView.Adapter adapterBinding = null;
        // 1023 covers bits 1 through 512, so no getter is called unless something is pending.
        if((1023L & dirtyFlags) != 0L) {
            // 889 = 512+256+64+32+16+8+1. A change on any of bits 8, 16, 32, 64 or 256 re-reads
            // all five values, because setupRecyclerView takes them together.
            if((889L & dirtyFlags) != 0L && viewModel != null) {
                touchListener = viewModel.getTouchListener();
                spacing = viewModel.getSpacing();
                progress = viewModel.getProgress();
                selectedIndex = viewModel.getSelectedIndex();
                adapterBinding = viewModel.getAdapter();
            }

            // 643 = 512+128+2+1. The loading state and placeholder are re-read on a new view
            // model, on the property behind bit 128, or on a new ObservableInt value.
            if((643L & dirtyFlags) != 0L) {
                if(viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                    placeholder = viewModel.getPlaceholder();
                }

                // Re-registered on every such pass, so local field 1 follows whatever
                // ObservableInt the view model now returns. With no view model, the state stays 0
                // and the placeholder stays null.
                this.updateRegistration(1, loadingState);
                if(loadingState != null) {
                    loadingStateGet = loadingState.get();
                }
            }

            // 517 = 512+4+1, so only the property behind bit 4 (or a new view model) changes
            // clip-to-padding.
            if((517L & dirtyFlags) != 0L && viewModel != null) {
                flag = viewModel.isEnabled();
            }
        }

        if((517L & dirtyFlags) != 0L) {
            // With a null view model, flag stays false, so padding clipping is turned off.
            this.recyclerView.setClipToPadding(flag);
        }

        if((512L & dirtyFlags) != 0L) {
            // The spacing of 10 is a constant here, so it is applied only on full invalidation,
            // never on property changes.
            RecyclerBindings.setItemSpacing(this.recyclerView, 10);
        }

        if((889L & dirtyFlags) != 0L) {
            // With a null view model, every argument keeps its default of null or 0. The refresh
            // handler argument is always null from this binding.
            RecyclerBindings.setupRecyclerView(this.recyclerView, adapterBinding, spacing, selectedIndex, progress, touchListener, (RefreshHandler)null);
        }

        if((643L & dirtyFlags) != 0L) {
            RecyclerBindings.setPlaceholder(this.recyclerView, loadingStateGet, placeholder);
        }
    }

    public QuotationOptionalFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the count of observable locals used by updateRegistration: the view model and the
        // loading state.
        super(bindingComponent, root, 2);
        // Two slots, the root LinearLayout at 0 and the RecyclerView at 1, both found by binding
        // tag and cleared afterwards. No id table is needed.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static QuotationOptionalFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, throwing with the tag that was
        // found.
        if(!"layout/quotation_optional_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new QuotationOptionalFragBinding(bindingComponent, view);
        }
    }
    }
