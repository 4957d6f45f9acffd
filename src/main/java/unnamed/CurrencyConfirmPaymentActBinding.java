/*
 * Binds a payment-confirmation screen to an OrderConfirmPay view model, whose VerifyFormAlt form
 * supplies an input's code and hint, the confirm button's enabled state and two visibility flags,
 * while typed text flows back into the form. setViewModel and onChangeItem OR a bit into
 * mDirtyFlags, and invalidateAll overwrites it. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose mask overlaps them. The form is observed as
 * local field 0 and re-registered on each pass, so its property changes come back through
 * onFieldChange. Confirm clicks reach viewModel.onSubmitClick through ClickHandler.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

/**
 * Implements ClickCallback so the ClickHandler built in the constructor can route confirm-button
 * clicks back into _internalCallbackOnClick.
 */
public class CurrencyConfirmPaymentActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings finds every view here by its binding tag, not by a resource id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText amountInput;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    /**
     * Public, unlike the other bound views, yet no binding in this class writes to it except its
     * visibility.
     */
    @NonNull
    public final TimeButton countdownButton;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Two-way path: copies the typed code back into viewModel.form. If the view model or its form
     * is null, the edit is dropped, not kept for later.
     */
    private InverseBindingListener
            inputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(amountInput);

            OrderConfirmPay viewModel = CurrencyConfirmPaymentActBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != null;

            if (viewModelJavaLangObjectNull) {

                VerifyFormAlt form = viewModel.form;

                boolean formJavaLangObjectNull = (form) == null;

                if (!formJavaLangObjectNull) {

                    form.setVerifyCode(textString);

                }
            }
        }
    };
    // variables
    @Nullable
    private OrderConfirmPay viewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed local fields (only the form, id 0); 5 is the
     * number of views mapBindings fills, taken out below by index.
     */
    public CurrencyConfirmPaymentActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[1];
        // Each view's tag is cleared once it has been taken from the bindings array.
        this.rootLayout.setTag(null);
        this.amountInput = (EditText) bindings[2];
        this.amountInput.setTag(null);
        this.confirmButton = (NoDoubleClickButton) bindings[4];
        this.confirmButton.setTag(null);
        this.countdownButton = (TimeButton) bindings[3];
        this.countdownButton.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with the full-refresh bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x80 rather than OR-ing it in. Every mask in executeBindings() includes
     * 0x80, so this still refreshes every view and installs the listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the only variable id this binding accepts; any other id changes nothing and
        // returns false.
        if (240 == variableId) {
            setViewModel((OrderConfirmPay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderConfirmPay viewModel) {
        // executeBindings reads this field afresh and every data mask includes 0x2, so swapping in
        // null resets the input text and hint to null and the button and both visibilities to
        // false.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the form registered in executeBindings, is observed; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((VerifyFormAlt) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed form property as dirty (0 = all properties).
    private boolean onChangeItem(VerifyFormAlt Item, int fieldId) {
        // Field id to bit, matching the masks in executeBindings(): 205 countdown visibility 0x4, 117 hint 0x8,
        // 116 amount 0x10, 203 time button visibility 0x20, 80 confirm enabled 0x40. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ItemHint = null;
        String ItemAmount = null;
        boolean ItemCountdownVisibility = false;
        boolean ItemTimeButtonVisibility = false;
        boolean ItemConfirmEnabled = false;
        boolean viewModelJavaLangObjectNull = false;
        VerifyFormAlt Item = null;

        // Reading and zeroing the flags together under the lock means a bit set while this pass
        // runs is kept for the next pass, not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderConfirmPay viewModel = this.viewModel;

        // 0xff covers every bit, so any pending change re-fetches the form and re-registers it.
        if ((dirtyFlags & 0xffL) != 0) {


            viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {


                Item = viewModel.form;
            }
            // Re-registering each pass moves the observer onto the form the current view model
            // holds, so a replaced form's changes stop reaching onFieldChange.
            updateRegistration(0, Item);


            // Worked mask: 0x8b = 0x80 | 0x08 | 0x02 | 0x01, so the hint is re-read on a full
            // refresh, a hint change (field 117), a new view model or a whole-form change; the
            // other masks follow the same pattern with their own bit.
            if ((dirtyFlags & 0x8bL) != 0) {

                if (Item != null) {
                    // read ItemHint
                    ItemHint = Item.getInputHint();
                }
            }
            if ((dirtyFlags & 0x93L) != 0) {

                if (Item != null) {
                    // read ItemAmount
                    ItemAmount = Item.getVerifyCode();
                }
            }
            if ((dirtyFlags & 0x87L) != 0) {

                if (Item != null) {
                    // read ItemCountdownVisibility
                    ItemCountdownVisibility = Item.isCodeRequired();
                }
            }
            if ((dirtyFlags & 0xa3L) != 0) {

                if (Item != null) {
                    // read ItemTimeButtonVisibility
                    ItemTimeButtonVisibility = Item.isNotGoogle();
                }
            }
            if ((dirtyFlags & 0xc3L) != 0) {

                if (Item != null) {
                    // read ItemConfirmEnabled
                    ItemConfirmEnabled = Item.isCodeValid();
                }
            }
        }
        // When the form is null, the defaults (false, null) are written, so views are reset, not
        // left stale; rootLayout's visibility follows isCodeRequired.
        if ((dirtyFlags & 0x87L) != 0) {

            CommonBindingAdapters.setVisible(this.rootLayout, ItemCountdownVisibility);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            this.amountInput.setHint(ItemHint);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // TextViewBindingAdapter.setText leaves the field untouched when the text already
            // matches, so echoing back what inputTextChanged just stored does not re-fire the
            // watcher.
            TextViewBindingAdapter.setText(this.amountInput, ItemAmount);
        }
        // Listeners depend on nothing in the form, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            // inputTextChanged is passed as the attribute-changed hook, so each edit of
            // amountInput runs the two-way write into the form.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputTextChanged);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            this.confirmButton.setEnabled(ItemConfirmEnabled);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            CommonBindingAdapters.setVisible((View) this.countdownButton, ItemTimeButtonVisibility);
        }
    }

    /**
     * Only one ClickHandler (source 1) exists, so sourceId is not checked; clicks before a view
     * model is set are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OrderConfirmPay viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick(callbackArg_0);
        }
    }

    @NonNull
    public static CurrencyConfirmPaymentActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted, so the index-based casts in the
        // constructor see the views they expect; any other tag, or none, throws.
        if (!"layout/currency_confirm_payment_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyConfirmPaymentActBinding(bindingComponent, view);
    }
}
