/*
 * Shows one bill item in a row of five texts. setItem() stores the item and sets bit 0x1,
 * invalidateAll() sets 0x2, and both schedule a rebind. executeBindings() then reads title, create
 * time, change number with its color, fee and balance from the item and writes them all at once,
 * or writes nulls and color 0 when no item is set. Nothing inside the item is observed, so an
 * edited item shows its new values only after setItem() or invalidateAll() runs again.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds one bill row. Bit 0x1 marks a new item and 0x2 the first full pass. Mask 0x3 in executeBindings() covers
 * both, so either one rewrites all five texts.
 */
public class BillItemBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView amountText;
    @NonNull
    private final TextView statusText;
    @Nullable
    private BillItem item;
    /**
     * Every bit is set until invalidateAll() in the constructor narrows it to 0x2; each access
     * holds the lock on this.
     */
    private long dirtyFlags = -1;

    public BillItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares zero observed fields, which matches onFieldChange() always
        // returning false.
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root layout and 1 to 5 are the texts in the order they are assigned
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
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
                if (127 == variableId) {
                    setItem((BillItem) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }
            
    public void setItem(@Nullable BillItem Item) {
        this.item = Item;
        synchronized(this) {
            // ORs the bit in, so a first-pass bit that is still pending stays set.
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
        String itemFee = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BillItem item = this.item;
        String itemChangeNum;
        String itemBalance;
        String itemCreateTime;
        int itemTypeColor;
        String itemTitle;
        // Example: setItem(null) after an item was shown sets 0x1, the mask matches, the null item
        // sends control to the else branch, and every text is cleared on that pass.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            itemChangeNum = item.getChangeNum();
            itemBalance = item.getBalance();
            itemCreateTime = item.getCreateTime();
            itemTypeColor = item.getTypeColor();
            itemTitle = item.getTitle();
            itemFee = item.getFee();
        }
        else {
            // Color int 0 is fully transparent in Android's ARGB packing, so with no item the type
            // text is drawn with no visible color.
            itemTypeColor =  0;
            itemCreateTime =  null;
            itemBalance =  null;
            itemChangeNum =  null;
            itemTitle =  null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.dateText, itemCreateTime);
            TextViewBindingAdapter.setText(this.typeText, itemChangeNum);
            // Applied under the same mask as the texts, so the color and the change number always
            // come from the same item.
            this.typeText.setTextColor(itemTypeColor);
            TextViewBindingAdapter.setText(this.amountText, itemFee);
            TextViewBindingAdapter.setText(this.statusText, itemBalance);
        }
    }
    @NonNull
    public static BillItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Rejects a root not inflated from this layout before the constructor casts any slot.
        if (!"layout/c2c_bill_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillItemBinding(component, view);
    }
}
