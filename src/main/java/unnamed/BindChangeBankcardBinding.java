/*
 * Android two-way data binding class for a bank card form. setViewModel stores a BankCardBind, and
 * executeBindings registers its form, a BindVerifyForm, as observed local field 0. That pass
 * pushes form values into four edit texts, two labels, the toolbar title, the submit button's
 * enabled state and the timer button's visibility. onChangeViewModel turns each known form
 * property id into one dirty bit, so a later pass touches only views whose masks hold it. Going
 * the other way, four InverseBindingListeners, installed as text watchers, copy typed text back
 * into form setters, and two click callbacks route label and submit taps to the current
 * BankCardBind.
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
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

public class BindChangeBankcardBinding extends ViewDataBinding  implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final EditText nameEdit;
    @NonNull
    private final TextView nameLabel;
    @NonNull
    private final EditText phoneEdit;
    @NonNull
    private final EditText cardEdit;
    @NonNull
    private final TextView cardLabel;
    @NonNull
    private final EditText amountEdit;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final TimeButton timeButton;
    @NonNull
    public final ToolBar toolbar;
    // variables
    @Nullable
    private BankCardBind mViewModel;
    /**
     * Bit layout: 0x1 means the whole form changed, 0x2 a new view model, 0x4 through 0x800 one
     * form property each, and 0x1000 a full rebind. Every view's mask is its property bit plus
     * 0x1000 and 0x3, e.g. 0x1023 for the phone edit. So a new view model or a form-wide change
     * refreshes every view.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.name
            String origin = TextViewBindingAdapter.getTextString(nameEdit);
            BankCardBind viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            BindVerifyForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.form;

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {




                    viewModelForm.setGoogleCode(origin);
                }
            }
        }
    };
    /**
     * Same pattern for phoneEdit, writing to setPassword. Its display side reads getPassword under
     * mask 0x1023, so typed text and shown text go through the same form value.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.phone
            String origin = TextViewBindingAdapter.getTextString(phoneEdit);
            BankCardBind viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            BindVerifyForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.form;

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {




                    viewModelForm.setPassword(origin);
                }
            }
        }
    };
    /**
     * cardEdit's text goes to setRealName, the setter paired with the getRealName value this view
     * shows under mask 0x1043.
     */
    private InverseBindingListener cardEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.cardNO
            String origin = TextViewBindingAdapter.getTextString(cardEdit);
            BankCardBind viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            BindVerifyForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.form;

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {




                    viewModelForm.setRealName(origin);
                }
            }
        }
    };
    /**
     * amountEdit's text goes to setSmsCode and is shown from getSmsCode under 0x1203. The same
     * view takes its hint from getInputHint under a separate mask, 0x1103.
     */
    private InverseBindingListener amountEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.form.t0Amount
            String origin = TextViewBindingAdapter.getTextString(amountEdit);
            BankCardBind viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.form
            BindVerifyForm viewModelForm = null;
            // viewModel.form != null
            boolean viewModelFormJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelForm = viewModel.form;

                viewModelFormJavaLangObjectNull = (viewModelForm) != (null);
                if (viewModelFormJavaLangObjectNull) {




                    viewModelForm.setSmsCode(origin);
                }
            }
        }
    };

    /**
     * Source id 2, attached to the submit button; case 2 in _internalCallbackOnClick forwards the
     * tap to submit.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Source id 1, attached to nameLabel; case 1 forwards the tap to openBankList.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BindChangeBankcardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the form, registered as id 0 in executeBindings().
        super(bindingComponent, root, 1);
        // Nine tagged views: 0 is the toolbar, 1 to 6 the edits and labels, 7 the timer button and
        // 8 submit. A type mismatch at any index would throw ClassCastException on the casts
        // below.
        Object obj[] = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.nameEdit = ((EditText) obj[1]);
        this.nameEdit.setTag(null);
        this.nameLabel = ((TextView) obj[2]);
        this.nameLabel.setTag(null);
        this.phoneEdit = ((EditText) obj[3]);
        this.phoneEdit.setTag(null);
        this.cardEdit = ((EditText) obj[4]);
        this.cardEdit.setTag(null);
        this.cardLabel = ((TextView) obj[5]);
        this.cardLabel.setTag(null);
        this.amountEdit = ((EditText) obj[6]);
        this.amountEdit.setTag(null);
        this.submitButton = ((NoDoubleClickButton) obj[8]);
        this.submitButton.setTag(null);
        this.timeButton = ((TimeButton) obj[7]);
        this.timeButton.setTag(null);
        this.toolbar = ((ToolBar) obj[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @NonNull
    public static BindChangeBankcardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if view is correct
        if (!"layout/currency_bind_change_bankcard_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindChangeBankcardBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so the -1 start value is left with only the
            // full-rebind bit. Every mask in executeBindings() includes 0x1000.
            mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, @Nullable Object extraBindVariable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller sees this layout has no such variable.
        if (240 == variableId) {
            setViewModel((BankCardBind) extraBindVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BankCardBind viewModel) {
        // Only the dirty bit is guarded. The new model takes effect in the next executeBindings,
        // where the 0x3 part of every mask refreshes every view.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the form registered in executeBindings(), is handled.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((BindVerifyForm) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(BindVerifyForm viewModel, int fieldId) {
        // Id 0 marks 0x1, which every view mask contains, so the whole form is read again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 222) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 237) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unlisted id returns false and leaves the flags unchanged, so the base class requests
        // no rebind for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock. A property change or inverse write during this
        // pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty flag calculations
        String viewModelFormCardSMSCode = null;
        String viewModelFormPhone = null;
        String viewModelFormT0Amount = null;
        String viewModelFormCardNO = null;
        BankCardBind viewModel = mViewModel;
        BindVerifyForm viewModelForm = null;
        int viewModelFormNeedSMSCodeViewVISIBLEViewINVISIBLE = 0;
        String viewModelFormName = null;
        boolean viewModelFormNeedSMSCode = false;
        boolean viewModelFormCanSubmit = false;
        String viewModelFormNameHint = null;
        String viewModelFormTitle = null;
        String viewModelFormT0Hint = null;
        if ((dirtyFlags & 0x1fffL) != 0) {
            if (viewModel != null) {
                // read viewModel.form
                viewModelForm = viewModel.form;
            }
            // Done on any dirty bit, so the observed object tracks viewModel.form: a new form
            // replaces the old registration and null removes it. Reassigning the form field itself
            // is not observed and shows only after setViewModel or a full rebind.
            updateRegistration(0, viewModelForm);


            // Each read below is guarded by a null check. A null form leaves every string null,
            // which clears the bound texts and the amount hint.
            if ((dirtyFlags & 0x1103L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.cardSMSCode
                    viewModelFormCardSMSCode = viewModelForm.getInputHint();
                }
            }
            if ((dirtyFlags & 0x1023L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.phone
                    viewModelFormPhone = viewModelForm.getPassword();
                }
            }
            if ((dirtyFlags & 0x1203L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.t0Amount
                    viewModelFormT0Amount = viewModelForm.getSmsCode();
                }
            }
            if ((dirtyFlags & 0x1043L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.cardNO
                    viewModelFormCardNO = viewModelForm.getRealName();
                }
            }
            if ((dirtyFlags & 0x100bL) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.name
                    viewModelFormName = viewModelForm.getGoogleCode();
                }
            }
            if ((dirtyFlags & 0x1007L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.title
                    viewModelFormTitle = viewModelForm.getFormTitle();
                }
            }
            // The boolean read here chooses VISIBLE or INVISIBLE, and INVISIBLE keeps the timer
            // button's space in the layout. A null form leaves it false, so the button is hidden.
            if ((dirtyFlags & 0x1403L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.needSMSCode
                    viewModelFormNeedSMSCode = viewModelForm.isNotGoogle();
                }
                if ((dirtyFlags & 0x1403L) != 0) {
                    if (viewModelFormNeedSMSCode) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.form.needSMSCode ? View.VISIBLE : View.INVISIBLE
                viewModelFormNeedSMSCodeViewVISIBLEViewINVISIBLE = (viewModelFormNeedSMSCode) ? (View.VISIBLE) : (View.INVISIBLE);
            }
            // A null form leaves the flag false, which disables the submit button.
            if ((dirtyFlags & 0x1803L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.canSubmit
                    viewModelFormCanSubmit = viewModelForm.isReady();
                }
            }
            if ((dirtyFlags & 0x1013L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.nameHint
                    viewModelFormNameHint = viewModelForm.getBankName();
                }
            }
            if ((dirtyFlags & 0x1083L) != 0) {

                if (viewModelForm != null) {
                    // read viewModel.form.t0Hint
                    viewModelFormT0Hint = viewModelForm.getVerifyCodeHint();
                }
            }
        }
        // executeBindings call block
        // viewModel.form.name
        if ((dirtyFlags & 0x100bL) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when its text already
            // equals the value, so an echo of text the user just typed does not reset the edit.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelFormName);
        }

        // Watchers and click listeners are attached only on a full rebind, since each one looks up
        // mViewModel when it fires. A new view model (0x2) leaves them in place.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            this.nameLabel.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.cardEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cardEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountEditandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            // viewModel.form.nameHint
            TextViewBindingAdapter.setText(this.nameLabel, viewModelFormNameHint);
        }
        if ((dirtyFlags & 0x1023L) != 0) {
            // viewModel.form.phone
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelFormPhone);
        }
        if ((dirtyFlags & 0x1043L) != 0) {
            // viewModel.form.cardNO
            TextViewBindingAdapter.setText(this.cardEdit, viewModelFormCardNO);
        }
        if ((dirtyFlags & 0x1083L) != 0) {
            // viewModel.form.t0Hint
            TextViewBindingAdapter.setText(this.cardLabel, viewModelFormT0Hint);
        }
        if ((dirtyFlags & 0x1103L) != 0) {
            // viewModel.form.cardSMSCode
            this.amountEdit.setHint(viewModelFormCardSMSCode);
        }
        if ((dirtyFlags & 0x1203L) != 0) {
            // viewModel.form.t0Amount
            TextViewBindingAdapter.setText(this.amountEdit, viewModelFormT0Amount);
        }
        // viewModel.form.canSubmit
        if ((dirtyFlags & 0x1803L) != 0) {
            this.submitButton.setEnabled(viewModelFormCanSubmit);
        }
        // viewModel.form.needSMSCode
        if ((dirtyFlags & 0x1403L) != 0) {
            this.timeButton.setVisibility(viewModelFormNeedSMSCodeViewVISIBLEViewINVISIBLE);
        }
        // The title goes through CommonBindingAdapters.setToolbarTitle rather than a text adapter,
        // and a null form passes null.
        if ((dirtyFlags & 0x1007L) != 0) {
            // viewModel.form.title
            CommonBindingAdapters.setToolbarTitle(this.toolbar, viewModelFormTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids match the handlers built in the constructor: 2 for submit and 1 for the label. Any
        // other id is ignored, and a null view model makes either tap do nothing.
        switch(sourceId) {
            case(2): {
                // viewModel
                BankCardBind viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.submit(callbackArg_0);
                }
                break;
            }
            case(1): {
                // viewModel
                BankCardBind viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.openBankList(callbackArg_0);
                }
                break;
            }
        }
    }

}
