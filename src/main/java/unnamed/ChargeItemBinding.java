/*
 * Fills one charge record row from a ChargeItemData: transaction hash, sender address, currency
 * name, amount string, memo, charge time and state go to seven texts, and one boolean is passed
 * for the visibility of a row. setViewModel() and invalidateAll() both schedule a pass, and
 * executeBindings() reads every getter at once and writes all eight views together. Three copy
 * views have ids but no expressions and are exposed as public fields for callers to wire up. No
 * field of the view model is observed, so changes show only after setViewModel() or
 * invalidateAll().
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

/**
 * Binds one charge record. Bit 0x1 marks a new view model and 0x2 the first pass, and executeBindings() treats
 * both the same through mask 0x3.
 */
public class ChargeItemBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_copy_hash, 9);
        sViewsWithIds.put(R.id.tv_copy_send, 10);
        sViewsWithIds.put(R.id.tv_copy_memo, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView orderNoText;
    @NonNull
    private final TextView payeeText;
    @NonNull
    private final TextView targetText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final LinearLayout optionalRow;
    @NonNull
    private final TextView remarkText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView copyHashView;
    @NonNull
    public final TextView copyMemoView;
    @NonNull
    public final TextView copySendView;
    @Nullable
    private ChargeItemData viewModel;
    /**
     * Every bit is set until the constructor's invalidateAll() leaves only 0x2; read and written
     * only under the lock on this.
     */
    private long dirtyFlags = -1;

    public ChargeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 8 are bound views and 9 to 11 the id-only views listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoText = (TextView) bindings[1];
        this.orderNoText.setTag(null);
        this.payeeText = (TextView) bindings[2];
        this.payeeText.setTag(null);
        this.targetText = (TextView) bindings[3];
        this.targetText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.optionalRow = (LinearLayout) bindings[5];
        this.optionalRow.setTag(null);
        this.remarkText = (TextView) bindings[6];
        this.remarkText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        // No setTag(null) here, since these three are found by id rather than by a binding tag.
        // Slot 10 is the send view and 11 the memo view, matching sViewsWithIds.
        this.copyHashView = (TextView) bindings[9];
        this.copyMemoView = (TextView) bindings[11];
        this.copySendView = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

            @Override
            public boolean setVariable(int variableId, @Nullable Object variable) {
                boolean variableSet = true;
                // Any other id returns false; a value that is not a ChargeItemData under id 127
                // fails the cast.
                if (127 == variableId) {
                    setViewModel((ChargeItemData) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }
            
    public void setViewModel(@Nullable ChargeItemData ViewModel) {
        this.viewModel = ViewModel;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ChargeItemData viewModel = this.viewModel;
        // All locals start null or false, so a null view model with a dirty bit clears every text
        // and passes false for the row.
        String viewModelAmount = null;
        String viewModelPayee = null;
        String viewModelTarget = null;
        String viewModelOrderNo = null;
        String viewModelRemark = null;
        boolean viewModelOptionalRowVisible = false;
        String viewModelDate = null;
        String viewModelStatus = null;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAmount = viewModel.getChargeNumStr();
            viewModelPayee = viewModel.getFromAddress();
            viewModelTarget = viewModel.getCurrencyName();
            viewModelOrderNo = viewModel.getTxHash();
            viewModelRemark = viewModel.getMemo();
            // The only non-text value, read in the same guarded block so the row's visibility
            // always matches the texts written with it.
            viewModelOptionalRowVisible = viewModel.isOptionalRowVisible();
            viewModelDate = viewModel.getChargeTime();
            viewModelStatus = viewModel.getState();
        }
        // Both bits share mask 0x3, so a new view model rewrites every view even when only one
        // getter's result differs from before.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, viewModelOrderNo);
            TextViewBindingAdapter.setText(this.payeeText, viewModelPayee);
            TextViewBindingAdapter.setText(this.targetText, viewModelTarget);
            TextViewBindingAdapter.setText(this.amountText, viewModelAmount);
            CommonBindingAdapters.setVisible(this.optionalRow, viewModelOptionalRowVisible);
            TextViewBindingAdapter.setText(this.remarkText, viewModelRemark);
            TextViewBindingAdapter.setText(this.dateText, viewModelDate);
            TextViewBindingAdapter.setText(this.statusText, viewModelStatus);
        }
    }
    @NonNull
    public static ChargeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Rejects a root whose tag is not this layout's before any cast in the constructor can
        // fail.
        if (!"layout/charge_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeItemBinding(component, view);
    }
}
