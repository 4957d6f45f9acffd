/*
 * Binds one entrust-order row: every text comes from a CoinOrder getter, and two values on the
 * order decide which sections are shown. Nothing on the order is observed. A change inside the
 * same order therefore appears only after setViewModel or invalidateAll sets a bit; the next
 * executeBindings pass then rereads all getters and rewrites every view at once. A null order
 * writes null to every text and falls back to false and 0 for the two section flags.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;

public class BillEntrustItemBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts SUPPORT_PARAMS;
    @Nullable
    private static final SparseIntArray SUPPORT_IDS;

    static {
        SUPPORT_PARAMS = null;
        // Slot 18 is filled from the view with id revoke_order. It becomes revokeButton, which
        // this binding exposes but never sets, re-tags or wires.
        SUPPORT_IDS = new SparseIntArray();
        SUPPORT_IDS.put(R.id.revoke_order, 18);
    }
    
    /**
     * 0x1 is a new order and 0x2 a full refresh; executeBindings() tests both together through 0x3.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final NoDoubleClickButton revokeButton;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final RelativeLayout detailLayout;
    @NonNull
    private final TextView detailLabelText;
    @NonNull
    private final TextView detailValueText;
    @NonNull
    private final RelativeLayout remarkLayout;
    @NonNull
    private final TextView remarkLabelText;
    @NonNull
    private final TextView remarkValueText;
    @NonNull
    private final TextView priceLabelText;
    @NonNull
    private final TextView priceValueText;
    @NonNull
    private final TextView quantityLabelText;
    @NonNull
    private final TextView quantityValueText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    private final TextView actionLabelText;
    @NonNull
    private final TextView actionValueText;
    @Nullable
    private CoinOrder viewModel;

    public BillEntrustItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, matching onFieldChange(int, Object, int) always returning false.
        super(bindingComponent, root, 0);
        // Nineteen slots: slots 0 to 17 come from binding tags, each tag cleared after lookup, and
        // slot 18 comes through SUPPORT_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, SUPPORT_PARAMS, SUPPORT_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.statusText = (TextView) bindings[10];
        this.statusText.setTag(null);
        this.amountText = (TextView) bindings[11];
        this.amountText.setTag(null);
        this.detailLayout = (RelativeLayout) bindings[12];
        this.detailLayout.setTag(null);
        this.detailLabelText = (TextView) bindings[13];
        this.detailLabelText.setTag(null);
        this.detailValueText = (TextView) bindings[14];
        this.detailValueText.setTag(null);
        this.remarkLayout = (RelativeLayout) bindings[15];
        this.remarkLayout.setTag(null);
        this.remarkLabelText = (TextView) bindings[16];
        this.remarkLabelText.setTag(null);
        this.remarkValueText = (TextView) bindings[17];
        this.remarkValueText.setTag(null);
        this.priceLabelText = (TextView) bindings[2];
        this.priceLabelText.setTag(null);
        this.priceValueText = (TextView) bindings[3];
        this.priceValueText.setTag(null);
        this.quantityLabelText = (TextView) bindings[4];
        this.quantityLabelText.setTag(null);
        this.quantityValueText = (TextView) bindings[5];
        this.quantityValueText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.actionLayout = (RelativeLayout) bindings[7];
        this.actionLayout.setTag(null);
        this.actionLabelText = (TextView) bindings[8];
        this.actionLabelText.setTag(null);
        this.actionValueText = (TextView) bindings[9];
        this.actionValueText.setTag(null);
        this.revokeButton = (NoDoubleClickButton) bindings[18];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask in executeBindings() includes.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Variable id 127 is the only one accepted; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((CoinOrder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next pass then writes null to every text.
     */
    public void setViewModel(@Nullable CoinOrder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All views share mask 0x3, so any pending bit rebuilds the whole row; there are no per-field
     * bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinOrder viewModel = this.viewModel;
        String viewModelEntrustId = null;
        String viewModelPriceLabel = null;
        String viewModelStatusStr = null;
        boolean statusEqualsOne = false;
        int detailLayoutAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        String viewModelDetailLabel = null;
        String viewModelEntrustUnit = null;
        String viewModelEntrustQuantity = null;
        String viewModelRemarkLabel = null;
        String viewModelQuantity = null;
        String viewModelPriceUnit = null;
        String viewModelDetailValue = null;
        String viewModelTypeText = null;
        String viewModelEntrustTime = null;
        int remarkLayoutAndroidVisibilityGoneAndroidVisibilityVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean statusInt2;
            int viewModelStatus;
            // Per the setters below, getEntrustUnit fills titleText, getStatusStr fills statusText
            // and getDisplayText fills amountText. getPriceLabel and getEntrustPriceStr fill the
            // price pair, getQuantityLabel and getEntrustQuantity the quantity pair, and
            // getCurrencyCode fills dateText. getRemarkLabel and getEntrustId fill the action
            // pair, and getDetailLabel and getDetailValue fill both the detail and the remark
            // pairs.
            if (viewModel != null) {
                statusInt2 = viewModel.isStatusInt2();
                viewModelEntrustId = viewModel.getEntrustId();
                viewModelPriceLabel = viewModel.getPriceLabel();
                viewModelStatusStr = viewModel.getStatusStr();
                viewModelDetailLabel = viewModel.getDetailLabel();
                viewModelEntrustUnit = viewModel.getEntrustUnit();
                viewModelStatus = viewModel.getStatus();
                viewModelEntrustQuantity = viewModel.getEntrustQuantity();
                viewModelRemarkLabel = viewModel.getRemarkLabel();
                viewModelQuantity = viewModel.getQuantityLabel();
                viewModelPriceUnit = viewModel.getEntrustPriceStr();
                viewModelDetailValue = viewModel.getDetailValue();
                viewModelTypeText = viewModel.getDisplayText();
                viewModelEntrustTime = viewModel.getCurrencyCode();
            } else {
                viewModelStatus = 0;
                viewModelDetailLabel = null;
                viewModelEntrustUnit = null;
                viewModelEntrustQuantity = null;
                viewModelRemarkLabel = null;
                viewModelQuantity = null;
                viewModelPriceUnit = null;
                viewModelDetailValue = null;
                statusInt2 = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusInt2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // isStatusInt2() picks one of two sections: false shows detailLayout and hides
            // remarkLayout, and true does the reverse. Both sections receive the same detail label
            // and value, so only the visible container changes.
            detailLayoutAndroidVisibilityVisibleAndroidVisibilityGone = statusInt2 ? View.GONE : View.VISIBLE;
            // Example: status 1 passes true to CommonBindingAdapters.setVisible for the action
            // row, while status 0 or a null order passes false.
            statusEqualsOne = viewModelStatus == 1;
            remarkLayoutAndroidVisibilityGoneAndroidVisibilityVisible = statusInt2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEntrustUnit);
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusStr);
            TextViewBindingAdapter.setText(this.amountText, viewModelTypeText);
            this.detailLayout.setVisibility(detailLayoutAndroidVisibilityVisibleAndroidVisibilityGone);
            TextViewBindingAdapter.setText(this.detailLabelText, viewModelDetailLabel);
            TextViewBindingAdapter.setText(this.detailValueText, viewModelDetailValue);
            this.remarkLayout.setVisibility(remarkLayoutAndroidVisibilityGoneAndroidVisibilityVisible);
            TextViewBindingAdapter.setText(this.remarkLabelText, viewModelDetailLabel);
            TextViewBindingAdapter.setText(this.remarkValueText, viewModelDetailValue);
            TextViewBindingAdapter.setText(this.priceLabelText, viewModelPriceLabel);
            TextViewBindingAdapter.setText(this.priceValueText, viewModelPriceUnit);
            TextViewBindingAdapter.setText(this.quantityLabelText, viewModelQuantity);
            TextViewBindingAdapter.setText(this.quantityValueText, viewModelEntrustQuantity);
            TextViewBindingAdapter.setText(this.dateText, viewModelEntrustTime);
            CommonBindingAdapters.setVisible(this.actionLayout, statusEqualsOne);
            TextViewBindingAdapter.setText(this.actionLabelText, viewModelRemarkLabel);
            TextViewBindingAdapter.setText(this.actionValueText, viewModelEntrustId);
        }
    }

    /**
     * Throws RuntimeException unless the view carries the tag written for the bill_entrust_item
     * layout.
     */
    @NonNull
    public static BillEntrustItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/bill_entrust_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillEntrustItemBinding(bindingComponent, view);
    }
}
