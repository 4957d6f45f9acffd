/*
 * Binds an email-and-verification-code form layout to a BindEmailPresenter's PasswordFormModel in
 * both directions. executeBindings copies the model's account and verifyCode into the two edit
 * texts and enables the submit button from isComplete. Two InverseBindingListeners write edited
 * text back through setAccount and setVerifyCode. All refresh decisions go through the mDirtyFlags
 * bit set: setViewModel, invalidateAll and model callbacks set bits under the object lock, and
 * executeBindings takes and clears them to pick which views to update. Submit taps go through
 * ClickHandler to _internalCallbackOnClick, which forwards them to the presenter's onSubmitClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

public class BindEmailActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_button, 4);
    }

    @Nullable
    private BindEmailPresenter viewModel;

    @NonNull
    public final ClearEditText emailEditText;

    /**
     * Fires on email text changes once the first executeBindings has installed the watcher. If the
     * presenter or its model is null, nothing is written, so text typed before setViewModel is not
     * copied into any model.
     */
    private android.databinding.InverseBindingListener emailChangedListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(emailEditText);
            BindEmailPresenter viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                PasswordFormModel bindModel_ = viewModel_.getBindModel();
                boolean bindModelJavaLangObjectNull = (bindModel_) != (null);
                if (bindModelJavaLangObjectNull) {
                    bindModel_.setAccount(value);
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
            BindEmailPresenter viewModel_ = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel_) != (null);
            if (viewModelJavaLangObjectNull) {
                PasswordFormModel bindModel_ = viewModel_.getBindModel();
                boolean bindModelJavaLangObjectNull = (bindModel_) != (null);
                if (bindModelJavaLangObjectNull) {
                    bindModel_.setVerifyCode(value);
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
     * Bits: 0x1 model replaced or wholly changed, 0x2 presenter set, 0x4 model field 79 changed,
     * 0x8 full rebind. It starts as all ones, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public BindEmailActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots; the single slot 0 holds the
        // PasswordFormModel registered in executeBindings.
        super(bindingComponent, root, 1);
        // Gathers 5 views into an array indexed by binding slot; the setTag(null) calls then clear
        // the layout tags used to find them. sendCodeButton was found by id, so its tag is left
        // alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emailEditText = (ClearEditText) bindings[1];
        this.emailEditText.setTag(null);
        this.codeEditText = (ClearEditText) bindings[2];
        this.codeEditText.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[3];
        this.submitButton.setTag(null);
        this.sendCodeButton = (TimeButton) bindings[4];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one in this binding, so _internalCallbackOnClick does not need
        // to look at sourceId.
        this.viewClickListener = new ClickHandler(this, 1);
        // Schedules the first full bind, which is the only pass that installs the text watchers
        // and the click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already selects every branch in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 240 and returns false for any other id. An object of id 240 that is
     * not a BindEmailPresenter fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the id of the view model variable
        if (240 == variableId) {
            setViewModel((BindEmailPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindEmailPresenter viewModel) {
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
                return onChangeEmailModel((PasswordFormModel) object, fieldId);
        }
        return false;
    }

    /**
     * Reached through onFieldChange for slot 0; returning true tells the base class a rebind is
     * due. Example: a change to field 79 sets 0x4, which matches only the 0xf masks, so just
     * isComplete is re-read and the button's enabled state reset, while the edit texts keep their
     * text.
     */
    private boolean onChangeEmailModel(PasswordFormModel emailModel, int fieldId) {
        // field id 0 means the whole model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringAccount = null;
        boolean emailModelComplete = false;
        java.lang.String javaLangStringVerifyCode = null;
        BindEmailPresenter viewModel_ = viewModel;
        PasswordFormModel emailModel = null;

        // The model is fetched again on every pass, and slot 0 is moved onto it, so a replaced
        // model becomes observed and the previous one is released.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel_ != null) {
                emailModel = viewModel_.getBindModel();
            }
            updateRegistration(0, emailModel);

            if (emailModel != null) {
                // read emailModel.complete
                emailModelComplete = emailModel.isComplete();
            }

            // 0xb is 0x1|0x2|0x8: the text fields are reloaded only when the model or presenter
            // changes or on a full rebind, never on a field 79 change alone.
            if ((dirtyFlags & 0xbL) != 0) {

                if (emailModel != null) {
                    // read emailModel.account
                    javaLangStringAccount = emailModel.getAccount();
                    // read emailModel.verifyCode
                    javaLangStringVerifyCode = emailModel.getVerifyCode();
                }
            }
        }
        if ((0xbL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, javaLangStringAccount);
            TextViewBindingAdapter.setText(this.codeEditText, javaLangStringVerifyCode);
        }
        if ((0x8L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null, codeChangedListener);
            this.submitButton.setOnClickListener(viewClickListener);
        }
        if ((0xfL & dirtyFlags) != 0) {

            // With no presenter or model, emailModelComplete keeps its default of false and the
            // button is disabled.
            this.submitButton.setEnabled(emailModelComplete);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The field is read once into a local, and both the null check and the call use that copy;
        // with no presenter, the tap is dropped.
        BindEmailPresenter viewModel_ = viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel_) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel_.onSubmitClick(callbackArg0);
        }
    }

    @NonNull
    public static BindEmailActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Only a root carrying this layout's tag is accepted. Any other tag, including null,
        // throws before construction.
        if (!"layout/bind_email_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindEmailActBinding(component, view);
    }
}
