/*
 * Binds a toolbar, a tab strip and a view pager to an OrderTabs holder. The holder's fragment
 * manager, fragment list and title provider are passed to TabBinder.bindPager. Nothing inside the
 * holder is observed. The pager is rebound only after setViewModel or invalidateAll sets a dirty
 * bit, and executeBindings clears those bits.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

import java.util.List;

public class CurrencyOrderFormActBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding tag. R.id.tabs is found at index 2 this way,
     * which is why tabLayout gets no setTag(null) below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private OrderTabs viewModel;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 1 means a new OrderTabs and bit 2 means a full invalidation. Mask 3 covers both.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tabs, 2);
    }

    public CurrencyOrderFormActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always answers false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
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
        if (240 == variableId) {
            setViewModel((OrderTabs) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderTabs viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        List<Fragment> fragments;
        FragmentManager fragmentManager;
        TabBinder.PagerState titleProvider = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderTabs orderTabs = this.viewModel;
        // A null OrderTabs still leads to a bind call, with null fragments, manager and title
        // provider.
        if ((dirtyFlags & 3) == 0 || orderTabs == null) {
            fragments = null;
            fragmentManager = null;
        } else {
            fragmentManager = orderTabs.fragmentManager;
            fragments = orderTabs.fragments;
            titleProvider = orderTabs.titleProvider;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: setViewModel(null) sets bit 1. Since 3 & 1 is nonzero, bindPager runs with
            // all three data arguments null.
            TabBinder.bindPager(this.viewPager, fragments, fragmentManager, titleProvider);
        }
    }

    @NonNull
    public static CurrencyOrderFormActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/currency_order_form_act_0".equals(view.getTag())) {
            return new CurrencyOrderFormActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
