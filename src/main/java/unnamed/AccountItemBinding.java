/*
 * Binds one account row: the AccountItem's mobile number goes into titleText, and its selected
 * flag shows or hides arrowImage. Nothing on the item is observed. A change inside the same
 * AccountItem therefore appears only after setViewModel or invalidateAll sets a bit and the next
 * executeBindings pass runs.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AccountItemBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts SUPPORT_PARAMS;
    @Nullable
    private static final SparseIntArray SUPPORT_IDS;

    static {
        SUPPORT_PARAMS = null;
        SUPPORT_IDS = null;
    }
    
    /**
     * 0x1 is a new view model and 0x2 a full refresh. executeBindings() reacts to either through mask 0x3.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView arrowImage;
    @Nullable
    private AccountItem viewModel;

    public AccountItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are tracked, which matches onFieldChange(int, Object, int) always returning
        // false. The row updates only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        // Three tagged slots: 0 is the row layout, 1 the title and 2 the arrow. Each tag is
        // cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, SUPPORT_PARAMS, SUPPORT_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is replaced by 0x2; both bits lie in mask 0x3, so
     * the next pass still redoes the row.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Variable id 127 is the only one accepted. Other ids return false and leave the row
     * untouched.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (127 == variableId) {
            setViewModel((AccountItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed; the next pass then writes null text and hides the arrow.
     */
    public void setViewModel(@Nullable AccountItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a selected item writes its mobile text and VISIBLE. An unselected item writes GONE,
     * so a recycled row never keeps the arrow from its previous item.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a setViewModel call made during this
        // pass set a bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int arrowImageAndroidVisibilityGoneAndroidVisibilityVisible = 0;
        String itemMobile = null;
        AccountItem item = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean itemSelected;
            // With no item, selected defaults to false, so the arrow is hidden.
            if (item != null) {
                itemMobile = item.getMobile();
                itemSelected = item.isSelected();
            } else {
                itemSelected = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            arrowImageAndroidVisibilityGoneAndroidVisibilityVisible = itemSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemMobile);
            this.arrowImage.setVisibility(arrowImageAndroidVisibilityGoneAndroidVisibilityVisible);
        }
    }

    /**
     * Throws RuntimeException unless the view carries the tag written for the account_item layout.
     */
    @NonNull
    public static AccountItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/account_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountItemBinding(bindingComponent, view);
    }
}
