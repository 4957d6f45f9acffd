/*
 * Binds a verification-code form to an OrderCancel view model through its VerifyFormGoogle, which
 * is observed in slot 0. setViewModel and form property notifications only set bits in
 * mDirtyFlags; executeBindings snapshots and clears them, then updates container visibility, input
 * hint and text, timeButton visibility and whether submit is enabled, each when its mask matches.
 * Typing in the input is written back to form.setVerifyCode by textChangeListener. The submit
 * button's clicks reach onCancelClick. The view model is not registered as an observable, so only
 * setViewModel announces a new one.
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
 * Dirty bits: 1 the whole form, 2 a new view model, 4 to 64 form property ids 205, 117, 116, 203
 * and 80 in that order, and 128 a full rebind.
 */
public class CurrencyCancelOrderActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final EditText inputEdit;
    /**
     * Null-checked wherever it is read, so bindings, edits and clicks are all no-ops on the model
     * while it is null.
     */
    @Nullable
    private OrderCancel viewModel;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final TimeButton timeButton;
    @NonNull
    public final ToolBar toolBar;
    /**
     * Built with source id 1 and attached to submitButton on a full pass.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // Writes the edited text back into the view model's form
    private InverseBindingListener textChangeListener = new InverseBindingListener() {

        // Called when the EditText's text changes. Copies the text into the current form if there
        // is a view model with a form; otherwise the text is not stored anywhere else.
        @Override
        public void onChange() {
            boolean viewModelNotNull = false;
            String v = TextViewBindingAdapter.getTextString(CurrencyCancelOrderActBinding.this.inputEdit);
            OrderCancel viewModelForm = CurrencyCancelOrderActBinding.this.viewModel;
            if (viewModelForm != null) {
                viewModelNotNull = true;
            } else {
                viewModelNotNull = false;
            }
            if (viewModelNotNull) {
                // The form is read at edit time, not bind time, so the latest form receives the
                // code.
                VerifyFormGoogle itemFormValue = viewModelForm.form;
                if ((itemFormValue == null ? false : true)) {
                    itemFormValue.setVerifyCode(v);
                }
            }
        }
    };
    // Bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public CurrencyCancelOrderActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the form.
        super(bindingComponent, root, 1);
        // Binding positions: toolBar 0, containerLayout 1, inputEdit 2, timeButton 3, submitButton
        // 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag((Object) null);
        this.inputEdit = (EditText) bindings[2];
        this.inputEdit.setTag((Object) null);
        this.submitButton = (NoDoubleClickButton) bindings[4];
        this.submitButton.setTag((Object) null);
        this.timeButton = (TimeButton) bindings[3];
        this.timeButton.setTag((Object) null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Must follow creation of clickListener, because the full pass attaches it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed. Bit 128 is in every mask, so the next pass rewrites every
            // view and attaches the watcher and click listener.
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
        // Only variable id 240 is known here. Anything else returns false.
        switch (variableId) {
            case 240:
                setViewModel((OrderCancel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable OrderCancel viewModel2) {
        // Because the view model is not registered, bit 2 is what makes executeBindings re-read
        // form and re-register slot 0.
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the form registered in executeBindings. No other slot exists.
        switch (localFieldId) {
            case 0:
                return onChangeItemData((VerifyFormGoogle) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemData(VerifyFormGoogle itemData, int fieldId) {
        // fieldId 0 sets bit 1, which every view mask includes. Example: fieldId 80 sets 64, which
        // only mask 195 contains, so only isCodeValid is re-read and the submit button re-enabled
        // or disabled.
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
        synchronized (this) {
            // Copy and clear under the lock. Notifications arriving during the pass set new bits
            // and lead to another pass.
            dirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String itemHint = null;
        String itemValue = null;
        OrderCancel viewModel2 = this.viewModel;
        boolean itemIsContainerVisible = false;
        boolean itemButtonVisible = false;
        VerifyFormGoogle itemData = null;
        boolean itemSubmitEnabled;
        // 255 spans all eight bits. With none set, nothing is read and no view is touched.
        if ((dirtyFlags2 & 255) != 0) {
            if (viewModel2 != null) {
                itemData = viewModel2.form;
            }
            // Called with null too, so slot 0 always tracks the current form.
            updateRegistration(0, itemData);
            if ((dirtyFlags2 & 139) != 0 && itemData != null) {
                itemHint = itemData.getInputHint();
            }
            if ((dirtyFlags2 & 147) != 0 && itemData != null) {
                itemValue = itemData.getVerifyCode();
            }
            if ((dirtyFlags2 & 135) != 0 && itemData != null) {
                // 135 = 128 + 4 + 2 + 1. The container is visible only when isCodeRequired returns
                // true.
                itemIsContainerVisible = itemData.isCodeRequired();
            }
            if ((dirtyFlags2 & 163) != 0 && itemData != null) {
                itemButtonVisible = itemData.isNotGoogle();
            }
            // With no form, the submit button is disabled.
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
            itemHint = null;
        }
        if ((dirtyFlags2 & 135) != 0) {
            CommonBindingAdapters.setVisible(this.containerLayout, itemIsContainerVisible);
        }
        if ((dirtyFlags2 & 139) != 0) {
            this.inputEdit.setHint(itemHint);
        }
        if ((dirtyFlags2 & 147) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, itemValue);
        }
        // The text is set earlier in this same pass, before the watcher is attached, so that first
        // write is not echoed back into the form.
        if ((dirtyFlags2 & 128) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.textChangeListener);
            this.submitButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 195) != 0) {
            this.submitButton.setEnabled(itemSubmitEnabled);
        }
        if ((dirtyFlags2 & 163) != 0) {
            CommonBindingAdapters.setVisible((View) this.timeButton, itemButtonVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int source, View view) {
        // Only source 1 exists, so source is not examined. A null view model drops the click.
        boolean z = true;
        OrderCancel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            z = false;
        }
        if (z) {
            viewModel2.onCancelClick(view);
        }
    }

    @NonNull
    public static CurrencyCancelOrderActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout with a RuntimeException that names the tag
        // it found.
        if ("layout/currency_cancel_order_act_0".equals(view.getTag())) {
            return new CurrencyCancelOrderActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
