/*
 * Binds a transfer screen's views to a CoinTransferPresenter and to the TransferModel it returns
 * from getModel. Model changes arrive through onFieldChange, which turns each observed field id
 * into one bit of dirtyFlags. setViewModel and invalidateAll add their own bits and request a
 * rebind. executeBindings later takes and clears those bits, calls only the getters whose bits are
 * set and pushes the values into the views. Text typed into addressInput flows back through
 * textCallback into setAmount, and taps on six views reach the presenter through ClickHandler
 * objects and _internalCallbackOnClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;

/**
 * Implements ClickCallback so that the six ClickHandler listeners built in the constructor, each
 * given this binding and an id, are tied back to _internalCallbackOnClick.
 */
public class WalletTransformActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    @NonNull
    private final TextView hintView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView actionView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView feeView;
    /**
     * The ordinal in each listener's name is its ClickHandler id, not the view it goes on: sixth
     * is confirmButton, first amountView, second iconView, third descriptionView, fourth
     * actionView and fifth feeView.
     */
    @Nullable
    private final android.view.View.OnClickListener sixthClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener fifthClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @NonNull
    public final ClearEditText addressInput;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final ImageView iconView;
    /**
     * Read without the lock by executeBindings, textCallback and every click case; each copies it
     * into a local first, so one null check covers the whole use.
     */
    @Nullable
    private CoinTransferPresenter viewModel;
    // writes the edited text back into the model
    private InverseBindingListener textCallback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the current text of addressInput; the model is updated only when both the
            // presenter and its model are non-null, and otherwise the edit is dropped.
            String amountViewgetText = TextViewBindingAdapter.getTextString(addressInput);

            CoinTransferPresenter viewModel = WalletTransformActBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {


                TransferModel viewModelModel = viewModel.getModel();
                // viewModel.model != null
                boolean viewModelModelJavaLangObjectNull = (viewModelModel) != (null);

                if (viewModelModelJavaLangObjectNull) {


                    // The text is stored as the amount; when the model then reports field 17, bit
                    // 0x40 is set and executeBindings writes getAmount back into addressInput,
                    // which closes the two-way loop.
                    viewModelModel.setAmount(amountViewgetText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x100
     * before the first pass. Bits: 0x1 whole-model change (field 0), 0x2 new presenter, 0x4 field
     * 123, 0x8 field 223, 0x10 field 5, 0x20 field 62, 0x40 field 17, 0x80 field 61, 0x100 full
     * refresh.
     */
    private long dirtyFlags = -1L;

    public WalletTransformActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed objects; slot 0 is the model, which is registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        // Eleven view slots, 0 to 10, are cast below; a view of another class at a slot fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.confirmButton = (NoDoubleClickButton) bindings[10];
        this.confirmButton.setTag(null);
        this.hintView = (TextView) bindings[4];
        this.hintView.setTag(null);
        this.descriptionView = (TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.titleView = (TextView) bindings[8];
        this.titleView.setTag(null);
        this.feeView = (TextView) bindings[9];
        this.feeView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.addressInput = (ClearEditText) bindings[7];
        this.addressInput.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        this.sixthClickListener = new ClickHandler(this, 6);
        this.fourthClickListener = new ClickHandler(this, 4);
        this.thirdClickListener = new ClickHandler(this, 3);
        this.fifthClickListener = new ClickHandler(this, 5);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Queues the first pass, which sets every text and visibility and also attaches the
        // listeners and the text watcher.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any earlier bits are replaced; 0x100 alone is enough
            // because every mask tested in executeBindings contains it.
            dirtyFlags = 0x100l;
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
        // ClassCastException; any other id changes nothing and returns false.
        if (240 == variableId) {
            setViewModel((CoinTransferPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CoinTransferPresenter viewModel) {
        // Assigned outside the lock; bit 0x2 is in every value mask, so all model-derived values
        // are read again from the new presenter's model, even when it is null.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in executeBindings, is observed; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((TransferModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(TransferModel Item, int fieldId) {
        // Maps each model field id to its own dirty bit and returns true so that a rebind follows;
        // field id 0 means the whole model changed, and its bit 0x1 is in every value mask.
        // Unknown ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        } else if (fieldId == 123) {
            synchronized (this) {
                dirtyFlags |= 0x4l;
            }
            return true;
        } else if (fieldId == 223) {
            synchronized (this) {
                dirtyFlags |= 0x8l;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                dirtyFlags |= 0x10l;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                dirtyFlags |= 0x20l;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x40l;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                dirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock; a change reported while this pass
        // runs sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the presenter or model is null: every text becomes null and
        // itemEmpty stays false, so itemNotEmpty is true.
        java.lang.String itemLabel = null;
        boolean itemEmpty = false;
        java.lang.String itemTitle = null;
        java.lang.String itemAction = null;
        TransferModel Item = null;
        java.lang.String itemDescription = null;
        boolean itemNotEmpty = false;

        CoinTransferPresenter viewModel = this.viewModel;

        java.lang.String amountViewgetText = null;


        // 0x1ff covers every bit; the model is fetched again from the presenter on each pass, so a
        // model the presenter has swapped in is picked up.
        if ((dirtyFlags & 0x1ffl) != 0) {

            if (viewModel != null) {
                Item = viewModel.getModel();
            }
            // Moves observation onto whatever model is current, null included, so later field
            // changes come from the model that is now shown.
            updateRegistration(0, Item);

            // Each mask is 0x100|0x2|0x1 plus one field bit. For example, a change to field 223
            // sets 0x8, and 0x8 & 0x10b is non-zero, so only isReversed is read again and the four
            // visibilities are reapplied while the text blocks are skipped.
            if ((dirtyFlags & 0x10bl) != 0) {
                if (Item != null) {
                    itemEmpty = Item.isReversed();
                }
                itemNotEmpty = !itemEmpty;
            }

            if ((dirtyFlags & 0x183l) != 0) {


                if (Item != null) {
                    itemTitle = Item.getCurrencyName();
                }
            }
            if ((dirtyFlags & 0x113l) != 0) {


                if (Item != null) {
                    itemDescription = Item.getFromAccount();
                }
            }
            if ((dirtyFlags & 0x107l) != 0) {


                if (Item != null) {
                    itemLabel = Item.getToAccount();
                }
            }
            if ((dirtyFlags & 0x123l) != 0) {


                if (Item != null) {
                    itemAction = Item.getActionText();
                }
            }
            if ((dirtyFlags & 0x143l) != 0) {


                if (Item != null) {
                    amountViewgetText = Item.getAmount();
                }
            }
        }
        // labelView and hintView both show getToAccount.
        if ((dirtyFlags & 0x107l) != 0) {

            TextViewBindingAdapter.setText(this.labelView, itemLabel);
            TextViewBindingAdapter.setText(this.hintView, itemLabel);
        }
        // isReversed splits the views into pairs: labelView and descriptionView get itemNotEmpty,
        // while amountView and hintView get itemEmpty. With isReversed true, the first pair gets
        // false and the second true.
        if ((dirtyFlags & 0x10bl) != 0) {

            CommonBindingAdapters.setVisible((View) this.labelView, itemNotEmpty);
            CommonBindingAdapters.setVisible((View) this.amountView, itemEmpty);
            CommonBindingAdapters.setVisible((View) this.hintView, itemEmpty);
            CommonBindingAdapters.setVisible((View) this.descriptionView, itemNotEmpty);
        }
        // Runs only on a full refresh, so listeners and the watcher are attached once and not
        // again on each model change.
        if ((dirtyFlags & 0x100l) != 0) {

            this.confirmButton.setOnClickListener(sixthClickListener);
            this.amountView.setOnClickListener(firstClickListener);
            this.iconView.setOnClickListener(secondClickListener);
            this.descriptionView.setOnClickListener(thirdClickListener);
            this.actionView.setOnClickListener(fourthClickListener);
            this.feeView.setOnClickListener(fifthClickListener);
            // Only the after-change hook is given, pointing at textCallback, so every edit of
            // addressInput goes to the model.
            TextViewBindingAdapter
                .setTextWatcher(addressInput,
                    (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null,
                    (TextViewBindingAdapter.AfterTextChanged) null,
                    this.textCallback);
        }
        if ((dirtyFlags & 0x113l) != 0) {

            // amountView and descriptionView both show getFromAccount.
            TextViewBindingAdapter.setText(this.amountView, itemDescription);
            TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
        }
        if ((dirtyFlags & 0x123l) != 0) {

            TextViewBindingAdapter.setText(this.actionView, itemAction);
        }
        if ((dirtyFlags & 0x183l) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }

        if ((dirtyFlags & 0x143l) != 0) {
            // Pushes getAmount into addressInput when field 17 changes, the model-to-view half of
            // the loop whose other half is textCallback.
            TextViewBindingAdapter.setText(this.addressInput, amountViewgetText);

        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the ClickHandler id; each case copies viewModel into a local and does
        // nothing when it is null, so taps before setViewModel are ignored. Ids 1 (amountView) and
        // 3 (descriptionView) both call showCoinPicker, 2 is iconView, 4 actionView, 5 feeView and
        // 6 confirmButton.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CoinTransferPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCoinPicker(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CoinTransferPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleDirection(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CoinTransferPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCoinPicker(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                CoinTransferPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.fillMaxAmount(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                CoinTransferPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCoinSelect(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                CoinTransferPresenter viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitTransfer(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static WalletTransformActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, or none, throws
        // RuntimeException with the tag in its message.
        if (!"layout/wallet_transform_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletTransformActBinding(bindingComponent, view);
    }

}
