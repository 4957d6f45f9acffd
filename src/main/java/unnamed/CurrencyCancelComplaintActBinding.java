/*
 * Binds a verification-code form to an OrderDelete view model through its VerifyForm, which is
 * observed in slot 0. Form property changes and setViewModel set bits in mDirtyFlags;
 * executeBindings takes a snapshot of them and, each under its own mask, refreshes container
 * visibility, input hint and text, code-button visibility and whether submit is enabled. Edits to
 * the input flow back through textChangeListener into form.setVerifyCode. Submit clicks reach
 * onConfirmClick through _internalCallbackOnClick. The view model itself is not registered, so a
 * new one takes effect only through setViewModel.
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
 * Dirty bits: 1 the form as a whole, 2 a new view model, 4 to 64 form property ids 205, 117, 116,
 * 203 and 80 in that order, and 128 a full rebind.
 */
public class CurrencyCancelComplaintActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final EditText inputEdit;
    /**
     * Read at bind time, at edit time and at click time, and null-checked on each path.
     */
    @Nullable
    private OrderDelete viewModel;
    /**
     * Built with source id 1 and attached to submitButton on a full pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final TimeButton codeButton;
    @NonNull
    public final ToolBar toolBar;
    // Writes the edited text back into the view model's form
    private InverseBindingListener textChangeListener = new InverseBindingListener() {

        // Runs when the EditText's text changes and stores it in the current form. With no view
        // model or form, the edit stays only in the view.
        @Override
        public void onChange() {
            boolean viewModelNotNull = false;
            String v = TextViewBindingAdapter.getTextString(inputEdit);
            OrderDelete viewModelForm = viewModel;
            if (viewModelForm != null) {
                viewModelNotNull = true;
            } else {
                viewModelNotNull = false;
            }
            if (viewModelNotNull) {
                // The form is looked up at call time, so a form set after binding still receives
                // the edit.
                VerifyForm itemFormValue = viewModelForm.form;
                if ((itemFormValue == null ? false : true)) {
                    itemFormValue.setVerifyCode(v);
                }
            }
        }
    };
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public CurrencyCancelComplaintActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the form.
        super(bindingComponent, root, 1);
        // Binding positions: toolBar 0, containerLayout 1, inputEdit 2, codeButton 3, submitButton
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag((Object) null);
        this.inputEdit = (EditText) bindings[2];
        this.inputEdit.setTag((Object) null);
        this.submitButton = (NoDoubleClickButton) bindings[4];
        this.submitButton.setTag((Object) null);
        this.codeButton = (TimeButton) bindings[3];
        this.codeButton.setTag((Object) null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Comes after clickListener is built, because the full pass attaches it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask, so the next pass sets every view and attaches the text watcher
            // and click listener.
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
        // Only variable id 240 is accepted. Other ids return false.
        switch (variableId) {
            case 240:
                setViewModel((OrderDelete) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable OrderDelete viewModel2) {
        // Not passed to updateRegistration. Bit 2 makes executeBindings re-read form and move slot
        // 0 onto it.
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemData((VerifyForm) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemData(VerifyForm itemData, int fieldId) {
        // fieldId 0 marks bit 1, which every view mask contains. A single property marks only its
        // own bit. Example: fieldId 116 sets 16, which only mask 147 contains, so just the input
        // text is rewritten.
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
        long dirtyFlags2;
        // The bits are copied and cleared under the lock, so changes made during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemInputHint = null;
        String itemValue = null;
        OrderDelete viewModel2 = this.viewModel;
        boolean itemIsContainerVisible = false;
        boolean itemButtonVisible = false;
        VerifyForm itemData = null;
        boolean itemSubmitEnabled;
        // 255 covers all eight bits. With none set, every view below is skipped.
        if ((dirtyFlags2 & 255) != 0) {
            if (viewModel2 != null) {
                itemData = viewModel2.form;
            }
            // Runs even when form is null, so slot 0 always follows the current view model's form.
            updateRegistration(0, itemData);
            // 139 = 128 + 8 + 2 + 1: a full pass, a new view model, the whole form, or property
            // 117.
            if ((dirtyFlags2 & 139) != 0 && itemData != null) {
                itemInputHint = itemData.getInputHint();
            }
            if ((dirtyFlags2 & 147) != 0 && itemData != null) {
                itemValue = itemData.getVerifyCode();
            }
            if ((dirtyFlags2 & 135) != 0 && itemData != null) {
                itemIsContainerVisible = itemData.isVerifyTypeValid();
            }
            if ((dirtyFlags2 & 163) != 0 && itemData != null) {
                itemButtonVisible = itemData.isNotGoogle();
            }
            // 195 = 128 + 64 + 2 + 1. Without a form, the submit button ends up disabled.
            if ((dirtyFlags2 & 195) != 0 && itemData != null) {
                itemSubmitEnabled = itemData.isCodeValid();
            } else {
                itemSubmitEnabled = false;
            }
        } else {
            itemIsContainerVisible = false;
            itemSubmitEnabled = false;
            itemValue = null;
            itemButtonVisible = false;
            itemInputHint = null;
        }
        if ((dirtyFlags2 & 135) != 0) {
            CommonBindingAdapters.setVisible(this.containerLayout, itemIsContainerVisible);
        }
        if ((dirtyFlags2 & 139) != 0) {
            this.inputEdit.setHint(itemInputHint);
        }
        if ((dirtyFlags2 & 147) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, itemValue);
        }
        // On a full pass the text is written above before this watcher is attached, so that first
        // write does not go through textChangeListener.
        if ((dirtyFlags2 & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textChangeListener);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 195) != 0) {
            this.submitButton.setEnabled(itemSubmitEnabled);
        }
        if ((dirtyFlags2 & 163) != 0) {
            CommonBindingAdapters.setVisible((View) this.codeButton, itemButtonVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int source, View view) {
        // Only one click source exists, so source is not checked. With no view model the click is
        // ignored.
        boolean z = true;
        OrderDelete viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            z = false;
        }
        if (z) {
            viewModel2.onConfirmClick(view);
        }
    }

    @NonNull
    public static CurrencyCancelComplaintActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Otherwise a RuntimeException reports the
        // tag it found.
        if ("layout/currency_cancel_complaint_act_0".equals(view.getTag())) {
            return new CurrencyCancelComplaintActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
