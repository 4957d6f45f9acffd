/*
 * Binds a BindableItem to a single text view that shows its label. The item is observed under
 * local field 0, so a change it reports sets a dirty bit and leads to a rebind without a new
 * setPopupItem call. Bit 1 (a new item or a whole-item change), bit 2 (field 47) and bit 4 (full
 * refresh) all lead to the same single text update, hence the mask 7.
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

public class ListPopupItemBinding extends ViewDataBinding  {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout layoutRoot;
    
    @NonNull
    public final TextView textName;
    
    @Nullable
    private BindableItem popupItem;
    
    private long dirtyFlags = -1L;

    public ListPopupItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed local field: the popup item, in slot 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.textName = ((TextView) bindings[1]);
        this.textName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        switch (variableId) {
            // Variable id 127 is the only one handled; a value that is not a BindableItem fails
            // the cast.
            case 127:
                setPopupItem((BindableItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPopupItem(@Nullable BindableItem PopupItem) {
        // Registering before storing moves the observer from the previous item to the new one;
        // passing null drops it.
        this.updateRegistration(0, PopupItem);
        this.popupItem = PopupItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePopupItem((BindableItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangePopupItem(BindableItem PopupItem, int fieldId) {
        // Field 0 and field 47 set different bits, but mask 7 covers both, so either one reloads
        // the label. Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String popupItemLabel = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindableItem popupItem = this.popupItem;
        if ((dirtyFlags & 7) != 0) {


            // A null item leaves the label null, and the text view is given null.
            if (popupItem != null) {
                popupItemLabel = popupItem.getLabel();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText(this.textName, popupItemLabel);
        }
    }
    @NonNull
    public static ListPopupItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_popup_window_warp_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListPopupItemBinding(bindingComponent, view);
    }
}
