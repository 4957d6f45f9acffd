/*
 * Shows a CurrencyPairItem's pair title in the single text view of a list row. setData stores the
 * item and sets bit 1, invalidateAll sets bit 2, and executeBindings reruns the text binding when
 * either bit is set. No observable is registered, so later changes inside the item reach the view
 * only when setData is called again.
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

public class SearchItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    @Nullable
    private CurrencyPairItem data;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;

    public SearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots means nothing is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; together with bit 1 from setData it forms mask 3, the one
            // mask tested in executeBindings.
            this.dirtyFlags = 2;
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
        // 127 is the item variable's id; any other id returns false and leaves the row unchanged.
        if (127 != variableId) {
            return false;
        }
        setData((CurrencyPairItem) variable);
        return true;
    }

    public void setData(@Nullable CurrencyPairItem data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 1;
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
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dataMarketsMarket = null;
        CurrencyPairItem data = this.data;
        // Both bits lead to the same single binding. With a null item the title stays null, and
        // that null is what setText receives for this row.
        if ((j & 3) != 0) {
            if (data != null) {
                dataMarketsMarket = data.getPairTitle();
            }
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, dataMarketsMarket);
        }
    }

    @NonNull
    public static SearchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view without this exact tag, null included, throws instead of being bound.
        if ("layout/search_item_0".equals(view.getTag())) {
            return new SearchItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
