/*
 * Binds a complaint-detail screen to a ComplaintDetail view model. It fills three views: a
 * RecyclerView set up from the model's adapter and layout values, a title text taken from the
 * model's appealContent observable field, and an action button whose clicks go to onSubmitClick.
 * Two objects are observed, the model at slot 0 and appealContent at slot 1. Their change notices
 * set bits in mDirtyFlags, which executeBindings takes and clears to decide which views to
 * refresh.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * 投诉详情
 */
public class CurrencyComplaintDetailBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RecyclerView rvList;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final NoDoubleClickButton btnAction;
    @Nullable
    private ComplaintDetail viewModel;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    public final ToolBar toolbar;
    /**
     * Bit 0x1 is a new or wholly changed model, 0x2 a change in appealContent's value, 0x4 to 0x40
     * one model property each, and 0x80 the full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public CurrencyComplaintDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Two observable slots: 0 for the model and 1 for its appealContent field.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rvList = (RecyclerView) bindings[1];
        this.rvList.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.btnAction = (NoDoubleClickButton) bindings[3];
        this.btnAction.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (240 == variableId) {

            setViewModel((ComplaintDetail) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ComplaintDetail viewModel) {
        // The model itself is registered at slot 0 here, so its notices mark bits at once.
        // appealContent is registered later, in executeBindings.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ComplaintDetail) object, fieldId);
            case 1:
                return onChangeItemText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ComplaintDetail ViewModel, int fieldId) {
        // Ids 128, 129, 130, 172 and 208 each set one bit from 0x4 to 0x40. All of them fall
        // inside mask 0xfd, so any of them reruns the whole RecyclerView setup but leaves the
        // title alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemText(ObservableField<java.lang.String> ItemText, int fieldId) {
        // Only a value change (id 0) counts. It sets 0x2, which lies outside 0xfd, so just the
        // title is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerView.OnItemTouchListener viewModelItemTxTListener = null;
        ComplaintDetail viewModel = this.viewModel;
        int viewModelLayoutType = 0;
        int viewModelOrientation = 0;
        ObservableField<java.lang.String> itemText = null;
        int viewModelSpanCount = 0;
        RecyclerView.Adapter viewModelAppealList = null;
        java.lang.String itemTextGet;

        if ((dirtyFlags & 0xffL) != 0) {
            // The five RecyclerView values are read together, so every setupRecyclerView call gets
            // a complete set; with a null model they stay null and 0.
            if ((dirtyFlags & 0xfdL) != 0 && viewModel != null) {
                viewModelItemTxTListener = viewModel.getTouchListener();
                viewModelLayoutType = viewModel.getSpacing();
                viewModelOrientation = viewModel.getProgress();
                viewModelSpanCount = viewModel.getSelectedIndex();
                viewModelAppealList = viewModel.getAdapter();
            }
            // appealContent is re-registered only under 0x83: a new model, a value change or a
            // full rebind. Reading the field from the current model there moves the slot 1
            // observer when the model is swapped.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    itemText = viewModel.appealContent;
                }
                updateRegistration(1, itemText);
                if (itemText != null) {
                    itemTextGet = itemText.get();
                } else {
                    itemTextGet = null;
                }
            } else {
                itemTextGet = null;
            }
        } else {
            itemTextGet = null;
            viewModelItemTxTListener = null;
        }
        if ((dirtyFlags & 0xfdL) != 0) {
            // No refresh handler is passed to the RecyclerView setup.
            RecyclerBindings.setupRecyclerView(this.rvList, viewModelAppealList, viewModelLayoutType, viewModelSpanCount, viewModelOrientation, viewModelItemTxTListener, (RefreshHandler) null);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTextGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The click listener is attached only on a full rebind; it reads the model itself at
            // click time.
            this.btnAction.setOnClickListener(this.clickListener);
        }
    }

    @NonNull
    public static CurrencyComplaintDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any tag other than this layout's, null included, throws.
        if (!"layout/currency_complaint_detail_act_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new CurrencyComplaintDetailBinding(bindingComponent, view);
    }


    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // Every click routed here goes to onSubmitClick whatever its id; with no model set, the
        // click is ignored.
        final ComplaintDetail viewModel = this.viewModel;


        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick(view);
        }
    }
}
