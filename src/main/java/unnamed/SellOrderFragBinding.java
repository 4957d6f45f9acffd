/*
 * Binds a sell-order form, in both directions, to the ReleaseOrderFormModel held in a
 * SellOrderReleaser's state field. Changes reported by the form model set bits in mDirtyFlags.
 * executeBindings then rereads only the affected values and pushes them into the inputs, rows,
 * check box and submit button. Edits to the four EditTexts and the check box flow back into the
 * matching state setter, each through its own InverseBindingListener. Submit clicks go to
 * onReleaseClick, and all listeners are wired only on a full refresh, which the constructor
 * requests.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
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
 * Binds the sell-order form to viewModel.state. Bits: 0x1 the whole orderInfo, 0x2
 * setViewModel, and 0x2000 a full refresh. The remaining bits are orderInfo fields: 0x4 is 120
 * (price), 0x8 is 95 (orderNumberText) and 0x10 is 119 (quantity). 0x20 is 159 (priceUnit), 0x40
 * is 97 (priceHint) and 0x80 is 100 (totalAmountText). 0x100 is 125 (minLimit), 0x200 is 124
 * (maxLimit), 0x400 is 66 (orderRate), 0x800 is 44 (agreed) and 0x1000 is 80 (formValid).
 */
public class SellOrderFragBinding extends ViewDataBinding implements ClickHandler.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding tag are found through this table: R.id.protocol maps to index
        // 10, which becomes rootLayout.
        sViewsWithIds.put(R.id.protocol, 10);
    }
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final EditText priceInput;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final EditText quantityInput;
    @NonNull
    private final LeftRightLayout priceRow;
    @NonNull
    private final EditText amountInput;
    @NonNull
    private final EditText remarkInput;
    @NonNull
    private final LeftRightLayout totalRow;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    private SellOrderReleaser viewModel;
    /**
     * Built once in the constructor and attached to submitButton on each full refresh.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Fires on each checked change of agreeCheck once setListeners has installed it. If viewModel
     * or state is null, the new value is dropped and the check box stays out of step with the
     * model until the next rebind.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.agreed
            //         is viewModel.state.setAgreed((boolean) newValue)
            boolean agreeCheckIsChecked = agreeCheck.isChecked();
            // localize variables for thread safety
            // viewModel.state != null
            boolean viewModelOrderInfoJavaLangObjectNotNull = false;
            // viewModel.state
            ReleaseOrderFormModel viewModelOrderInfo = null;
            // viewModel
            SellOrderReleaser viewModel = SellOrderFragBinding.this.viewModel;
            // viewModel == null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            // viewModel != null
            boolean viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNotNull) {
                // state is read at each call rather than kept, so edits land in whichever form
                // model viewModel holds now.
                viewModelOrderInfo = viewModel.state;
                viewModelOrderInfoJavaLangObjectNotNull = (viewModelOrderInfo) != (null);
                if (viewModelOrderInfoJavaLangObjectNotNull) {
                    // If setAgreed reports field 44, the value comes back as bit 0x800 and reaches
                    // setChecked. The adapter skips setChecked when the state already matches.
                    viewModelOrderInfo.setAgreed(((boolean) agreeCheckIsChecked));
                }
            }
        }
    };
    /**
     * Copies priceInput's text into state.setPrice after each change, with the same null checks as
     * the other listeners.
     */
    private InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.price
            //         is viewModel.state.setPrice((java.lang.String) newValue)
            String priceInputGetTextString = TextViewBindingAdapter.getTextString(priceInput);
            // localize variables for thread safety
            // viewModel.state != null
            boolean viewModelOrderInfoJavaLangObjectNotNull = false;
            // viewModel.state
            ReleaseOrderFormModel viewModelOrderInfo = null;
            // viewModel
            SellOrderReleaser viewModel = SellOrderFragBinding.this.viewModel;
            // viewModel == null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            // viewModel != null
            boolean viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNotNull) {
                viewModelOrderInfo = viewModel.state;
                viewModelOrderInfoJavaLangObjectNotNull = (viewModelOrderInfo) != (null);
                if (viewModelOrderInfoJavaLangObjectNotNull) {
                    // Example: typing makes priceInput read 12.5, so setPrice("12.5") runs. If the
                    // model reports field 120, bit 0x4 makes executeBindings reread price and call
                    // setText with 12.5. That call is skipped because the text already matches, so
                    // the field is not reset.
                    viewModelOrderInfo.setPrice(((java.lang.String) priceInputGetTextString));
                }
            }
        }
    };
    /**
     * Copies quantityInput's text into state.setQuantity after each change.
     */
    private InverseBindingListener quantityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.quantity
            //         is viewModel.state.setQuantity((java.lang.String) newValue)
            String quantityInputGetTextString = TextViewBindingAdapter.getTextString(quantityInput);
            // localize variables for thread safety
            // viewModel.state != null
            boolean viewModelOrderInfoJavaLangObjectNotNull = false;
            // viewModel.state
            ReleaseOrderFormModel viewModelOrderInfo = null;
            // viewModel
            SellOrderReleaser viewModel = SellOrderFragBinding.this.viewModel;
            // viewModel == null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            // viewModel != null
            boolean viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNotNull) {
                viewModelOrderInfo = viewModel.state;
                viewModelOrderInfoJavaLangObjectNotNull = (viewModelOrderInfo) != (null);
                if (viewModelOrderInfoJavaLangObjectNotNull) {
                    viewModelOrderInfo.setQuantity(((java.lang.String) quantityInputGetTextString));
                }
            }
        }
    };
    /**
     * amountInput is tied to state.minLimit both ways: this listener writes it, and bit 0x100
     * reads it back.
     */
    private InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.minLimit
            //         is viewModel.state.setMinLimit((java.lang.String) newValue)
            String amountInputGetTextString = TextViewBindingAdapter.getTextString(amountInput);
            // localize variables for thread safety
            // viewModel.state != null
            boolean viewModelOrderInfoJavaLangObjectNotNull = false;
            // viewModel.state
            ReleaseOrderFormModel viewModelOrderInfo = null;
            // viewModel
            SellOrderReleaser viewModel = SellOrderFragBinding.this.viewModel;
            // viewModel == null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            // viewModel != null
            boolean viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNotNull) {
                viewModelOrderInfo = viewModel.state;
                viewModelOrderInfoJavaLangObjectNotNull = (viewModelOrderInfo) != (null);
                if (viewModelOrderInfoJavaLangObjectNotNull) {
                    viewModelOrderInfo.setMinLimit(((java.lang.String) amountInputGetTextString));
                }
            }
        }
    };
    /**
     * remarkInput is tied to state.maxLimit both ways: this listener writes it, and bit 0x200
     * reads it back.
     */
    private InverseBindingListener remarkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state.maxLimit
            //         is viewModel.state.setMaxLimit((java.lang.String) newValue)
            String remarkInputGetTextString = TextViewBindingAdapter.getTextString(remarkInput);
            // localize variables for thread safety
            // viewModel.state != null
            boolean viewModelOrderInfoJavaLangObjectNotNull = false;
            // viewModel.state
            ReleaseOrderFormModel viewModelOrderInfo = null;
            // viewModel
            SellOrderReleaser viewModel = SellOrderFragBinding.this.viewModel;
            // viewModel == null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            // viewModel != null
            boolean viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
            if (viewModelJavaLangObjectNotNull) {
                viewModelOrderInfo = viewModel.state;
                viewModelOrderInfoJavaLangObjectNotNull = (viewModelOrderInfo) != (null);
                if (viewModelOrderInfoJavaLangObjectNotNull) {
                    viewModelOrderInfo.setMaxLimit(((java.lang.String) remarkInputGetTextString));
                }
            }
        }
    };

    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    public SellOrderFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot: local field 0 is viewModel.state. The viewModel itself is not
        // observed.
        super(bindingComponent, root, 1);
        // Eleven views: indices 0 to 9 are found by binding tag, and those tags are cleared below.
        // Index 10 is found by id and keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.agreeCheck = (CheckBox) bindings[8];
        this.agreeCheck.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.priceInput = (EditText) bindings[1];
        this.priceInput.setTag(null);
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        this.quantityInput = (EditText) bindings[3];
        this.quantityInput.setTag(null);
        this.priceRow = (LeftRightLayout) bindings[4];
        this.priceRow.setTag(null);
        this.amountInput = (EditText) bindings[5];
        this.amountInput.setTag(null);
        this.remarkInput = (EditText) bindings[6];
        this.remarkInput.setTag(null);
        this.totalRow = (LeftRightLayout) bindings[7];
        this.totalRow.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[9];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[10];
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Requests the first full pass (0x2000), the only kind of pass that wires the listeners
        // and the click handler.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is in every mask in executeBindings, so assigning rather than OR-ing
                // drops nothing.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the field starts at -1, until executeBindings takes
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 240 is the only variable id accepted; other ids return false.
            if (240 == variableId) {
                setViewModel((SellOrderReleaser) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SellOrderReleaser viewModel) {
        // Reassigning viewModel.state elsewhere is not observed. It is picked up only through
        // this setter or invalidateAll.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 is in every read mask, so a new viewModel refreshes all views but leaves the
            // listener wiring as it was set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true asks the base class for a rebind; returning false
        // ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderInfo((ReleaseOrderFormModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderInfo(ReleaseOrderFormModel orderInfo, int fieldId) {
        // fieldId 0 means the whole form model changed and rereads every field. Each other id sets
        // one bit that selects exactly one view update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive while views
            // are updated set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String orderInfoCollectPercent = null;
        String orderInfoTotalAmountText = null;
        boolean orderInfoFormValid = false;
        String orderInfoMinLimit = null;
        String orderInfoQuantity = null;
        SellOrderReleaser viewModel = this.viewModel;
        String toolbarAndroidStringUnitPercentOrderInfoCollectPercent = null;
        String orderInfoPrice = null;
        ReleaseOrderFormModel viewModelOrderInfo = null;
        Spannable orderInfoOrderNumberText = null;
        String orderInfoPriceUnit = null;
        boolean orderInfoAgreed = false;
        Spannable orderInfoPriceHint = null;
        String orderInfoMaxLimit = null;

        // 0x3fff covers every bit, so state is reread and re-registered on each pass. Registering
        // the same object again leaves the listener in place, and null drops it.
        if ((dirtyFlags & 0x3fffl) != 0) {


                if (viewModel != null) {
                    // read viewModel.state
                    viewModelOrderInfo = viewModel.state;
                }
                updateRegistration(0, viewModelOrderInfo);


                // Each read mask is 0x2000 | 0x2 | 0x1 plus one field bit. For example, 0x2403
                // adds 0x400 (orderRate), so only those four bits reformat the percent text.
                if ((dirtyFlags & 0x2403l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.orderRate
                            orderInfoCollectPercent = viewModelOrderInfo.getCollectPercent();
                        }
                        // The text is formatted even with a null model; null is then passed to
                        // R.string.unit_percent as the argument.
                        toolbarAndroidStringUnitPercentOrderInfoCollectPercent = totalRow.getResources().getString(R.string.unit_percent, orderInfoCollectPercent);
                }
                if ((dirtyFlags & 0x2083l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.totalAmountText
                            orderInfoTotalAmountText = viewModelOrderInfo.getTotalAmountText();
                        }
                }
                if ((dirtyFlags & 0x3003l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.formValid
                            orderInfoFormValid = viewModelOrderInfo.isFormValid();
                        }
                }
                if ((dirtyFlags & 0x2103l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.minLimit
                            orderInfoMinLimit = viewModelOrderInfo.getMinLimit();
                        }
                }
                if ((dirtyFlags & 0x2013l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.quantity
                            orderInfoQuantity = viewModelOrderInfo.getQuantity();
                        }
                }
                if ((dirtyFlags & 0x2007l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.price
                            orderInfoPrice = viewModelOrderInfo.getPrice();
                        }
                }
                if ((dirtyFlags & 0x2023l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.priceUnit
                            orderInfoPriceUnit = viewModelOrderInfo.getPriceUnit();
                        }
                }
                if ((dirtyFlags & 0x2803l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.agreed
                            orderInfoAgreed = viewModelOrderInfo.isAgreed();
                        }
                }
                if ((dirtyFlags & 0x2203l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.maxLimit
                            orderInfoMaxLimit = viewModelOrderInfo.getMaxLimit();
                        }
                }
                if ((dirtyFlags & 0x200bl) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.orderNumberText
                            orderInfoOrderNumberText = viewModelOrderInfo.getOrderNumberText();
                        }
                }
                if ((dirtyFlags & 0x2043l) != 0) {

                        if (viewModelOrderInfo != null) {
                            // read viewModel.state.priceHint
                            orderInfoPriceHint = viewModelOrderInfo.getPriceHint();
                        }
                }
        }
        // With a null viewModel or state, every read keeps its default: the check box is
        // unchecked, the texts are cleared and submit is disabled.
        if ((dirtyFlags & 0x2803l) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheck, orderInfoAgreed);
        }
        // Wiring happens only on a full refresh, and it comes before the setText calls below. In
        // that pass, a model value that differs from the widget text also fires the matching
        // listener, which writes the same string back into state.
        if ((dirtyFlags & 0x2000l) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheck, (CompoundButton.OnCheckedChangeListener)null, checkedListener);
            // priceInput, amountInput and remarkInput get the fixed value "2". quantityInput
            // instead gets priceUnit under bit 0x20 below.
            CommonBindingAdapters.setDecimalPlaces(this.priceInput, "2");
            TextViewBindingAdapter.setTextWatcher(this.priceInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceListener);
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, quantityListener);
            CommonBindingAdapters.setDecimalPlaces(this.amountInput, "2");
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountListener);
            CommonBindingAdapters.setDecimalPlaces(this.remarkInput, "2");
            TextViewBindingAdapter.setTextWatcher(this.remarkInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, remarkListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2007l) != 0) {
            // Each text update has the same mask as its read above, so a local still at null is
            // never written to its view.
            TextViewBindingAdapter.setText(this.priceInput, orderInfoPrice);
        }
        if ((dirtyFlags & 0x200bl) != 0) {
            TextViewBindingAdapter.setText(this.hintText, orderInfoOrderNumberText);
        }
        if ((dirtyFlags & 0x2013l) != 0) {
            TextViewBindingAdapter.setText(this.quantityInput, orderInfoQuantity);
        }
        if ((dirtyFlags & 0x2023l) != 0) {
            // This runs after quantityInput's text is set in the same pass. It also runs on its
            // own when only priceUnit (0x20) changes.
            CommonBindingAdapters.setDecimalPlaces(this.quantityInput, orderInfoPriceUnit);
        }
        if ((dirtyFlags & 0x2043l) != 0) {
            // The priceRow's left and right texts come from two different fields, 0x40 and 0x80,
            // so either side can change alone.
            this.priceRow.setLeftTxt(orderInfoPriceHint);
        }
        if ((dirtyFlags & 0x2083l) != 0) {
            this.priceRow.setRightTxt(orderInfoTotalAmountText);
        }
        if ((dirtyFlags & 0x2103l) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, orderInfoMinLimit);
        }
        if ((dirtyFlags & 0x2203l) != 0) {
            TextViewBindingAdapter.setText(this.remarkInput, orderInfoMaxLimit);
        }
        if ((dirtyFlags & 0x2403l) != 0) {
            // totalRow shows the orderRate text formatted above.
            this.totalRow.setRightTxt(toolbarAndroidStringUnitPercentOrderInfoCollectPercent);
        }
        if ((dirtyFlags & 0x3003l) != 0) {
            // Submit follows state.isFormValid(); false or a missing model disables it.
            this.submitButton.setEnabled(orderInfoFormValid);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // callbackId is not checked. Any click goes to onReleaseClick with the clicked view, and
        // it is dropped while viewModel is null.
        SellOrderReleaser viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNotNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNotNull) {
            viewModel.onReleaseClick(callbackArg_0);
        }
    }

    @NonNull
    public static SellOrderFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException names the tag it found.
        if (!"layout/currency_release_sell_order_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SellOrderFragBinding(bindingComponent, view);
    }
}
