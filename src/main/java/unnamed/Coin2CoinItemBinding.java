/*
 * Binds a single root layout and keeps a CoinTradePresenter reference that no view reads. It
 * reserves one observed-field slot, and onFieldChange() routes slot 0 to onChangeViewModel(),
 * which sets bit 0x1 for a whole-object change. executeBindings() only swaps the flags to zero, so
 * its sole effect is to end the pending state that hasPendingBindings() reports.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds a CoinTradePresenter but binds nothing to the root layout. executeBindings() only reads and clears the
 * dirty flags.
 */
public class Coin2CoinItemBinding extends android.databinding.ViewDataBinding  {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private CoinTradePresenter viewModel;
    /**
     * Every bit is set until the constructor's invalidateAll() leaves 0x2; accessed only under the
     * lock on this.
     */
    private long dirtyFlags = -1;

    public Coin2CoinItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, the slot onFieldChange() checks as
        // case 0.
        super(bindingComponent, root, 1);
        // One slot only: 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Any other id returns false; a value of another type under 240 fails the cast.
                if (240 == variableId) {
                    setViewModel((CoinTradePresenter) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }
            
    public void setViewModel(@Nullable CoinTradePresenter ViewModel) {
        // Stores the presenter only. No dirty bit is set and requestRebind() is not called here.
        this.viewModel = ViewModel;
    }
        
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CoinTradePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CoinTradePresenter ViewModel, int fieldId) {
        // fieldId 0 sets bit 0x1, but executeBindings() reads no bits, so the only effect is that hasPendingBindings() reports
        // pending work until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true reports the change as handled so the library schedules a rebind; any
            // other fieldId sets nothing and returns false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock is the whole pass; afterwards hasPendingBindings()
        // returns false until a bit is set again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static Coin2CoinItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Fails before the constructor casts slot 0 if the root was not inflated from this layout.
        if (!"layout/coin2coin_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Coin2CoinItemBinding(component, view);
    }
}
