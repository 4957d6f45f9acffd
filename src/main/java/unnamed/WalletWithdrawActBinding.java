/*
 * Binds a withdrawal screen's views to a WithdrawPresenter and to the WithdrawModel returned by
 * its getModel. onChangeItem turns fourteen model field ids into one dirtyFlags bit each,
 * setViewModel adds 0x2 and invalidateAll sets 0x8000. executeBindings takes and clears the bits,
 * calls only the getters whose bits are set, and pushes texts, a hint and visibilities into the
 * views. nameInput (verification code) and emailInput (extract number) are two-way and write back
 * through their own InverseBindingListener. Six ClickHandler listeners send taps to the presenter
 * through _internalCallbackOnClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;
import com.rd.views.textView.TimeButton;

/**
 * Implements ClickCallback so that the six ClickHandler listeners built in the constructor, each
 * given this binding and an id, are tied back to _internalCallbackOnClick.
 */
public class WalletWithdrawActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Kept public while most views are private; on each pass only its visibility is bound here,
     * from isTimeVisible.
     */
    @NonNull
    public final TimeButton timeButton;
    @NonNull
    public final ClearEditText emailInput;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView hintView;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    @NonNull
    private final NoDoubleClickButton cancelButton;
    @NonNull
    private final TextView noteView;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final TextView firstTextView;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final TextView secondTextView;
    @NonNull
    private final LinearLayout thirdLayout;
    @NonNull
    private final TextView thirdTextView;
    @NonNull
    private final TextView feeView;
    /**
     * The ordinal in each listener's name is its ClickHandler id, not its view: first goes on
     * titleView, second firstTextView, third secondTextView, fourth subtitleView, fifth
     * confirmButton and sixth cancelButton.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener fifthClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener sixthClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final ClearEditText nameInput;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    /**
     * Read without the lock by executeBindings, both text callbacks and every click case; each
     * copies it into a local before its null check.
     */
    @Nullable
    private WithdrawPresenter viewModel;
    // writes the edited name back into the model
    private InverseBindingListener nameTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the current text of nameInput and stores it with setVerificationCode only when
            // both the presenter and its model are non-null; otherwise the edit is dropped.
            String nameInputgetText = TextViewBindingAdapter.getTextString(nameInput);

            WithdrawPresenter viewModel = WalletWithdrawActBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                WithdrawModel viewModelModel = viewModel.getModel();
                // viewModel.model != null
                boolean viewModelModelJavaLangObjectNull = (viewModelModel) != (null);

                if (viewModelModelJavaLangObjectNull) {


                    // When the model then reports field 49, bit 0x1000 is set and executeBindings
                    // writes getVerificationCode back into nameInput.
                    viewModelModel.setVerificationCode(nameInputgetText);
                }
            }
        }
    };
    // writes the edited e-mail back into the model
    private InverseBindingListener emailTextCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // emailInput follows the same path: its text becomes the model's extract number, which
            // comes back through field 252, bit 0x80 and getExtractNum.
            String emailInputgetText = TextViewBindingAdapter.getTextString(emailInput);

            WithdrawPresenter viewModel = WalletWithdrawActBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                WithdrawModel viewModelModel = viewModel.getModel();
                // viewModel.model != null
                boolean viewModelModelJavaLangObjectNull = (viewModelModel) != (null);

                if (viewModelModelJavaLangObjectNull) {


                    viewModelModel.setExtractNum(emailInputgetText);
                }
            }
        }
    };
    /**
     * Starts with all bits set but is replaced by 0x8000 from the constructor's invalidateAll.
     * Bits: 0x1 field 0 (whole model), 0x2 new presenter, 0x4 field 62, 0x8 field 188, 0x10 field
     * 72, 0x20 field 198, 0x40 field 140, 0x80 field 252, 0x100 field 251, 0x200 field 205, 0x400
     * field 53, 0x800 field 106, 0x1000 field 49, 0x2000 field 203, 0x4000 field 253, 0x8000 full
     * refresh.
     */
    private long dirtyFlags = -1L;

    public WalletWithdrawActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; slot 0 is the model, which executeBindings
        // registers and onFieldChange dispatches.
        super(bindingComponent, root, 1);
        // Nineteen view slots, 0 to 18, are cast below; a view of another class at a slot fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[10];
        this.subtitleView.setTag(null);
        this.hintView = (TextView) bindings[11];
        this.hintView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[12];
        this.infoLayout.setTag(null);
        this.labelView = (TextView) bindings[13];
        this.labelView.setTag(null);
        this.nameInput = (ClearEditText) bindings[14];
        this.nameInput.setTag(null);
        this.confirmButton = (NoDoubleClickButton) bindings[16];
        this.confirmButton.setTag(null);
        this.cancelButton = (NoDoubleClickButton) bindings[17];
        this.cancelButton.setTag(null);
        this.noteView = (TextView) bindings[18];
        this.noteView.setTag(null);
        this.firstLayout = (LinearLayout) bindings[2];
        this.firstLayout.setTag(null);
        this.firstTextView = (TextView) bindings[3];
        this.firstTextView.setTag(null);
        this.secondLayout = (LinearLayout) bindings[4];
        this.secondLayout.setTag(null);
        this.secondTextView = (TextView) bindings[5];
        this.secondTextView.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[6];
        this.thirdLayout.setTag(null);
        this.thirdTextView = (TextView) bindings[7];
        this.thirdTextView.setTag(null);
        this.feeView = (TextView) bindings[9];
        this.feeView.setTag(null);
        this.timeButton = (TimeButton) bindings[15];
        this.timeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.emailInput = (ClearEditText) bindings[8];
        this.emailInput.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.fifthClickListener = new ClickHandler(this, 5);
        this.secondClickListener = new ClickHandler(this, 2);
        this.sixthClickListener = new ClickHandler(this, 6);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.fourthClickListener = new ClickHandler(this, 4);
        // Queues the first pass, which sets every bound value and attaches the listeners and both
        // text watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so earlier bits are replaced; 0x8000 alone is enough
            // because every mask in executeBindings contains it.
            dirtyFlags = 0x8000l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any flag change until executeBindings takes and clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 240 is accepted, and a value of the wrong type fails the cast with
        // ClassCastException; any other id returns false with nothing changed.
        if (240 == variableId) {
            setViewModel((WithdrawPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WithdrawPresenter viewModel) {
        // Assigned outside the lock; bit 0x2 is in every value mask, so every getter is called
        // again on the new presenter's model, even when it is null.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((WithdrawModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(WithdrawModel Item, int fieldId) {
        // Maps each model field id to its own dirty bit and returns true so that a rebind follows;
        // field id 0 sets 0x1, which is in every value mask, so the whole screen is read again.
        // Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        } else if (fieldId == 198) {
            synchronized (this) {
                dirtyFlags |= 0x20l;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                dirtyFlags |= 0x40l;
            }
            return true;
        } else if (fieldId == 252) {
            synchronized (this) {
                dirtyFlags |= 0x80l;
            }
            return true;
        } else if (fieldId == 251) {
            synchronized (this) {
                dirtyFlags |= 0x100l;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                dirtyFlags |= 0x200l;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                dirtyFlags |= 0x400l;
            }
            return true;
        } else if (fieldId == 106) {
            synchronized (this) {
                dirtyFlags |= 0x800l;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 0x1000l;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                dirtyFlags |= 0x2000l;
            }
            return true;
        } else if (fieldId == 253) {
            synchronized (this) {
                dirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change reported during this
        // pass sets new bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the presenter or model is null: texts, hint and note become
        // null and the booleans stay false. With submitted false, confirmButton and firstLayout
        // become VISIBLE and cancelButton and secondLayout GONE; with isTimeVisible false,
        // timeButton becomes INVISIBLE.
        java.lang.String itemSecondText = null;
        java.lang.String itemEmail = null;
        java.lang.String itemTitle = null;
        boolean itemThirdVisible = false;
        java.lang.String itemThirdText = null;
        int itemTimeVisibleViewVISIBLEViewINVISIBLE = 0;
        Spanned itemNote = null;
        boolean itemInfoVisible = false;
        java.lang.String itemLabel = null;
        boolean itemSubmitted = false;
        int itemSubmittedViewVISIBLEViewGONE = 0;
        int itemSubmittedViewGONEViewVISIBLE = 0;
        java.lang.String itemName = null;
        java.lang.String itemNameHint = null;
        java.lang.String itemHint = null;
        WithdrawPresenter viewModel = this.viewModel;
        WithdrawModel Item = null;

        boolean itemTimeVisible = false;


        // 0xffff covers every tracked bit; the model is fetched again from the presenter on each
        // pass, so a model the presenter has swapped in is picked up.
        if ((dirtyFlags & 0xffffl) != 0) {


            if (viewModel != null) {
                Item = viewModel.getModel();
            }
            // Moves observation onto whatever model is current, null included, so later field
            // changes come from the model that is now shown.
            updateRegistration(0, Item);


            // Each mask is 0x8000|0x2|0x1 plus one field bit. For example, field 49 sets 0x1000,
            // only 0x9003 matches it, and so only getVerificationCode is called and nameInput's
            // text is set.
            if ((dirtyFlags & 0x9003l) != 0) {


                if (Item != null) {
                    itemName = Item.getVerificationCode();
                }
            }
            if ((dirtyFlags & 0x8403l) != 0) {


                if (Item != null) {
                    itemLabel = Item.getLabel();
                }
            }
            if ((dirtyFlags & 0xc003l) != 0) {


                if (Item != null) {
                    itemNote = Item.getNote();
                }
            }
            if ((dirtyFlags & 0xa003l) != 0) {


                if (Item != null) {
                    itemTimeVisible = Item.isTimeVisible();
                }
                if ((dirtyFlags & 0xa003l) != 0) {
                    if (itemTimeVisible) {
                        dirtyFlags |= 0x20000l;
                    } else {
                        dirtyFlags |= 0x10000l;
                    }
                }


                // INVISIBLE rather than GONE, so the hidden timeButton keeps its space in the
                // layout.
                itemTimeVisibleViewVISIBLEViewINVISIBLE = itemTimeVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8103l) != 0) {


                if (Item != null) {
                    itemHint = Item.getHint();
                }
            }
            if ((dirtyFlags & 0x8007l) != 0) {


                if (Item != null) {
                    itemTitle = Item.getCurrencyName();
                }
            }
            if ((dirtyFlags & 0x8013l) != 0) {


                if (Item != null) {
                    itemSecondText = Item.getExtractSite();
                }
            }
            if ((dirtyFlags & 0x8023l) != 0) {


                if (Item != null) {
                    itemThirdVisible = Item.isThirdVisible();
                }
            }
            if ((dirtyFlags & 0x8043l) != 0) {


                if (Item != null) {
                    itemThirdText = Item.getMemo();
                }
            }
            if ((dirtyFlags & 0x8203l) != 0) {


                if (Item != null) {
                    itemInfoVisible = Item.isInfoVisible();
                }
            }
            if ((dirtyFlags & 0x800bl) != 0) {


                if (Item != null) {
                    itemSubmitted = Item.isSubmitted();
                }
                if ((dirtyFlags & 0x800bl) != 0) {
                    if (itemSubmitted) {
                        dirtyFlags |= 0x80000l;
                    } else {
                        dirtyFlags |= 0x40000l;
                    }
                }
                if ((dirtyFlags & 0x800bl) != 0) {
                    if (itemSubmitted) {
                        dirtyFlags |= 0x200000l;
                    } else {
                        dirtyFlags |= 0x100000l;
                    }
                }


                // The two values are always opposite: submitted true gives VISIBLE for the first
                // and GONE for the second, and false gives the reverse. Below they swap which
                // button and which layout show.
                itemSubmittedViewVISIBLEViewGONE = itemSubmitted ? View.VISIBLE : View.GONE;
                itemSubmittedViewGONEViewVISIBLE = itemSubmitted ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8803l) != 0) {


                if (Item != null) {
                    itemNameHint = Item.getVerifyHint();
                }
            }
            if ((dirtyFlags & 0x8083l) != 0) {


                if (Item != null) {
                    itemEmail = Item.getExtractNum();
                }
            }
        }
        // Runs only on a full refresh, so the six listeners and both watchers are attached once
        // and not on each model change.
        if ((dirtyFlags & 0x8000l) != 0) {

            this.titleView.setOnClickListener(firstClickListener);
            this.subtitleView.setOnClickListener(fourthClickListener);
            // Only the after-change hook is given, pointing at nameTextCallback; emailInput below
            // gets emailTextCallback the same way.
            TextViewBindingAdapter
                .setTextWatcher(nameInput,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    this.nameTextCallback);
            this.confirmButton.setOnClickListener(fifthClickListener);
            this.cancelButton.setOnClickListener(sixthClickListener);
            this.firstTextView.setOnClickListener(secondClickListener);
            this.secondTextView.setOnClickListener(thirdClickListener);
            TextViewBindingAdapter
                .setTextWatcher(emailInput,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    this.emailTextCallback);
        }
        // titleView and feeView both show getCurrencyName, driven by field 62.
        if ((dirtyFlags & 0x8007l) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.feeView, itemTitle);
        }
        if ((dirtyFlags & 0x8103l) != 0) {

            TextViewBindingAdapter.setText(this.hintView, itemHint);
        }
        if ((dirtyFlags & 0x8203l) != 0) {

            // infoLayout's visibility follows isInfoVisible, driven by field 205.
            CommonBindingAdapters.setVisible(this.infoLayout, itemInfoVisible);
        }
        if ((dirtyFlags & 0x8403l) != 0) {

            TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
        if ((dirtyFlags & 0x8803l) != 0) {

            // The hint comes from getVerifyHint (field 106) in its own block, so a hint change
            // does not rewrite the text in nameInput.
            this.nameInput.setHint(itemNameHint);
        }
        if ((dirtyFlags & 0x9003l) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, itemName);
        }
        // With submitted true, confirmButton and firstLayout are GONE and cancelButton and
        // secondLayout VISIBLE; false reverses all four.
        if ((dirtyFlags & 0x800bl) != 0) {

            this.confirmButton.setVisibility(itemSubmittedViewGONEViewVISIBLE);
            this.cancelButton.setVisibility(itemSubmittedViewVISIBLEViewGONE);
            this.firstLayout.setVisibility(itemSubmittedViewGONEViewVISIBLE);
            this.secondLayout.setVisibility(itemSubmittedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc003l) != 0) {

            // The note (field 253) is read as a Spanned, not a String, and set on noteView.
            TextViewBindingAdapter.setText(this.noteView, itemNote);
        }
        if ((dirtyFlags & 0x8013l) != 0) {

            TextViewBindingAdapter.setText(this.secondTextView, itemSecondText);
        }
        if ((dirtyFlags & 0x8023l) != 0) {

            // thirdLayout's visibility follows isThirdVisible (field 198), while its text view
            // gets getMemo (field 140) in the next block.
            CommonBindingAdapters.setVisible(this.thirdLayout, itemThirdVisible);
        }
        if ((dirtyFlags & 0x8043l) != 0) {

            TextViewBindingAdapter.setText(this.thirdTextView, itemThirdText);
        }
        if ((dirtyFlags & 0xa003l) != 0) {

            // The only visibility on this screen that hides with INVISIBLE, driven by field 203.
            this.timeButton.setVisibility(itemTimeVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x8083l) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, itemEmail);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the ClickHandler id; each case copies viewModel into a local and ignores
        // the tap when it is null. 1 is titleView (openCoinSelect), 2 firstTextView and 5
        // confirmButton (both openAddressSelect), 3 secondTextView (openAddressAdd), 4
        // subtitleView (useMaxAmount) and 6 cancelButton (onWithdrawClick).
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                WithdrawPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCoinSelect(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                WithdrawPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddressSelect(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                WithdrawPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddressAdd(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                WithdrawPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.useMaxAmount(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                WithdrawPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openAddressSelect(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                WithdrawPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onWithdrawClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static WalletWithdrawActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, or none, throws
        // RuntimeException with the tag in its message.
        if (!"layout/wallet_withdraw_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletWithdrawActBinding(bindingComponent, view);
    }

}
