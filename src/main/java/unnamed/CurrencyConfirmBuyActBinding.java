/*
 * Keeps the eleven mapped views of the currency_confirm_buy_act layout in step with a
 * ConfirmBuyOrder view model and its BuyConfirmForm. When the form reports a property change,
 * onFieldChange sets a bit in mDirtyFlags, and setViewModel sets a bit of its own. Each
 * requestRebind then leads to executeBindings, which snapshots and clears the bits and refreshes
 * only the views whose masks overlap them. In the other direction, the inverse listeners write
 * edits in the two EditTexts into the form, and the text-change and click callbacks are forwarded
 * to the view model. All of these callbacks do nothing while the view model is null.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.views.LeftRightLayout;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * Implements both callback interfaces so the ItemClickHandler and ClickHandler objects built in
 * the constructor have this binding to call back into.
 */
public class CurrencyConfirmBuyActBinding extends ViewDataBinding implements ItemClickHandler.AfterTextChangedListener, ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_ID_MAP = null;
    @Nullable
    private static final SparseIntArray SPARSE_IDS = null;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etAmount;
    @NonNull
    private final LeftRightLayout lrlAccount;
    @NonNull
    private final NoDoubleClickButton btnConfirm;
    @NonNull
    private final ImageView ivIconFirst;
    @NonNull
    private final ImageView ivIconSecond;
    @NonNull
    private final LeftRightLayout lrlFee;
    @NonNull
    private final LeftRightLayout lrlTotal;
    @NonNull
    private final TextView tvLabelFirst;
    @NonNull
    private final TextView tvLabelSecond;
    @NonNull
    public final ToolBar toolBar;
    /**
     * After-text callback for etAccount, created with source id 2, which afterTextChanged routes
     * to onNumberChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged etAccountInverse;
    /**
     * The only click listener here; it is attached to btnConfirm alone, and its source id 3 is
     * never checked.
     */
    @Nullable
    private final View.OnClickListener confirmClickListener;
    /**
     * After-text callback for etAmount, created with source id 1, which afterTextChanged routes to
     * onTotalChanged.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged etAmountInverse;
    /**
     * Two-way path for the account field, copying the edited CNY amount into the form's total. Edits made while
     * the view model or its form is null are dropped.
     */
    private InverseBindingListener etAccountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String account = TextViewBindingAdapter.getTextString(etAccount);
            // Copying the field into a local means the null check and the call see the same object
            // even if setViewModel runs in between.
            ConfirmBuyOrder viewModelObj = viewModel;
            if (viewModelObj != null) {
                BuyConfirmForm formObj = viewModelObj.form;
                if (formObj != null) {
                    formObj.setTotal(account);
                }
            }
        }
    };
    /**
     * Same path for the quantity field, writing into the form's number.
     */
    private InverseBindingListener etAmountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amount = TextViewBindingAdapter.getTextString(etAmount);
            // The form is looked up again on each edit, so a form replaced on the view model
            // receives later edits without any rewiring.
            ConfirmBuyOrder viewModelObj = viewModel;
            if (viewModelObj != null) {
                BuyConfirmForm formObj = viewModelObj.form;
                if (formObj != null) {
                    formObj.setNumber(amount);
                }
            }
        }
    };
    // Bit set of bindings that still have to be applied; bit 12 means "everything".
    private long mDirtyFlags = -1;
    /**
     * Not guarded by the lock; every reader copies it to a local before its null check.
     */
    @Nullable
    private ConfirmBuyOrder viewModel;

    /**
     * Collects the tagged views into fields by index, creates the handler objects and schedules a
     * full first bind.
     */
    public CurrencyConfirmBuyActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-object slot, the one executeBindings fills through
        // updateRegistration(0, form).
        super(bindingComponent, root, 1);
        // Each index from 0 to 10 is cast to exactly one view; a view of another type at an index
        // would throw ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 11, NO_ID_MAP, SPARSE_IDS);
        this.etAccount = (EditText) bindings[9];
        // The tags only served to locate views for mapBindings, so each is cleared once its view
        // is held in a field.
        this.etAccount.setTag(null);
        this.etAmount = (EditText) bindings[7];
        this.etAmount.setTag(null);
        this.lrlAccount = (LeftRightLayout) bindings[1];
        this.lrlAccount.setTag(null);
        this.btnConfirm = (NoDoubleClickButton) bindings[10];
        this.btnConfirm.setTag(null);
        this.ivIconFirst = (ImageView) bindings[2];
        this.ivIconFirst.setTag(null);
        this.ivIconSecond = (ImageView) bindings[3];
        this.ivIconSecond.setTag(null);
        this.lrlFee = (LeftRightLayout) bindings[4];
        this.lrlFee.setTag(null);
        this.lrlTotal = (LeftRightLayout) bindings[5];
        this.lrlTotal.setTag(null);
        this.tvLabelFirst = (TextView) bindings[6];
        this.tvLabelFirst.setTag(null);
        this.tvLabelSecond = (TextView) bindings[8];
        this.tvLabelSecond.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        // Ties this binding to the root view, whose tag bind checked before calling this
        // constructor.
        setRootTag(root);
        // The ids given here (2 for etAccount, 3 for the button, 1 for etAmount) are the ids
        // afterTextChanged switches on, so changing one means changing that switch too.
        this.etAccountInverse = new ItemClickHandler(this, 2);
        this.confirmClickListener = new ClickHandler(this, 3);
        this.etAmountInverse = new ItemClickHandler(this, 1);
        // Sets bit 12 so that the first executeBindings also attaches the watchers and the click
        // listener.
        invalidateAll();
    }

    /**
     * Replaces the pending bits instead of ORing into them. Every mask in executeBindings contains
     * 4096, so all views are refreshed and the listeners are attached again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    /**
     * Any bit still set counts, so a view model or form change stays pending until executeBindings
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any other id returns false to tell the caller the variable is not used here; a value of the
     * wrong type under 240 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (240 != variableId) {
            return false;
        }
        setViewModel((ConfirmBuyOrder) variable);
        return true;
    }

    /**
     * Bit 1 is part of every form mask but not of 4096 alone, so a new view model, or null,
     * refreshes every form-driven view without attaching the listeners again. With null, the text
     * values become null and the flags false.
     */
    public void setViewModel(@Nullable ConfirmBuyOrder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed object, the form registered in executeBindings; any other slot
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((BuyConfirmForm) object, fieldId);
            default:
                return false;
        }
    }

    // Marks the dirty bit that belongs to the changed property of the form.
    private boolean onChangeViewModelState(BuyConfirmForm BuyConfirmForm, int fieldId) {
        // Field id 0 sets value 1, which is in every form mask, so a whole-form notification
        // refreshes everything. Id 119 sets 256, and of the view masks only 4355 contains 256, so
        // only etAmount's text is read again.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 245) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 80) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
    }

    /**
     * Works in two passes: it fetches the form once and reads each needed value, then it pushes
     * those values into the views. A value whose form is null stays at its null or false default.
     */
    @Override
    protected void executeBindings() {
        ConfirmBuyOrder viewModelObj;
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means bits set by notifications during this
            // pass schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean tipSpreadFormIconVisible = false;
        String amountFormAccount = null;
        String amountFormRollSpread = null;
        Spannable tipSpreadFormLimitTitle = null;
        boolean amountFormFirstIconVisible = false;
        String amountFormAmount = null;
        BuyConfirmForm viewModelForm = null;
        String viewModelFormInfoUnit = null;
        boolean isHasRemark = false;
        String viewModelFormAmountHint = null;
        Spannable viewModelFormNumberTitle = null;
        Spannable tipSpreadFormPriceTitle = null;
        String viewModelFormLimitUnit = null;
        Spannable tipSpreadFormBuyInfoTitle = null;
        Spannable tipSpreadFormAmountTitle = null;
        // 8191 covers all 13 bits, so any pending bit forces the form to be looked up again.
        if ((8191 & dirtyFlags) != 0) {
            viewModelObj = this.viewModel;
            if (viewModelObj != null) {
                viewModelForm = viewModelObj.form;
            }
            // Moves observation to the current form, or drops it when the form is null, so a
            // replaced form stops setting dirty bits.
            updateRegistration(0, viewModelForm);
            // Each mask is 4096 + 2 + 1 (full refresh, view model, whole form) plus one property
            // bit. For example, 5123 adds 1024, the bit that field id 122 sets.
            if ((5123 & dirtyFlags) != 0 && viewModelForm != null) {
                amountFormAccount = viewModelForm.getTotal();
            }
            if ((4163 & dirtyFlags) != 0 && viewModelForm != null) {
                amountFormRollSpread = viewModelForm.getPriceUnit();
            }
            if ((4355 & dirtyFlags) != 0 && viewModelForm != null) {
                amountFormAmount = viewModelForm.getNumber();
            }
            // 4099 has no property bit, so the four titles refresh only on a full refresh, a new
            // view model or a whole-form change.
            if ((4099 & dirtyFlags) != 0 && viewModelForm != null) {
                tipSpreadFormPriceTitle = viewModelForm.getPriceTitle();
                tipSpreadFormAmountTitle = viewModelForm.getAmountTitle();
                tipSpreadFormLimitTitle = viewModelForm.getLimitTitle();
                tipSpreadFormBuyInfoTitle = viewModelForm.getBuyInfoTitle();
            }
            if ((4115 & dirtyFlags) != 0 && viewModelForm != null) {
                tipSpreadFormIconVisible = viewModelForm.isWeChat();
            }
            if ((4103 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormInfoUnit = viewModelForm.getInfoUnit();
            }
            if ((4107 & dirtyFlags) != 0 && viewModelForm != null) {
                amountFormFirstIconVisible = viewModelForm.isAliPay();
            }
            if ((4611 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormAmountHint = viewModelForm.getNumAccuracy();
            }
            if ((4227 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormNumberTitle = viewModelForm.getNumberTitle();
            }
            if ((6147 & dirtyFlags) != 0 && viewModelForm != null) {
                isHasRemark = viewModelForm.isSubmitEnabled();
            }
            if ((4131 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormLimitUnit = viewModelForm.getLimitUnit();
            }
        }
        if ((5123 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, amountFormAccount);
        }
        // Runs only on the first pass and after invalidateAll, so no listener is active before the
        // first executeBindings.
        if ((4096 & dirtyFlags) != 0) {
            // etAccount gets a fixed "2" here, while etAmount's value comes from getNumAccuracy
            // and follows bit 512.
            CommonBindingAdapters.setDecimalPlaces(this.etAccount, "2");
            // Each field gets both its after-text callback, which calls the view model, and its
            // inverse listener, which writes into the form.
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, this.etAccountInverse, this.etAccountListener);
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, this.etAmountInverse, this.etAmountListener);
            this.btnConfirm.setOnClickListener(this.confirmClickListener);
        }
        if ((4355 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etAmount, amountFormAmount);
        }
        if ((4611 & dirtyFlags) != 0) {
            CommonBindingAdapters.setDecimalPlaces(this.etAmount, viewModelFormAmountHint);
        }
        if ((4099 & dirtyFlags) != 0) {
            this.lrlAccount.setLeftTxt(tipSpreadFormBuyInfoTitle);
            this.lrlFee.setLeftTxt(tipSpreadFormLimitTitle);
            this.lrlTotal.setLeftTxt(tipSpreadFormPriceTitle);
            TextViewBindingAdapter.setText(this.tvLabelSecond, tipSpreadFormAmountTitle);
        }
        if ((4103 & dirtyFlags) != 0) {
            this.lrlAccount.setRightTxt(viewModelFormInfoUnit);
        }
        if ((6147 & dirtyFlags) != 0) {
            // With no form, or no quantity yet, the button is disabled.
            this.btnConfirm.setEnabled(isHasRemark);
        }
        if ((4107 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.ivIconFirst, amountFormFirstIconVisible);
        }
        if ((4115 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.ivIconSecond, tipSpreadFormIconVisible);
        }
        if ((4131 & dirtyFlags) != 0) {
            this.lrlFee.setRightTxt(viewModelFormLimitUnit);
        }
        if ((4163 & dirtyFlags) != 0) {
            this.lrlTotal.setRightTxt(amountFormRollSpread);
        }
        if ((dirtyFlags & 4227) != 0) {
            TextViewBindingAdapter.setText(this.tvLabelFirst, viewModelFormNumberTitle);
        }
    }

    /**
     * Source 1 is etAmount's handler and source 2 is etAccount's, as set in the constructor.
     * Unknown ids and a null view model are ignored.
     */
    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg1) {
        ConfirmBuyOrder viewModelObj;
        switch (sourceId) {
            case 1:
                viewModelObj = this.viewModel;
                if (viewModelObj != null) {
                    viewModelObj.onTotalChanged(callbackArg1);
                    return;
                }
                return;
            case 2:
                viewModelObj = this.viewModel;
                if (viewModelObj != null) {
                    viewModelObj.onNumberChanged(callbackArg1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * sourceId is not checked, because btnConfirm's listener is the only ClickHandler; each click
     * reaches onSubmitClick if a view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        ConfirmBuyOrder viewModelObj = this.viewModel;
        if (viewModelObj != null) {
            viewModelObj.onSubmitClick(callbackArg0);
        }
    }

    @NonNull
    public static CurrencyConfirmBuyActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding only for a root tagged with this layout's name; any other tag,
        // including none, throws with the tag in the message.
        if ("layout/currency_confirm_buy_act_0".equals(view.getTag())) {
            return new CurrencyConfirmBuyActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
