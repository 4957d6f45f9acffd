/*
 * Binds a sell-confirmation screen to a ConfirmSellOrder view model through its BuyConfirmFormExt
 * form: three LeftRightLayout rows, two labels, two payment images, price and quantity inputs and
 * a submit button all read from the form. It uses thirteen dirty bits: 0x1 whole form, 0x2 new
 * view model, 0x4 to 0x800 one per form property, and 0x1000 full refresh. executeBindings
 * consumes these bits in one pass. Each input edit travels two ways: an inverse listener writes
 * the text into the form (setTotal or setNumber), and an ItemClickHandler calls a view-model hook
 * through afterTextChanged. Submit clicks reach viewModel.onSubmitClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.views.LeftRightLayout;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * Implements both callbacks so the ClickHandler and the two ItemClickHandler instances built in
 * the constructor dispatch back here, told apart by their source ids.
 */
public class CurrencyConfirmSellActBinding extends ViewDataBinding implements ItemClickHandler.AfterTextChangedListener, ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LeftRightLayout sellerInfoLayout;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    private final ImageView firstImage;
    @NonNull
    private final ImageView secondImage;
    @NonNull
    private final LeftRightLayout productLayout;
    @NonNull
    private final LeftRightLayout totalLayout;
    @NonNull
    private final TextView productLabel;
    @NonNull
    private final TextView totalLabel;
    @NonNull
    public final EditText priceInput;
    @NonNull
    public final EditText quantityInput;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * After-text hook attached to priceInput; built with source id 2.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged priceWatcher;
    /**
     * After-text hook attached to quantityInput; built with source id 1.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged quantityWatcher;
    /**
     * Two-way path: writes priceInput text (the CNY amount) through form.setTotal. The edit is dropped when the
     * view model or form is null.
     */
    private InverseBindingListener
            priceInputChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(priceInput);

            ConfirmSellOrder viewModel = CurrencyConfirmSellActBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != null;

            if (viewModelJavaLangObjectNull) {

                BuyConfirmFormExt form = viewModel.form;

                boolean formJavaLangObjectNull = (form) == null;

                if (!formJavaLangObjectNull) {

                    form.setTotal(textString);

                }
            }
        }
    };
    /**
     * Writes quantityInput text through form.setNumber, following the same null rule as the
     * price listener.
     */
    private InverseBindingListener
            quantityInputChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(quantityInput);

            ConfirmSellOrder viewModel = CurrencyConfirmSellActBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != null;

            if (viewModelJavaLangObjectNull) {

                BuyConfirmFormExt form = viewModel.form;

                boolean formJavaLangObjectNull = (form) == null;

                if (!formJavaLangObjectNull) {

                    form.setNumber(textString);

                }
            }
        }
    };
    // variables
    @Nullable
    private ConfirmSellOrder viewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 11 views; their indexes don't follow field order (toolbar is 0,
     * submitButton 10), so each cast must keep its index.
     */
    public CurrencyConfirmSellActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.priceInput = (EditText) bindings[9];
        this.priceInput.setTag(null);
        this.quantityInput = (EditText) bindings[7];
        this.quantityInput.setTag(null);
        this.sellerInfoLayout = (LeftRightLayout) bindings[1];
        this.sellerInfoLayout.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[10];
        this.submitButton.setTag(null);
        this.firstImage = (ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[3];
        this.secondImage.setTag(null);
        this.productLayout = (LeftRightLayout) bindings[4];
        this.productLayout.setTag(null);
        this.totalLayout = (LeftRightLayout) bindings[5];
        this.totalLayout.setTag(null);
        this.productLabel = (TextView) bindings[6];
        this.productLabel.setTag(null);
        this.totalLabel = (TextView) bindings[8];
        this.totalLabel.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 3);
        this.priceWatcher = new ItemClickHandler(this, 2);
        this.quantityWatcher = new ItemClickHandler(this, 1);
        // Overwrites the initial -1 with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x1000. Every mask in executeBindings() includes it, so the first pass
            // refreshes all views and installs the listeners.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the only variable id accepted; others return false and leave state as it was.
        if (240 == variableId) {
            setViewModel((ConfirmSellOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ConfirmSellOrder viewModel) {
        // Every data mask includes 0x2, so a new view model, or null, re-reads every form value;
        // with null, texts become null, the images and submit button get false.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the form registered in executeBindings; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeItem((BuyConfirmFormExt) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed form property as dirty (0 = all properties).
    private boolean onChangeItem(BuyConfirmFormExt Item, int fieldId) {
        // Field id to bit, as tested in executeBindings: 92 seller right text 0x4, 245 first image
        // 0x8, 27 second image 0x10, 93 product right text 0x20, 98 total right text 0x40, 94
        // product label 0x80, 119 quantity text 0x100, 147 quantity decimals 0x200, 122 price text
        // 0x400, 80 submit enabled 0x800. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 92) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 245) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 98) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 122) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String ItemQuantityUnit = null;
        String ItemAmount = null;
        String ItemHint = null;
        Spannable ItemNumberTitle = null;
        String ItemPrice = null;
        Spannable ItemQuantity = null;
        Spannable ItemLimitTitle = null;
        Spannable ItemPriceTitle = null;
        BuyConfirmFormExt Item = null;
        String ItemUnit = null;
        boolean ItemSecondImageVisibility = false;
        boolean ItemImageVisibility = false;
        Spannable ItemTitle = null;
        boolean ItemSubmitEnabled = false;
        String ItemProductText = null;
        boolean viewModelJavaLangObjectNull = false;


        // Taking and zeroing the flags under one lock keeps any bit set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmSellOrder viewModel = this.viewModel;

        // 0x1fff covers all thirteen bits, so any pending change re-fetches and re-registers the
        // form.
        if ((dirtyFlags & 0x1fffL) != 0) {


            viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {


                Item = viewModel.form;
            }
            // Moves the observer onto the current form, or drops it when the form is null, so a
            // replaced form no longer triggers onChangeItem.
            updateRegistration(0, Item);


            // Worked mask: 0x1403 = 0x1000 | 0x400 | 0x2 | 0x1, so getTotal is re-read on a full
            // refresh, field 122, a new view model or a whole-form change, and on no other
            // property.
            if ((dirtyFlags & 0x1403L) != 0) {

                if (Item != null) {
                    // read ItemQuantityUnit
                    ItemQuantityUnit = Item.getTotal();
                }
            }
            if ((dirtyFlags & 0x1043L) != 0) {

                if (Item != null) {
                    // read ItemAmount
                    ItemAmount = Item.getPriceUnit();
                }
            }
            if ((dirtyFlags & 0x1103L) != 0) {

                if (Item != null) {
                    // read ItemHint
                    ItemHint = Item.getNumber();
                }
            }
            // 0x1003 has no single-property bit, so these four titles refresh only on a full
            // refresh, a new view model or a whole-form change.
            if ((dirtyFlags & 0x1003L) != 0) {

                if (Item != null) {
                    // read ItemNumberTitle
                    ItemNumberTitle = Item.getPriceTitle();
                    // read ItemLimitTitle
                    ItemLimitTitle = Item.getAmountTitle();
                    // read ItemPriceTitle
                    ItemPriceTitle = Item.getLimitTitle();
                    // read ItemTitle
                    ItemTitle = Item.getBuyInfoTitle();
                }
            }
            if ((dirtyFlags & 0x1013L) != 0) {

                if (Item != null) {
                    // read ItemSecondImageVisibility
                    ItemSecondImageVisibility = Item.isWeChat();
                }
            }
            if ((dirtyFlags & 0x1007L) != 0) {

                if (Item != null) {
                    // read ItemUnit
                    ItemUnit = Item.getInfoUnit();
                }
            }
            if ((dirtyFlags & 0x100bL) != 0) {

                if (Item != null) {
                    // read ItemImageVisibility
                    ItemImageVisibility = Item.isAliPay();
                }
            }
            if ((dirtyFlags & 0x1203L) != 0) {

                if (Item != null) {
                    // read ItemPrice
                    ItemPrice = Item.getNumAccuracy();
                }
            }
            if ((dirtyFlags & 0x1083L) != 0) {

                if (Item != null) {
                    // read ItemQuantity
                    ItemQuantity = Item.getNumberTitle();
                }
            }
            if ((dirtyFlags & 0x1803L) != 0) {

                if (Item != null) {
                    // read ItemSubmitEnabled
                    ItemSubmitEnabled = Item.isSubmitEnabled();
                }
            }
            if ((dirtyFlags & 0x1023L) != 0) {

                if (Item != null) {
                    // read ItemProductText
                    ItemProductText = Item.getLimitUnit();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves priceInput untouched when the text already
        // matches, so echoing back the value priceInputChanged just stored does not re-fire its
        // watchers.
        if ((dirtyFlags & 0x1403L) != 0) {

            TextViewBindingAdapter.setText(this.priceInput, ItemQuantityUnit);
        }
        // The quantity takes the coin's decimals; the CNY amount always 2 (set on a full rebind).
        if ((dirtyFlags & 0x1203L) != 0) {

            CommonBindingAdapters.setDecimalPlaces(this.quantityInput, ItemPrice);
        }
        // Full-refresh-only block: the fixed two-place limit, the watchers and the click listener
        // do not depend on the form.
        if ((dirtyFlags & 0x1000L) != 0) {
            CommonBindingAdapters.setDecimalPlaces(this.priceInput, "2");
            // Each setTextWatcher call pairs one input's after-text hook with its inverse listener
            // in one watcher, so a single edit both writes the form and notifies the view model.
            TextViewBindingAdapter.setTextWatcher(this.priceInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.priceWatcher, priceInputChanged);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, this.quantityWatcher, quantityInputChanged);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1103L) != 0) {

            TextViewBindingAdapter.setText(this.quantityInput, ItemHint);
        }
        // Left texts come from getBuyInfoTitle (sellerInfoLayout), getLimitTitle (productLayout)
        // and getPriceTitle (totalLayout); totalLabel shows getAmountTitle.
        if ((dirtyFlags & 0x1003L) != 0) {

            this.sellerInfoLayout.setLeftTxt(ItemTitle);
            this.productLayout.setLeftTxt(ItemPriceTitle);
            this.totalLayout.setLeftTxt(ItemNumberTitle);
            TextViewBindingAdapter.setText(this.totalLabel, ItemLimitTitle);
        }
        // sellerInfoLayout's right text is getInfoUnit, refreshed on field 92.
        if ((dirtyFlags & 0x1007L) != 0) {

            this.sellerInfoLayout.setRightTxt(ItemUnit);
        }
        // With no view model or form, the submit button is disabled, as the value stays false.
        if ((dirtyFlags & 0x1803L) != 0) {

            this.submitButton.setEnabled(ItemSubmitEnabled);
        }
        // firstImage follows isAliPay and secondImage isWeChat; both get false when the form is
        // null.
        if ((dirtyFlags & 0x100bL) != 0) {

            CommonBindingAdapters.setVisible(this.firstImage, ItemImageVisibility);
        }
        if ((dirtyFlags & 0x1013L) != 0) {

            CommonBindingAdapters.setVisible(this.secondImage, ItemSecondImageVisibility);
        }
        // productLayout's right text is getLimitUnit, totalLayout's is getPriceUnit, and
        // productLabel shows getNumberTitle.
        if ((dirtyFlags & 0x1023L) != 0) {

            this.productLayout.setRightTxt(ItemProductText);
        }
        if ((dirtyFlags & 0x1043L) != 0) {

            this.totalLayout.setRightTxt(ItemAmount);
        }
        if ((dirtyFlags & 0x1083L) != 0) {

            TextViewBindingAdapter.setText(this.productLabel, ItemQuantity);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConfirmSellOrder viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick(callbackArg_0);
        }
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ConfirmSellOrder viewModel = this.viewModel;
        // sourceId is the id given to each ItemClickHandler in the constructor (1 for
        // quantityWatcher, 2 for priceWatcher); other ids match no case and do nothing, and a null
        // view model drops the event.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onTotalChanged(callbackArg_0);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNumberChanged(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static CurrencyConfirmSellActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout before the constructor's index-based casts
        // run.
        if (!"layout/currency_confirm_sell_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyConfirmSellActBinding(bindingComponent, view);
    }
}
