/*
 * Keeps the add-withdraw-address screen in step with an AddAddressPresenter's model. One long of
 * dirty bits records what changed: setViewModel sets 0x2, invalidateAll sets 0x1000, and
 * onChangeViewModelField sets 0x1 or one bit from 0x4 to 0x800. executeBindings takes and clears
 * those bits under the lock, calls only the model getters whose bits are set, and writes the
 * results into the views. The four InverseBindingListener fields work the other way and copy edit
 * text into the model. A ClickHandler forwards confirm clicks to the presenter's submitAddress.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

/**
 * Binds the add-withdraw-address screen. Model values fill four edit fields, two text views, two
 * layouts and the send-code button. Text typed into the edits is written back to the model, and
 * confirm clicks arrive through _internalCallbackOnClick.
 */
public class WalletWithdrawAddressAddActBinding extends ViewDataBinding
        implements ClickHandler.ClickCallback {

    /**
     * Both are null: there are no included layouts and no views found only by id. So all eleven
     * slots filled by mapBindings come from the views tagged for binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    @NonNull
    private final com.rd.views.editText.ClearEditText addressEdit;
    @NonNull
    private final com.rd.views.editText.ClearEditText amountEdit;
    @NonNull
    private final LinearLayout addressLayout;
    @NonNull
    private final com.rd.views.editText.ClearEditText memoEdit;
    @NonNull
    private final LinearLayout memoLayout;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final com.rd.views.editText.ClearEditText inputEdit;
    @NonNull
    public final TimeButton sendCodeButton;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private AddAddressPresenter viewModel;
    /**
     * Copies addressEdit's current text into the model's extractSite after each change. The
     * presenter is read once into a local, and both it and its model are null-checked. Typing
     * before a presenter with a model is set is therefore dropped, not stored.
     */
    private InverseBindingListener addressWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            AddAddressPresenter viewModelPresenter = viewModel;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // viewModel.model
            AddressAddModel viewModelModel = null;
            // addressEdit.getTextString()
            String addressEditGetTextString = null;

            addressEditGetTextString = TextViewBindingAdapter.getTextString(addressEdit);

            viewModelJavaLangObjectNull1 = (viewModelPresenter) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModelModel = viewModelPresenter.getModel();
                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {
                    viewModelModel.setExtractSite(addressEditGetTextString);
                }
            }
        }
    };
    /**
     * Writes amountEdit's text into the model's remark. executeBindings reads remark back into
     * amountEdit, so both directions of this field go through remark.
     */
    private InverseBindingListener amountWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            AddAddressPresenter viewModelPresenter = viewModel;
            // viewModel.model
            AddressAddModel viewModelModel = null;
            // amountEdit.getTextString()
            String amountEditGetTextString = null;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;

            amountEditGetTextString = TextViewBindingAdapter.getTextString(amountEdit);
            viewModelJavaLangObjectNull1 = (viewModelPresenter) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModelModel = viewModelPresenter.getModel();
                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {
                    viewModelModel.setRemark(amountEditGetTextString);
                }
            }
        }
    };
    /**
     * Copies memoEdit's text into the model's memo, with the same two null guards.
     */
    private InverseBindingListener memoWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // viewModel.model
            AddressAddModel viewModelModel = null;
            AddAddressPresenter viewModelPresenter = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull1 = false;
            // memoEdit.getTextString()
            String memoEditGetTextString = null;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;

            memoEditGetTextString = TextViewBindingAdapter.getTextString(memoEdit);
            viewModelJavaLangObjectNull1 = (viewModelPresenter) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModelModel = viewModelPresenter.getModel();
                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {
                    viewModelModel.setMemo(memoEditGetTextString);
                }
            }
        }
    };
    /**
     * Copies inputEdit's text into the model's vCode. executeBindings reads getVCode back into the
     * same view under bit 0x400.
     */
    private InverseBindingListener inputWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model
            AddressAddModel viewModelModel = null;
            // inputEdit.getTextString()
            String inputEditGetTextString = null;
            AddAddressPresenter viewModelPresenter = viewModel;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;

            inputEditGetTextString = TextViewBindingAdapter.getTextString(inputEdit);

            viewModelJavaLangObjectNull = (viewModelPresenter) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelModel = viewModelPresenter.getModel();
                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {
                    viewModelModel.setVCode(inputEditGetTextString);
                }
            }
        }
    };
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1000 before any
     * pass runs. The bits are: 0x1 for a change to all model properties (field id 0), 0x2 for a
     * new view model, 0x4 to 0x800 for one model property each, and 0x1000 for a full rebind.
     */
    private long mDirtyFlags = -1;
    /**
     * Created once in the constructor. It is attached to confirmButton only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener;

    public WalletWithdrawAddressAddActBinding(@NonNull DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // The 1 is the number of observable objects this binding can register. Slot 0 is used for
        // the presenter's model.
        super(bindingComponent, root, 1);
        // Eleven slots, indices 0 to 10, each cast below to its view. Each view's tag is then
        // cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.confirmButton = (NoDoubleClickButton) bindings[10];
        this.confirmButton.setTag(null);
        this.addressEdit = (com.rd.views.editText.ClearEditText) bindings[2];
        this.addressEdit.setTag(null);
        this.amountEdit = (com.rd.views.editText.ClearEditText) bindings[3];
        this.amountEdit.setTag(null);
        this.addressLayout = (LinearLayout) bindings[4];
        this.addressLayout.setTag(null);
        this.memoEdit = (com.rd.views.editText.ClearEditText) bindings[5];
        this.memoEdit.setTag(null);
        this.memoLayout = (LinearLayout) bindings[6];
        this.memoLayout.setTag(null);
        this.hintText = (TextView) bindings[7];
        this.hintText.setTag(null);
        this.inputEdit = (com.rd.views.editText.ClearEditText) bindings[8];
        this.inputEdit.setTag(null);
        this.sendCodeButton = (TimeButton) bindings[9];
        this.sendCodeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId. _internalCallbackOnClick does not check it, because confirmButton is
        // the only click source.
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first pass with bit 0x1000. Only a pass with that bit attaches the click
        // listener and the four text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x1000 is part of every mask in
            // executeBindings. So every view is refreshed and the listeners are attached again.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the variable id this binding uses for viewModel, the same id setViewModel sends
        // to notifyPropertyChanged. Any other id is refused and false is returned.
        if (240 == variableId) {
            setViewModel((AddAddressPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AddAddressPresenter viewModel) {
        // The model is not registered here. executeBindings calls updateRegistration on the next
        // pass, so the model's property changes are observed only after that pass runs.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter's model registered in executeBindings; there is no other
        // local field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((AddressAddModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the model to its dirty bit
    private boolean onChangeViewModelField(AddressAddModel ViewModelField, int fieldId) {
        // Field id 0 sets 0x1, which every model mask includes, so all model values are read
        // again. Example: field id 173 sets 0x8. Only the address mask 0x100b contains 0x8, so
        // only addressEdit is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 173) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 238) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false, which reports that the change does not
        // affect this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AddAddressPresenter viewModelPresenter = viewModel;
        // viewModel.model
        AddressAddModel viewModelModel = null;
        // viewModel.model.input
        String viewModelModelInput = null;

        int viewModelModelSendCodeVisibleViewVISIBLEViewGONE = 0;
        // viewModel.model.address
        String viewModelModelAddress = null;
        // viewModel.model.addressVisible
        boolean viewModelModelAddressVisible = false;
        // viewModel.model.inputHint
        String viewModelModelInputHint = null;
        // viewModel.model.memoVisible
        boolean viewModelModelMemoVisible = false;
        // viewModel.model.memo
        String viewModelModelMemo = null;
        // viewModel.model.amount
        String viewModelModelAmount = null;
        // viewModel.model.title
        String viewModelModelTitle = null;
        // viewModel.model.hint
        String viewModelModelHint = null;

        // Any set bit means the model must be fetched. With a null presenter the model stays null:
        // texts come out null, both layouts get false, and sendCodeButton gets 8.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if (viewModelPresenter != null) {
                viewModelModel = viewModelPresenter.getModel();
            }
            // Registers slot 0 with the current model on every pass. After setViewModel, the new
            // presenter's model becomes the observed object.
            updateRegistration(0, viewModelModel);

            // Example: a model whose isSendCodeVisible is false yields 8, View.GONE, and the
            // button is hidden. True yields 0, View.VISIBLE.
            if ((dirtyFlags & 0x1803L) != 0) {
                // viewModel.model.sendCodeVisible
                boolean viewModelModelSendCodeVisible = false;
                if (viewModelModel != null) {
                    viewModelModelSendCodeVisible = viewModelModel.isSendCodeVisible();
                }
                if ((dirtyFlags & 0x1803L) != 0) {
                    if (viewModelModelSendCodeVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // viewModel.model.sendCodeVisible ? View.VISIBLE : View.GONE
                viewModelModelSendCodeVisibleViewVISIBLEViewGONE = ((viewModelModelSendCodeVisible) ? (0) : (8));
            }
            // Each getter runs only if one of its own bit, 0x1, 0x2 or 0x1000 is set and the model
            // exists. Example: dirtyFlags 0x10 matches 0x1013, so getRemark runs, while every
            // other property mask skips its getter.
            if ((dirtyFlags & 0x1013L) != 0 && viewModelModel != null) {
                viewModelModelAmount = viewModelModel.getRemark();
            }
            if ((dirtyFlags & 0x1023L) != 0 && viewModelModel != null) {
                viewModelModelAddressVisible = viewModelModel.isAddressVisible();
            }
            if ((dirtyFlags & 0x1083L) != 0 && viewModelModel != null) {
                viewModelModelMemoVisible = viewModelModel.isNeedMemo();
            }
            if ((dirtyFlags & 0x1007L) != 0 && viewModelModel != null) {
                viewModelModelTitle = viewModelModel.getCurrencyName();
            }
            if ((dirtyFlags & 0x1103L) != 0 && viewModelModel != null) {
                viewModelModelHint = viewModelModel.getHint();
            }
            if ((dirtyFlags & 0x1043L) != 0 && viewModelModel != null) {
                viewModelModelMemo = viewModelModel.getMemo();
            }
            if ((dirtyFlags & 0x1403L) != 0 && viewModelModel != null) {
                viewModelModelInput = viewModelModel.getVCode();
            }
            if ((dirtyFlags & 0x100bL) != 0 && viewModelModel != null) {
                viewModelModelAddress = viewModelModel.getExtractSite();
            }
            if ((dirtyFlags & 0x1203L) != 0 && viewModelModel != null) {
                viewModelModelInputHint = viewModelModel.getVerifyHint();
            }
        }
        // Each view is written under the same mask used to read its value. A value left at its
        // default because its getter was skipped is therefore never written out.
        if ((dirtyFlags & 0x1007L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelModelTitle);
        }
        // Runs only on a full rebind. Each of the four edits gets a watcher that calls its
        // InverseBindingListener after the text changes.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, addressWatcher);
            TextViewBindingAdapter.setTextWatcher(this.amountEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, amountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.memoEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, memoWatcher);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputWatcher);
        }
        if ((dirtyFlags & 0x100bL) != 0) {
            // TextViewBindingAdapter.setText leaves the edit alone when its text already matches.
            // A differing value can fire addressWatcher, which copies the same text back into
            // extractSite.
            TextViewBindingAdapter.setText(this.addressEdit, viewModelModelAddress);
        }
        if ((dirtyFlags & 0x1013L) != 0) {
            TextViewBindingAdapter.setText(this.amountEdit, viewModelModelAmount);
        }
        if ((dirtyFlags & 0x1023L) != 0) {
            // Passes the model's boolean to CommonBindingAdapters.setVisible; a null model passes
            // false.
            CommonBindingAdapters.setVisible(this.addressLayout, viewModelModelAddressVisible);
        }
        if ((dirtyFlags & 0x1043L) != 0) {
            TextViewBindingAdapter.setText(this.memoEdit, viewModelModelMemo);
        }
        if ((dirtyFlags & 0x1083L) != 0) {
            CommonBindingAdapters.setVisible(this.memoLayout, viewModelModelMemoVisible);
        }
        if ((dirtyFlags & 0x1103L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelModelHint);
        }
        if ((dirtyFlags & 0x1203L) != 0) {
            // Sets the hint on the view directly, not through an adapter, from getVerifyHint.
            this.inputEdit.setHint(viewModelModelInputHint);
        }
        if ((dirtyFlags & 0x1403L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, viewModelModelInput);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            this.sendCodeButton.setVisibility(viewModelModelSendCodeVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        AddAddressPresenter viewModelPresenter = viewModel;

        viewModelJavaLangObjectNull1 = (viewModelPresenter) != (null);
        // Clicks made before a presenter is set do nothing. Otherwise the clicked view is passed
        // to submitAddress.
        if (viewModelJavaLangObjectNull1) {
            viewModelPresenter.submitAddress(callbackArg_0);
        }
    }

    @NonNull
    public static WalletWithdrawAddressAddActBinding bind(@NonNull View view,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, null included, throws
        // RuntimeException before construction.
        if (!"layout/wallet_withdraw_address_add_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletWithdrawAddressAddActBinding(bindingComponent, view);
    }
}
