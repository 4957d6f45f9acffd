/*
 * Binds an AccountItem to a row that shows its mobile value and exposes a close image for the
 * caller to wire up. The item is not observed, so the text changes only after setAccountItem or
 * invalidateAll followed by executeBindings. Bit 1 marks a new item and bit 2 a full refresh; the
 * mask 3 covers both.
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

import com.rd.szzc.R;

public class LoginAccountItemBinding extends ViewDataBinding  {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The close image has no bound value, so it is found by its id and placed in slot 2 of the
        // mapped array.
        sViewsWithIds.put(R.id.iv_close, 2);
    }
    
    @NonNull
    public final ImageView imageClose;
    
    @NonNull
    private final LinearLayout layoutRoot;
    
    @NonNull
    private final TextView textAccount;
    
    @Nullable
    private AccountItem accountItem;
    
    private long dirtyFlags = -1L;

    public LoginAccountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        // Its tag is left unchanged, unlike the bound views below it.
        this.imageClose = ((ImageView) bindings[2]);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.textAccount = ((TextView) bindings[1]);
        this.textAccount.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // Variable id 127 is the only one handled; any other id returns false.
        if (127 == variableId) {
            setAccountItem((AccountItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAccountItem(@Nullable AccountItem AccountItem) {
        // Not registered for change callbacks, so edits inside the same AccountItem show up only
        // after this setter or invalidateAll runs again.
        this.accountItem = AccountItem;
        synchronized (this) {
            dirtyFlags |= 1;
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
        long dirtyFlags = 0;
        String accountItemMobile = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AccountItem accountItem = this.accountItem;
        if ((dirtyFlags & 3) != 0) {


            // A null item leaves the mobile value null, and the text view is given null.
            if (accountItem != null) {
                accountItemMobile = accountItem.getMobile();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.textAccount, accountItemMobile);
        }
    }





    @NonNull
    public static LoginAccountItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/login_account_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginAccountItemBinding(bindingComponent, view);
    }
}
