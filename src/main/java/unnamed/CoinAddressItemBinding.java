/*
 * Binds a CoinAddressItem to a row of three text views plus a delete view, using the Android data
 * binding ViewDataBinding base class. The constructor collects the views, then invalidateAll marks
 * everything dirty and asks the base class to schedule a rebind. setItem later stores a new item
 * and sets its own bit in the same way. executeBindings, run by the base class, takes a snapshot
 * of dirtyFlags under the object lock and copies the item's remark, address and memo into the
 * views. The item is not observed, so changes made inside it appear only after setItem or
 * invalidateAll is called again.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class CoinAddressItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The delete view carries no binding tag, so it is found by its resource id and placed at
        // slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_delete, 4);
    }

    /**
     * Bit 0x1 means the item was replaced and bit 0x2 means a full refresh. The initial -1 is
     * overwritten to 0x2 by the constructor's call to invalidateAll.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CoinAddressItem item;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final TextView statusText;
    @NonNull
    public final TextView deleteText;

    public CoinAddressItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is zero because this binding registers no observable fields.
        super(bindingComponent, root, 0);
        // There are five slots: 0 is the root, 1 to 3 are the tagged text views, and 4 is the
        // delete view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Binding tags are cleared once each view is captured. deleteText is left alone because it
        // was located by id, not by tag.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.deleteText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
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
        if (127 == variableId) {
            setItem((CoinAddressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CoinAddressItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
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
        // The flags are copied and cleared under the lock. A setItem that arrives while the views
        // are being updated therefore sets its bit again and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinAddressItem item = this.item;
        java.lang.String itemName = null;
        java.lang.String itemStatus = null;
        boolean itemShowStatus = false;
        java.lang.String itemAddress = null;

        // Example: after setItem the snapshot is 0x1, and 0x1 & 0x3 is nonzero, so all four views
        // are refreshed. With a null item every text becomes null and the status visibility flag
        // is false.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getRemark();
                // read item.status
                itemStatus = item.getMemo();
                // read item.showStatus
                itemShowStatus = item.isShowStatus();
                // read item.address
                itemAddress = item.getAddress();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.addressText, itemAddress);
            TextViewBindingAdapter.setText(this.statusText, itemStatus);
            // The memo view's visibility follows isShowStatus, which is handed to
            // CommonBindingAdapters.setVisible.
            CommonBindingAdapters.setVisible(this.statusText, itemShowStatus);
        }
    }

    @NonNull
    public static CoinAddressItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a root whose tag equals this layout's tag string. Otherwise it throws
        // a RuntimeException that includes the actual tag.
        if (!"layout/coin_address_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoinAddressItemBinding(bindingComponent, view);
    }
}
