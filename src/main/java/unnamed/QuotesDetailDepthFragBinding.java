/*
 * Binds a DepthListViewModel to a layout made of a LinearLayout root and one RecyclerView. The
 * model is installed through setViewModel or setVariable(240, ...), which watches it in observer
 * slot 0 and sets a dirty bit. Property notifications from the model, and from its loading-state
 * ObservableInt in slot 1, reach onFieldChange and OR further bits into mDirtyFlags. When the
 * rebind runs, executeBindings takes and clears those bits under the lock. It then repeats only
 * the RecyclerBindings calls whose masks share a bit with them.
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

public class QuotesDetailDepthFragBinding extends ViewDataBinding {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * finds both views by their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    private DepthListViewModel viewModel;
    // bits mark which bindings have to be re-run
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView recyclerView;

    public QuotesDetailDepthFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observer slots: slot 0 for the view model and slot 1 for its
        // loading-state ObservableInt.
        super(bindingComponent, root, 2);
        // -1 sets every bit, so hasPendingBindings reports true while the views are being mapped,
        // until invalidateAll narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tag is cleared once the view is mapped; setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is the full-rebind bit. Every mask in executeBindings contains it, so the next
            // pass runs all four setters, including the fixed item spacing, which no other bit
            // triggers.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid = true;
        // 240 is the only variable id accepted; any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (240 == variableId) {
            this.setViewModel((DepthListViewModel) variable);
        } else {
            valid = false;
        }

        return valid;
    }

    public void setViewModel(@Nullable DepthListViewModel viewModel) {
        // Registering before storing moves the slot-0 listener from the old model to the new one;
        // a null model only removes the listener.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // localFieldId is the observer slot, 0 for the view model and 1 for the loading state;
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModel((DepthListViewModel) object, fieldId);
                break;
            case 1:
                result = this.onChangeObservable((ObservableInt) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Maps each notified property id to one dirty bit: 0 (whole model) to 1, 48 to 4, 128 to 8,
     * 129 to 16, 130 to 32, 172 to 64, and 176 to 128. Unlisted ids return false and cause no
     * rebind.
     */
    private boolean onChangeViewModel(DepthListViewModel viewModel, int fieldId) {
        boolean refreshRequired = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 129) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else if (fieldId == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        } else if (fieldId == 172) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
        } else if (fieldId == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
        } else {
            refreshRequired = false;
        }

        return refreshRequired;
    }

    private boolean onChangeObservable(ObservableInt observable, int fieldId) {
        boolean refreshRequired;
        // A change of the int value arrives as fieldId 0 and sets bit 2, which only the
        // placeholder group (mask 387) reads.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            refreshRequired = true;
        } else {
            refreshRequired = false;
        }

        return refreshRequired;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a notification that arrives
        // during the view updates sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults stay when the model is null: no adapter, touch listener or placeholder;
        // zero spacing, index and state; and clipToPadding false.
        boolean clipToPadding = false;
        RecyclerView.OnItemTouchListener touchListener = null;
        DepthListViewModel viewModel = this.viewModel;
        int getState = 0;
        ObservableInt loadingState = null;
        int getSpacing = 0;
        PlaceholderLayout.PlaceholderListener placeholder = null;
        int getSelectedIndex = 0;
        RecyclerView.Adapter adapter = null;
        if ((511L & dirtyFlags) != 0L) {
            // Mask 377 is bits 1, 8, 16, 32, 64 and 256, so properties 128, 129, 130 and 172 each
            // refresh the adapter, spacing, selected index and touch listener together.
            if ((377L & dirtyFlags) != 0L && viewModel != null) {
                touchListener = viewModel.getTouchListener();
                getSpacing = viewModel.getSpacing();
                getSelectedIndex = viewModel.getSelectedIndex();
                adapter = viewModel.getAdapter();
            }

            // Mask 387 is bits 1, 2, 128 and 256. Example: property 176 sets bit 128; 387 & 128 is
            // nonzero, but 377 & 128 and 261 & 128 are zero, so only setPlaceholder runs.
            if ((387L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                    placeholder = viewModel.getPlaceholder();
                }

                // Re-registering slot 1 on each pass keeps the listener on whichever ObservableInt
                // the model returns now. With no model, the slot is cleared and the state stays 0.
                this.updateRegistration(1, loadingState);
                if (loadingState != null) {
                    getState = loadingState.get();
                }
            }

            // Mask 261 is bits 1, 4 and 256, so property 48 re-reads isEnabled alone to drive
            // clipToPadding.
            if ((261L & dirtyFlags) != 0L && viewModel != null) {
                clipToPadding = viewModel.isEnabled();
            }
        }

        if ((261L & dirtyFlags) != 0L) {
            this.recyclerView.setClipToPadding(clipToPadding);
        }

        // The spacing of 15 depends only on bit 256, so it is applied after construction and after
        // each invalidateAll, never on model changes.
        if ((256L & dirtyFlags) != 0L) {
            RecyclerBindings.setItemSpacing(this.recyclerView, 15);
        }

        if ((377L & dirtyFlags) != 0L) {
            RecyclerBindings.setupRecyclerView(this.recyclerView, adapter, getSpacing, getSelectedIndex, 0, touchListener, (RefreshHandler) null);
        }

        if ((387L & dirtyFlags) != 0L) {
            RecyclerBindings.setPlaceholder(this.recyclerView, getState, placeholder);
        }

    }

    @NonNull
    public static QuotesDetailDepthFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's layout tag identifies the inflated layout. A view from another layout throws
        // here instead of failing in the constructor's casts.
        if (!"layout/quotation_quotes_detail_depth_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new QuotesDetailDepthFragBinding(bindingComponent, view);
        }
    }
}
