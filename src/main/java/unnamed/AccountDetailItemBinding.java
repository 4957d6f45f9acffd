/*
 * Android data binding class for one account row. bind checks the root's layout tag, and the
 * constructor maps four tagged views and schedules a full rebind. setViewModel or setVariable
 * stores a ConfigHolder and schedules another pass. executeBindings, run later by the base class,
 * takes and clears the dirty bits under the lock and pushes the three getter values into the text
 * views; a null holder clears all three.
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

/**
 * Binds a ConfigHolder's currency name, available and frozen money into three text views. Nothing
 * inside the holder is observed, so its changes show only after setViewModel or a full rebind.
 */
public class AccountDetailItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView currencyNameView;
    @NonNull
    private final TextView availableView;
    @NonNull
    private final TextView frozenView;
    // variables
    @Nullable
    private ConfigHolder mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2. Bit
     * 0x1 marks a new view model and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public AccountDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four views come back in layout order: index 0 is the LinearLayout and 1 to 3 are the
        // text views. Clearing each tag afterwards removes the lookup tags from the live views.
        Object objects[] = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = ((LinearLayout) objects[0]);
        this.container.setTag(null);
        this.currencyNameView = ((TextView) objects[1]);
        this.currencyNameView.setTag(null);
        this.availableView = ((TextView) objects[2]);
        this.availableView.setTag(null);
        this.frozenView = ((TextView) objects[3]);
        this.frozenView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static AccountDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if view is correct
        if (!"layout/currency_account_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountDetailItemBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is folded into the full-rebind bit.
            // The 0x3 mask in executeBindings covers both, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object extraBindVariable) {
        boolean variableSet = true;
        // Only this id maps to the view model. Any other id returns false, so the caller can tell
        // this layout has no such variable.
        if (127 == variableId) {
            setViewModel((ConfigHolder) extraBindVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ConfigHolder viewModel) {
        // The field is written outside the lock and only the dirty bit is guarded. executeBindings
        // reads mViewModel after taking its snapshot, so it sees the new holder.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
        // Snapshot and clear happen under one lock, so a setViewModel during binding sets a fresh
        // bit and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty flag calculations
        ConfigHolder viewModel = mViewModel;
        String viewModelFrozen = null;
        String viewModelCurrencyName = null;
        String viewModelAvailable = null;
        // Example: after setViewModel(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. The
        // getters are skipped and all three text views are set to null, which empties them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelFrozen = viewModel.getFrozen();
                viewModelCurrencyName = viewModel.getCurrencyName();
                viewModelAvailable = viewModel.getAvailable();
            }
        }
        // executeBindings call block

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.currencyNameView, viewModelCurrencyName);
            TextViewBindingAdapter.setText(this.availableView, viewModelAvailable);
            TextViewBindingAdapter.setText(this.frozenView, viewModelFrozen);
        }
    }
}
