/*
 * Binds the quotation fragment layout. bind checks the root's tag, and the constructor looks up
 * the toolbar, tab strip and pager from the view tree and exposes them as public fields. No view
 * reads the view model, so setViewModel only stores it and executeBindings only clears the dirty
 * flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

public class QuotationFragBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ToolBar toolbar;
    private QuotationTabsController viewModel;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll overwrites it with 2 before
     * any rebind. Any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 240 is accepted. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if(240 == variableId) {
            this.setViewModel((QuotationTabsController)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable QuotationTabsController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and clears under the lock, so a concurrent invalidateAll is either seen here
            // or left pending for the next pass. Nothing is pushed to views.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public QuotationFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots. The toolbar comes back at slot 0 and has its binding tag cleared below,
        // while tabs and pager come from the id table at slots 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pager = (ViewPager)bindings[2];
        this.tabs = (TabLayout)bindings[1];
        this.toolbar = (ToolBar)bindings[0];
        this.toolbar.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static QuotationFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a view inflated from another layout
        // is rejected before the constructor casts its children.
        if(!"layout/quotation_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new QuotationFragBinding(bindingComponent, view);
        }
    }

    static {
        // Maps resource ids to the binding-array slots that mapBindings fills in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
    }
    }
