/*
 * Shows one BuySellItem in a nine-view row: setItem stores the item and sets a dirty bit, and
 * executeBindings reads its name, rate, limit, count and info texts and its editable, visible and
 * selected flags into text views and icon visibilities. Nothing is observed, so changes made
 * inside an item reach the views only when setItem or invalidateAll is called again.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CurrencySellBuyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView editableIcon;
    @NonNull
    private final TextView countView;
    @NonNull
    public final ImageView visibleIcon;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final TextView itemInfoView;
    @NonNull
    public final TextView limitView;
    @NonNull
    public final TextView rateView;
    @NonNull
    public final TextView nameView;
    /**
     * Read only in executeBindings; a null item binds null to all five texts and false for all
     * three icons.
     */
    @Nullable
    private BuySellItem item;
    /**
     * 0x1 means a new item was set, 0x2 means everything is dirty; both lead to the same full
     * refresh. The -1 start value is replaced in the constructor.
     */
    private long dirtyFlags = -1L;

    public CurrencySellBuyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: the item is never registered, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.editableIcon = (ImageView) bindings[5];
        this.editableIcon.setTag(null);
        this.countView = (TextView) bindings[8];
        this.countView.setTag(null);
        this.visibleIcon = (ImageView) bindings[4];
        this.visibleIcon.setTag(null);
        this.selectedIcon = (ImageView) bindings[3];
        this.selectedIcon.setTag(null);
        this.itemInfoView = (TextView) bindings[2];
        this.itemInfoView.setTag(null);
        this.limitView = (TextView) bindings[7];
        this.limitView.setTag(null);
        this.rateView = (TextView) bindings[6];
        this.rateView.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass fills every view even before an item is set.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted; other ids return false, and an object of another type
        // throws ClassCastException at the cast.
        if (127 == variableId) {
            setItem((BuySellItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable BuySellItem item) {
        this.item = item;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemCountText = null;
        boolean itemVisible = false;
        String itemName = null;
        boolean itemSelected = false;
        String itemRateText = null;
        String itemLimitText = null;
        String itemItemInfo = null;
        boolean itemEditable = false;
        BuySellItem item = this.item;

        // Either bit triggers reading all eight item values at once; there is no per-property mask
        // because no property is observed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemCountText = item.getCountText();
                itemVisible = item.isVisible();
                itemName = item.getName();
                itemSelected = item.isSelected();
                itemRateText = item.getRateText();
                itemLimitText = item.getLimitText();
                itemItemInfo = item.getItemInfo();
                itemEditable = item.isEditable();
            }
        }
        // Same test as above, so every view is rewritten on each pass even if only one value
        // differs.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setVisible(this.editableIcon, itemEditable);
            TextViewBindingAdapter.setText(this.countView, itemCountText);
            CommonBindingAdapters.setVisible(this.visibleIcon, itemVisible);
            CommonBindingAdapters.setVisible(this.selectedIcon, itemSelected);
            TextViewBindingAdapter.setText(this.itemInfoView, itemItemInfo);
            TextViewBindingAdapter.setText(this.limitView, itemLimitText);
            TextViewBindingAdapter.setText(this.rateView, itemRateText);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            }
        }

    @NonNull
    public static CurrencySellBuyItemBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {

        // A null or different tag fails equals, so the method throws with the tag it found.
        if ("layout/currency_sell_buy_item_0".equals(root.getTag())) {
            return new CurrencySellBuyItemBinding(component, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
