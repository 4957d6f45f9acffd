/*
 * Binds the password-reset layout to a ResetPasswordPresenter and its PhoneVerifyViewModel form.
 * Setting a presenter, invalidateAll and property events from the observed form set dirty bits.
 * executeBindings takes and clears those bits, re-reads the form properties they cover, and writes
 * them into three edit texts and the submit button's enabled state. Inverse listeners copy typed
 * text back into form setters, and the single click handler sends submitButton clicks to
 * onSubmitClick. A null presenter or form makes every path skip its work or bind defaults.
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

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

/**
 * Implements ClickHandler.ClickCallback so the one handler built in the constructor can call
 * _internalCallbackOnClick.
 */
public class ResetPwdActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * The id table maps R.id.time_button to slot 5, so mapBindings finds timeButton by its view id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.time_button, 5);
    }
    @NonNull
    public final ClearEditText phoneEdit;
    @NonNull
    public final ClearEditText verifyCodeEdit;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final ClearEditText passwordEdit;
    @NonNull
    public final TimeButton timeButton;
    @NonNull
    public final ToolBar toolBar;
    /**
     * Installed on phoneEdit only during a full rebind. Each text change runs onChange once with
     * the edit text's full current text.
     */
    private InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.verifyCode
            String verifyCodeEditGetFormVerifyCode = TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetPasswordPresenter viewModel = mViewModel;
            // viewModel.form
            PhoneVerifyViewModel viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;

            // When the presenter or its form is null, the typed text is dropped and no form is
            // created.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelForm = viewModel.getForm();
                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {
                    viewModelForm.setVerifyCode(verifyCodeEditGetFormVerifyCode);
                }
            }
        }
    };
    /**
     * Installed on verifyCodeEdit during a full rebind. Like the other watchers, it reads
     * mViewModel once and checks the presenter and form for null before writing.
     */
    private InverseBindingListener verifyCodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.phone
            String verifyCodeEditGetFormPhone = TextViewBindingAdapter.getTextString(verifyCodeEdit);
            // localize variables for thread safety

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetPasswordPresenter viewModel = mViewModel;
            // viewModel.form
            PhoneVerifyViewModel viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelForm = viewModel.getForm();
                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {
                    viewModelForm.setPhone(verifyCodeEditGetFormPhone);
                }
            }
        }
    };
    /**
     * Installed on passwordEdit during a full rebind. It writes the field's full text through
     * setNewPassword whenever the text changes.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of form.newPassword
            String passwordEditGetFormNewPassword = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ResetPasswordPresenter viewModel = mViewModel;
            // viewModel.form
            PhoneVerifyViewModel viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelForm = viewModel.getForm();
                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {
                    viewModelForm.setNewPassword(passwordEditGetFormNewPassword);
                }
            }
        }
    };
    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private ResetPasswordPresenter mViewModel;
    /**
     * Bit layout: 0x1 means the form was replaced or wholly changed, 0x2 means a presenter was
     * set, 0x4, 0x8, 0x10 and 0x20 stand for property ids 134, 71, 236 and 79, and 0x40 means a
     * full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Six slots and a single observed-object slot, used for the form. invalidateAll runs after
     * every field is assigned, because the rebind it requests reads them.
     */
    public ResetPwdActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.phoneEdit = (ClearEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.verifyCodeEdit = (ClearEditText) bindings[1];
        this.verifyCodeEdit.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[4];
        this.submitButton.setTag(null);
        this.passwordEdit = (ClearEditText) bindings[3];
        this.passwordEdit.setTag(null);
        // timeButton came from the id table, not a tag, so there is no binding tag to clear, and
        // no binding expression touches it later.
        this.timeButton = (TimeButton) bindings[5];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask in executeBindings, and it alone triggers the one-time
                // setup of watchers and the click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 240 is accepted; any other id returns false. A value of the wrong type
        // for 240 fails at the cast.
        if (240 == variableId) {
            setViewModel((ResetPasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in every read mask, so a new presenter, or null, re-reads every form value. The
     * next executeBindings moves the observation to the new presenter's form.
     */
    public void setViewModel(@Nullable ResetPasswordPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the form registered by updateRegistration(0, ...) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((PhoneVerifyViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(PhoneVerifyViewModel ModelForm, int fieldId) {
        // Returns true for the ids this layout reads, so a rebind follows, and false otherwise.
        // fieldId 0 stands for a change of the whole form and sets 0x1, which every mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // Worked example: id 79 sets 0x20. Only the 0x63 mask (0x40|0x20|0x2|0x1) contains it,
            // so only submittable is re-read and only the button's enabled state is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        String viewModelFormPhone = null;
        boolean viewModelFormSubmittable = false;
        String viewModelFormVerifyCode = null;
        String viewModelFormNewPassword = null;
        ResetPasswordPresenter viewModel = mViewModel;
        PhoneVerifyViewModel viewModelForm = null;

        // 0x7f covers every bit from 0x1 to 0x40, so any pending change fetches the form once
        // here.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (viewModel != null) {
                // read viewModel.form
                viewModelForm = viewModel.getForm();
            }
            // Re-registering on each pass keeps events coming from the presenter's current form.
            // With a null form, nothing is observed.
            updateRegistration(0, viewModelForm);

            if ((dirtyFlags & 0x63L) != 0) {
                if (viewModelForm != null) {
                    // read viewModel.form.submittable
                    viewModelFormSubmittable = viewModelForm.isSubmittable();
                }
            }
            // The 0x53 mask is 0x40|0x10|0x2|0x1, so newPassword is re-read for property id 236 or
            // for any of the shared bits.
            if ((dirtyFlags & 0x53L) != 0) {
                if (viewModelForm != null) {
                    // read viewModel.form.newPassword
                    viewModelFormNewPassword = viewModelForm.getNewPassword();
                }
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                if (viewModelForm != null) {
                    // read viewModel.form.verifyCode
                    viewModelFormVerifyCode = viewModelForm.getVerifyCode();
                }
            }
            if ((dirtyFlags & 0x47L) != 0) {
                if (viewModelForm != null) {
                    // read viewModel.form.phone
                    viewModelFormPhone = viewModelForm.getPhone();
                }
            }
        }
        // A null form leaves the value null, which clears the edit text.
        if ((dirtyFlags & 0x4bL) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelFormVerifyCode);
        }
        // Runs only on a full rebind, so the three watchers and the click listener are set once
        // per invalidateAll, not on every property change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, verifyCodeTextWatcher);
            this.submitButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextWatcher);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeEdit, viewModelFormPhone);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // The button is enabled only while the form reports submittable. A missing presenter
            // or form disables it.
            this.submitButton.setEnabled(viewModelFormSubmittable);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelFormNewPassword);
        }
    }

    /**
     * There is only one click handler, so the id is not checked. The null check on the presenter
     * makes clicks before setViewModel do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int ignoredCallbackId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ResetPasswordPresenter viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick(callbackArg_0);
        }
    }
    /**
     * Rejects any root whose tag is not the layout key, including a null tag, with a
     * RuntimeException that names the tag it found.
     */
    @NonNull
    public static ResetPwdActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/reset_pwd_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPwdActBinding(bindingComponent, view);
    }
}
