/*
 * Binds an account screen to a CurrencyAccountListVm and the AmountViewModel it exposes as
 * accountInfo. The refresh handler and the list setup come from the view model. Four texts, the
 * masking of two of them and the checked state of two checkboxes come from the item. The view
 * model is observed on slot 0 and the item on slot 1, and each notification sets one dirty bit;
 * executeBindings re-reads the item and applies only the views whose masks match. Clicks on four
 * views reach _internalCallbackOnClick, and both checkboxes write back to the item through inverse
 * listeners.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.rd.views.appbar.ToolBar;

/**
 * currency_account_act
 */
public class CurrencyAccountActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    
    /**
     * Bits: 0x1 view model replaced, 0x2 item notified with fieldId 0, 0x4/0x8/0x10 view model
     * fields 129/130/172, 0x20/0x40/0x80/0x100/0x200/0x400 item fields 24/88/89/183/184/20, and
     * 0x800 full refresh.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final android.widget.CheckBox mboundView10;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    @NonNull
    public final ToolBar toolBar;
    /**
     * These listeners are created once in the constructor and attached only in the 0x800 pass.
     * Each click ends in _internalCallbackOnClick, which reads the current view model, so
     * setViewModel never has to re-attach them.
     */
    @Nullable
    private final android.view.View.OnClickListener mboundView10CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mboundView7CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mboundView8CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mboundView9CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener;
    @Nullable
    private CurrencyAccountListVm viewModel;


    public CurrencyAccountActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Slot 0 holds the view model and slot 1 its accountInfo item. Of the twelve binding
        // indexes, 0 is the toolbar, 1 the refresh layout, and 2 to 11 are the mboundView fields
        // with the same numbers.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.mboundView10 = (android.widget.CheckBox) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.v7.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 select the cases in onClick(): view 7 calls onAuthClick, view 8
        // onTransferClick, view 9 onFundRecordClick and view 10 onRefreshClick on the view model. They are assigned before invalidateAll()
        // because the 0x800 pass attaches them.
        mboundView10CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener = new ClickHandler(this, 4) ;
        mboundView7CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener = new ClickHandler(this, 1) ;
        mboundView8CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener = new ClickHandler(this, 2) ;
        mboundView9CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener = new ClickHandler(this, 3) ;

        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 240 is the only variable id accepted; any other id returns false.
        if (240 == variableId) {
            setViewModel((CurrencyAccountListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CurrencyAccountListVm viewModel) {
        // Bit 0x1 is in every apply mask except the listener-only 0x800 one, so a new view model
        // refreshes all bound values and keeps the existing listeners.
        updateRegistration(0, viewModel);
         this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CurrencyAccountListVm) object, fieldId);
            case 1 :
                return onChangeItem((AmountViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * The three view model fields all feed only the recycler setup mask 0x81d. fieldId 0 marks
     * 0x1, and any other id returns false.
     */
    private boolean onChangeViewModel(CurrencyAccountListVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each item field drives one output: 24 the plain-display checkbox and masks, 88 the amount,
     * 89 the display amount, 183 the remark, 184 the fee, and 20 the enabled checkbox. fieldId 0
     * marks 0x2, which is in every item mask, so all of them refresh.
     */
    private boolean onChangeItem(AmountViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock before any getter runs, so a
        // notification that arrives during the pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views when the view model or the item is null: all texts null,
        // showPlain false and therefore hidePlain true, and the enabled checkbox unchecked.
        boolean itemHidePlain = false;
        String itemDisplayText = null;
        String itemDisplayValue = null;
        boolean itemShowPlain = false;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapter = null;
        RefreshHandler viewModelRefreshController = null;
        RecyclerView.OnItemTouchListener viewModelItemDecoration = null;
        String amount = null;
        int viewModelItemOffsetBottom = 0;
        boolean itemShowAuth = false;
        CurrencyAccountListVm viewModel = this.viewModel;
        AmountViewModel Item = null;
        String itemDisplayAmount = null;

        if ((dirtyFlags & 0xfffL) != 0) {
            if (((dirtyFlags & 0x801L) != 0)) {
                if (viewModel != null) {
                    viewModelRefreshController = viewModel.getRefreshHandler();
                }
            }
            if (((dirtyFlags & 0x81dL) != 0)) {
                if (viewModel != null) {
                    viewModelItemDecoration = viewModel.getTouchListener();
                    viewModelItemOffsetBottom = viewModel.getSpacing();
                    viewModelAdapter = viewModel.getAdapter();
                }
            }
            if (((dirtyFlags & 0xfe3L) != 0)) {
                if (viewModel != null) {
                    // viewModel.accountInfo is read again only under 0x1, 0x2, an item bit or 0x800.
                    // Notifying view model fields 129, 130 or 172 alone does not pick up a
                    // replaced item.
                    Item = viewModel.accountInfo;
                }
                // Slot 1 follows whichever item accountInfo currently holds. A null view model or
                // item registers null.
                updateRegistration(1, Item);
                // Example: a field 24 notification with showPlain true sets 0x20. That bit is
                // inside 0xfe3 and 0x823 only, so checkbox 2 becomes checked, views 4 and 6 get
                // setMasked(false), and the other texts are left unchanged.
                if (((dirtyFlags & 0x823L) != 0)) {
                    if (Item != null) {
                        itemShowPlain = Item.isShowPlain();
                    }
                    // hidePlain is always the negation of showPlain, so a null item leaves views 4
                    // and 6 masked.
                    itemHidePlain = !itemShowPlain;
                }
                if (((dirtyFlags & 0x903L) != 0)) {
                    if (Item != null) {
                        itemDisplayText = Item.getRemark();
                    }
                }
                if (((dirtyFlags & 0x883L) != 0)) {
                    if (Item != null) {
                        itemDisplayValue = Item.getDisplayAmount();
                    }
                }
                if (((dirtyFlags & 0xa03L) != 0)) {
                    if (Item != null) {
                        itemDisplayAmount = Item.getDisplayFee();
                    }
                }
                if (((dirtyFlags & 0x843L) != 0)) {
                    if (Item != null) {
                        amount = Item.getAmount();
                    }
                }
                if (((dirtyFlags & 0xc03L) != 0)) {
                    if (Item != null) {
                        itemShowAuth = Item.isEnabled();
                    }
                }
            }
        }
        // Only replacement or a full refresh reaches the refresh handler; no field notification
        // sets a bit in 0x801 other than 0x1.
        if ((dirtyFlags & 0x801L) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelRefreshController);
        }
        // Checkbox 10 shows Item.isEnabled, and its inverse listener writes a user toggle back
        // through setEnabled, so the two form a two-way pair.
        if ((dirtyFlags & 0xc03L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, itemShowAuth);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView10.setOnClickListener(this.mboundView10CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener);
            // View 10 has two listeners: a click listener that calls onRefreshClick on the view
            // model, and a checked-state listener that writes Item.setEnabled.
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mboundView10AndroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mboundView2AndroidCheckedAttrChanged);
            this.mboundView7.setOnClickListener(this.mboundView7CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(this.mboundView8CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener);
            this.mboundView9.setOnClickListener(this.mboundView9CBrdviewsviewbindingadapterViewBindingAdaptersetOnClickAndroidViewViewOnClickListener);

        }
        if ((dirtyFlags & 0x81dL) != 0) {
            // The two middle offsets are fixed at 0 and the refresh handler at null. Only the
            // adapter, the spacing and the touch listener come from the view model.
            RecyclerBindings.setupRecyclerView(this.mboundView11, viewModelAdapter, viewModelItemOffsetBottom, 0, 0, viewModelItemDecoration, (RefreshHandler) null);
        }
        // Checkbox 2 and the masks on views 4 and 6 share bit 0x20, so toggling plain display
        // updates all three together.
        if ((dirtyFlags & 0x823L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemShowPlain);
            MaskBindingAdapter.setMasked(this.mboundView4, itemHidePlain);
            MaskBindingAdapter.setMasked(this.mboundView6, itemHidePlain);
        }
        if ((dirtyFlags & 0x843L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, amount);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, itemDisplayValue);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, itemDisplayText);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, itemDisplayAmount);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads this.viewModel at click time and does nothing when it is null, so clicks
        // before a view model is set are ignored. A sourceId outside 1 to 4 has no effect.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaNull = false;
                // viewModel
                CurrencyAccountListVm viewModel = this.viewModel;

                viewModelJavaNull = (viewModel) != null;
                if (viewModelJavaNull) {


                    viewModel.onAuthClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaNull = false;
                // viewModel
                CurrencyAccountListVm viewModel = this.viewModel;

                viewModelJavaNull = (viewModel) != null;
                if (viewModelJavaNull) {


                    viewModel.onTransferClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaNull = false;
                // viewModel
                CurrencyAccountListVm viewModel = this.viewModel;

                viewModelJavaNull = (viewModel) != null;
                if (viewModelJavaNull) {


                    viewModel.onFundRecordClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaNull = false;
                // viewModel
                CurrencyAccountListVm viewModel = this.viewModel;

                viewModelJavaNull = (viewModel) != null;
                if (viewModelJavaNull) {


                    viewModel.onRefreshClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Only a root view whose tag matches this layout is accepted; any other tag, or no tag,
     * throws.
     */
    @NonNull
    public static CurrencyAccountActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/currency_account_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyAccountActBinding(bindingComponent, view);
    }
    /**
     * Checking view 2 writes Item.setShowPlain. The change is dropped when either the view model or its item
     * is null. Field initializers run before the constructor body, so both checked listeners exist
     * by the first pass.
     */
    private android.databinding.InverseBindingListener mboundView2AndroidCheckedAttrChanged  = new android.databinding.InverseBindingListener () {
        @Override
        public void onChange() {
            boolean AndroidCheckedJava = CurrencyAccountActBinding.this.mboundView2.isChecked();
            CurrencyAccountListVm ViewModel = CurrencyAccountActBinding.this.viewModel;

            if (ViewModel != null) {
                AmountViewModel Item = ViewModel.accountInfo;
                if (Item != null) {
                    Item.setShowPlain(AndroidCheckedJava);
                }
            }
        }
    };
    /**
     * Writes the toggled state of checkbox 10 into Item.setEnabled. The change is dropped when
     * either the view model or its item is null.
     */
    private android.databinding.InverseBindingListener mboundView10AndroidCheckedAttrChanged  = new android.databinding.InverseBindingListener () {
        @Override
        public void onChange() {
            boolean AndroidCheckedJava = CurrencyAccountActBinding.this.mboundView10.isChecked();
            CurrencyAccountListVm ViewModel = CurrencyAccountActBinding.this.viewModel;

            if (ViewModel != null) {
                AmountViewModel Item = ViewModel.accountInfo;
                if (Item != null) {
                    Item.setEnabled(AndroidCheckedJava);
                }
            }
        }
    };
}
