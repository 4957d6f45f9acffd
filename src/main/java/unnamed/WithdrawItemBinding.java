/*
 * Binds one withdrawal record to a row of seven views. setItemModel stores a WithdrawItem and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings rewrites every bound view whenever either
 * bit is set. The item is never registered as an observed object, so changes inside a WithdrawItem
 * after it is set do not reach the row until setItemModel or invalidateAll runs again. Two copy
 * views are found by id, receive no values, and are public for outside code.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class WithdrawItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two copy views' ids to slots 8 and 9 so that mapBindings can place them. Slots 0 to
     * 7 come from the views tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_copy_hash, 8);
        sViewsWithIds.put(R.id.tv_copy_receive, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final LinearLayout rowLayout;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView copyHashText;
    @NonNull
    public final TextView copyReceiveText;
    @Nullable
    private WithdrawItem itemModel;
    private long mDirtyFlags = -1;

    public WithdrawItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing is ever registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.rowLayout = (LinearLayout) bindings[3];
        this.rowLayout.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.unitText = (TextView) bindings[5];
        this.unitText.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        // These two views are not cleared with setTag(null) and get no values from the item, so
        // executeBindings never touches them.
        this.copyHashText = (TextView) bindings[8];
        this.copyReceiveText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 127 identifies itemModel here. Any other id is refused and returns false.
        if (127 == variableId) {
            setItemModel((WithdrawItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable WithdrawItem itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given zero observable slots and so no field
        // change is ever delivered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setItemModel made during a pass set 0x1 again for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final WithdrawItem itemModel = this.itemModel;

        // itemModel.value
        String itemModelValue = null;
        // itemModel.subtitle
        String itemModelSubtitle = null;
        // itemModel.title
        String itemModelTitle = null;
        // itemModel.hint
        String itemModelHint = null;
        // itemModel.unit
        String itemModelUnit = null;
        // itemModel.rowVisible
        boolean itemModelRowVisible = false;
        // itemModel.status
        String itemModelStatus = null;

        // Mask 0x3 covers both bits, so a new item and a full rebind take the same path and all
        // seven views are refreshed together. The values come from getters that differ from the
        // view names: titleText shows getExtractTime, subtitleText getExtractSite, valueText
        // getExtractNumStr, unitText getCurrencyName, hintText getServiceCharge and statusText
        // getState.
        if ((dirtyFlags & 0x3L) != 0) {
            itemModelValue = (itemModel != null) ? itemModel.getExtractNumStr() : null;
            itemModelSubtitle = (itemModel != null) ? itemModel.getExtractSite() : null;
            itemModelTitle = (itemModel != null) ? itemModel.getExtractTime() : null;
            itemModelHint = (itemModel != null) ? itemModel.getServiceCharge() : null;
            itemModelUnit = (itemModel != null) ? itemModel.getCurrencyName() : null;
            // With a null item every text becomes null, and false is passed to
            // CommonBindingAdapters.setVisible for rowLayout.
            itemModelRowVisible = (itemModel != null) ? itemModel.isRowVisible() : false;
            itemModelStatus = (itemModel != null) ? itemModel.getState() : null;
            TextViewBindingAdapter.setText(this.titleText, itemModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, itemModelSubtitle);
            CommonBindingAdapters.setVisible(this.rowLayout, itemModelRowVisible);
            TextViewBindingAdapter.setText(this.valueText, itemModelValue);
            TextViewBindingAdapter.setText(this.unitText, itemModelUnit);
            TextViewBindingAdapter.setText(this.hintText, itemModelHint);
            TextViewBindingAdapter.setText(this.statusText, itemModelStatus);
        }
    }

    @NonNull
    public static WithdrawItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects with RuntimeException any root whose tag is not the withdraw_item layout tag,
        // null included.
        if (!"layout/withdraw_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawItemBinding(bindingComponent, view);
    }
}
