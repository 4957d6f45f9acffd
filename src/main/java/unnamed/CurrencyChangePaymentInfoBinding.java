/*
 * Binds a payment-information screen to a PaymentCodeCollect view model. It pulls values from the
 * model's PaymentInfoForm (its data field) into eleven views, and pushes text typed into three of
 * them back into that form. Changes are tracked as bits in mDirtyFlags. setViewModel,
 * invalidateAll and property-change notices from the form set bits and request a rebind.
 * executeBindings later takes and clears the bits and refreshes only the views whose masks they
 * hit. Clicks on the collect-code image and the submit button reach _internalCallbackOnClick
 * through two ClickHandler objects, which forward them to onPickPhoto and onSaveClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

/**
 * Implementing ClickHandler.ClickCallback lets the two listeners built in the constructor call
 * back into _internalCallbackOnClick with their own id.
 */
public class CurrencyChangePaymentInfoBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    /**
     * No included layouts and no id-only views, so mapBindings collects just the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView tvPaymentTitle;
    @NonNull
    private final NoDoubleClickButton btnSubmit;
    @NonNull
    private final TextView tvPayerName;
    @NonNull
    private final TextView tvPayerLabel;
    @NonNull
    private final EditText etPayerName;
    @NonNull
    private final TextView tvAccountLabel;
    @NonNull
    private final EditText etAccountNumber;
    @NonNull
    private final TextView tvBankName;
    @NonNull
    private final ImageView ivCollectCode;
    /**
     * Only btnTime and toolbar are exposed to callers; btnTime's visibility is still rewritten
     * here from isNotGoogle on each matching pass.
     */
    @NonNull
    public final TimeButton btnTime;
    @NonNull
    public final ToolBar toolbar;

    // Two-way binding: writes the text of tvPayerName back into the form
    private InverseBindingListener viewModelNameCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher that executeBindings attaches to tvPayerName, each time
            // that view's text changes.
            String callbackArg0 = TextViewBindingAdapter.getTextString(CurrencyChangePaymentInfoBinding.this.tvPayerName);
            boolean viewModelJavaLangObjectNull = false;
            PaymentCodeCollect viewModel = CurrencyChangePaymentInfoBinding.this.viewModel;


            // Both viewModel and its data are read fresh on every call and checked for null. If
            // either is missing, the typed text is dropped rather than stored, and nothing retries
            // it later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                boolean viewModelDataJavaLangObjectNull = false;
                // data is read as a plain field on each call, so a form swapped into the model is
                // written to even before the next binding pass.
                PaymentInfoForm viewModelData = viewModel.data;

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    viewModelData.setRealName(((String) (callbackArg0)));
                }
            }
        }
    };
    // Two-way binding: writes the text of etPayerName back into the form
    private InverseBindingListener viewModelAmountCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the name callback, but it reads etPayerName and stores the text through
            // setAccount.
            String callbackArg0 = TextViewBindingAdapter.getTextString(CurrencyChangePaymentInfoBinding.this.etPayerName);
            boolean viewModelJavaLangObjectNull = false;
            PaymentCodeCollect viewModel = CurrencyChangePaymentInfoBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                boolean viewModelDataJavaLangObjectNull = false;
                PaymentInfoForm viewModelData = viewModel.data;

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    viewModelData.setAccount(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Set only through setViewModel or setVariable, and read by executeBindings, by each click and
     * by each text callback, so all of them use the latest value.
     */
    @Nullable
    private PaymentCodeCollect viewModel;
    // Two-way binding: writes the text of etAccountNumber back into the form
    private InverseBindingListener viewModelCodeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path again for etAccountNumber, storing through setCode; a null model or form
            // drops the edit.
            String callbackArg0 = TextViewBindingAdapter.getTextString(CurrencyChangePaymentInfoBinding.this.etAccountNumber);
            boolean viewModelJavaLangObjectNull = false;
            PaymentCodeCollect viewModel = CurrencyChangePaymentInfoBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                boolean viewModelDataJavaLangObjectNull = false;
                PaymentInfoForm viewModelData = viewModel.data;

                viewModelDataJavaLangObjectNull = (viewModelData) != (null);
                if (viewModelDataJavaLangObjectNull) {


                    viewModelData.setCode(((String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Built once in the constructor, and attached to their views only on a full rebind (bit
     * 0x8000).
     */
    @Nullable
    private final android.view.View.OnClickListener collectCodeClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Bit 0x1 is a whole-form change, 0x2 a new view model, 0x4 to 0x4000 one form property each,
     * and 0x8000 a full rebind. It starts with every bit set until the constructor's invalidateAll
     * narrows it, and zero means no pass is pending.
     */
    private long mDirtyFlags = -1L;


    public CurrencyChangePaymentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The trailing 1 is the number of observable slots; only slot 0, the form, is used.
        super(bindingComponent, view, 1);
        // Collects the 11 tagged views into an array; the casts below fix which index is which
        // view, so the layout and these indexes must change together.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.tvPaymentTitle = (TextView) bindings[1];
        // Tags are cleared once mapping is done, so the views no longer carry binding tags.
        this.tvPaymentTitle.setTag(null);
        this.btnSubmit = (NoDoubleClickButton) bindings[10];
        this.btnSubmit.setTag(null);
        this.tvPayerName = (TextView) bindings[2];
        this.tvPayerName.setTag(null);
        this.tvPayerLabel = (TextView) bindings[3];
        this.tvPayerLabel.setTag(null);
        this.etPayerName = (EditText) bindings[4];
        this.etPayerName.setTag(null);
        this.tvAccountLabel = (TextView) bindings[5];
        this.tvAccountLabel.setTag(null);
        this.etAccountNumber = (EditText) bindings[6];
        this.etAccountNumber.setTag(null);
        this.tvBankName = (TextView) bindings[8];
        this.tvBankName.setTag(null);
        this.ivCollectCode = (ImageView) bindings[9];
        this.ivCollectCode.setTag(null);
        this.btnTime = (TimeButton) bindings[7];
        this.btnTime.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view.
        setRootTag(view);
        // The ids pick the branch in _internalCallbackOnClick: 1 for the collect-code image, 2 for the
        // submit button.
        this.collectCodeClickListener = new ClickHandler(this, 1);
        this.submitClickListener = new ClickHandler(this, 2);
        // Must come after every field is assigned, because the pass it schedules reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs. 0x8000 alone is enough because every refresh mask
            // in executeBindings contains it, so one pass rewrites every view and also installs
            // the listeners and watchers.
            mDirtyFlags = 32768L;
        }
        // This only schedules a pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first binding pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 240 is handled. Any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (240 == variableId) {

            setViewModel((PaymentCodeCollect) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PaymentCodeCollect viewModel) {
        // Stored before the flag is set, so the next pass reads the new model. Observation of its
        // form waits for executeBindings, which reads the new model's data.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every refresh mask, so a new model refreshes all views. It does not
            // reattach listeners, since that needs 0x8000.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, the form registered in executeBindings; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((PaymentInfoForm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(PaymentInfoForm ViewModel, int fieldId) {
        // Each known notice id sets one dirty bit and returns true, which makes the base class
        // request a rebind; an unlisted id returns false. Id 0 marks the whole form (0x1), which
        // every mask covers. Example: id 144 sets 0x10, and of all the masks only 0x8013 contains
        // it, so only tvPayerName is rewritten from getRealName.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 237) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDataPayerNameHint = null;
        java.lang.String viewModelDataAccountHint = null;
        java.lang.String viewModelDataPayerNameInput = null;
        java.lang.String viewModelDataAccountNumber = null;
        PaymentCodeCollect viewModel = this.viewModel;
        java.lang.String viewModelDataPayerName = null;
        PaymentInfoForm viewModelData = null;
        boolean viewModelDataSubmitEnabled = false;
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataBankName = null;
        java.lang.String viewModelDataCollectCodeUrl = null;
        java.lang.String viewModelDataAccountLabel = null;
        int viewModelDataTimeButtonVisibility;
        java.lang.String viewModelDataPaymentTitle;
        java.lang.String viewModelDataPayerLabel;

        // 0xffff covers every bit that can be pending. With none set, all values keep their
        // defaults and none of the view writes below fire.
        if ((dirtyFlags & 0xffffL) != 0) {
            if (viewModel != null) {
                // A null model leaves the form null. Every getter below is then skipped, and the
                // matching views are set to null text or hints.
                viewModelData = viewModel.data;
            }
            // Re-pointing slot 0 on every pass moves the observer to the current form, or to none
            // when it is null, so notices from a replaced form stop reaching this binding.
            updateRegistration(0, viewModelData);
            // Each value is fetched only when its mask matches: the property's own bit, 0x1, 0x2
            // or 0x8000. Example: with only 0x40 set, 0x8043 matches and getAccountHint is read,
            // while every other getter is skipped.
            if ((dirtyFlags & 0x8043L) != 0 && viewModelData != null) {
                viewModelDataPayerNameHint = viewModelData.getAccountHint();
            } else {
                viewModelDataPayerNameHint = null;
            }
            if ((dirtyFlags & 0x8203L) != 0 && viewModelData != null) {
                viewModelDataAccountHint = viewModelData.getInputHint();
            } else {
                viewModelDataAccountHint = null;
            }
            if ((dirtyFlags & 0x8083L) != 0 && viewModelData != null) {
                viewModelDataPayerNameInput = viewModelData.getAccount();
            } else {
                viewModelDataPayerNameInput = null;
            }
            if ((dirtyFlags & 0x8403L) != 0 && viewModelData != null) {
                viewModelDataAccountNumber = viewModelData.getCode();
            } else {
                viewModelDataAccountNumber = null;
            }
            if ((dirtyFlags & 0x8013L) != 0 && viewModelData != null) {
                viewModelDataPayerName = viewModelData.getRealName();
            } else {
                viewModelDataPayerName = null;
            }
            if ((dirtyFlags & 0x8023L) != 0 && viewModelData != null) {
                viewModelDataPayerLabel = viewModelData.getAccountLabel();
            } else {
                viewModelDataPayerLabel = null;
            }
            // Visibility is resolved even without a form. A null form counts as false and gives
            // INVISIBLE, so btnTime keeps its space in the layout but is hidden.
            if ((dirtyFlags & 0x8803L) != 0) {
                boolean viewModelDataTimeButtonShown;
                if (viewModelData != null) {
                    viewModelDataTimeButtonShown = viewModelData.isNotGoogle();
                } else {
                    viewModelDataTimeButtonShown = false;
                }
                if ((dirtyFlags & 0x8803L) != 0) {
                    if (viewModelDataTimeButtonShown) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                viewModelDataTimeButtonVisibility = viewModelDataTimeButtonShown ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 here is never shown, because the visibility write below uses the same 0x8803
                // mask and so does not run in this branch.
                viewModelDataTimeButtonVisibility = 0;
            }
            // These four getters have no else branch; when skipped they keep their false or null
            // defaults, which has the same effect.
            if ((dirtyFlags & 0xc003L) != 0 && viewModelData != null) {
                viewModelDataSubmitEnabled = viewModelData.isFormValid();
            }
            if ((dirtyFlags & 0x8007L) != 0 && viewModelData != null) {
                viewModelDataTitle = viewModelData.getTitle();
            }
            if ((dirtyFlags & 0x9003L) != 0 && viewModelData != null) {
                viewModelDataBankName = viewModelData.getQrLabel();
            }
            if ((dirtyFlags & 0xa003L) != 0 && viewModelData != null) {
                viewModelDataCollectCodeUrl = viewModelData.getImagePath();
            }
            if ((dirtyFlags & 0x8103L) != 0 && viewModelData != null) {
                viewModelDataAccountLabel = viewModelData.getVerifyCodeHint();
            } else {
                viewModelDataAccountLabel = null;
            }
            if ((dirtyFlags & 0x800bL) != 0 && viewModelData != null) {
                viewModelDataPaymentTitle = viewModelData.getRealNameLabel();
            } else {
                viewModelDataPaymentTitle = null;
            }
        } else {
            // These assignments only make the variables definitely assigned; with no bit set, no
            // view write below runs.
            viewModelDataPaymentTitle = null;
            viewModelDataPayerLabel = null;
            viewModelDataTimeButtonVisibility = 0;
            viewModelDataSubmitEnabled = false;
        }

        // Each view is written only under the same mask used to read its value, so no view is set
        // from a value that was skipped.
        if ((dirtyFlags & 0x800bL) != 0) {
            TextViewBindingAdapter.setText(this.tvPaymentTitle, viewModelDataPaymentTitle);
        }
        if ((dirtyFlags & 0xc003L) != 0) {
            btnSubmit.setEnabled(viewModelDataSubmitEnabled);
        }
        // Listeners and text watchers are attached only on a full rebind. A later setViewModel
        // does not reattach them; the callbacks read the current viewModel themselves.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.btnSubmit.setOnClickListener(this.submitClickListener);
            // tvPayerName feeds setRealName, etPayerName feeds setAccount (the account), and
            // etAccountNumber feeds setCode (the verification code).
            TextViewBindingAdapter.setTextWatcher(this.tvPayerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelNameCallback);
            TextViewBindingAdapter.setTextWatcher(this.etPayerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelAmountCallback);
            TextViewBindingAdapter.setTextWatcher(this.etAccountNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelCodeCallback);
            this.ivCollectCode.setOnClickListener(collectCodeClickListener);
        }
        if ((dirtyFlags & 0x8013L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayerName, viewModelDataPayerName);
        }
        if ((dirtyFlags & 0x8023L) != 0) {
            TextViewBindingAdapter.setText(this.tvPayerLabel, viewModelDataPayerLabel);
        }
        if ((dirtyFlags & 0x8043L) != 0) {
            this.etPayerName.setHint(viewModelDataPayerNameHint);
        }
        if ((dirtyFlags & 0x8083L) != 0) {
            TextViewBindingAdapter.setText(this.etPayerName, viewModelDataPayerNameInput);
        }
        if ((dirtyFlags & 0x8103L) != 0) {
            TextViewBindingAdapter.setText(this.tvAccountLabel, viewModelDataAccountLabel);
        }
        if ((dirtyFlags & 0x8203L) != 0) {
            this.etAccountNumber.setHint(viewModelDataAccountHint);
        }
        if ((dirtyFlags & 0x8403L) != 0) {
            TextViewBindingAdapter.setText(this.etAccountNumber, viewModelDataAccountNumber);
        }
        if ((dirtyFlags & 0x9003L) != 0) {
            TextViewBindingAdapter.setText(this.tvBankName, viewModelDataBankName);
        }
        if ((dirtyFlags & 0xa003L) != 0) {
            // Loads the image from the form's image path, passing the bundled upload icon as the
            // third argument.
            CommonBindingAdapters.loadImage(this.ivCollectCode, viewModelDataCollectCodeUrl, getDrawableFromResource(this.ivCollectCode, R.drawable.icon_upload_collect_code), (Drawable) null, false);
        }
        if ((dirtyFlags & 0x8803L) != 0) {
            this.btnTime.setVisibility(viewModelDataTimeButtonVisibility);
        }
        if ((dirtyFlags & 0x8007L) != 0) {
            CommonBindingAdapters.setToolbarTitle(this.toolbar, viewModelDataTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // viewModel is read at click time, so a model set after binding still gets clicks, and a
        // click while it is null does nothing. Any id other than 1 or 2 is ignored.
        switch (id) {
            case 1: {
                final PaymentCodeCollect viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPickPhoto(view);
                }
                break;
            }
            case 2: {
                final PaymentCodeCollect viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaveClick(view);
                }
                break;
            }
        }
    }

    @NonNull
    public static CurrencyChangePaymentInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this exact layout tag. Any other value, null included, throws before
        // a binding is built.
        if (!"layout/currency_change_payment_info_act_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new CurrencyChangePaymentInfoBinding(bindingComponent, view);
    }
}
