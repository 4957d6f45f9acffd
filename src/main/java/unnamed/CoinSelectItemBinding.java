/*
 * Binds one selectable coin row, a label plus a check box, to a CoinSelectViewModel in both
 * directions. setCoinItem stores the item, observes it in slot 0 and marks it dirty, and later
 * property notifications from the item arrive through onFieldChange as narrower dirty bits.
 * executeBindings takes and clears those bits and pushes only the affected values into the views.
 * Taps on the check box flow back through checkedListener into the item's checked state. Every
 * read and write of dirtyFlags happens under the instance lock, so bits set by a notification
 * during a bind are kept for the next pass.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CoinSelectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final TextView label;
    @Nullable
    private CoinSelectViewModel coinItem;
    /**
     * Bit 1 is a new item or a whole-item notification, bit 2 the property with id 62, bit 4 the
     * property with id 45, and bit 8 a full rebind; executeBindings refreshes the label on bits 1,
     * 2 or 8 (mask 11) and the check box on bits 1, 4 or 8 (mask 13).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CheckBox checkBox;
    // Writes the check box state back into the bound item
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = CoinSelectItemBinding.this.checkBox.isChecked();
            CoinSelectViewModel item = CoinSelectItemBinding.this.coinItem;
            // Only a bound item receives the new value; with no item the toggle stays in the view
            // alone.
            if ((item != null ? 1 : null) != null) {
                item.setChecked(checked);
            }
        }
    };

    public CoinSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one setCoinItem registers as slot 0.
        super(bindingComponent, root, 1);
        // Collects the three tagged views into indexes 0 to 2, the order the casts below rely on.
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 8 alone, which both view masks in executeBindings
            // include, so the next pass rewrites the label and the check box.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 127 is this layout's id for the coinItem variable; any other id returns false so the
        // caller knows this binding has no such variable.
        if (127 == variableId) {
            setCoinItem((CoinSelectViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setCoinItem(@Nullable CoinSelectViewModel coinItem) {
        // Registering before storing moves the change listener from the previous item to the new
        // one; a null item just drops the old registration.
        updateRegistration(0, coinItem);
        this.coinItem = coinItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCoinItem((CoinSelectViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCoinItem(CoinSelectViewModel coinItem, int fieldId) {
        // Id 0 means the item reported a change to all properties, so bit 1 refreshes both views;
        // by contrast id 45 sets only bit 4, and executeBindings then updates the check box (4 &
        // 13 = 4) but leaves the label alone (4 & 11 = 0).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 45) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        boolean isChooseCoin = false;
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a notification arriving
            // mid-bind sets fresh bits for a later pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String coinName = null;
        CoinSelectViewModel coinItem = this.coinItem;
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // With no item the check box is set unchecked and the label receives null text.
                if (coinItem != null) {
                    isChooseCoin = coinItem.isChecked();
                }
            }
            if ((dirtyFlags & 11) != 0) {
                if (coinItem != null) {
                    coinName = coinItem.getName();
                }
            }
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.label, coinName);
        }
        if ((dirtyFlags & 13) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isChooseCoin);
        }
        // Bit 8 is only set by invalidateAll, so the listener is attached once
        if ((dirtyFlags & 8) != 0) {
            // Null is passed as the plain listener, so only checkedListener hears toggles, and it
            // is the path that writes the state back into the item.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) null, this.checkedListener);
        }
    }

    @NonNull
    public static CoinSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout is accepted; any other tag, including null,
        // throws.
        if ("layout/wallet_coin_select_item_0".equals(view.getTag())) {
            return new CoinSelectItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
