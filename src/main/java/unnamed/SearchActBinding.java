/*
 * Keeps a search screen's views in step with a CurrencySearchViewModel. Changes to the view
 * model's properties, and to the two observables it holds (a keyword-empty flag and a loading
 * state), each set a bit in dirtyFlags. executeBindings later reads those bits and refreshes only
 * the views whose mask is hit. The view model arrives through setViewModel, or through setVariable
 * with id 240; until then every binding gets null, zero or false. User input flows the other way:
 * text edits reach afterTextChanged and clicks on the title and empty views reach
 * _internalCallbackOnClick, and both forward to the current view model when one is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.PlaceholderLayout;

/**
 * Acts as its own text and click callback, so the handler objects built in the constructor can
 * route events back here by source id.
 */
public class SearchActBinding extends ViewDataBinding implements ItemClickHandler.AfterTextChangedListener, ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Set of pending changes: bit 1 is the keyword-empty flag, 2 the view model, 4 the loading
     * state, 8 to 256 view model properties 48, 128, 129, 130, 172 and 176, and 512 a full rebind.
     * It starts as all ones, but the constructor replaces that through invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText searchEdit;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final View.OnClickListener backClickListener;
    @NonNull
    private final LinearLayout listHeader;
    @NonNull
    private final TextView emptyView;
    @Nullable
    private final View.OnClickListener emptyClickListener;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Read by executeBindings and both callbacks without the lock; when null, every binding falls
     * back to its default and every callback does nothing.
     */
    @Nullable
    private CurrencySearchViewModel viewModel;

    public SearchActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots used with updateRegistration: 0 for
        // keywordEmpty, 1 for the view model and 2 for the loading state. onFieldChange dispatches
        // on the same numbers.
        super(bindingComponent, root, 3);
        // The array index fixes which cast applies to which view, so indexes 0 to 5 must follow
        // the layout's view order; each view's tag is cleared once mapBindings has used it.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit = (EditText) bindings[1];
        this.searchEdit.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.listHeader = (LinearLayout) bindings[3];
        this.listHeader.setTag(null);
        this.emptyView = (TextView) bindings[4];
        this.emptyView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The ids 1 to 3 passed to these handlers come back as sourceId. _internalCallbackOnClick acts on 2 and
        // 3 only.
        this.emptyClickListener = new ClickHandler(this, 3);
        this.textWatcher = new ItemClickHandler(this, 1);
        this.backClickListener = new ClickHandler(this, 2);
        // Runs the first pass, which attaches the listeners and reads whatever view model is set
        // by then.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is contained in every mask that executeBindings tests, so the next pass
            // refreshes every view and reattaches the listeners.
            this.dirtyFlags = 512;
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
        // 240 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (240 != variableId) {
            return false;
        }
        setViewModel((CurrencySearchViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable CurrencySearchViewModel viewModel) {
        // Observing the view model under slot 1 sends its property changes to onChangeViewModel;
        // registering a new view model moves that listener to it.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every mask that depends on the view model, so a new view model refreshes
            // all views except the listeners, which only bit 512 touches.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeKeywordEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((CurrencySearchViewModel) object, fieldId);
            case 2:
                return onChangeLoadingState((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeKeywordEmpty(ObservableBoolean keywordEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(CurrencySearchViewModel viewModel, int fieldId) {
        // fieldId 0 means the whole object reported a change, so it maps to the same bit as
        // assigning a new view model. Every other listed id sets one bit that only the bindings
        // reading that property test. Unlisted ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 176) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    private boolean onChangeLoadingState(ObservableInt loadingObservable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelKeywordEmpty = false;
        RecyclerView.OnItemTouchListener viewModelRecyclerOnItemTouchListener = null;
        ObservableBoolean viewModelKeywordEmptyObservable = null;
        CurrencySearchViewModel viewModel = this.viewModel;
        int viewModelRecyclerVisibility = 0;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholderListener = null;
        int viewModelRecyclerTop = 0;
        RecyclerView.Adapter viewModelRecyclerAdapter = null;
        boolean viewModelRecyclerClipToPadding;
        int viewModelPlaceholderState;
        // each mask selects the dirty flags that one binding depends on
        if ((dirtyFlags & 1023) != 0) {
            // 754 is bits 2, 16, 32, 64, 128 and 512, so a change to property 128, 129, 130 or 172
            // reloads all four list inputs together. Example: flags 32 gives 32 & 754 = 32, so the
            // getters run; flags 8 gives 0, so they are skipped.
            if ((dirtyFlags & 754) != 0 && viewModel != null) {
                viewModelRecyclerOnItemTouchListener = viewModel.getTouchListener();
                viewModelRecyclerVisibility = viewModel.getSpacing();
                viewModelRecyclerTop = viewModel.getSelectedIndex();
                viewModelRecyclerAdapter = viewModel.getAdapter();
            }
            // 515 is bits 1, 2 and 512. The flag observable is fetched and registered again on
            // each hit so that slot 0 follows the current view model; with no view model or no
            // observable, the header receives false.
            if ((dirtyFlags & 515) != 0) {
                if (viewModel != null) {
                    viewModelKeywordEmptyObservable = viewModel.keywordEmpty;
                }
                updateRegistration(0, viewModelKeywordEmptyObservable);
                if (viewModelKeywordEmptyObservable != null) {
                    viewModelKeywordEmpty = viewModelKeywordEmptyObservable.get();
                }
            }
            // 774 is bits 2, 4, 256 and 512: a new view model, a new loading value, property 176
            // or a full rebind. A missing view model or observable yields state 0 and a null
            // placeholder listener.
            if ((dirtyFlags & 774) != 0) {
                ObservableInt viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                    viewModelPlaceholderListener = viewModel.getPlaceholder();
                } else {
                    viewModelPlaceholderListener = null;
                    viewModelLoadingState = null;
                }
                updateRegistration(2, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelPlaceholderState = viewModelLoadingState.get();
                } else {
                    viewModelPlaceholderState = 0;
                }
            } else {
                viewModelPlaceholderState = 0;
            }
            // 522 is bits 2, 8 and 512, so property 48 alone drives clipToPadding. Example: flags
            // 8 runs only this read and the setClipToPadding call below.
            if ((dirtyFlags & 522) != 0 && viewModel != null) {
                viewModelRecyclerClipToPadding = viewModel.isEnabled();
            } else {
                viewModelRecyclerClipToPadding = false;
            }
        } else {
            // No known bit is set, so every later mask also misses and none of these defaults
            // reach a view.
            viewModelRecyclerVisibility = 0;
            viewModelKeywordEmpty = false;
            viewModelRecyclerClipToPadding = false;
            viewModelRecyclerOnItemTouchListener = null;
            viewModelPlaceholderState = 0;
            viewModelPlaceholderListener = null;
            viewModelRecyclerAdapter = null;
            viewModelRecyclerTop = 0;
        }
        // Listeners are attached only on a full rebind. They stay correct when the view model
        // changes because the callbacks read this.viewModel at event time.
        if ((dirtyFlags & 512) != 0) {
            // Only the after-change callback is installed; the before-change, on-change and
            // attribute-change slots are null.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, this.textWatcher, null);
            this.titleView.setOnClickListener(this.backClickListener);
            this.emptyView.setOnClickListener(this.emptyClickListener);
        }
        if ((dirtyFlags & 515) != 0) {
            CommonBindingAdapters.setVisible(this.listHeader, viewModelKeywordEmpty);
        }
        if ((dirtyFlags & 522) != 0) {
            this.recyclerView.setClipToPadding(viewModelRecyclerClipToPadding);
        }
        if ((dirtyFlags & 754) != 0) {
            // For this layout the fifth argument is fixed at 0 and the last at null.
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelRecyclerAdapter, viewModelRecyclerVisibility, viewModelRecyclerTop, 0, viewModelRecyclerOnItemTouchListener, null);
        }
        if ((dirtyFlags & 774) != 0) {
            RecyclerBindings.setPlaceholder(this.recyclerView, viewModelPlaceholderState, viewModelPlaceholderListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean viewModelNonNull;
        switch (sourceId) {
            case 2:
                CurrencySearchViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelNonNull = true;
                } else {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onBackClick(callbackArg);
                    return;
                }
                return;
            case 3:
                CurrencySearchViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModelNonNull = true;
                } else {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel1.onClearClick(callbackArg);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg) {
        boolean viewModelNonNull = true;
        CurrencySearchViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            viewModelNonNull = false;
        }
        if (viewModelNonNull) {
            viewModel.onSearchTextChanged(callbackArg);
        }
    }

    @NonNull
    public static SearchActBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/search_act_0".equals(view.getTag())) {
            return new SearchActBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
