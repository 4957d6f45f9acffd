/*
 * Connects the registration screen's views to a RegisterPresenter and to the form object that
 * getForm() returns. Setting the presenter, or a change reported by the form, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings() then takes and clears that mask under the
 * lock, re-reads only the form properties whose masks match, and pushes them into the check box,
 * text fields and buttons. In the other direction, inverse listeners copy edited text and the
 * agreement check back into the form, and click and check callbacks are routed by source id to
 * presenter methods. Listeners are attached only on the full-rebind pass that invalidateAll() sets
 * up, which the constructor runs.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

public class UserRegisterActBinding extends android.databinding.ViewDataBinding implements CheckedListener.CheckedHandler, ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings() receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The protocol view is found by its id rather than by a binding tag, and lands in slot 10
        // of the array that mapBindings() returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.protocol, 10);
    }

    /**
     * Both the bind pass and every callback read this field at the moment they run, so callbacks
     * attached once still reach a presenter set later. It may be null, and then callbacks do
     * nothing.
     */
    @Nullable
    private RegisterPresenter viewModel;

    /**
     * When the agreement box changes, its checked state is written into the form through
     * setAgreed. If the presenter or its form is null, the value is dropped without error.
     */
    private android.databinding.InverseBindingListener cbAgreementandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean delegateValue = cbAgreement.isChecked();
            RegisterPresenter viewModelPresenter = viewModel;
            if (viewModelPresenter != null) {
                RegisterViewModel viewModelPresenterForm = viewModelPresenter.getForm();
                if (viewModelPresenterForm != null) {
                    viewModelPresenterForm.setAgreed(delegateValue);
                }
            }
        }
    };
    /**
     * Each text field's inverse listener follows the same pattern: it reads the current text as a
     * String and hands it to one form setter. The value is again dropped when the presenter or the
     * form is null.
     */
    private android.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String delegateValue = TextViewBindingAdapter.getTextString(etAccount);
            RegisterPresenter viewModelPresenter = viewModel;
            if (viewModelPresenter != null) {
                RegisterViewModel viewModelPresenterForm = viewModelPresenter.getForm();
                if (viewModelPresenterForm != null) {
                    viewModelPresenterForm.setConfirmPassword(delegateValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String delegateValue = TextViewBindingAdapter.getTextString(etPassword);
            RegisterPresenter viewModelPresenter = viewModel;
            if (viewModelPresenter != null) {
                RegisterViewModel viewModelPresenterForm = viewModelPresenter.getForm();
                if (viewModelPresenterForm != null) {
                    viewModelPresenterForm.setAccount(delegateValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String delegateValue = TextViewBindingAdapter.getTextString(etCode);
            RegisterPresenter viewModelPresenter = viewModel;
            if (viewModelPresenter != null) {
                RegisterViewModel viewModelPresenterForm = viewModelPresenter.getForm();
                if (viewModelPresenterForm != null) {
                    viewModelPresenterForm.setPassword(delegateValue);
                }
            }
        }
    };
    // bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    private final LinearLayout layoutTop;
    @NonNull
    private final RelativeLayout layoutContainer;
    @NonNull
    private final CheckBox cbRemember;
    @NonNull
    private final NoDoubleClickButton btnSubmit;
    @NonNull
    private final TextView tvForgetPassword;
    @NonNull
    public final LinearLayout layoutProtocol;
    @NonNull
    public final ClearEditText etAccount;
    @NonNull
    public final ClearEditText etPassword;
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final TimeButton btnGetCode;
    /**
     * All four are created once in the constructor. Each carries the source id that
     * _internalCallbackOnClick or onCheckedChanged receives when the view fires.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public UserRegisterActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single local field id (0) handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // Eleven slots, 0 to 10, which the casts below index. A slot holding a different view type
        // throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbAgreement = (CheckBox) bindings[8];
        // Each view's binding tag is cleared once the view is stored in its field.
        this.cbAgreement.setTag(null);
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutContainer = (RelativeLayout) bindings[1];
        this.layoutContainer.setTag(null);
        this.cbRemember = (CheckBox) bindings[6];
        this.cbRemember.setTag(null);
        this.btnSubmit = (com.rd.views.NoDoubleClickButton) bindings[7];
        this.btnSubmit.setTag(null);
        this.tvForgetPassword = (TextView) bindings[9];
        this.tvForgetPassword.setTag(null);
        // This view was found through sViewsWithIds rather than by a binding tag, so there is no
        // tag to clear.
        this.layoutProtocol = (LinearLayout) bindings[10];
        this.etAccount = (ClearEditText) bindings[3];
        this.etAccount.setTag(null);
        this.etPassword = (ClearEditText) bindings[2];
        this.etPassword.setTag(null);
        this.etCode = (ClearEditText) bindings[5];
        this.etCode.setTag(null);
        this.btnGetCode = (TimeButton) bindings[4];
        this.btnGetCode.setTag(null);
        setRootTag(root);
        // Ids 1, 3 and 4 match the cases in _internalCallbackOnClick. Id 2 belongs to the one
        // CheckedListener, which is attached to cbRemember because that view reports check changes
        // rather than clicks.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new CheckedListener(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        // Starts with only bit 0x100 set, so the first executeBindings() pass reads everything and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Replaces all pending flags with 0x100. Every mask tested in executeBindings() contains 0x100, so this bit
     * alone forces every binding to run.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this lock. That way the read-and-clear step in
        // executeBindings() can't lose a bit that is ORed in at the same time.
        synchronized (this) {
            // Plain assignment rather than OR: once 0x100 is set, any earlier bits add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any binding is still pending, including the initial -1 value before invalidateAll() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the only variable id this layout accepts. Any other id returns false, so the
        // caller knows the variable was not set here.
        if (240 == variableId) {
            setViewModel((RegisterPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2. Every form-dependent mask contains it, so a new presenter re-reads the whole
     * form. A null presenter is allowed and makes executeBindings() push null text and false flags.
     */
    public void setViewModel(@Nullable RegisterPresenter viewModel) {
        // The presenter itself is not registered for change events. Only its form is registered,
        // and that happens inside executeBindings().
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    /**
     * Local field 0 is the form taken from viewModel.getForm() inside executeBindings(), hence the cast to
     * RegisterViewModel.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole form changed and sets 0x1, which every form mask contains. The
     * other ids each set one bit tested by one read in executeBindings(): 133 sets 0x4 (account), 236 sets 0x8
     * (confirmPassword), 50 sets 0x10 (hasAccount), 134 sets 0x20 (password), 79 sets 0x40
     * (isSubmittable) and 44 sets 0x80 (agreed). Any other id returns false.
     */
    private boolean onChangeUserInfo(RegisterViewModel UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask under the lock means that changes arriving during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view update below runs under exactly the same mask as the read that fills its
        // value. So these defaults reach a view only when the presenter or the form is null.
        java.lang.String userInfoAccount = null;
        java.lang.String userInfoPassword = null;
        RegisterPresenter viewModel = this.viewModel;
        boolean userInfoIsSubmittable = false;
        RegisterViewModel userInfo = null;
        java.lang.String userInfoConfirmPassword = null;
        boolean userInfoAccountMVisibility = false;
        boolean userInfoAgreed = false;

        // 0x1ff is the union of all nine bits. Example: the form reports id 79, so only 0x40 is
        // set. getForm() is read again, only the 0x143 test passes, and the single effect is
        // btnSubmit.setEnabled with isSubmittable.
        if ((dirtyFlags & 0x1ffL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.form
                        userInfo = viewModel.getForm();
                    }
                    // Re-registering on every pass keeps local field 0 pointed at the current
                    // form. A new presenter or a new form swaps the observed object, and a null
                    // form stops observation.
                    updateRegistration(0, userInfo);


                    // Every mask below is 0x100 | 0x2 | 0x1 plus one property bit; for example,
                    // 0x107 = 0x100 + 0x4 + 0x2 + 0x1. As a result, a full rebind, a new presenter
                    // or a whole-form change each re-read every property.
                    if ((dirtyFlags & 0x107L) != 0) {
                            if (userInfo != null) {
                                // read viewModel.form.account
                                userInfoAccount = userInfo.getAccount();
                            }
                    }
                    if ((dirtyFlags & 0x123L) != 0) {
                            if (userInfo != null) {
                                // read viewModel.form.password
                                userInfoPassword = userInfo.getPassword();
                            }
                    }
                    if ((dirtyFlags & 0x143L) != 0) {
                            if (userInfo != null) {
                                // read viewModel.form.isSubmittable
                                userInfoIsSubmittable = userInfo.isSubmittable();
                            }
                    }
                    if ((dirtyFlags & 0x10bL) != 0) {
                            if (userInfo != null) {
                                // read viewModel.form.confirmPassword
                                userInfoConfirmPassword = userInfo.getConfirmPassword();
                            }
                    }
                    if ((dirtyFlags & 0x113L) != 0) {
                            if (userInfo != null) {
                                // read viewModel.form.hasAccount
                                userInfoAccountMVisibility = userInfo.hasAccount();
                            }
                    }
                    if ((dirtyFlags & 0x183L) != 0) {
                            if (userInfo != null) {
                                // read viewModel.form.agreed
                                userInfoAgreed = userInfo.isAgreed();
                            }
                    }
        }
        if ((dirtyFlags & 0x183L) != 0) {

                CompoundButtonBindingAdapter.setChecked(this.cbAgreement, userInfoAgreed);
        }
        // This block runs only after invalidateAll(), so listeners and watchers are attached once.
        // setViewModel() and form changes never attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

                // The plain check listener is null, so only the inverse listener observes
                // cbAgreement.
                CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.cbAgreementandroidCheckedAttrChanged);
                this.layoutContainer.setOnClickListener(mCallback1);
                // cbRemember gets the check callback but no inverse listener, so its state is not
                // written back into the form.
                CompoundButtonBindingAdapter.setListeners(this.cbRemember, this.mCallback2, (android.databinding.InverseBindingListener) null);
                this.btnSubmit.setOnClickListener(mCallback3);
                this.tvForgetPassword.setOnClickListener(mCallback4);
                // Only the inverse listener is passed, and the three text callbacks stay null.
                // Edits therefore reach the form only through the listeners declared at the top.
                TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etAccountandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etPasswordandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x143L) != 0) {

                this.btnSubmit.setEnabled(userInfoIsSubmittable);
        }
        if ((dirtyFlags & 0x10bL) != 0) {

                TextViewBindingAdapter.setText(this.etAccount, userInfoConfirmPassword);
        }
        if ((dirtyFlags & 0x107L) != 0) {

                TextViewBindingAdapter.setText(this.etPassword, userInfoAccount);
        }
        if ((dirtyFlags & 0x123L) != 0) {

                TextViewBindingAdapter.setText(this.etCode, userInfoPassword);
        }
        if ((dirtyFlags & 0x113L) != 0) {

                this.btnGetCode.setEnabled(userInfoAccountMVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads this.viewModel at click time and does nothing while it is null, so
        // clicks before setViewModel() are ignored.
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                RegisterPresenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is btnSubmit.
            case 3: {
                boolean viewModelJavaLangObjectNull = false;
                RegisterPresenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRegisterClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean viewModelJavaLangObjectNull = false;
                RegisterPresenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // callback impl
    @Override
    public final void onCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Only one CheckedListener exists (id 2, on cbRemember), so sourceId is not checked. The
        // button and its new state are passed on unchanged.
        boolean viewModelJavaLangObjectNull = false;
        RegisterPresenter viewModel = this.viewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onPasswordVisibilityChanged(callbackArg_0, (callbackArg_1));
        }
    }
    @NonNull
    public static UserRegisterActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws. Only a root carrying this layout's tag can be
        // bound.
        if (!"layout/user_register_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserRegisterActBinding(bindingComponent, view);
    }
}
