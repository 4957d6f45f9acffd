/*
 * Binds an observable CoinSelectViewModel to one label, whose text is the item name and whose
 * color marks selection. setItem also registers the item in local slot 0 through
 * updateRegistration. Property changes raised by the item therefore reach onFieldChange and
 * onItemChanged, which only set dirty bits. The base class then calls executeBindings. Separate
 * bits let a change of field id 62 refresh the text without reloading the color.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class CoinItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    /**
     * Bit 0x1 means the item was replaced or reported a whole-object change (field id 0). Bit 0x2
     * means field id 62 changed. Bit 0x4 means a full refresh from invalidateAll.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CoinSelectViewModel item;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView labelText;

    public CoinItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one local field slot, and it is the one used by updateRegistration(0, item).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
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
            setItem((CoinSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CoinSelectViewModel item) {
        // Registering before storing moves the listener from the previous item to the new one. A
        // null item only drops the old registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so any other localFieldId is ignored and
                // returns false.
                return onItemChanged((CoinSelectViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(CoinSelectViewModel item, int fieldId) {
        boolean result = true;
        // Returning true tells the base class the change matters and a rebind should follow.
        // Unknown field ids return false and leave the flags untouched.
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 62: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinSelectViewModel item = this.item;
        int itemLabelTextAndroidStringString = 0;
        java.lang.String labelTextAndroidStringStringTmpl = null;
        int itemLabelTextAndroidStringStringTmpl = 0;

        if ((dirtyFlags & 0x07L) != 0) {

            // The selection color is reloaded only when 0x1 or 0x4 is set. Mask 0x05 leaves out
            // the field-62 bit.
            if ((dirtyFlags & 0x05L) != 0) {

                if (item != null) {
                    // read item.selected
                    itemLabelTextAndroidStringStringTmpl = item.isSelected() ? 1 : 0;
                }
                if ((dirtyFlags & 0x05L) != 0) {
                    if (itemLabelTextAndroidStringStringTmpl != 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // Selected items get app_color_principal and others get text_dark, both resolved
                // against the label's context.
                if (itemLabelTextAndroidStringStringTmpl != 0) {
                    itemLabelTextAndroidStringString = getColorFromResource(labelText, R.color.app_color_principal);
                } else {
                    itemLabelTextAndroidStringString = getColorFromResource(labelText, R.color.text_dark);
                }
            }

            if (item != null) {
                // read item.text
                labelTextAndroidStringStringTmpl = item.getName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x05L) != 0) {

            this.labelText.setTextColor(itemLabelTextAndroidStringString);
        }
        if ((dirtyFlags & 0x07L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, labelTextAndroidStringStringTmpl);
        }
    }

    @NonNull
    public static CoinItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged with this layout's tag string and throws a
        // RuntimeException otherwise.
        if (!"layout/coin_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoinItemBinding(bindingComponent, view);
    }
}
