/*
 * Binds a currency page header to a CurrencyMainVm: four ObservableFields (pairName, tradePrice,
 * releaseEnabled, popupOpened) feed the title text, subtitle text, action view visibility and the
 * title's up or down arrow, and three click handlers forward taps to the view model. Each
 * ObservableField is its own observed local field (ids 0 to 3), so a change to one sets only its
 * bit (0x1 to 0x8) and executeBindings re-reads just that field; 0x10 marks a new view model and
 * 0x20 a full refresh. The tab strip and pager are exposed without any data binding.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickTextView;

/**
 * Implements ClickCallback so three ClickHandlers, source ids 1 to 3, dispatch into
 * _internalCallbackOnClick.
 */
public class CurrencyFragBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // tabs and pager carry no binding tag, so mapBindings finds them by resource id and stores
        // them at indexes 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView arrowView;
    @NonNull
    private final NoDoubleClickTextView actionView;
    /**
     * Source 2; attached to arrowView and routed to onOrderFormClick.
     */
    @Nullable
    private final View.OnClickListener tabClickListener;
    /**
     * Source 3; attached to actionView and routed to onReleaseClick.
     */
    @Nullable
    private final View.OnClickListener actionClickListener;
    /**
     * Source 1; attached to titleView and routed to onPopupClick.
     */
    @Nullable
    private final View.OnClickListener arrowClickListener;
    // views
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    // variables
    @Nullable
    private CurrencyMainVm viewModel;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * 4 is the number of observed local fields, one per ObservableField; 7 counts the five tagged
     * views plus the two found by id.
     */
    public CurrencyFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.arrowView = (TextView) bindings[3];
        this.arrowView.setTag(null);
        this.actionView = (NoDoubleClickTextView) bindings[4];
        this.actionView.setTag(null);
        // pager and tabs keep their tags, as they were found by id, not by a binding tag.
        this.pager = (ViewPager) bindings[6];
        this.tabs = (TabLayout) bindings[5];
        setRootTag(root);
        // listeners
        this.tabClickListener = new ClickHandler(this, 2);
        this.actionClickListener = new ClickHandler(this, 3);
        this.arrowClickListener = new ClickHandler(this, 1);
        // Overwrites the initial -1 with the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x20. Every mask in executeBindings() includes it, so the first pass
            // refreshes everything and installs the click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the only variable id accepted; others return false.
        if (240 == variableId) {
            setViewModel((CurrencyMainVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CurrencyMainVm viewModel) {
        // 0x10 is in all four data masks (0x31, 0x32, 0x34, 0x38), so a new view model re-fetches
        // and re-registers every field; with null, the texts become null, actionView gets false
        // and the arrow points down.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id matches the index given to updateRegistration in executeBindings; any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeShowLoading((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeArrowUp((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeShowLoading(ObservableField<Boolean> ShowLoading, int fieldId) {
        // ObservableField.set reports its change with field id 0, so only that id sets the bit;
        // 0x1 stands for releaseEnabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // 0x2 stands for pairName, shown as the title text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        // 0x4 stands for tradePrice, shown as the subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeArrowUp(ObservableField<Boolean> ArrowUp, int fieldId) {
        // 0x8 stands for popupOpened, which picks the arrow drawable.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ObservableField<String> ItemTitle = null;
        ObservableField<String> ItemSubtitle = null;
        boolean ItemArrowUpGet = false;
        ObservableField<Boolean> ItemArrowUp = null;
        String ItemTitleGet = null;
        String ItemSubtitleGet = null;
        boolean ItemShowLoadingGet = false;
        ObservableField<Boolean> ItemShowLoading = null;
        Drawable drawableIcon_arrow_downTitleViewGetDrawableR_drawableIcon_arrow_down = null;

        // Taking and zeroing the flags under one lock keeps any bit set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrencyMainVm viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Worked mask: 0x31 = 0x20 | 0x10 | 0x01, so releaseEnabled is re-read on a full
            // refresh, a new view model or its own change.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read ItemShowLoading
                    ItemShowLoading = viewModel.releaseEnabled;
                }
                // Registration happens only when its bit is set; a field whose bit is clear keeps
                // its earlier registration.
                updateRegistration(0, ItemShowLoading);


                // read ItemShowLoading.get(), a missing value counts as false
                ItemShowLoadingGet = safeUnbox(ItemShowLoading != null ? ItemShowLoading.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read ItemTitle
                    ItemTitle = viewModel.pairName;
                }
                updateRegistration(1, ItemTitle);


                // A null field leaves the title null, which clears the text.
                if (ItemTitle != null) {
                    // read ItemTitle.get()
                    ItemTitleGet = ItemTitle.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read ItemSubtitle
                    ItemSubtitle = viewModel.tradePrice;
                }
                updateRegistration(2, ItemSubtitle);


                if (ItemSubtitle != null) {
                    // read ItemSubtitle.get()
                    ItemSubtitleGet = ItemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read ItemArrowUp
                    ItemArrowUp = viewModel.popupOpened;
                }
                updateRegistration(3, ItemArrowUp);


                // read ItemArrowUp.get(), a missing value counts as false
                ItemArrowUpGet = safeUnbox(ItemArrowUp != null ? ItemArrowUp.get() : null);
                if ((dirtyFlags & 0x38L) != 0) {
                    if (ItemArrowUpGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // Example: popupOpened set to true sets 0x8, the next pass reads true and loads
                // icon_arrow_up from titleView's resources; false or missing loads
                // icon_arrow_down.
                drawableIcon_arrow_downTitleViewGetDrawableR_drawableIcon_arrow_down = ItemArrowUpGet ? getDrawableFromResource(this.titleView, R.drawable.icon_arrow_up) : getDrawableFromResource(this.titleView, R.drawable.icon_arrow_down);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The chosen arrow goes on titleView's right side, next to the pair name.
            TextViewBindingAdapter.setDrawableRight(this.titleView, drawableIcon_arrow_downTitleViewGetDrawableR_drawableIcon_arrow_down);
        }
        // Click listeners do not depend on the view model, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.titleView.setOnClickListener(this.arrowClickListener);
            this.arrowView.setOnClickListener(this.tabClickListener);
            this.actionView.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, ItemTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, ItemSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // actionView's visibility follows releaseEnabled, with false when the field or its
            // value is missing.
            CommonBindingAdapters.setVisible((View) this.actionView, ItemShowLoadingGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CurrencyMainVm viewModel = this.viewModel;
        // Source ids come from the constructor; ids other than 1, 2 and 3 do nothing, and a null
        // view model drops every click.
        switch (sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPopupClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOrderFormClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReleaseClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @NonNull
    public static CurrencyFragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout before the constructor's index-based casts
        // run.
        if (!"layout/currency_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyFragBinding(bindingComponent, view);
    }
}
