/*
 * Binds a wallet screen's views to a WalletViewModel and to the MaskedAddressModel that its
 * getWalletInfo returns. Observable changes arrive through onFieldChange, which sets bits in
 * mDirtyFlags. A requested rebind later runs executeBindings, which takes and clears those bits,
 * reads only the values whose masks they touch, and pushes them to the views. Two check boxes
 * write back into the wallet info through inverse listeners, and six click handlers route taps to
 * view model methods through _internalCallbackOnClick. The view model uses observer slot 0 and the
 * wallet info uses slot 1, and each is registered again whenever it is set or re-read.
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
 * Implements ClickCallback so the ClickHandler instances built in the constructor can deliver taps
 * to _internalCallbackOnClick.
 */
public class WalletIndexBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    /**
     * Both statics are null, so mapBindings is given no included layouts and no id-only views to
     * map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PtrClassicFrameLayout pullToRefresh;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final CheckBox checkAll;
    @NonNull
    private final RecyclerView recyclerList;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;
    @NonNull
    private final TextView fourthText;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final LinearLayout thirdLayout;
    /**
     * The only public view field; it receives no bound values here.
     */
    @NonNull
    public final ToolBar toolBar;
    /**
     * Each callback is a ClickHandler created with its own id, and that id returns as mSourceId;
     * mCallback5, for example, reaches case 5 and calls onResume.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Writes checkAll's checked state back into the wallet info's hideZero flag. The change is
     * dropped when there is no view model or no wallet info. The forward direction, under mask
     * 0xc03, sets the box from isHideZero.
     */
    private android.databinding.InverseBindingListener iCheckListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item = checkAll.isChecked();
            WalletViewModel viewNotNull = viewModel;
            boolean viewModelWalletInfoNotNull = false;
            MaskedAddressModel viewModelWalletInfo = null;
            if (viewNotNull != null) {
                viewModelWalletInfo = viewNotNull.getWalletInfo();
                viewModelWalletInfoNotNull = viewModelWalletInfo != null;
            }
            if (viewModelWalletInfoNotNull) {
                viewModelWalletInfo.setHideZero(item);
            }
        }
    };
    /**
     * Writes checkBox's checked state into the amountsShown flag, with the same null rule. The
     * forward direction, under mask 0x823, sets the box from isAmountsShown.
     */
    private android.databinding.InverseBindingListener kCheckListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean item = checkBox.isChecked();
            WalletViewModel viewNotNull = viewModel;
            boolean viewModelWalletInfoNotNull = false;
            MaskedAddressModel viewModelWalletInfo = null;
            if (viewNotNull != null) {
                viewModelWalletInfo = viewNotNull.getWalletInfo();
                viewModelWalletInfoNotNull = viewModelWalletInfo != null;
            }
            if (viewModelWalletInfoNotNull) {
                viewModelWalletInfo.setAmountsShown(item);
            }
        }
    };
    /**
     * Read by executeBindings, the inverse listeners and the click dispatcher; each copies it to a
     * local first and does nothing when it is null.
     */
    @Nullable
    private WalletViewModel viewModel;
    /**
     * Pending-change bits: 0x1 for a replaced view model, 0x2 for a fully changed wallet info, 0x4
     * to 0x10 for view model properties, 0x20 to 0x400 for wallet info properties and 0x800 to
     * rebind everything. The bits are read and written only under the instance lock, and the
     * constructor's invalidateAll overwrites the starting -1 with 0x800.
     */
    private long mDirtyFlags = -1;

    public WalletIndexBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observer slots, matching the localFieldId values 0 and 1 handled
        // in onFieldChange.
        super(bindingComponent, root, 2);
        // Fourteen bound views are mapped out of the root; index 0 is the tool bar and index 13
        // the recycler list.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.pullToRefresh = (PtrClassicFrameLayout) bindings[1];
        this.pullToRefresh.setTag(null);
        this.headerLayout = (LinearLayout) bindings[10];
        this.headerLayout.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.checkAll = (CheckBox) bindings[12];
        this.checkAll.setTag(null);
        this.recyclerList = (RecyclerView) bindings[13];
        this.recyclerList.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.firstText = (TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[5];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[6];
        this.fourthText.setTag(null);
        this.firstLayout = (LinearLayout) bindings[7];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[8];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[9];
        this.thirdLayout.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // The ids passed here are the mSourceId values switched on in _internalCallbackOnClick.
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback6 = new ClickHandler(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask tested in executeBindings, so this one bit forces every
            // view to rebind and every listener to be attached.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a bit set by invalidateAll, setViewModel or onFieldChange has not yet
            // been consumed by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the only variable id this binding accepts; any other id returns false and the
        // value is ignored.
        if (240 == variableId) {
            setViewModel((WalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WalletViewModel ViewModel) {
        // Registers the new view model in slot 0 so its property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in mask 0x801, mask 0x81d and every wallet info mask. A new view model
            // therefore refreshes the refresh handler, the recycler setup and all wallet info
            // bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for an unknown slot or field tells the caller that nothing needs
        // rebinding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((WalletViewModel) object, fieldId);
            case 1:
                return onChangeItem((MaskedAddressModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed view model property.
    private boolean onChangeViewModel(WalletViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it marks the same bit as replacing the view
        // model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed wallet info property.
    private boolean onChangeItem(MaskedAddressModel Item, int fieldId) {
        // Field id 0 sets 0x2, which is in all six wallet info masks, so every wallet info binding
        // reruns.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during this
        // pass sets a fresh bit and is handled by a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or wallet info is null:
        // null texts, false flags, spacing 0 and a null adapter.
        String itemSecondMark = null;
        int spacingNum = 0;
        String itemFirstMark = null;
        RecyclerView.OnItemTouchListener touchListener = null;
        boolean add = false;
        boolean amountsShown = false;
        String itemShownFirstValuation = null;
        boolean hideZero = false;
        MaskedAddressModel Item = null;
        String itemShownSecondValuation = null;
        RecyclerView.Adapter adapter = null;
        RefreshHandler refreshListener = null;
        // Read once so the whole pass works on a single view model reference.
        WalletViewModel viewNotNull = viewModel;

        // 0xfff covers every defined bit, so this block runs for any pending change.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x801L) != 0) {
                if (viewNotNull != null) {
                    refreshListener = viewNotNull.getRefreshHandler();
                }
            }
            // 0x81d joins the full-rebind bit, the view model bit and its three property bits. The
            // touch listener, spacing and adapter are read together, so a change to any one of
            // them re-applies all three.
            if ((dirtyFlags & 0x81dL) != 0) {
                if (viewNotNull != null) {
                    touchListener = viewNotNull.getTouchListener();
                    spacingNum = viewNotNull.getSpacing();
                    adapter = viewNotNull.getAdapter();
                }
            }
            if ((dirtyFlags & 0xfe3L) != 0) {
                if (viewNotNull != null) {
                    // The wallet info is re-read whenever the view model bit or any wallet info
                    // bit is set, because a new view model may return a different object.
                    Item = viewNotNull.getWalletInfo();
                }
                // Registering slot 1 again moves observation onto the object just read, so later
                // changes on it reach onChangeItem.
                updateRegistration(1, Item);
                // Each info mask is 0x803 plus the field's own bit. For example, 0x823 = 0x800 |
                // 0x20 | 0x2 | 0x1 covers the amountsShown flag.
                if ((dirtyFlags & 0x823L) != 0) {
                    if (Item != null) {
                        amountsShown = Item.isAmountsShown();
                    }
                    // add is the inverse of amountsShown. With no wallet info, amountsShown stays
                    // false, so add becomes true.
                    add = !amountsShown;
                }
                if ((dirtyFlags & 0x903L) != 0) {
                    if (Item != null) {
                        itemSecondMark = Item.getSecondMark();
                    }
                }
                if ((dirtyFlags & 0x883L) != 0) {
                    if (Item != null) {
                        itemShownFirstValuation = Item.getShownFirstValuation();
                    }
                }
                if ((dirtyFlags & 0xa03L) != 0) {
                    if (Item != null) {
                        itemShownSecondValuation = Item.getShownSecondValuation();
                    }
                }
                if ((dirtyFlags & 0x843L) != 0) {
                    if (Item != null) {
                        itemFirstMark = Item.getFirstMark();
                    }
                }
                if ((dirtyFlags & 0xc03L) != 0) {
                    if (Item != null) {
                        hideZero = Item.isHideZero();
                    }
                }
            }
        }

        if ((dirtyFlags & 0x801L) != 0) {
            // The refresh handler is null when there is no view model.
            RecyclerBindings.setRefreshHandler(this.pullToRefresh, refreshListener);
        }

        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners are attached only on a full rebind, because the callbacks and inverse
            // listeners are never reassigned.
            this.headerLayout.setOnClickListener(this.mCallback4);
            this.titleText.setOnClickListener(this.mCallback5);
            this.checkAll.setOnClickListener(this.mCallback6);
            // checkAll has both this inverse listener and click callback 6, so one tap writes
            // hideZero and also calls onRefresh.
            CompoundButtonBindingAdapter.setListeners(this.checkAll, (CompoundButton.OnCheckedChangeListener) null, iCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, kCheckListener);
            this.firstLayout.setOnClickListener(this.mCallback1);
            this.secondLayout.setOnClickListener(this.mCallback2);
            this.thirdLayout.setOnClickListener(this.mCallback3);
        }

        if ((dirtyFlags & 0xc03L) != 0)
            CompoundButtonBindingAdapter.setChecked(this.checkAll, hideZero);

        if ((dirtyFlags & 0x81dL) != 0) {
            // The two zeros and the null refresh handler are fixed arguments; only the adapter,
            // spacing and touch listener come from the view model.
            RecyclerBindings.setupRecyclerView(this.recyclerList, adapter, spacingNum, 0, 0,
                    touchListener, (RefreshHandler) null);
        }

        // checkBox shows the amountsShown flag, while the second and fourth texts receive the
        // opposite flag.
        if ((dirtyFlags & 0x823L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, amountsShown);
            MaskBindingAdapter.setMasked(this.secondText, add);
            MaskBindingAdapter.setMasked(this.fourthText, add);
        }

        if ((dirtyFlags & 0x843L) != 0) {
            // Each text has its own mask, so one wallet info field updates one view. For example,
            // field 21 sets 0x40, and only mask 0x843 (firstText) matches.
            TextViewBindingAdapter.setText(this.firstText, itemFirstMark);
        }
        if ((dirtyFlags & 0x883L) != 0) {
            // secondText and fourthText show the two shown valuations, while firstText and
            // thirdText show the two marks.
            TextViewBindingAdapter.setText(this.secondText, itemShownFirstValuation);
        }
        if ((dirtyFlags & 0x903L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, itemSecondMark);
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            TextViewBindingAdapter.setText(this.fourthText, itemShownSecondValuation);
        }
    }

    /**
     * Dispatches by ClickHandler id: 1 firstLayout to onChargeClick, 2 secondLayout to
     * onWithdrawClick, 3 thirdLayout to onTransformClick, 4 headerLayout to onFundRecordClick, 5
     * titleText to onResume and 6 checkAll to onRefresh. Ids outside these six fall through the
     * switch and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int mSourceId, android.view.View callbackArg_0) {
        WalletViewModel viewModelNotNull;
        switch (mSourceId) {
            case 5: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    // onResume takes no view argument, unlike the other five handlers.
                    viewModelNotNull.onResume();
                }
                break;
            }
            case 3: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onTransformClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) { viewModelNotNull.onFundRecordClick(callbackArg_0); }
                break;
            }
            case 1: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onChargeClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) { viewModelNotNull.onWithdrawClick(callbackArg_0); }
                break;
            }
            case 6: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) { viewModelNotNull.onRefresh(callbackArg_0); }
                break;
            }
        }
    }

    /**
     * Accepts only a root whose tag equals the layout tag string checked here. Any other view,
     * including one with no tag, fails with a RuntimeException.
     */
    @NonNull
    public static WalletIndexBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/wallet_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletIndexBinding(bindingComponent, view);
    }

}
