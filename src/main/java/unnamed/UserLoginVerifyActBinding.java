/*
 * Binds the verification-code screen to a VerifyPresenter and the LoginVerifyViewModel returned by
 * its getViewModel(). Only the form object is observed: its property changes set bits 0x1 and 0x4
 * to 0x40 through onFieldChange, while setViewModel sets 0x2 itself and invalidateAll sets 0x80.
 * executeBindings takes and clears the bits, rereads the form where masks match, and updates the
 * code field's text, hint and countdown, the send button's enabled state and the timer view's
 * visibility. Typed code flows back through codeListener, and the two click listeners reach the
 * presenter by source id.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

public class UserLoginVerifyActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout backLayout;
    /**
     * Enabled only while the form reports hasCode; its clicks reach onVerifyClick.
     */
    @NonNull
    private final NoDoubleClickButton sendCodeButton;
    /**
     * Source id 1, sent to onBackClick; attached to backLayout.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Source id 2, sent to onVerifyClick; attached to sendCodeButton.
     */
    @Nullable
    private final View.OnClickListener sendCodeClickListener;
    /**
     * Two-way bound to the form's code; it also takes the loginTypeText hint and the countdown
     * value.
     */
    @NonNull
    public final ClearEditText codeEdit;
    /**
     * Its visibility follows requiresCode; this binding attaches no listener to it.
     */
    @NonNull
    public final TimeButton sendCodeText;
    /**
     * Called after each text change in codeEdit, and stores the text through setCode. It does
     * nothing if no presenter or form is set.
     */
    private android.databinding.InverseBindingListener codeListener =
            new android.databinding.InverseBindingListener() {
                @Override
                public void onChange() {

                    String code = TextViewBindingAdapter.getTextString(codeEdit);

                    VerifyPresenter presenter = UserLoginVerifyActBinding.this.presenter;
                    if (presenter != null) {
                        LoginVerifyViewModel viewModel = presenter.getViewModel();
                        if (viewModel != null) {
                            viewModel.setCode(code);
                        }

                    }
                }
            };
    /**
     * Not itself registered for changes, so only setViewModel makes the binding reread it; a
     * property notification on the presenter does not.
     */
    @Nullable
    private VerifyPresenter presenter;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1;

    public UserLoginVerifyActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed local fields: the form, id 0.
        super(bindingComponent, root, 1);
        // Collects the 5 views in slots 0 to 4; sViewsWithIds is null, so all of them are found by
        // tag.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        this.sendCodeButton = (NoDoubleClickButton) bindings[4];
        this.sendCodeButton.setTag(null);
        this.codeEdit = (ClearEditText) bindings[2];
        this.codeEdit.setTag(null);
        this.sendCodeText = (TimeButton) bindings[3];
        this.sendCodeText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        sendCodeClickListener = new ClickHandler(this, 2);
        // Runs after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    public void invalidateAll() {
        // only the initial-binding flag is set; executeBindings then reads every value
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings(), and it is the only bit that attaches the
            // listeners.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // 240 is the presenter variable's id; any other id returns false.
        if (240 == variableId) {
            setViewModel((VerifyPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VerifyPresenter ViewModel) {
        // No registration happens here; the new presenter's form is registered in the next
        // executeBindings.
        this.presenter = ViewModel;
        synchronized (this) {
            // Replacing the presenter sets 0x2, which every view mask in executeBindings() includes.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 240 changed.
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // Only local id 0, the form, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeFormState((LoginVerifyViewModel) localFieldObject, fieldId);
        }
        return false;
    }

    // field ids are the generated binding property ids; 0 means the whole object changed
    private boolean onChangeFormState(LoginVerifyViewModel FormState, int fieldId) {
        // Form ids 51, 236, 81, 55 and 79 map to 0x4, 0x8, 0x10, 0x20 and 0x40, each inside one
        // view mask. For example, id 81 sets 0x10; 0x10 & 0x93 is nonzero, so only the countdown
        // is reread and pushed to codeEdit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 236) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 81) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock. A bit set during the view updates
        // keeps hasPendingBindings true.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the presenter or form is null: no hint or text, countdown 0, a
        // disabled send button and a GONE timer view.
        String leadingFormState = null;
        int visibleValue = 0;
        int progressValue = 0;
        String codeFormState = null;
        boolean hasCodeFormState = false;
        boolean visibleFormState = false;

        LoginVerifyViewModel formState = null;
        VerifyPresenter presenter = this.presenter;
        // 0xff matches every bit this binding uses. Any change therefore rereads the form and
        // moves the registration to the form the presenter currently returns, and a null form
        // drops it.
        if ((dirtyFlags & 0xffL) != 0) {

            if (presenter != null) {
                // read ViewModel.formState
                formState = presenter.getViewModel();
            }
            // Id 0 matches case 0 in onFieldChange(int, Object, int), which routes to onChangeFormState.
            updateRegistration(0, formState);

            if ((dirtyFlags & 0x93L) != 0) {
                if (formState != null) {
                    // read ViewModel.formState.countdown
                    progressValue = formState.getCountdown();
                }
            }
            if ((dirtyFlags & 0xc3L) != 0) {
                if (formState != null) {
                    // read ViewModel.formState.hasCode
                    hasCodeFormState = formState.hasCode();
                }
            }
            if ((dirtyFlags & 0x8bL) != 0) {
                if (formState != null) {
                    // read ViewModel.formState.code
                    codeFormState = formState.getCode();
                }
            }
            if ((dirtyFlags & 0xa3L) != 0) {
                if (formState != null) {
                    // read ViewModel.formState.requiresCode
                    visibleFormState = formState.requiresCode();
                }
                if ((dirtyFlags & 0xa3L) != 0) {
                    if (visibleFormState) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read ViewModel.formState.requiresCode ? View.VISIBLE : View.GONE
                visibleValue = visibleFormState ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x87L) != 0) {
                if (formState != null) {
                    // read ViewModel.formState.loginTypeText
                    leadingFormState = formState.getLoginTypeText();
                }
            }
        }
        // Only invalidateAll sets 0x80, so passes without it leave the attached listeners in
        // place.
        if ((dirtyFlags & 0x80L) != 0) {

            this.backLayout.setOnClickListener(backClickListener);
            this.sendCodeButton.setOnClickListener(sendCodeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, codeListener);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            this.sendCodeButton.setEnabled(hasCodeFormState);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            this.codeEdit.setHint(leadingFormState);
        }
        if ((dirtyFlags & 0x8bL) != 0) {

            TextViewBindingAdapter.setText(this.codeEdit, codeFormState);
        }
        if ((dirtyFlags & 0x93L) != 0) {

            // EditTextBindings.setCountdown receives 0 when there is no form.
            EditTextBindings.setCountdown(this.codeEdit, progressValue);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            this.sendCodeText.setVisibility(visibleValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 calls onBackClick and id 2 onVerifyClick. Any other id does nothing, and so does a
        // click while no presenter is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                VerifyPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                VerifyPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onVerifyClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root tagged "layout/user_login_verify_act_0". Any other tag, including null,
     * throws RuntimeException.
     */
    @NonNull
    public static UserLoginVerifyActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/user_login_verify_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserLoginVerifyActBinding(bindingComponent, view);
    }
}
