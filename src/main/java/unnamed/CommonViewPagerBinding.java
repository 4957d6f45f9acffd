/*
 * Binds a TabLayout and a ViewPager to a PagerViewModel, while the toolbar is held only as a
 * reference. TabBinder.bindPager receives the view model's fragment list, fragment manager and
 * pager state, and the tab strip is shown or hidden according to isVisible. The fragment list is
 * observed on slot 0 and the view model on slot 1. Changes to either set dirty bits, and
 * executeBindings reads those bits to decide which of the two views to update.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rd.views.appbar.ToolBar;

/**
 * common_view_pager
 */
public class CommonViewPagerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    
    /**
     * Bits: 0x1 fragment list changed, 0x2 view model replaced, 0x4 field 214, 0x8 field 137, and
     * 0x10 full refresh (set by invalidateAll()).
     */
    private long dirtyFlags = -1;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;

    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private PagerViewModel viewModel;


    public CommonViewPagerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Slot 0 holds the fragment list and slot 1 the view model. Binding index 0 is the
        // toolbar, 1 the tab layout and 2 the view pager.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.viewPager.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (241 == variableId) {
            setViewModel((PagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PagerViewModel viewModel) {
        // The view model uses slot 1 because slot 0 holds the fragment list. Bit 0x2 is in both
        // apply masks, 0x1b and 0x16, so both views refresh.
        updateRegistration(1, viewModel);
         this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragments((android.databinding.ObservableList<android.support.v4.app.Fragment>) object, fieldId);
            case 1 :
                return onChangeViewModel((PagerViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 marks 0x1. That bit appears only in mask 0x1b, so a list change reruns bindPager
     * and leaves the tab visibility alone.
     */
    private boolean onChangeFragments(android.databinding.ObservableList<android.support.v4.app.Fragment> Fragments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 214 drives the tab visibility bit 0x4 and field 137 the pager bit 0x8; any other id
     * returns false.
     */
    private boolean onChangeViewModel(PagerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        android.support.v4.app.FragmentManager viewModelFragmentManager = null;
        android.databinding.ObservableList<android.support.v4.app.Fragment> Fragments = null;
        PagerViewModel viewModel = this.viewModel;
        boolean viewModelVisible = false;
        TabBinder.PagerState viewModelData = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a field 137 notification sets 0x8. 0x8 & 0x1b is non-zero and 0x8 & 0x16 is
            // 0, so the pager is rebound and the tabs keep their visibility.
            if (((dirtyFlags & 0x1bL) != 0)) {
                if (viewModel != null) {
                    viewModelFragmentManager = viewModel.getFragmentManager();
                    viewModelData = viewModel.pagerState;
                    Fragments = viewModel.fragments;
                }
                // Slot 0 is re-registered on whichever list the view model now holds, and receives
                // null when no view model is bound.
                updateRegistration(0, Fragments);


            }
            if (((dirtyFlags & 0x16L) != 0)) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.isVisible();
                }
                if (((dirtyFlags & 0x16L) != 0)) {
                    if(viewModelVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null view model leaves visible false, so the tabs become GONE.
                viewModelVisibleViewGONEViewVISIBLE = viewModelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            TabBinder.bindPager(this.viewPager, Fragments, viewModelFragmentManager, viewModelData);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.tabLayout.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
    }
    @NonNull
    public static CommonViewPagerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewPagerBinding(bindingComponent, view);
    }
}
