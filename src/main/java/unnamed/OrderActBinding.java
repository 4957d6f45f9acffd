/*
 * Binds a tabbed order screen to a ReleaseOrderPager. Its pager object, a TitledTabPagerAdapter,
 * supplies the fragment list, fragment manager and pager state that TabBinder.bindPager puts into
 * viewPager. It also supplies a title that is formatted into the toolbar title. The pager object
 * is observed in slot 0 and its fragments list in slot 1, and executeBindings rereads only what
 * the resulting dirty bits cover. The ReleaseOrderPager itself is not observed, so a new value in
 * its pager field is picked up only through setViewModel or invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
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

/**
 * mDirtyFlags bits: 0x1 is the pager object as a whole and 0x2 any change to the fragments list.
 * 0x4 is setViewModel, 0x8 pager field 76, 0x10 pager field 137, and 0x20 a full refresh.
 */
public class OrderActBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tabs has no binding tag and is found by its id as index 2. It has no bound values, so
        // the constructor leaves its tag as is.
        sViewsWithIds.put(R.id.tabs, 2);
    }
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private ReleaseOrderPager viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    public OrderActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the pager object and 1 for its fragments list.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[1];
        this.viewPager.setTag(null);
        this.tabs = (TabLayout) bindings[2];
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so replacing the pending bits loses
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 240 is the only variable id accepted; other ids return false.
            if (240 == variableId) {
                setViewModel((ReleaseOrderPager) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ReleaseOrderPager viewModel) {
        // There is no updateRegistration here. Only the pager object read from the
        // ReleaseOrderPager is observed, not the ReleaseOrderPager itself.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabModel((TitledTabPagerAdapter) object, fieldId);
            case 1 :
                return onChangeFragments((ObservableList<Fragment>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabModel(TitledTabPagerAdapter tabModel, int fieldId) {
        // Field 76 reaches only the title (mask 0x2d), and field 137 only the pager binding (mask
        // 0x37). fieldId 0 reaches both.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragments(ObservableList<Fragment> fragments, int fieldId) {
        // An ObservableList reports every kind of change with fieldId 0, so adding, removing or
        // replacing fragments all set 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so changes during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        TitledTabPagerAdapter tabModel = null;
        ReleaseOrderPager viewModel = this.viewModel;
        String tabModelTitle = null;
        String toolbarAndroidStringCurrencyReleaseOrderTitleTabModelTitle = null;
        FragmentManager tabModelFragmentManager = null;
        TabBinder.PagerState tabModelPagerState = null;
        ObservableList<Fragment> fragmentsFragmentFragments = null;

        if ((dirtyFlags & 0x3fl) != 0) {


                // viewModel.pager is reread and re-registered on every pass, since 0x3f covers all
                // bits.
                if (viewModel != null) {
                    // read viewModel.pager
                    tabModel = viewModel.pager;
                }
                updateRegistration(0, tabModel);


                // Example: only field 76 changed (0x8). 0x37 misses, so the pager is not rebound
                // and the list registration stays as it was. 0x2d hits, so only the toolbar title
                // is reformatted.
                if ((dirtyFlags & 0x37l) != 0) {

                        if (tabModel != null) {
                            // read tabModel.fragmentManager
                            tabModelFragmentManager = tabModel.getFragmentManager();
                            // read tabModel.pagerState
                            tabModelPagerState = tabModel.pagerState;
                            // read tabModel.fragments
                            fragmentsFragmentFragments = tabModel.fragments;
                        }
                        // The list registration follows the pager object, so a new or null pager
                        // moves or drops the list listener.
                        updateRegistration(1, fragmentsFragmentFragments);
                }
                if ((dirtyFlags & 0x2dl) != 0) {

                        if (tabModel != null) {
                            // read tabModel.title
                            tabModelTitle = tabModel.getTitle();
                        }
                        // The title is formatted even when the pager object or its title is null;
                        // null is then passed as the format argument.
                        toolbarAndroidStringCurrencyReleaseOrderTitleTabModelTitle = toolbar.getResources().getString(R.string.currency_release_order_title, tabModelTitle);
                }
        }
        if ((dirtyFlags & 0x37l) != 0) {
            // With no pager object, bindPager receives null for the list, the manager and the
            // state.
            TabBinder.bindPager(this.viewPager, fragmentsFragmentFragments, tabModelFragmentManager, tabModelPagerState);
        }
        if ((dirtyFlags & 0x2dl) != 0) {
            CommonBindingAdapters.setToolbarTitle(this.toolbar, toolbarAndroidStringCurrencyReleaseOrderTitleTabModelTitle);
        }
    }

    @NonNull
    public static OrderActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException names the tag it found.
        if (!"layout/currency_release_order_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderActBinding(bindingComponent, view);
    }
}
