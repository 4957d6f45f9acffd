/*
 * Binds one withdraw-address row. The item's getAddress value is shown in the text view held as
 * amountText. setItemModel registers the item as observed object 0 at once, so its property
 * changes come back through onFieldChange and set dirty bits. executeBindings then rewrites the
 * single text view. The bits are 0x1 for a new item or a whole-item change, 0x2 for field id 11,
 * and 0x4 for a full rebind.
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

public class WithdrawAddressItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView amountText;
    @Nullable
    private WithdrawAddressItem itemModel;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1;

    public WithdrawAddressItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // 127 is the id this binding uses for itemModel, the same id sent to
        // notifyPropertyChanged. Other ids are refused with false.
        if (127 == variableId) {
            setItemModel((WithdrawAddressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable WithdrawAddressItem itemModel) {
        // Registers the item before storing it. The new item takes over slot 0, so its later
        // changes reach onChangeItemModel.
        updateRegistration(0, itemModel);
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((WithdrawAddressItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModel(WithdrawAddressItem ItemModel, int fieldId) {
        // Field ids other than 0 and 11 set no bit and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final WithdrawAddressItem itemModel = this.itemModel;

        String itemModelAmount = null;

        // Mask 0x7 covers all three bits, so any change rewrites the text. A null item sets it to
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            itemModelAmount = (itemModel != null) ? itemModel.getAddress() : null;
            TextViewBindingAdapter.setText(this.amountText, itemModelAmount);
        }
    }

    @NonNull
    public static WithdrawAddressItemBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for withdraw_address_item passes. Any other tag, null included,
        // throws.
        if (!"layout/withdraw_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawAddressItemBinding(bindingComponent, view);
    }
}
