/*
 * Binds a phone-and-code form layout to a BindPhonePresenter's ContactFormModel in both
 * directions. executeBindings copies the model's mobile and email values into the two edit texts,
 * enables submit from isComplete and enables the send-code button from hasMobile. Two
 * InverseBindingListeners write edited text back into the model. A single mDirtyFlags bit set,
 * guarded by the object lock, records which inputs changed: setViewModel, invalidateAll and model
 * field callbacks set bits, and executeBindings clears them and updates only the views those bits
 * select. Submit taps go through ClickHandler to the presenter's onSubmitClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

public class BindPhoneActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private BindPhonePresenter viewModel;

    @NonNull
    public final ClearEditText phoneEditText;

    /**
     * Runs after each phone text edit once the first full bind has attached the watcher. It writes
     * the text only when both the presenter and its model exist; otherwise the edit stays in the
     * view alone.
     */
    private android.databinding.InverseBindingListener phoneChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneEditText);
            BindPhonePresenter viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                ContactFormModel bindModel_ = viewModel_.getBindModel();
                boolean bindModelJavaLangObjectNull = (bindModel_) != (null);
                if (bindModelJavaLangObjectNull) {
                    bindModel_.setMobile(value);
                }
            }
        }
    };
    @NonNull
    private final ClearEditText codeEditText;
    private android.databinding.InverseBindingListener codeChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(codeEditText);
            BindPhonePresenter viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                ContactFormModel bindModel_ = viewModel_.getBindModel();
                boolean bindModelJavaLangObjectNull = (bindModel_) != (null);
                if (bindModelJavaLangObjectNull) {
                    bindModel_.setEmail(value);
                }
            }
        }
    };
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final TimeButton sendCodeButton;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private final View.OnClickListener viewClickListener;
    /**
     * Bits: 0x1 model replaced or wholly changed, 0x2 presenter set, 0x4 field 50, 0x8 field 79,
     * 0x10 full rebind. The initial all-ones value keeps hasPendingBindings true until
     * invalidateAll sets exactly 0x10.
     */
    private long mDirtyFlags = -1L;

    public BindPhoneActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: slot 0 tracks the ContactFormModel fetched in executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.phoneEditText = (ClearEditText) bindings[1];
        this.phoneEditText.setTag(null);
        this.codeEditText = (ClearEditText) bindings[2];
        this.codeEditText.setTag(null);
        // Submit sits in slot 4 and sendCodeButton in slot 3 of the 5-slot array; the setTag(null)
        // calls remove the binding tags after lookup.
        this.submitButton = (NoDoubleClickButton) bindings[4];
        this.submitButton.setTag(null);
        this.sendCodeButton = (TimeButton) bindings[3];
        this.sendCodeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        this.viewClickListener = new ClickHandler(this, 1);
        // Triggers the only full bind, which attaches the watchers and the submit listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 is part of every mask that executeBindings
            // tests.
            mDirtyFlags = 0x10L;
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
        // 240 is the id of the view model variable
        if (240 == variableId) {
            setViewModel((BindPhonePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindPhonePresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePhoneModel((ContactFormModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each recognised field id sets its own bit and returns true so the base class schedules a
     * rebind; unknown ids return false and nothing is refreshed. Example: field 50 sets 0x4, which
     * appears only in the 0x17 mask, so only hasMobile is re-read and sendCodeButton's enabled
     * state updated.
     */
    private boolean onChangePhoneModel(ContactFormModel phoneModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset in one locked step, so bits set by callbacks during this
        // pass survive for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEmail = null;
        java.lang.String javaLangStringMobile = null;
        boolean phoneModelMobile = false;
        boolean phoneModelComplete = false;
        BindPhonePresenter viewModel_ = viewModel;
        ContactFormModel phoneModel = null;

        // Any bit at all makes the model be fetched again and slot 0 re-pointed at it, dropping
        // the observer on a replaced model.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (viewModel_ != null) {
                phoneModel = viewModel_.getBindModel();
            }
            updateRegistration(0, phoneModel);

            // 0x1b adds field 79 (0x8) to the model, presenter and full-rebind bits. For example,
            // a change to field 79 alone recomputes isComplete and the submit button but leaves
            // the text fields untouched.
            if ((dirtyFlags & 0x1bL) != 0) {

                if (phoneModel != null) {
                    // read phoneModel.complete
                    phoneModelComplete = phoneModel.isComplete();
                }
            }
            // 0x13 holds no field bits: text is pushed into the edit texts only when the model or
            // presenter changes or on a full rebind.
            if ((dirtyFlags & 0x13L) != 0) {

                if (phoneModel != null) {
                    // read phoneModel.mobile
                    javaLangStringMobile = phoneModel.getMobile();
                    // read phoneModel.email
                    javaLangStringEmail = phoneModel.getEmail();
                }
            }
            // 0x17 adds field 50 (0x4), so hasMobile is refreshed on that field alone.
            if ((dirtyFlags & 0x17L) != 0) {

                if (phoneModel != null) {
                    // read phoneModel.hasMobile
                    phoneModelMobile = phoneModel.hasMobile();
                }
            }
        }
        if ((0x13L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, javaLangStringMobile);
            TextViewBindingAdapter.setText(this.codeEditText, javaLangStringEmail);
        }
        // Watchers and the click listener are attached only on the full rebind from the
        // constructor.
        if ((0x10L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, phoneChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, codeChangedListener);
            this.submitButton.setOnClickListener(viewClickListener);
        }
        if ((0x1bL & dirtyFlags) != 0) {

            // With no presenter or model, phoneModelComplete stays false and submit is disabled;
            // the same default disables sendCodeButton below.
            this.submitButton.setEnabled(phoneModelComplete);
        }
        if ((0x17L & dirtyFlags) != 0) {

            this.sendCodeButton.setEnabled(phoneModelMobile);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // One local read serves both the null check and the call. A null presenter means the tap
        // does nothing, and sourceId is not consulted since 1 is the only id.
        BindPhonePresenter viewModel_ = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel_) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel_.onSubmitClick(callbackArg0);
        }
    }

    @NonNull
    public static BindPhoneActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Rejects any root whose tag is not this layout's tag, null included, by throwing before a
        // binding is built.
        if (!"layout/bind_phone_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindPhoneActBinding(component, view);
    }
}
