/*
 * Binds a buy-list layout to a CurrencyBuyListVm. The constructor maps five views, creates two
 * click handlers and marks everything dirty, and executeBindings then pushes view-model values
 * into the views. setViewModel and the onChange handlers only set bits in mDirtyFlags under the
 * object lock; executeBindings takes a snapshot of those bits, clears them and refreshes just the
 * views whose masks overlap the snapshot. Four observables are watched through slots 0 to 3:
 * payLabel, limitLabel, the view model itself and its loading state. Button clicks come back
 * through _internalCallbackOnClick, which forwards them to whichever view model is current.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.views.PlaceholderLayout;
import com.rd.views.textView.DrawableWithContentTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Dirty bits: 1 payLabel, 2 limitLabel, 4 the view model as a whole, 8 the loading state. Bits 16
 * to 1024 stand for view-model property ids 48, 128, 129, 130, 172, 176 and 208, in that order,
 * and 2048 means a full rebind. executeBindings tests each view against a mask built from these
 * bits.
 */
public class CurrencyBuyFragBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final DrawableWithContentTextView buyButton;
    /**
     * Built with source id 2 and attached to payButton, so its clicks arrive as case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener clickHandlerTwo;
    /**
     * Built with source id 1 and attached to buyButton, so its clicks arrive as case 1.
     */
    @Nullable
    private final View.OnClickListener clickHandlerOne;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final DrawableWithContentTextView payButton;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    /**
     * Every read of this field is null-checked, so a null view model leaves labels and adapters at
     * null and numbers at 0.
     */
    @Nullable
    private CurrencyBuyListVm viewModel;

    public CurrencyBuyFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots that updateRegistration and onFieldChange use,
        // ids 0 to 3.
        super(bindingComponent, root, 4);
        // Collects the layout's 5 tagged views into an array indexed by binding position. The
        // casts below rely on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buyButton = (DrawableWithContentTextView) bindings[1];
        this.buyButton.setTag((Object) null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        this.payButton = (DrawableWithContentTextView) bindings[2];
        this.payButton.setTag((Object) null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[3];
        this.refreshLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag((Object) null);
        // Tags the root so this binding can later be found from the view.
        setRootTag(root);
        this.clickHandlerTwo = new ClickHandler(this, 2);
        this.clickHandlerOne = new ClickHandler(this, 1);
        // Must come after both click handlers exist, because the full pass it schedules attaches
        // them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 2048, the bit that every view mask contains. The next pass
            // therefore redoes every view and re-attaches the click listeners, and this also
            // replaces the initial -1.
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings uses to clear the bits, so the answer
        // matches what the next pass will see.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 240 is accepted. Any other id returns false to report that this binding
        // has no such variable.
        boolean z = true;
        switch (variableId) {
            case 240:
                setViewModel((CurrencyBuyListVm) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setViewModel(@Nullable CurrencyBuyListVm viewModel) {
        // Registering in slot 2 lets the view model's own property notifications reach
        // onChangeViewModel.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in every view mask, so a new view model refreshes every bound view but
            // leaves the click listeners alone.
            this.mDirtyFlags |= 4;
        }
        // Notifies observers of this binding that variable 240 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the framework
        // a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeBuyNameData((ObservableField) object, fieldId);
            case 1:
                return onChangeBuyPriceData((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((CurrencyBuyListVm) object, fieldId);
            case 3:
                return onChangeBuyCountData((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBuyNameData(ObservableField<String> payLabel, int fieldId) {
        // Only fieldId 0, a change of the field's value, marks bit 1. Other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeBuyPriceData(ObservableField<String> limitLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(CurrencyBuyListVm viewModel, int fieldId) {
        // Each property id gets its own bit. For example, fieldId 176 sets 512, which only mask
        // 2572 contains, so just the placeholder is redone. Unknown ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 208) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    private boolean onChangeBuyCountData(ObservableInt countData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags2;
        // The bits are copied and cleared under the lock. Changes that arrive while views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RefreshHandler viewModelRefreshHandler = null;
        ObservableField<String> payLabel = null;
        RecyclerView.OnItemTouchListener viewModelItemTouchListener = null;
        CurrencyBuyListVm viewModel = this.viewModel;
        String buyNameDataGet = null;
        String buyPriceDataGet = null;
        int viewModelSpacing = 0;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholderListener = null;
        int viewModelSpanCount = 0;
        int viewModelLayoutType = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        boolean clipToPadding;
        int buyCountDataGet;
        // 4095 covers all twelve bits. If none is set, every value keeps its default and no view
        // below is touched.
        if ((mDirtyFlags2 & 4095) != 0) {
            // 3556 = 4 + 32 + 64 + 128 + 256 + 1024 + 2048. Any of these re-reads all six recycler
            // settings, because setupRecyclerView takes them in one call.
            if ((mDirtyFlags2 & 3556) != 0 && viewModel != null) {
                viewModelRefreshHandler = viewModel.getRefreshHandler();
                viewModelItemTouchListener = viewModel.getTouchListener();
                viewModelSpacing = viewModel.getSpacing();
                viewModelSpanCount = viewModel.getSpanCount();
                viewModelLayoutType = viewModel.getLayoutType();
                viewModelAdapter = viewModel.getAdapter();
            }
            if ((mDirtyFlags2 & 2053) != 0) {
                if (viewModel != null) {
                    payLabel = viewModel.payLabel;
                }
                // Re-registered on every matching pass so that slot 0 follows whichever payLabel
                // the current view model holds.
                updateRegistration(0, payLabel);
                if (payLabel != null) {
                    buyNameDataGet = payLabel.get();
                }
            }
            // 2054 = 2048 + 4 + 2: a full pass, a new view model or a limitLabel change.
            if ((mDirtyFlags2 & 2054) != 0) {
                ObservableField<String> limitLabel;
                if (viewModel != null) {
                    limitLabel = viewModel.limitLabel;
                } else {
                    limitLabel = null;
                }
                updateRegistration(1, limitLabel);
                if (limitLabel != null) {
                    buyPriceDataGet = limitLabel.get();
                }
            }
            // 2572 = 2048 + 512 + 8 + 4. Example: if only the loading state changes (bit 8), the
            // count and placeholder listener are re-read, while 8 & 3556 = 0 leaves the recycler
            // setup alone.
            if ((mDirtyFlags2 & 2572) != 0) {
                ObservableInt countData;
                if (viewModel != null) {
                    countData = viewModel.getLoadingState();
                    viewModelPlaceholderListener = viewModel.getPlaceholderListener();
                } else {
                    viewModelPlaceholderListener = null;
                    countData = null;
                }
                updateRegistration(3, countData);
                if (countData != null) {
                    buyCountDataGet = countData.get();
                } else {
                    // 0 is passed on when there is no loading state to read.
                    buyCountDataGet = 0;
                }
            } else {
                buyCountDataGet = 0;
            }
            // 2068 = 2048 + 16 + 4. clipToPadding stays false when there is no view model.
            if ((mDirtyFlags2 & 2068) != 0 && viewModel != null) {
                clipToPadding = viewModel.isClipToPadding();
            } else {
                clipToPadding = false;
            }
        } else {
            viewModelAdapter = null;
            viewModelLayoutType = 0;
            buyPriceDataGet = null;
            viewModelSpanCount = 0;
            buyCountDataGet = 0;
            viewModelItemTouchListener = null;
            buyNameDataGet = null;
            viewModelRefreshHandler = null;
            clipToPadding = false;
            viewModelSpacing = 0;
            viewModelPlaceholderListener = null;
        }
        if ((mDirtyFlags2 & 2048) != 0) {
            // Attached only on a full pass, because the handlers look up the current view model at
            // click time.
            this.buyButton.setOnClickListener(this.clickHandlerOne);
            this.payButton.setOnClickListener(this.clickHandlerTwo);
        }
        // buyButton shows limitLabel and payButton shows payLabel, matching masks 2054 and 2053.
        if ((mDirtyFlags2 & 2054) != 0) {
            TextViewBindingAdapter.setText(this.buyButton, buyPriceDataGet);
        }
        if ((mDirtyFlags2 & 2053) != 0) {
            TextViewBindingAdapter.setText(this.payButton, buyNameDataGet);
        }
        // 2052 is a subset of 3556, so viewModelRefreshHandler has already been read whenever this
        // runs.
        if ((mDirtyFlags2 & 2052) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelRefreshHandler);
        }
        if ((mDirtyFlags2 & 2068) != 0) {
            this.recyclerView.setClipToPadding(clipToPadding);
        }
        if ((mDirtyFlags2 & 3556) != 0) {
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelSpacing, viewModelLayoutType, viewModelSpanCount, viewModelItemTouchListener, viewModelRefreshHandler);
        }
        if ((mDirtyFlags2 & 2572) != 0) {
            // Passes the loading state value, or 0 when absent, along with the placeholder
            // listener.
            RecyclerBindings.setPlaceholder(this.recyclerView, buyCountDataGet, viewModelPlaceholderListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int source, View view) {
        boolean successful = false;
        // source 1 (buyButton) calls onLimitClick and source 2 (payButton) calls onPayClick. With
        // no view model the click is dropped.
        switch (source) {
            case 1:
                CurrencyBuyListVm viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    successful = true;
                }
                if (successful) {
                    viewModel2.onLimitClick(view);
                    return;
                }
                return;
            case 2:
                CurrencyBuyListVm viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    successful = true;
                }
                if (successful) {
                    viewModel3.onPayClick(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static CurrencyBuyFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for this layout. Any other view raises a RuntimeException
        // that names the tag it found.
        if ("layout/currency_buy_frag_0".equals(view.getTag())) {
            return new CurrencyBuyFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
