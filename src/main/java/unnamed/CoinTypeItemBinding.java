/*
 * Binds an observable CoinSelectViewModel to one tab-like label whose text, text color and
 * background all follow the item. setItem registers the item in local slot 0, so its property
 * change events come back through onFieldChange into onItemChanged. onItemChanged maps each known
 * field id to its own dirty bit. executeBindings then recomputes only the parts whose bits are
 * set: the two colors depend on the selection field, and the text depends on the name field.
 */
package unnamed;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class CoinTypeItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    /**
     * Bit 0x1 means the item was replaced or reported a whole change (field id 0). Bit 0x2 means
     * field id 45 changed, bit 0x4 means field id 62 changed, and bit 0x8 means a full refresh.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CoinSelectViewModel item;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView typeText;

    public CoinTypeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The single local slot is the one that setItem fills through updateRegistration(0, item).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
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
        // The listener moves from the previous item to this one before it is stored. With null
        // only the old registration is removed.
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
                return onItemChanged((CoinSelectViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(CoinSelectViewModel item, int fieldId) {
        boolean result = true;
        // Only ids 0, 45 and 62 set a bit and return true so that a rebind follows. Every other id
        // returns false.
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
            case 45: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
            case 62: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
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
        boolean itemIsChosen = false;
        int typeTextAndroidColorTypeTextAndroidColorAppColorPrincipal = 0;
        java.lang.String itemText = null;
        int typeTextAndroidColorTypeTextAndroidColorAppColorPrincipalTypeTextAndroidColorTypeTextAndroidColorWhiteTypeTextAndroidColorColorBackground = 0;

        if ((dirtyFlags & 0x0fL) != 0) {


            // Mask 0x0b is 0x8 | 0x2 | 0x1, so the colors are recomputed on a full refresh, on a
            // new item, or when field 45 changes. Example: a field 45 event gives snapshot 0x2.
            // 0x2 & 0x0b is nonzero, so the colors are refreshed, but 0x2 & 0x0d is zero, so the
            // text is untouched.
            if ((dirtyFlags & 0x0bL) != 0) {

                if (item != null) {
                    // read item.isChosen
                    itemIsChosen = item.isSelected();
                }
                if ((dirtyFlags & 0x0bL) != 0) {
                    if (itemIsChosen) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x0bL) != 0) {
                    if (itemIsChosen) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // A chosen item gets app_color_principal text on a white background. An unchosen
                // or null item gets text_dark on colorBackground.
                if (itemIsChosen) {
                    typeTextAndroidColorTypeTextAndroidColorAppColorPrincipal = getColorFromResource(typeText, R.color.app_color_principal);
                } else {
                    typeTextAndroidColorTypeTextAndroidColorAppColorPrincipal = getColorFromResource(typeText, R.color.text_dark);
                }
                if (itemIsChosen) {
                    typeTextAndroidColorTypeTextAndroidColorAppColorPrincipalTypeTextAndroidColorTypeTextAndroidColorWhiteTypeTextAndroidColorColorBackground = getColorFromResource(typeText, R.color.white);
                } else {
                    typeTextAndroidColorTypeTextAndroidColorAppColorPrincipalTypeTextAndroidColorTypeTextAndroidColorWhiteTypeTextAndroidColorColorBackground = getColorFromResource(typeText, R.color.colorBackground);
                }
            }

            // Mask 0x0d is 0x8 | 0x4 | 0x1, so the name is reread only on a full refresh, a new
            // item, or a field 62 change.
            if ((dirtyFlags & 0x0dL) != 0) {
                if (item != null) {
                    // read item.text
                    itemText = item.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x0bL) != 0) {

            // The background is set before the text color. Both come from the same isSelected
            // read, and the background color is turned into a drawable by
            // Converters.convertColorToDrawable.
            ViewBindingAdapter.setBackground(this.typeText, Converters.convertColorToDrawable(typeTextAndroidColorTypeTextAndroidColorAppColorPrincipalTypeTextAndroidColorTypeTextAndroidColorWhiteTypeTextAndroidColorColorBackground));
            this.typeText.setTextColor(typeTextAndroidColorTypeTextAndroidColorAppColorPrincipal);
        }
        if ((dirtyFlags & 0x0dL) != 0) {

            TextViewBindingAdapter.setText(this.typeText, itemText);
        }
    }

    @NonNull
    public static CoinTypeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException unless the root is tagged with this item layout's tag
        // string.
        if (!"layout/coin_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoinTypeItemBinding(bindingComponent, view);
    }
}
