/*
 * Keeps the five mapped views of the currency_confirm_discharged_act layout in step with an
 * OrderConfirmPass view model and its VerifyFormSimple form. When the form reports a property
 * change, onFieldChange sets a bit in mDirtyFlags, and setViewModel sets bit 1. executeBindings
 * then snapshots and clears the bits and refreshes only the views whose masks overlap them. Text
 * typed into etInput goes back to the form through setVerifyCode, and a submit click goes to
 * onSubmitClick. Both are dropped while the view model or the form is null.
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

public class CurrencyConfirmDischargedBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_ID_MAP = null;
    @Nullable
    private static final SparseIntArray SPARSE_IDS = null;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final EditText etInput;
    @NonNull
    private final NoDoubleClickButton btnSubmit;
    @NonNull
    public final TimeButton timeButton;
    @NonNull
    public final ToolBar toolBar;
    /**
     * The single ClickHandler, built with source id 1 and attached to btnSubmit on a full refresh.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Two-way path from etInput to the form's verify code. The form is fetched from the view model
     * on every edit, and nothing is written when either one is null.
     */
    private InverseBindingListener etInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputText = TextViewBindingAdapter.getTextString(etInput);
            OrderConfirmPass viewModelObj = viewModel;
            if (viewModelObj != null) {
                VerifyFormSimple formObj = viewModelObj.form;
                if (formObj != null) {
                    formObj.setVerifyCode(inputText);
                }
            }
        }
    };
    // Bit set of bindings that still have to be applied; bit 7 means "everything".
    private long mDirtyFlags = -1;
    @Nullable
    private OrderConfirmPass viewModel;

    public CurrencyConfirmDischargedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Indexes 0 to 4 are each cast to one view. The 1 passed to super reserves the one
        // observed slot, which updateRegistration(0, form) fills.
        Object[] bindings = mapBindings(bindingComponent, root, 5, NO_ID_MAP, SPARSE_IDS);
        this.layoutRoot = (LinearLayout) bindings[1];
        this.layoutRoot.setTag(null);
        this.etInput = (EditText) bindings[2];
        this.etInput.setTag(null);
        this.btnSubmit = (NoDoubleClickButton) bindings[4];
        this.btnSubmit.setTag(null);
        this.timeButton = (TimeButton) bindings[3];
        this.timeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        this.submitClickListener = new ClickHandler(this, 1);
        // Sets bit 7 so that the first pass attaches the text watcher and the click listener.
        invalidateAll();
    }

    /**
     * Overwrites the pending bits. 128 is inside every view mask, so every view refreshes and both
     * listeners are attached again.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false, so the caller learns this binding does not use them.
        if (240 != variableId) {
            return false;
        }
        setViewModel((OrderConfirmPass) variable);
        return true;
    }

    /**
     * Bit 1 is present in every form mask, so a new or null view model refreshes all form-driven
     * views. With null, the hint and text become null and the three flags false.
     */
    public void setViewModel(@Nullable OrderConfirmPass viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the form registered in executeBindings, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((VerifyFormSimple) object, fieldId);
            default:
                return false;
        }
    }

    // Marks the dirty bit that belongs to the changed property of the form.
    private boolean onChangeViewModelState(VerifyFormSimple VerifyFormSimple, int fieldId) {
        // Example: id 203 sets 32, and among the view masks only 163 contains 32, so only the
        // TimeButton's visibility is read again. Id 0 sets bit 1, which every mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 80) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        // Fetches the form once and reads only the values whose masks match, then writes them to
        // the views. Values whose form is null keep their null or false defaults.
        OrderConfirmPass viewModelObj;
        long dirtyFlags;
        boolean timeButtonIsButtonVisible = false;
        boolean viewModelFormSubmitButtTxt = false;
        String viewModelFormInputHint = null;
        String viewModelFormInputText = null;
        boolean viewModelFormIsLayoutVisible = false;
        // Snapshotting and clearing under the lock means changes reported during this pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerifyFormSimple viewModelForm = null;
        // 255 covers all eight bits, so any pending change forces the form lookup.
        if ((255 & dirtyFlags) != 0) {
            viewModelObj = this.viewModel;
            if (viewModelObj != null) {
                viewModelForm = viewModelObj.form;
            }
            // Moves observation to the current form, or drops it when the form is null.
            updateRegistration(0, viewModelForm);
            if ((139 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormInputHint = viewModelForm.getInputHint();
            }
            if ((147 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormInputText = viewModelForm.getVerifyCode();
            }
            if ((135 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormIsLayoutVisible = viewModelForm.isCodeRequired();
            }
            if ((163 & dirtyFlags) != 0 && viewModelForm != null) {
                timeButtonIsButtonVisible = viewModelForm.isNotGoogle();
            }
            if ((195 & dirtyFlags) != 0 && viewModelForm != null) {
                viewModelFormSubmitButtTxt = viewModelForm.isCodeValid();
            }
        }
        // 135 is 128 + 4 + 2 + 1: a full refresh, field 205's bit, a new view model or a
        // whole-form change; the visibility comes from isCodeRequired.
        if ((135 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.layoutRoot, viewModelFormIsLayoutVisible);
        }
        if ((139 & dirtyFlags) != 0) {
            this.etInput.setHint(viewModelFormInputHint);
        }
        if ((147 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etInput, viewModelFormInputText);
        }
        // Only the inverse listener is attached, with no after-text callback, so edits reach the
        // form and never call the view model directly.
        if ((128 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, this.etInputListener);
            this.btnSubmit.setOnClickListener(this.submitClickListener);
        }
        if ((195 & dirtyFlags) != 0) {
            this.btnSubmit.setEnabled(viewModelFormSubmitButtTxt);
        }
        if ((dirtyFlags & 163) != 0) {
            CommonBindingAdapters.setVisible((View) this.timeButton, timeButtonIsButtonVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // sourceId is not checked, because btnSubmit's listener is the only click source.
        OrderConfirmPass viewModelObj = this.viewModel;
        if (viewModelObj != null) {
            viewModelObj.onSubmitClick(callbackArg0);
        }
    }

    @NonNull
    public static CurrencyConfirmDischargedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding only for a root tagged with this layout's name; any other tag,
        // including none, throws.
        if ("layout/currency_confirm_discharged_act_0".equals(view.getTag())) {
            return new CurrencyConfirmDischargedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
