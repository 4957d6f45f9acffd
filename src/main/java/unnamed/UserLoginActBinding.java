/*
 * Keeps the login screen's views in step with a LoginPresenter and the LoginFormViewModel returned
 * by its getViewModel(), in both directions. Observable changes arrive in onFieldChange, which
 * turns each property id into a dirty bit. A scheduled pass then runs executeBindings, which takes
 * and clears the bits, reads only the values whose masks match, and pushes them to the views.
 * Typing in the two text fields and toggling the agree box flow back into the form through inverse
 * listeners. Clicks and the other check box reach presenter methods by numeric source id.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.PlaceholderLayout;
import com.rd.views.editText.ClearEditText;

/**
 * Binds the login layout to a LoginPresenter and its LoginFormViewModel. Each change sets one bit
 * in dirtyFlags, and executeBindings() applies only the views whose mask meets a set bit. Bit 0x1 is the
 * presenter, 0x2 its placeholder counter and 0x4 the form object. 0x8 to 0x80 are presenter
 * properties, 0x100 to 0x4000 are form properties, and 0x8000 is the initial bind.
 */
public class UserLoginActBinding extends android.databinding.ViewDataBinding implements CheckedListener.CheckedHandler, ClickHandler.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // protocol has an id but no binding expression, so it is found by id and stored in slot
        // 12, which the constructor reads into contentLayout.
        sViewsWithIds.put(R.id.protocol, 12);
    }

    /**
     * Two-way bound to the form's checked state: executeBindings writes it and agreeListener reads
     * it back.
     */
    @NonNull
    public final CheckBox agreeCheckBox;
    /**
     * Two-way bound to the form's phone; accountListener copies edits back.
     */
    @NonNull
    public final ClearEditText accountEdit;
    /**
     * Two-way bound to the form's password; passwordListener copies edits back.
     */
    @NonNull
    public final ClearEditText passwordEdit;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout backLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView registerText;
    /**
     * Shows the form's arrowDrawable and is visible only while the form is enabled; its clicks
     * reach onAccountListToggle.
     */
    @NonNull
    private final ImageView clearImage;
    /**
     * Visible only while the form is expanded; its adapter, spacing and placeholder are applied
     * through RecyclerBindings.
     */
    @NonNull
    private final RecyclerView listView;
    /**
     * Its visibility is set from the same expanded value as listView's, but inverted, so exactly
     * one of the two shows after each expanded update.
     */
    @NonNull
    private final LinearLayout listContainer;
    /**
     * Its check changes go through protocolCheckedListener to onPasswordVisibilityChanged; this
     * binding never writes its checked state.
     */
    @NonNull
    private final CheckBox protocolCheckBox;
    /**
     * Enabled only while the form reports formValid; its clicks reach onLoginClick.
     */
    @NonNull
    private final NoDoubleClickButton submitButton;
    /**
     * Source id 5, which _internalCallbackOnClick sends to onRegisterClick; executeBindings
     * attaches it to titleText.
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    /**
     * Source id 1, sent to goToMain; attached to backLayout.
     */
    @Nullable
    private final View.OnClickListener titleClickListener;
    /**
     * Source id 6, sent to onForgotPasswordClick; attached to registerText.
     */
    @Nullable
    private final View.OnClickListener registerClickListener;
    /**
     * Source id 2, sent to onAccountListToggle; attached to clearImage.
     */
    @Nullable
    private final View.OnClickListener clearClickListener;
    /**
     * Built with source id 3, but onCheckedChanged does not read the id and always calls
     * onPasswordVisibilityChanged.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener protocolCheckedListener;
    /**
     * Source id 4, sent to onLoginClick; attached to submitButton.
     */
    @Nullable
    private final View.OnClickListener submitClickListener;
    /**
     * Called after the user toggles agreeCheckBox, and stores the new state through setChecked.
     * With no presenter or no form, the toggle stays only in the view.
     */
    private android.databinding.InverseBindingListener agreeListener =
            new android.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    // The value comes from the view, since the form has not yet seen the change.
                    boolean checked = agreeCheckBox.isChecked();
                    LoginPresenter presenter = UserLoginActBinding.this.presenter;

                    if (presenter != null) {
                        LoginFormViewModel viewModel = presenter.getViewModel();
                        if (viewModel != null) {
                            viewModel.setChecked(checked);
                        }
                    }
                }
            };
    /**
     * Called after each text change in accountEdit, and stores the text as the form's phone. If
     * the form then notifies id 133, the next pass writes the same text back, and
     * TextViewBindingAdapter.setText skips it when the contents are unchanged.
     */
    private android.databinding.InverseBindingListener accountListener =
            new android.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
                    String account = TextViewBindingAdapter.getTextString(accountEdit);

                    LoginPresenter presenter = UserLoginActBinding.this.presenter;

                    if (presenter != null) {
                        LoginFormViewModel viewModel = presenter.getViewModel();
                        if (viewModel != null) {
                            viewModel.setPhone(account);
                        }

                    }
                }

            };
    /**
     * Follows the same path as accountListener for passwordEdit, storing the text through
     * setPassword. A returning id 134 notification rewrites the field only if the text differs.
     */
    private android.databinding.InverseBindingListener passwordListener =
            new android.databinding.InverseBindingListener() {
                @Override
                public void onChange() {

                    String password = TextViewBindingAdapter.getTextString(passwordEdit);
                    LoginPresenter presenter = UserLoginActBinding.this.presenter;
                    if (presenter != null) {
                        LoginFormViewModel viewModel = presenter.getViewModel();
                        if (viewModel != null) {
                            viewModel.setPassword(password);
                        }
                    }
                }

            };
    /**
     * The single bound variable. Readers copy it to a local first, so one pass or callback works
     * with one presenter even if setViewModel runs meanwhile.
     */
    @Nullable
    private LoginPresenter presenter;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll narrows it to 0x8000.
     * Every method that touches it does so inside synchronized (this).
     */
    private long dirtyFlags = -1;

    public UserLoginActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local fields, ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 13 views in slots 0 to 12, found by layout tag or by the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.agreeCheckBox = (CheckBox) bindings[9];
        // Each tagged view's lookup tag is cleared once the view has been found; contentLayout,
        // found by id, is left alone.
        this.agreeCheckBox.setTag(null);
        this.accountEdit = (ClearEditText) bindings[2];
        this.accountEdit.setTag(null);
        this.passwordEdit = (ClearEditText) bindings[6];
        this.passwordEdit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.registerText = (TextView) bindings[11];
        this.registerText.setTag(null);
        this.clearImage = (ImageView) bindings[3];
        this.clearImage.setTag(null);
        this.listView = (RecyclerView) bindings[4];
        this.listView.setTag(null);
        this.listContainer = (LinearLayout) bindings[5];
        this.listContainer.setTag(null);
        this.protocolCheckBox = (CheckBox) bindings[7];
        this.protocolCheckBox.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[8];
        this.submitButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[12];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 5);
        titleClickListener = new ClickHandler(this, 1);
        registerClickListener = new ClickHandler(this, 6);
        clearClickListener = new ClickHandler(this, 2);
        protocolCheckedListener = new CheckedListener(this, 3);
        submitClickListener = new ClickHandler(this, 4);
        // Runs after the listeners are created, so the first pass, which attaches them under bit
        // 0x8000, finds them set.
        invalidateAll();
    }

    public void invalidateAll() {
        // only the initial-binding flag is set; executeBindings then reads every value
        synchronized (this) {
            // 0x8000 is part of every mask tested in executeBindings(), and it is the only bit that attaches the
            // listeners.
            dirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set while a pass is running.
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
        // 240 is the presenter variable's id. Any other id returns false, which tells the caller
        // this layout has no such variable; a value of the wrong type throws ClassCastException.
        if (240 == variableId) {
            setViewModel((LoginPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginPresenter ViewModel) {
        // Id 0 matches case 0 in onFieldChange(int, Object, int), so later changes to this presenter set bit
        // 0x1 through onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.presenter = ViewModel;
        synchronized (this) {
            // 0x1 lies in the masks 0x80f9, 0x8003 and 0xff05, so the next pass rereads every
            // presenter-derived value: the recycler setup, the placeholder counter and the whole
            // form.
            dirtyFlags |= 0x1L;
        }
        // 240 is the same variable id accepted by setVariable(int, Object).
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        // The local field ids match those used in executeBindings(): 0 for the presenter, 1 for the placeholder
        // counter and 2 for the form view model. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((LoginPresenter) localFieldObject, fieldId);
            case 1:
                return onChangeCounter((ObservableInt) localFieldObject, fieldId);
            case 2:
                return onChangeFormState((LoginFormViewModel) localFieldObject, fieldId);
        }
        return false;
    }

    // field ids are the generated binding property ids; 0 means the whole object changed
    private boolean onChangeViewModel(LoginPresenter ViewModel, int fieldId) {
        // Presenter ids 128, 129, 130, 172 and 208 map to 0x8, 0x10, 0x20, 0x40 and 0x80. All five
        // fall only inside mask 0x80f9, so such a change reruns setupRecyclerView without touching
        // the form or the placeholder.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else {
            // Unknown ids return false, so no rebind is requested for them.
            return false;
        }
    }

    private boolean onChangeCounter(ObservableInt Counter, int fieldId) {
        // ObservableInt.set notifies with id 0. Bit 0x2 lies only in mask 0x8003, so a new counter
        // value just reruns setPlaceholder.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFormState(LoginFormViewModel FormState, int fieldId) {
        // Ids 133, 213, 204, 212, 134, 79 and 44 map to bits 0x100 through 0x4000, one per form
        // property, and each bit lies in exactly one view mask. For example, id 212 sets 0x800;
        // 0x800 & 0x8805 is nonzero, so the next pass rereads isExpanded and swaps listView and
        // listContainer while the text fields stay untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 213) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 212) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // updated sets a new bit, which hasPendingBindings() then reports, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the presenter or form is null. For instance, a pass with no
        // form gives null texts, an unchecked agree box, a hidden clearImage and a disabled submit
        // button.
        int counterValue = 0;
        Drawable arrowDrawableValue = null;
        ObservableInt Counter = null;
        RecyclerView.Adapter dataSourceValue = null;
        RecyclerView.OnItemTouchListener itemTouchListenerValue = null;
        boolean visibleFormState = false;
        String passwordFormState = null;
        String phoneFormState = null;
        boolean expandedFormState = false;
        boolean checkedFormState = false;
        int visibleValue = 0;
        boolean formValidFormState = false;
        int layoutTypeValue = 0;
        int divideValue = 0;
        int placeholderVisibleValue = 0;
        int listVisibleValue = 0;
        int listVisible1Value = 0;

        LoginPresenter presenter = this.presenter;
        // Matches the presenter, any of its five recycler properties, or the initial bind.
        if ((dirtyFlags & 0x80f9L) != 0) {

            if (presenter != null) {
                // read ViewModel.layoutType
                layoutTypeValue = presenter.getSpacing();
                // read ViewModel.divide
                divideValue = presenter.getProgress();
                // read ViewModel.placeholderVisible
                placeholderVisibleValue = presenter.getSelectedIndex();
                // read ViewModel.dataSource
                dataSourceValue = presenter.getAdapter();
                // read ViewModel.itemTouchListener
                itemTouchListenerValue = presenter.getTouchListener();
            }
        }
        // Re-registering on each presenter change moves the observer to whatever ObservableInt the
        // current presenter returns; a null counter drops the old registration.
        if ((dirtyFlags & 0x8003L) != 0) {

            // read ViewModel.placeholderState
            Counter = presenter != null ? presenter.getLoadingState() : null;
            // Id 1 matches case 1 in onFieldChange(int, Object, int), which sets bit 0x2.
            updateRegistration(1, Counter);


            if (Counter != null) {
                // read the value of ViewModel.placeholderState
                counterValue = Counter.get();
            }
        }
        if ((dirtyFlags & 0xff05L) != 0) {

            // read ViewModel.formState
            LoginFormViewModel FormState = presenter != null ? presenter.getViewModel() : null;
            // Follows the same pattern with id 2 for the form object, so property changes on a
            // replaced form stop reaching onChangeFormState.
            updateRegistration(2, FormState);


            if ((dirtyFlags & 0x8105L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.phone
                    phoneFormState = FormState.getPhone();
                }
            }
            if ((dirtyFlags & 0x9005L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.password
                    passwordFormState = FormState.getPassword();
                }
            }
            if ((dirtyFlags & 0x8405L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.enabled
                    visibleFormState = FormState.isEnabled();
                }
                if ((dirtyFlags & 0x8405L) != 0) {
                    if (visibleFormState) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // read ViewModel.formState.enabled ? View.VISIBLE : View.GONE
                visibleValue = visibleFormState ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xa005L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.formValid
                    formValidFormState = FormState.isFormValid();
                }
            }
            if ((dirtyFlags & 0x8805L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.expanded
                    expandedFormState = FormState.isExpanded();
                }
                if ((dirtyFlags & 0x8805L) != 0) {
                    if (expandedFormState) {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x40000L;
                    }
                }


                // read ViewModel.formState.expanded ? View.VISIBLE : View.GONE
                listVisible1Value = expandedFormState ? View.VISIBLE : View.GONE;
                // read ViewModel.formState.expanded ? View.GONE : View.VISIBLE
                listVisibleValue = expandedFormState ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc005L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.checked
                    checkedFormState = FormState.isChecked();
                }
            }
            if ((dirtyFlags & 0x8205L) != 0) {
                if (FormState != null) {
                    // read ViewModel.formState.arrowDrawable
                    arrowDrawableValue = FormState.getArrowDrawable();
                }
            }
        }
        // Runs on a checked change (0x4000) as well as on the presenter, form or initial-bind
        // bits.
        if ((dirtyFlags & 0xc005L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checkedFormState);
        }
        // Passes without 0x8000 leave these listeners as they are.
        if ((dirtyFlags & 0x8000L) != 0) {

            // The agree box gets only the inverse listener, so its toggles update the form and
            // call no presenter method.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener) null, agreeListener);
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            // Following the switch in _internalCallbackOnClick, backLayout gets id 1, which calls
            // goToMain, and titleText gets id 5, which calls onRegisterClick.
            this.backLayout.setOnClickListener(titleClickListener);
            this.titleText.setOnClickListener(backClickListener);
            this.registerText.setOnClickListener(registerClickListener);
            this.clearImage.setOnClickListener(clearClickListener);

            // The protocol box gets only the plain listener, so its state is not written to the
            // form.
            CompoundButtonBindingAdapter.setListeners(this.protocolCheckBox, protocolCheckedListener, (android.databinding.InverseBindingListener) null);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x8105L) != 0) {

            TextViewBindingAdapter.setText(this.accountEdit, phoneFormState);
        }
        if ((dirtyFlags & 0x9005L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, passwordFormState);
        }
        if ((dirtyFlags & 0x8205L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.clearImage, arrowDrawableValue);
        }
        if ((dirtyFlags & 0x8405L) != 0) {

            this.clearImage.setVisibility(visibleValue);
        }
        if ((dirtyFlags & 0x8805L) != 0) {

            this.listView.setVisibility(listVisible1Value);
            this.listContainer.setVisibility(listVisibleValue);
        }
        if ((dirtyFlags & 0x80f9L) != 0) {

            // The arguments come from the 0x80f9 reads: adapter, spacing, selected index, progress
            // and touch listener, in that order, with no refresh handler. With no presenter it
            // receives a null adapter and zeros.
            RecyclerBindings.setupRecyclerView(this.listView, dataSourceValue, layoutTypeValue, placeholderVisibleValue, divideValue, itemTouchListenerValue, (RefreshHandler) null);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            // counterValue is 0 when there is no presenter or the presenter returns no counter.
            RecyclerBindings.setPlaceholder(this.listView, counterValue, (PlaceholderLayout.PlaceholderListener) null);
        }
        if ((dirtyFlags & 0xa005L) != 0) {

            // A null form leaves formValidFormState false, so the button is disabled.
            this.submitButton.setEnabled(formValidFormState);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches each ClickHandler by the id it was built with: 1 goToMain, 2
        // onAccountListToggle, 4 onLoginClick, 5 onRegisterClick, 6 onForgotPasswordClick. Any
        // other id does nothing, and so does any click while no presenter is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.goToMain();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAccountListToggle(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onLoginClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onRegisterClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                LoginPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onForgotPasswordClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Serves protocolCheckedListener. sourceId is not read, and the boolean is boxed before it
     * reaches onPasswordVisibilityChanged; the call is skipped while no presenter is set.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        LoginPresenter presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onPasswordVisibilityChanged(callbackArg_0, Boolean.valueOf(callbackArg_1));
        }
    }

    /**
     * Accepts only a root whose tag is "layout/user_login_act_0". Any other tag, including null,
     * throws RuntimeException before any view is looked up.
     */
    @NonNull
    public static UserLoginActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/user_login_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserLoginActBinding(bindingComponent, view);
    }
}
