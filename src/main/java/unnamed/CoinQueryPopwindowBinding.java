/*
 * Holds the views of a popup layout: a change-rate label, a price label and two RecyclerViews,
 * exposed as public fields for callers to fill. It binds no variables. executeBindings only
 * consumes the dirty flags, so all content must be set on the fields directly by the code that
 * owns this binding.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.szzc.R;
import com.rd.views.textView.DrawableWithContentTextView;

public class CoinQueryPopwindowBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // None of the four child views carries a binding tag. Each is found by resource id and
        // placed at slots 1 to 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.change_rate_tv, 1);
        sViewsWithIds.put(R.id.price_tv, 2);
        sViewsWithIds.put(R.id.type_recyclerView, 3);
        sViewsWithIds.put(R.id.detail_recyclerView, 4);
    }

    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final DrawableWithContentTextView changeRateText;
    @NonNull
    public final RecyclerView typeList;
    @NonNull
    public final DrawableWithContentTextView priceText;
    @NonNull
    public final RecyclerView detailList;

    public CoinQueryPopwindowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.changeRateText = (DrawableWithContentTextView) bindings[1];
        this.typeList = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag to clear. The id-located children keep whatever tag they
        // have.
        this.rootLayout.setTag(null);
        this.priceText = (DrawableWithContentTextView) bindings[2];
        this.detailList = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 only affects hasPendingBindings until executeBindings clears it.
            dirtyFlags = 0x1;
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
        // Reports true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static CoinQueryPopwindowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException unless the root's tag equals this popup layout's tag
        // string.
        if (!"layout/coin2coin_query_popwindow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoinQueryPopwindowBinding(bindingComponent, view);
    }
}
