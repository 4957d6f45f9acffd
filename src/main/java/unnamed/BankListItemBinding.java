/*
 * Android data binding class for one bank list row. bind verifies the root tag, and setViewModel
 * stores a CurrencyOrderItem and sets a dirty bit. executeBindings then copies that item's
 * getCurrencyId into the single text view. The constructor's invalidateAll schedules the first
 * pass, and a null item clears the text.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Shows one CurrencyOrderItem's bank name. The item is not observed, so edits inside it appear only after
 * setViewModel or a full rebind.
 */
public class BankListItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView textView;
    // variables
    @Nullable
    private CurrencyOrderItem mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll leaves only 0x2. Bit 0x1 marks a new
     * item.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BankListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One tagged view, held at index 0; a view of another type there would fail the cast
        // below.
        Object obj[] = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = ((TextView) obj[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static BankListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if view is correct
        if (!"layout/currency_bank_list_item_0".equals(view.getTag())) {
            // A view from any other layout, or one with no tag, fails here instead of being cast
            // into this binding.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankListItemBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, dropping a pending 0x1, but the 0x3 mask in executeBindings
            // still covers the rebind.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (127 == variableId) {
            setViewModel((CurrencyOrderItem) extraBindVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CurrencyOrderItem viewModel) {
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
        // Reading and clearing under the lock means a setViewModel that runs during this pass sets
        // a new bit and triggers its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty flag calculations
        String viewModelBankName = null;
        CurrencyOrderItem viewModel = mViewModel;
        // Example: setViewModel(null) leaves 0x1. 0x1 & 0x3 is nonzero, the getter is skipped, and
        // the text view is set to null, which clears it.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.bankName
                viewModelBankName = viewModel.getCurrencyId();
            }
        }
        // executeBindings call block
        // viewModel.bankName
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelBankName);
        }
    }

}
