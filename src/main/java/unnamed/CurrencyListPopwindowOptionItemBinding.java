/*
 * Binds one option row of a currency popup list to an OptionItem. The row's text shows the item's
 * label, with its icon on the left. The text takes colorPrimary when the item is selected and
 * text_darks otherwise, and a separate image view is shown only for the selected item. setItem or
 * invalidateAll mark mDirtyFlags and request a rebind; executeBindings then reads and clears the
 * flags under the object lock and pushes the values into the views.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class CurrencyListPopwindowOptionItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView iconView;
    @Nullable
    private OptionItem item;
    /**
     * Bit 1 means a new item and bit 2 means a full refresh. executeBindings() acts when either bit is set (mask
     * 3). The value stays -1 until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;

    public CurrencyListPopwindowOptionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the layout's three views: slots 0, 1 and 2 are the root, the title
        // text and the icon, and each tag is cleared once the view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 127 is the only one this layout accepts; any other id returns false, so the
        // caller knows it was not taken.
        if (127 == variableId) {
            setItem((OptionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable OptionItem item) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // item.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        int titleTextColor = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and zeroed inside the lock, so a change arriving during the update
            // sets fresh bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        OptionItem optionItem = this.item;
        boolean selected = false;
        String label = null;
        Drawable icon = null;
        if ((3 & dirtyFlags) != 0) {
            // A null item leaves label and icon null and selected false, so the row shows no text,
            // no left drawable, the dark text colour and a hidden icon.
            if (optionItem != null) {
                selected = optionItem.isSelected();
                icon = optionItem.getIcon();
                label = optionItem.getLabel();
            }
            if ((3 & dirtyFlags) != 0) {
                if (selected) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (selected) {
                titleTextColor = getColorFromResource(this.titleText, R.color.colorPrimary);
            } else {
                titleTextColor = getColorFromResource(this.titleText, R.color.text_darks);
            }
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.titleText, icon);
            TextViewBindingAdapter.setText(this.titleText, label);
            this.titleText.setTextColor(titleTextColor);
            // The icon view follows the same selected flag as the text colour, so a selected row
            // shows it and every other row hides it.
            CommonBindingAdapters.setVisible(this.iconView, selected);
        }
    }

    @NonNull
    public static CurrencyListPopwindowOptionItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check makes bind throw a RuntimeException on a view inflated from another
        // layout.
        if ("layout/currency_list_popwindow_option_item_0".equals(view.getTag())) {
            return new CurrencyListPopwindowOptionItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
