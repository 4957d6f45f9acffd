/*
 * Binds an order-release form to a BuyOrderReleaser and its observable state in both directions.
 * Going forward, field callbacks and setViewModel set bits in dirtyFlags; executeBindings takes
 * and clears them and writes each state value whose mask matches into its view. Those views are
 * four edit fields, a label, two left-right rows, the check box and the submit button's enabled
 * flag. Going back, text watchers and a check-box listener installed on a full rebind copy user
 * input into the state's setters. The submit button passes clicks to the view model, and bind
 * requires this layout's root tag.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.LeftRightLayout;
import com.rd.views.NoDoubleClickButton;

/**
 * Binds BuyOrderReleaser's state to an order form with two-way text fields and an
 * agreement check box. Bits 0x4 through 0x1000 each follow one state field. 0x1 follows the whole
 * state, 0x2 a replaced view model and 0x2000 a full rebind; 0x3fff covers all fourteen bits.
 */
public class CurrencyReleaseBuyOrderFragBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The protocol view is found by its id, not a binding tag, and lands at index 10 of the
        // mapped array. That is why it is the only view whose tag is not cleared below.
        sViewsWithIds.put(R.id.protocol, 10);
    }
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final EditText nameInput;
    @NonNull
    private final TextView label;
    @NonNull
    private final EditText phoneInput;
    @NonNull
    private final LeftRightLayout leftRightAmount;
    @NonNull
    private final EditText emailInput;
    @NonNull
    private final EditText addressInput;
    @NonNull
    private final LeftRightLayout leftRightLimit;
    @NonNull
    private final NoDoubleClickButton submitButton;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2000; it is read
     * and written only under synchronized (this).
     */
    private long dirtyFlags = -1;

    @NonNull
    public final LinearLayout protocol;
    @Nullable
    private final View.OnClickListener viewClickListener;

    @Nullable
    private BuyOrderReleaser viewModel;

    public CurrencyReleaseBuyOrderFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which executeBindings points at the state object.
        super(bindingComponent, root, 1);
        // Eleven entries: indexes 0 to 9 come from binding tags and index 10 from the id
        // registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[8];
        // Each tag is cleared once its view is stored, since tags only serve to locate views.
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameInput = (EditText) bindings[1];
        this.nameInput.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.phoneInput = (EditText) bindings[3];
        this.phoneInput.setTag(null);
        this.leftRightAmount = (LeftRightLayout) bindings[4];
        this.leftRightAmount.setTag(null);
        this.emailInput = (EditText) bindings[5];
        this.emailInput.setTag(null);
        this.addressInput = (EditText) bindings[6];
        this.addressInput.setTag(null);
        this.leftRightLimit = (LeftRightLayout) bindings[7];
        this.leftRightLimit.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[9];
        this.submitButton.setTag(null);
        // No setTag(null) here, because this view was found by id and carries no binding tag.
        this.protocol = (LinearLayout) bindings[10];
        setRootTag(root);
        // A single listener with source id 1, attached only to the submit button.
        this.viewClickListener = new ClickHandler(this, 1);
        // Sets 0x2000 so the first pass reads every value and installs all listeners and watchers.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces the pending bits instead of OR-ing. Nothing is lost, because 0x2000 is
                // part of every mask in executeBindings.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags are checked; there are no included layouts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 240 is accepted; anything else returns false.
        if (240 == variableId) {
            setViewModel((BuyOrderReleaser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BuyOrderReleaser viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every value mask (each includes 0x3), so a new view model refreshes
            // every bound view. The watchers and click listener stay in place and reach the new
            // view model because they read this.viewModel when they fire.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state registered in executeBindings; false for anything else means no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((ReleaseOrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(ReleaseOrderViewModel Data, int fieldId) {
        // Id 0 sets 0x1, which every mask includes, so all views refresh. Each other id sets one
        // bit tied to one value. For example, field 80 sets 0x1000, which among the value masks
        // only 0x3003 contains, so besides the state re-read only the submit button's enabled flag
        // is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelStateGetPriceUnit = null;
        java.lang.String viewModelStateGetPrice = null;
        java.lang.String viewModelStateGetQuantity = null;
        // isFormValid and isAgreed default to false here, so with no state the check box is
        // written as unchecked and the submit button as disabled.
        boolean viewModelStateIsFormValid = false;
        Spannable viewModelStateGetPriceHint = null;
        // The flags are copied and cleared under the lock; changes during the pass set new bits
        // and lead to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyOrderReleaser viewModel = this.viewModel;
        java.lang.String viewModelStateGetTotalAmountText = null;
        java.lang.String viewModelStateGetMinLimit = null;
        boolean viewModelStateIsAgreed = false;
        java.lang.String viewModelStateCollectPercent = null;
        java.lang.String viewModelStateGetMaxLimit = null;
        java.lang.String leftRightLimitViewResourcesGetStringUnitPercentViewModelStateCollectPercent = null;
        Spannable viewModelStateGetOrderNumberText = null;
        ReleaseOrderViewModel state = null;

        // 0x3fff covers all fourteen bits, so any change re-reads viewModel.state.
        if (((dirtyFlags & 0x3fffL) != 0)) {


            if ((dirtyFlags & 0x3fffL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.state
                        state = viewModel.state;
                    }


                    // Moves slot 0's listener onto the current state object. With no view model or
                    // state, nothing is watched and each value below keeps its null or false
                    // default.
                    updateRegistration(0, state);
            }
            // 0x2403 is the full rebind, the view model, the whole state, or bit 0x400 (field 66).
            // The percent string is formatted even when state is null, in which case a null
            // argument is passed to getString.
            if ((dirtyFlags & 0x2403L) != 0) {

                if (state != null) {
                    // read viewModel.state.collectPercent
                    viewModelStateCollectPercent = state.getCollectPercent();
                }
                // read @string/unit_percent
                leftRightLimitViewResourcesGetStringUnitPercentViewModelStateCollectPercent = this.leftRightLimit.getResources().getString(R.string.unit_percent, viewModelStateCollectPercent);
            }
            // Each mask below is 0x2003 plus one field bit. For example, 0x2083 = 0x2000 | 0x80 |
            // 0x2 | 0x1, where 0x80 follows field 100.
            if ((dirtyFlags & 0x2083L) != 0) {



                    if (state != null) {
                        // read viewModel.state.totalAmountText
                        viewModelStateGetTotalAmountText = state.getTotalAmountText();
                    }
            }
            // 0x3003 follows bit 0x1000 (field 80).
            if ((dirtyFlags & 0x3003L) != 0) {



                    if (state != null) {
                        // read viewModel.state.formValid
                        viewModelStateIsFormValid = state.isFormValid();
                    }
            }
            // 0x2103 follows bit 0x100 (field 125).
            if ((dirtyFlags & 0x2103L) != 0) {



                    if (state != null) {
                        // read viewModel.state.minLimit
                        viewModelStateGetMinLimit = state.getMinLimit();
                    }
            }
            // 0x2013 follows bit 0x10 (field 119).
            if ((dirtyFlags & 0x2013L) != 0) {



                    if (state != null) {
                        // read viewModel.state.quantity
                        viewModelStateGetQuantity = state.getQuantity();
                    }
            }
            // 0x2007 follows bit 0x4 (field 120).
            if ((dirtyFlags & 0x2007L) != 0) {



                    if (state != null) {
                        // read viewModel.state.price
                        viewModelStateGetPrice = state.getPrice();
                    }
            }
            // 0x2023 follows bit 0x20 (field 159).
            if ((dirtyFlags & 0x2023L) != 0) {



                    if (state != null) {
                        // read viewModel.state.priceUnit
                        viewModelStateGetPriceUnit = state.getPriceUnit();
                    }
            }
            // 0x2803 follows bit 0x800 (field 44).
            if ((dirtyFlags & 0x2803L) != 0) {



                    if (state != null) {
                        // read viewModel.state.agreed
                        viewModelStateIsAgreed = state.isAgreed();
                    }
            }
            // 0x2203 follows bit 0x200 (field 124).
            if ((dirtyFlags & 0x2203L) != 0) {



                    if (state != null) {
                        // read viewModel.state.maxLimit
                        viewModelStateGetMaxLimit = state.getMaxLimit();
                    }
            }
            // 0x200b follows bit 0x8 (field 95).
            if ((dirtyFlags & 0x200bL) != 0) {



                    if (state != null) {
                        // read viewModel.state.orderNumberText
                        viewModelStateGetOrderNumberText = state.getOrderNumberText();
                    }
            }
            // 0x2043 follows bit 0x40 (field 97).
            if ((dirtyFlags & 0x2043L) != 0) {



                    if (state != null) {
                        // read viewModel.state.priceHint
                        viewModelStateGetPriceHint = state.getPriceHint();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2803L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when the value differs,
            // so echoing a value that came from the box itself does not start a loop through
            // setAgreed.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelStateIsAgreed);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Listeners, watchers and fixed input settings are installed only on a full rebind,
            // and before the texts below are set. Later writes from the state therefore pass
            // through the watchers, and TextViewBindingAdapter.setText skipping unchanged text
            // keeps that round trip from repeating.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, checkBoxAndroidCheckedAttrChanged);
            CommonBindingAdapters.setDecimalPlaces(this.nameInput, "2");
            // Only the last argument is set: the InverseBindingListener that copies this field's
            // text into the state on each edit. The three other callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelOrderPriceChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelOrderQuantityChanged);
            CommonBindingAdapters.setDecimalPlaces(this.emailInput, "2");
            TextViewBindingAdapter.setTextWatcher(this.emailInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelOrderMinLimitChanged);
            CommonBindingAdapters.setDecimalPlaces(this.addressInput, "2");
            TextViewBindingAdapter.setTextWatcher(this.addressInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, viewModelOrderMaxLimitChanged);
            // The click listener never changes, so it is attached once per full rebind.
            this.submitButton.setOnClickListener(this.viewClickListener);
        }
        if ((dirtyFlags & 0x2007L) != 0) {

            // This field both shows the state's price and, through its watcher, writes edits back
            // with setPrice, so both directions use the same property.
            TextViewBindingAdapter.setText(this.nameInput, viewModelStateGetPrice);
        }
        if ((dirtyFlags & 0x200bL) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelStateGetOrderNumberText);
        }
        if ((dirtyFlags & 0x2013L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, viewModelStateGetQuantity);
        }
        if ((dirtyFlags & 0x2023L) != 0) {

            // This field's decimal setting follows a state value and is refreshed whenever that
            // value's bit is set. The three other fields keep the fixed "2" set on full rebind.
            CommonBindingAdapters.setDecimalPlaces(this.phoneInput, viewModelStateGetPriceUnit);
        }
        if ((dirtyFlags & 0x2043L) != 0) {

            // The left text of the amount row takes a Spannable, so any styling in the state's
            // value is kept.
            this.leftRightAmount.setLeftTxt(viewModelStateGetPriceHint);
        }
        if ((dirtyFlags & 0x2083L) != 0) {

            this.leftRightAmount.setRightTxt(viewModelStateGetTotalAmountText);
        }
        if ((dirtyFlags & 0x2103L) != 0) {

            TextViewBindingAdapter.setText(this.emailInput, viewModelStateGetMinLimit);
        }
        if ((dirtyFlags & 0x2203L) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, viewModelStateGetMaxLimit);
        }
        if ((dirtyFlags & 0x2403L) != 0) {

            // Shows the percent string formatted from the state's value during the read phase.
            this.leftRightLimit.setRightTxt(leftRightLimitViewResourcesGetStringUnitPercentViewModelStateCollectPercent);
        }
        if ((dirtyFlags & 0x3003L) != 0) {

            // The button is enabled only when isFormValid returned true; with no state it stays
            // disabled.
            this.submitButton.setEnabled(viewModelStateIsFormValid);
        }
    }
    /**
     * Copies the check box's checked state into the state's agreed flag; it is installed as the
     * box's changed-attribute listener. Instance field initializers run before the constructor
     * body, so this and the watchers below exist before invalidateAll schedules the first pass.
     */
    private android.databinding.InverseBindingListener checkBoxAndroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // model
            ReleaseOrderViewModel model = null;
            // viewModel.state
            ReleaseOrderViewModel viewModelState = null;
            // viewModel
            BuyOrderReleaser viewModel = CurrencyReleaseBuyOrderFragBinding.this.viewModel;
            // checkBox.isChecked()
            boolean checkBoxJavaLangObjectNullBoolean = false;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The box is read before the null checks; if the view model or its state is null, the
            // toggle is simply not stored.
            checkBoxJavaLangObjectNullBoolean = checkBox.isChecked();

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    model = viewModelState;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {




                        model.setAgreed(((boolean) (checkBoxJavaLangObjectNullBoolean)));
                    }
                }
            }
        }
    };
    /**
     * Pushes the price field's text into the state through setPrice. An edit made while the view
     * model or its state is null is dropped.
     */
    private android.databinding.InverseBindingListener viewModelOrderPriceChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of nameInput
            java.lang.String priceJavaLangObjectNullString = null;
            // model
            ReleaseOrderViewModel model = null;
            // viewModel.state
            ReleaseOrderViewModel viewModelState = null;
            // viewModel
            BuyOrderReleaser viewModel = CurrencyReleaseBuyOrderFragBinding.this.viewModel;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // getTextString returns the field's current content as a String for the setter.
            priceJavaLangObjectNullString = TextViewBindingAdapter.getTextString(nameInput);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    model = viewModelState;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        model.setPrice(((java.lang.String) (priceJavaLangObjectNullString)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path as the price listener for the quantity field, writing through
     * setQuantity, and likewise drops input when no state is present.
     */
    private android.databinding.InverseBindingListener viewModelOrderQuantityChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of phoneInput
            java.lang.String quantityJavaLangObjectNullString = null;
            // model
            ReleaseOrderViewModel model = null;
            // viewModel.state
            ReleaseOrderViewModel viewModelState = null;
            // viewModel
            BuyOrderReleaser viewModel = CurrencyReleaseBuyOrderFragBinding.this.viewModel;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            quantityJavaLangObjectNullString = TextViewBindingAdapter.getTextString(phoneInput);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    model = viewModelState;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        model.setQuantity(((java.lang.String) (quantityJavaLangObjectNullString)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path for the field bound to the minimum limit, writing through setMinLimit.
     */
    private android.databinding.InverseBindingListener viewModelOrderMinLimitChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // model
            ReleaseOrderViewModel model = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel
            BuyOrderReleaser viewModel = CurrencyReleaseBuyOrderFragBinding.this.viewModel;
            // viewModel.state
            ReleaseOrderViewModel viewModelState = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // text of emailInput
            java.lang.String emailInputGetTextJavaLangObjectNullString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            emailInputGetTextJavaLangObjectNullString = TextViewBindingAdapter.getTextString(emailInput);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    model = viewModelState;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {





                        model.setMinLimit(((java.lang.String) (emailInputGetTextJavaLangObjectNullString)));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path for the field bound to the maximum limit, writing through setMaxLimit.
     */
    private android.databinding.InverseBindingListener viewModelOrderMaxLimitChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // model
            ReleaseOrderViewModel model = null;
            // viewModel.state != null
            boolean viewModelStateJavaLangObjectNull = false;
            // viewModel
            BuyOrderReleaser viewModel = CurrencyReleaseBuyOrderFragBinding.this.viewModel;
            // viewModel.state
            ReleaseOrderViewModel viewModelState = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // text of addressInput
            java.lang.String addressInputGetTextJavaLangObjectNullString = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            addressInputGetTextJavaLangObjectNullString = TextViewBindingAdapter.getTextString(addressInput);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelState = viewModel.state;

                viewModelStateJavaLangObjectNull = (viewModelState) != (null);
                if (viewModelStateJavaLangObjectNull) {




                    model = viewModelState;

                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {





                        model.setMaxLimit(((java.lang.String) (addressInputGetTextJavaLangObjectNullString)));
                    }
                }
            }
        }
    };
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {

        boolean viewModelNotNull = false;
        // viewModel
        BuyOrderReleaser viewModel = this.viewModel;



        // The view model is read at click time, so the click reaches whatever setViewModel last
        // stored, and with none the click is ignored. sourceId is not checked because the submit
        // button owns the only listener.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


            viewModel.onReleaseClick(callbackArg_0);
        }
    }
    @NonNull
    public static CurrencyReleaseBuyOrderFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so the binding is never built over
        // another layout's views.
        if (!"layout/currency_release_buy_order_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyReleaseBuyOrderFragBinding(bindingComponent, view);
    }

}
