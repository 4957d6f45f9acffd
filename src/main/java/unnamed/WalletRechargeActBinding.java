/*
 * Binds a recharge screen's views to a RechargeAddressViewModel and to the WalletAddressModel that
 * its getAddressInfo returns. Only the address info is observed, in slot 0. Its property changes
 * set bits in mDirtyFlags through onChangeAmount, and replacing the view model sets a bit of its
 * own. executeBindings takes and clears those bits, re-reads and registers the address info, then
 * updates only the views whose masks match. Text typed into amountInput is written back as the
 * address info's tips, and five click handlers route taps to view model methods.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * Implements ClickCallback so the ClickHandler instances built in the constructor can deliver taps
 * to _internalCallbackOnClick.
 */
public class WalletRechargeActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    private final NoDoubleClickButton cancelButton;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout optionsLayout;
    @NonNull
    private final EditText amountInput;
    @NonNull
    private final ImageView payIcon;
    @NonNull
    private final TextView payLabel;
    @NonNull
    private final TextView balanceText;
    @NonNull
    private final NoDoubleClickButton helpButton;
    /**
     * Public, but it receives no bound values here.
     */
    @NonNull
    public final ToolBar toolBar;

    /**
     * Each callback carries the id it was created with. Ids 1 and 2 both reach onSelectCoinClick,
     * from hintText and from amountInput.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Writes amountInput's text into the address info's tips whenever the text changes; the change
     * is dropped when there is no view model or no address info. The forward direction, under mask
     * 0x423, fills amountInput from getTips.
     */
    private android.databinding.InverseBindingListener amountTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String amountVal = TextViewBindingAdapter.getTextString(amountInput);

            RechargeAddressViewModel viewNotNull = viewModel;
            boolean viewModelAddressInfoNotNull = false;
            WalletAddressModel viewModelAddressInfo = null;

            if (viewNotNull != null) {
                viewModelAddressInfo = viewNotNull.getAddressInfo();
                viewModelAddressInfoNotNull = viewModelAddressInfo != null;
            }

            if (viewModelAddressInfoNotNull) {
                viewModelAddressInfo.setTips(amountVal);
            }
        }
    };
    /**
     * This field is not observed itself; the binding reads it again only when setViewModel stores
     * a new one.
     */
    @Nullable
    private RechargeAddressViewModel viewModel;
    /**
     * Pending-change bits: 0x1 for a fully changed address info, 0x2 for a replaced view model,
     * 0x4 to 0x200 for single address info properties and 0x400 to rebind everything. The bits are
     * guarded by the instance lock, and the constructor's invalidateAll overwrites the starting -1
     * with 0x400.
     */
    private long mDirtyFlags = -1;

    public WalletRechargeActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, filled with the address info in executeBindings.
        super(bindingComponent, root, 1);
        // Twelve bound views are mapped; index 0 is the tool bar and indexes 1 to 11 are the
        // fields above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[10];
        this.submitButton.setTag(null);
        this.cancelButton = (NoDoubleClickButton) bindings[11];
        this.cancelButton.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[4];
        this.optionsLayout.setTag(null);
        this.amountInput = (EditText) bindings[5];
        this.amountInput.setTag(null);
        this.payIcon = (ImageView) bindings[6];
        this.payIcon.setTag(null);
        this.payLabel = (TextView) bindings[7];
        this.payLabel.setTag(null);
        this.balanceText = (TextView) bindings[8];
        this.balanceText.setTag(null);
        this.helpButton = (NoDoubleClickButton) bindings[9];
        this.helpButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 4);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask tested in executeBindings, so this bit alone redraws every
            // view and attaches the listeners.
            mDirtyFlags = 0x400L;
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
        // 240 is the only accepted variable id; any other id returns false.
        if (240 == variableId) {
            setViewModel((RechargeAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RechargeAddressViewModel ViewModel) {
        // The view model is stored without updateRegistration, so its own property changes mark
        // nothing dirty.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 is in every data mask, so a new view model re-reads and rebinds all address info
            // values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot; any other slot returns false.
                return onChangeAmount((WalletAddressModel) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bit that belongs to the changed address info property.
    private boolean onChangeAmount(WalletAddressModel Amount, int fieldId) {
        // Field id 0 means the whole object changed. It sets 0x1, which every data mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }

            return true;
        } else if (fieldId == 219) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }

            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }

            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }

            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }

            return true;
        } else if (fieldId == 141) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }

            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock lets a change that lands during this pass
        // schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults reach the views when the view model or address info is null: null texts,
        // null icon and false flags.
        String itemBalance = null;
        String itemTips = null;
        String itemRechargeTips = null;
        boolean showTipsNot = false;
        Drawable itemIcon = null;
        boolean itemCanSubmit = false;
        WalletAddressModel Amount = null;
        boolean showTipsNot1 = false;
        Spanned itemWithdrawNote = null;
        RechargeAddressViewModel viewNotNull = viewModel;
        String itemCoinName = null;

        // 0x7ff covers every defined bit, and the address info is read and registered for any
        // pending bit.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if (viewNotNull != null) {
                Amount = viewNotNull.getAddressInfo();
            }
            // Registering the object just read moves slot 0 onto it, so later property changes
            // reach onChangeAmount. If the object is null, every value below keeps its default.
            updateRegistration(0, Amount);

            if ((dirtyFlags & 0x503L) != 0) {
                if (Amount != null) {
                    itemWithdrawNote = Amount.getWithdrawNote();
                }
            }

            if ((dirtyFlags & 0x483L) != 0) {
                if (Amount != null) {
                    itemBalance = Amount.getBalance();
                }
            }

            if ((dirtyFlags & 0x423L) != 0) {
                if (Amount != null) {
                    itemTips = Amount.getTips();
                }
            }

            if ((dirtyFlags & 0x413L) != 0) {
                if (Amount != null) {
                    showTipsNot = Amount.isLocked();
                }

                // showTipsNot holds isLocked and showTipsNot1 its negation. With no address info,
                // showTipsNot stays false and showTipsNot1 becomes true.
                showTipsNot1 = !showTipsNot;
            }

            if ((dirtyFlags & 0x443L) != 0) {
                if (Amount != null) {
                    itemIcon = Amount.getIcon();
                }
            }

            if ((dirtyFlags & 0x40bL) != 0) {
                if (Amount != null) {
                    itemCoinName = Amount.getCoinName();
                }
            }

            if ((dirtyFlags & 0x407L) != 0) {
                if (Amount != null) {
                    itemRechargeTips = Amount.getRechargeTips();
                }
            }

            // canSubmit is read only when field 198 (0x200), the object bit, the view model bit or
            // the full-rebind bit is set.
            if ((dirtyFlags & 0x603L) != 0) {
                if (Amount != null) {
                    itemCanSubmit = Amount.canSubmit();
                }
            }
        }

        if ((dirtyFlags & 0x407L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemRechargeTips);
        }

        if ((dirtyFlags & 0x400L) != 0) {
            // Click and text listeners are set only on a full rebind, because none of them is ever
            // reassigned.
            this.submitButton.setOnClickListener(mCallback4);
            this.cancelButton.setOnClickListener(mCallback5);
            this.hintText.setOnClickListener(mCallback1);
            this.amountInput.setOnClickListener(mCallback2);
            // The three explicit callbacks are null, so only the inverse listener is attached and
            // each edit writes tips back.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountTextWatcher);
            this.helpButton.setOnClickListener(mCallback3);
        }

        if ((dirtyFlags & 0x413L) != 0) {
            // submitButton, divider and optionsLayout receive isLocked, while payIcon, payLabel
            // and helpButton receive its negation. The two groups therefore always get opposite
            // flags.
            CommonBindingAdapters.setVisible((View) this.submitButton, showTipsNot);
            CommonBindingAdapters.setVisible(this.divider, showTipsNot);
            CommonBindingAdapters.setVisible(this.optionsLayout, showTipsNot);
            CommonBindingAdapters.setVisible(this.payIcon, showTipsNot1);
            CommonBindingAdapters.setVisible((View) this.payLabel, showTipsNot1);
            CommonBindingAdapters.setVisible((View) this.helpButton, showTipsNot1);
        }

        if ((dirtyFlags & 0x603L) != 0) {
            // cancelButton and balanceText share the canSubmit flag; with no address info both
            // receive false.
            CommonBindingAdapters.setVisible((View) this.cancelButton, itemCanSubmit);
            CommonBindingAdapters.setVisible((View) this.balanceText, itemCanSubmit);
        }

        if ((dirtyFlags & 0x40bL) != 0) {
            TextViewBindingAdapter.setText(this.hintText, itemCoinName);
        }

        if ((dirtyFlags & 0x423L) != 0) {
            // This is the forward half of the two-way binding whose reverse half is
            // amountTextWatcher.
            TextViewBindingAdapter.setText(this.amountInput, itemTips);
        }

        if ((dirtyFlags & 0x443L) != 0)
            ImageViewBindingAdapter.setImageDrawable(this.payIcon, itemIcon);

        if ((dirtyFlags & 0x483L) != 0) {
            TextViewBindingAdapter.setText(this.payLabel, itemBalance);
        }

        if ((dirtyFlags & 0x503L) != 0) {
            // balanceText receives the withdraw note as a Spanned, while the balance itself goes
            // to payLabel under mask 0x483.
            TextViewBindingAdapter.setText(this.balanceText, itemWithdrawNote);
        }

    }

    /**
     * Dispatches by ClickHandler id: 1 hintText and 2 amountInput to onSelectCoinClick, 3
     * helpButton to onCopyAddressClick, 4 submitButton to onSubmitAddressClick and 5 cancelButton
     * to onCopyMemoClick. A tap does nothing while the view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int mSourceId, android.view.View callbackArg_0) {
        RechargeAddressViewModel viewModelNotNull;
        switch (mSourceId) {
            case 3: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onCopyAddressClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onSubmitAddressClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onSelectCoinClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onCopyMemoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                viewModelNotNull = viewModel;
                if (viewModelNotNull != null) {
                    viewModelNotNull.onSelectCoinClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root tagged with this layout's tag string. Any other view, including an
     * untagged one, fails with a RuntimeException.
     */
    @NonNull
    public static WalletRechargeActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/wallet_recharge_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new WalletRechargeActBinding(bindingComponent, view);
    }

}
