/*
 * Drives the wallet index screen from a WalletAssetsViewModel and the BalanceState it returns. Two
 * observed slots carry change notices: slot 0 the view model through onChangeViewModel() and slot
 * 1 the state through onChangeItem(), each turning a field id into one dirty bit.
 * executeBindings() swaps the bits out, runs only the getters whose masks match, and writes only
 * the views whose masks match. User input flows back two ways: two checkboxes write into the state
 * through inverse listeners, and five click listeners forward to view model methods by id.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the wallet index screen to a WalletAssetsViewModel and its BalanceState. There are twelve
 * dirty bits. 0x1 is the view model and 0x2 the state. 0x4, 0x8 and 0x10 are view model fields
 * 129, 130 and 172. 0x20 to 0x400 are state fields 24, 21, 19, 23, 22 and 20. 0x800 is the first
 * pass. Each mask in executeBindings() lists the bits a view depends on, so a new field needs its bit added to
 * the matching masks.
 */
public class IndexActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final CheckBox selectAllBox;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final CheckBox agreeBox;
    @NonNull
    private final TextView sumText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView tagText;
    @NonNull
    private final TextView actionText;
    @NonNull
    private final LinearLayout firstRow;
    @NonNull
    private final LinearLayout secondRow;
    @NonNull
    private final LinearLayout thirdRow;
    @Nullable
    private WalletAssetsViewModel viewModel;
    /**
     * Five listeners built once in the constructor; their ids 1 to 5 are the cases in
     * _internalCallbackOnClick, and each is attached on the first pass.
     */
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener4;
    private final android.view.View.OnClickListener clickListener5;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Runs when the user toggles selectAllBox and copies its checked value into the state's
     * balance visibility. With no view model or no state, the toggle is written nowhere.
     */
    private android.databinding.InverseBindingListener selectAllBoxCheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean androidDatabindingBooleanboxTrue3 = selectAllBox.isChecked();
            boolean androidDatabindingHandlerNull2 = false;
            final WalletAssetsViewModel viewModel = IndexActBinding.this.viewModel;
            final BalanceState viewModelState1;
            androidDatabindingHandlerNull2 = (viewModel) != (null);
            if (androidDatabindingHandlerNull2) {
                viewModelState1 = viewModel.getState();
                boolean androidDatabindingHandlerNull3 = false;
                androidDatabindingHandlerNull3 = (viewModelState1) != (null);
                if (androidDatabindingHandlerNull3) {
                    viewModelState1.setBalanceVisible(androidDatabindingBooleanboxTrue3);
                }
            }
        }
    };
    /**
     * Same path as the listener above, but for agreeBox, and it writes the state's valuation
     * visibility.
     */
    private android.databinding.InverseBindingListener agreeBoxCheckedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean androidDatabindingBooleanboxTrue0 = agreeBox.isChecked();
            boolean androidDatabindingHandlerNull0 = false;
            final WalletAssetsViewModel viewModel = IndexActBinding.this.viewModel;
            final BalanceState viewModelState1;
            androidDatabindingHandlerNull0 = (viewModel) != (null);
            if (androidDatabindingHandlerNull0) {
                viewModelState1 = viewModel.getState();
                boolean androidDatabindingHandlerNull1 = false;
                androidDatabindingHandlerNull1 = (viewModelState1) != (null);
                if (androidDatabindingHandlerNull1) {
                    viewModelState1.setValuationVisible(androidDatabindingBooleanboxTrue0);
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll() leaves 0x800 alone; each access
     * holds the lock on this.
     */
    private long dirtyFlags = -1;

    public IndexActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the view model and 1 for its state, the ids used by
        // updateRegistration() and onFieldChange().
        super(bindingComponent, root, 2);
        // Thirteen slots; the toolbar sits in 0 and the rest follow in the order assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.selectAllBox = (CheckBox) bindings[11];
        this.selectAllBox.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.recyclerView.setTag(null);
        this.agreeBox = (CheckBox) bindings[2];
        this.agreeBox.setTag(null);
        this.sumText = (TextView) bindings[3];
        this.sumText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.tagText = (TextView) bindings[5];
        this.tagText.setTag(null);
        this.actionText = (TextView) bindings[6];
        this.actionText.setTag(null);
        this.firstRow = (LinearLayout) bindings[7];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) bindings[8];
        this.secondRow.setTag(null);
        this.thirdRow = (LinearLayout) bindings[9];
        this.thirdRow.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener5 = new ClickHandler(this, 5);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x800 is set, but every mask in executeBindings() includes 0x800, so this one bit refreshes
            // every view.
            dirtyFlags = 0x800L;
        }
        // Schedules a pass rather than running it now; repeated calls before it runs fold into
        // that one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

            @Override
            public boolean setVariable(int variableId, @Nullable Object variable) {
                boolean variableSet = true;
                if (240 == variableId) {
                    setViewModel((WalletAssetsViewModel) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }
            
    public void setViewModel(@Nullable WalletAssetsViewModel ViewModel) {
        // Registers before storing, so field changes on the new model set bits from now on and the
        // old model no longer reports into slot 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask except the first-pass-only one, so a new model refreshes
            // all bound values but does not reattach listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
        
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletAssetsViewModel) object, fieldId);
            case 1 :
                return onChangeItem((BalanceState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WalletAssetsViewModel ViewModel, int fieldId) {
        // fieldId 0 is the library's code for a change to every property, so it is handled like a
        // new view model.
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
    private boolean onChangeItem(BalanceState Item, int fieldId) {
        // Each state field maps to one bit, and each bit is read by one mask in executeBindings(). 24 maps to
        // 0x20 (valuation visibility), 21 to 0x40 (total), 19 to 0x80 (balance), 23 to 0x100
        // (volume), 22 to 0x200 (change) and 20 to 0x400 (balance visibility).
        if (fieldId == 0) {
            // A whole-state change sets 0x2, which every state-reading mask includes: 0xfe3 and
            // the six masks nested inside it.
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
        else if (fieldId == 21) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 22) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean stateIsValuationVisibl4Else = false;
        boolean stateIsValuationVisibl4 = false;
        final WalletAssetsViewModel viewModel = this.viewModel;
        String stateVolumeValue = null;
        BalanceState viewModelState = null;
        String stateBalanceValue = null;
        String stateChangeValue = null;
        RecyclerView.Adapter viewModelAdapter = null;
        boolean stateIsBalanceVisible;
        int viewModelSpacing;
        String stateTotalValue;
        RefreshHandler viewModelRefreshHandler;
        RecyclerView.OnItemTouchListener viewModelItemTouchListener;
        // 0xfff is all twelve bits, so this branch runs whenever anything is dirty; the else
        // branch only fills defaults for a pass with no bits.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: a first pass carries 0x800, which every mask below contains, so each getter
            // runs. A later pass with only 0x100 skips this read and leaves the handler null, and
            // the matching setter further down is skipped under the same mask.
            if ((dirtyFlags & 0x801L) != 0 && viewModel != null) {
                viewModelRefreshHandler = viewModel.getRefreshHandler();
            }
            else {
                viewModelRefreshHandler = null;
            }
            if ((dirtyFlags & 0x81dL) != 0 && viewModel != null) {
                viewModelItemTouchListener = viewModel.getTouchListener();
                viewModelSpacing = viewModel.getSpacing();
                viewModelAdapter = viewModel.getAdapter();
            }
            else {
                viewModelItemTouchListener = null;
                viewModelSpacing = 0;
                viewModelAdapter = null;
            }
            // 0xfe3 is the first pass, both objects and all six state field bits; any of them
            // means the state must be fetched afresh.
            if ((dirtyFlags & 0xfe3L) != 0) {
                if (viewModel != null) {
                    // Fetched again on each matching pass and registered in slot 1 right after, so
                    // a state object replaced inside the view model is watched in place of the old
                    // one; with no view model, null is registered.
                    viewModelState = viewModel.getState();
                }
                // observe the state for field changes
                updateRegistration(1, viewModelState);
                // Example: mask 0x823 is the first pass 0x800, the valuation field bit 0x20, the
                // state 0x2 and the view model 0x1.
                if ((dirtyFlags & 0x823L) != 0) {
                    if (viewModelState != null) {
                        stateIsValuationVisibl4Else = viewModelState.isValuationVisible();
                    }
                    // With no view model or state, the source stays false and the agree box is
                    // unchecked.
                    stateIsValuationVisibl4 = !stateIsValuationVisibl4Else;
                }
                if ((dirtyFlags & 0x903L) != 0 && viewModelState != null) {
                    stateVolumeValue = viewModelState.getVolumeValue();
                }
                if ((dirtyFlags & 0x883L) != 0 && viewModelState != null) {
                    stateBalanceValue = viewModelState.getBalanceValue();
                }
                if ((dirtyFlags & 0xa03L) != 0 && viewModelState != null) {
                    stateChangeValue = viewModelState.getChangeValue();
                }
                // Example: field 21 changes and onChangeItem() sets 0x40. This pass reads only the
                // total, while volume, balance and change stay null, but their setters below are
                // skipped by their own masks, so those texts keep their old values.
                if ((dirtyFlags & 0x843L) != 0 && viewModelState != null) {
                    stateTotalValue = viewModelState.getTotalValue();
                }
                else {
                    stateTotalValue = null;
                }
                if ((dirtyFlags & 0xc03L) != 0 && viewModelState != null) {
                    stateIsBalanceVisible = viewModelState.isBalanceVisible();
                }
                else {
                    stateIsBalanceVisible = false;
                }
            }
            else {
                stateIsValuationVisibl4 =  false;
                stateVolumeValue =  null;
                stateChangeValue =  null;
                stateBalanceValue =  null;
                stateTotalValue =  null;
                stateIsBalanceVisible =  false;
            }
        }
        else {
            stateIsValuationVisibl4 =  false;
            viewModelRefreshHandler =  null;
            stateBalanceValue =  null;
            stateVolumeValue =  null;
            stateChangeValue =  null;
            viewModelItemTouchListener =  null;
            stateTotalValue =  null;
            stateIsBalanceVisible =  false;
            viewModelSpacing =  0;
        }
        // Uses the same mask as the read above, so a null handler reaches the layout only when the
        // view model or the first pass asked for it.
        if ((dirtyFlags & 0x801L) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelRefreshHandler);
        }
        // Listeners attach on the first pass only. The checked listeners go through
        // CompoundButtonBindingAdapter with null for the plain listener, so only the inverse
        // listeners react to a toggle.
        if ((dirtyFlags & 0x800L) != 0) {
            this.titleText.setOnClickListener(this.clickListener4);
            // selectAllBox gets both a click listener (id 5) and a checked listener, so one tap
            // writes balance visibility into the state and also calls refresh2().
            this.selectAllBox.setOnClickListener(this.clickListener5);
            CompoundButtonBindingAdapter.setListeners(selectAllBox, (CompoundButton.OnCheckedChangeListener) null, this.selectAllBoxCheckedListener);
            CompoundButtonBindingAdapter.setListeners(agreeBox, (CompoundButton.OnCheckedChangeListener) null, this.agreeBoxCheckedListener);
            this.firstRow.setOnClickListener(this.clickListener1);
            this.secondRow.setOnClickListener(this.clickListener2);
            this.thirdRow.setOnClickListener(this.clickListener3);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            // Example: the state's balance flag changes (field 20) and bit 0x400 is set; apart
            // from the state read, only this mask matches, so only selectAllBox updates.
            CompoundButtonBindingAdapter.setChecked(this.selectAllBox, stateIsBalanceVisible);
        }
        if ((dirtyFlags & 0x81dL) != 0) {
            // The recycler gets adapter, spacing and touch listener together with a null refresh
            // handler, while the view model's refresh handler goes to refreshLayout under 0x801.
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelSpacing, 0, 0, viewModelItemTouchListener, (RefreshHandler) null);
        }
        if ((dirtyFlags & 0x823L) != 0) {
            // The box is checked while valuations are shown; hidden valuations stay on screen as the
            // star string (BalanceState), so the two texts keep their visibility.
            CompoundButtonBindingAdapter.setChecked(this.agreeBox, stateIsValuationVisibl4Else);
        }
        // sumText shows the total, hintText the balance, tagText the volume and actionText the
        // change, each guarded by its own field bit plus 0x803.
        if ((dirtyFlags & 0x843L) != 0) {
            TextViewBindingAdapter.setText(this.sumText, stateTotalValue);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, stateBalanceValue);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, stateVolumeValue);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, stateChangeValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean androidDatabindingHandlerNull0 = false;
        WalletAssetsViewModel viewModel;
        switch(sourceId) {
            // Every case reads the field at click time and skips the call when it is null, so
            // clicks before setViewModel() do nothing.
            case 1: {
                viewModel = this.viewModel;
                androidDatabindingHandlerNull0 = (viewModel) != (null);
                if (androidDatabindingHandlerNull0) {
                    viewModel.openTransfer(callbackArg_0);
                }
                break;
            }
            // Case 4, from titleText, is the only case that does not pass the clicked view on.
            case 4: {
                viewModel = this.viewModel;
                androidDatabindingHandlerNull0 = (viewModel) != (null);
                if (androidDatabindingHandlerNull0) {
                    viewModel.showPasswordTipDialog();
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                androidDatabindingHandlerNull0 = (viewModel) != (null);
                if (androidDatabindingHandlerNull0) {
                    viewModel.refresh2(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                androidDatabindingHandlerNull0 = (viewModel) != (null);
                if (androidDatabindingHandlerNull0) {
                    viewModel.openBillChoose(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                androidDatabindingHandlerNull0 = (viewModel) != (null);
                if (androidDatabindingHandlerNull0) {
                    viewModel.openFundRecord(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static IndexActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Fails before the constructor casts thirteen slots if the root was not inflated from this
        // layout.
        if (!"layout/c2c_index_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexActBinding(component, view);
    }
}
