/*
 * Binds a list screen with three header buttons to a C2cTradeViewModel. The view model supplies
 * the refresh layout's handler, the RecyclerView's adapter, layout values, touch listener,
 * clip-to-padding and placeholder. Its TradeState supplies each header's label, text color and
 * arrow. Three observable slots feed one dirty-bit set: slot 0 the view model, slot 1 its
 * loading-state ObservableInt and slot 2 its TradeState. Their callbacks set bits, and
 * executeBindings reads and clears the set, re-reads only the getters behind dirty bits and pushes
 * those values to the views. Header taps go through ClickHandler ids 1 to 3 to
 * _internalCallbackOnClick, which opens the matching popup on the view model.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.PlaceholderLayout;
import com.rd.views.appbar.ToolBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class C2cBillActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because all twelve bound views are located by binding tag, not by id.
        sViewsWithIds = null;
    }

    @Nullable
    private C2cTradeViewModel viewModel;

    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final TextView timeSortText;
    @NonNull
    private final ImageView timeSortArrow;
    @NonNull
    private final TextView amountSortText;
    @NonNull
    private final ImageView amountSortArrow;
    @NonNull
    private final LinearLayout statusSortLayout;
    @NonNull
    private final TextView statusSortText;
    @NonNull
    private final ImageView statusSortArrow;
    @NonNull
    public final LinearLayout timeSortLayout;
    @NonNull
    public final LinearLayout amountSortLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolBar toolBar;
    /**
     * Three listeners share one callback target; the ClickHandler id each is built with is the
     * sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener statusSortClickListener;
    @Nullable
    private final View.OnClickListener amountSortClickListener;
    @Nullable
    private final View.OnClickListener timeSortClickListener;
    /**
     * Bits: 0x1 view model set or wholly changed, 0x2 loading-state ObservableInt, 0x4 whole
     * TradeState, 0x8 to 0x200 view-model fields 48 to 208, 0x400 to 0x8000 TradeState fields,
     * 0x10000 full rebind. The all-ones start keeps hasPendingBindings true until invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public C2cBillActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for the view model, 1 for its loading-state ObservableInt, 2
        // for its TradeState.
        super(bindingComponent, root, 3);
        // Collects 12 views into an array indexed by binding slot, after which each setTag(null)
        // removes the tag used to find it.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[10];
        this.refreshLayout.setTag(null);
        this.timeSortText = (TextView) bindings[2];
        this.timeSortText.setTag(null);
        this.timeSortArrow = (ImageView) bindings[3];
        this.timeSortArrow.setTag(null);
        this.amountSortText = (TextView) bindings[5];
        this.amountSortText.setTag(null);
        this.amountSortArrow = (ImageView) bindings[6];
        this.amountSortArrow.setTag(null);
        this.statusSortLayout = (LinearLayout) bindings[7];
        this.statusSortLayout.setTag(null);
        this.statusSortText = (TextView) bindings[8];
        this.statusSortText.setTag(null);
        this.statusSortArrow = (ImageView) bindings[9];
        this.statusSortArrow.setTag(null);
        this.timeSortLayout = (LinearLayout) bindings[1];
        this.timeSortLayout.setTag(null);
        this.amountSortLayout = (LinearLayout) bindings[4];
        this.amountSortLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.recyclerView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Id 3 serves statusSortLayout, 2 amountSortLayout and 1 timeSortLayout, matching the
        // cases in _internalCallbackOnClick.
        this.statusSortClickListener = new ClickHandler(this, 3);
        this.amountSortClickListener = new ClickHandler(this, 2);
        this.timeSortClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10000 is part of every mask in executeBindings, so this one bit selects every
            // branch, including the one that attaches the header listeners.
            mDirtyFlags = 0x10000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 240 is handled; other ids return false, and an id-240 object that is not a
        // C2cTradeViewModel fails the cast.
        boolean variableSet = true;
        // 240 is the id of the view model variable
        if (240 == variableId) {
            setViewModel((C2cTradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable C2cTradeViewModel viewModel) {
        // Re-points slot 0 before storing the reference, so the new view model's field changes
        // reach onChangeViewModel; passing null only removes the old observer.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot; a callback for a slot other than 0 to 2 returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((C2cTradeViewModel) object, fieldId);
            case 1:
                return onChangeCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeItem((TradeState) object, fieldId);
        }
        return false;
    }

    // each observed field id sets its own dirty flag bit; id 0 means the whole object changed
    private boolean onChangeViewModel(C2cTradeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 is handled: an ObservableInt reports its value change that way, which sets
     * 0x2 and in turn refreshes only the placeholder.
     */
    private boolean onChangeCount(ObservableInt count, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each TradeState field id maps to one bit that selects one header value. For example, 216 ->
     * 0x8000 -> isTimeExpanded -> third (time) header color and arrow. The headers are, in order:
     * currency pair (timeSort* views), business type (amountSort*), time range (statusSort*).
     */
    private boolean onChangeItem(TradeState item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 232) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 218) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 216) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock so callbacks arriving mid-pass leave bits
        // for the following pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String statusSortLabel = null;
        int statusSortTextColor = 0;
        C2cTradeViewModel viewModel = this.viewModel;
        int amountSortTextColor = 0;
        ObservableInt countObservable = null;
        boolean recyclerViewClipToPadding = false;
        int count = 0;
        PlaceholderLayout.PlaceholderListener placeholder = null;
        Drawable statusSortArrowDrawable = null;
        Drawable timeSortArrowDrawable = null;
        int rightPadding = 0;
        int leftPadding = 0;
        RecyclerView.Adapter adapter = null;
        String timeSortLabel = null;
        RecyclerView.OnItemTouchListener itemTouchListener = null;
        int timeSortTextColor = 0;
        Drawable amountSortArrowDrawable = null;
        int layoutType = 0;
        String amountSortLabel = null;
        RefreshHandler refreshHandler = null;

        // 0x1ffff covers every real change bit, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffffL) != 0) {

            // These six getters are re-read together on view-model set, full rebind, or a change
            // to field 128, 129, 130, 172 or 208 (mask 0x102f1). With a null view model they stay
            // null or 0 and are still passed on below.
            if ((dirtyFlags & 0x102f1L) != 0 && viewModel != null) {
                refreshHandler = viewModel.getRefreshHandler();
                itemTouchListener = viewModel.getTouchListener();
                layoutType = viewModel.getSpacing();
                rightPadding = viewModel.getSpanCount();
                leftPadding = viewModel.getLayoutType();
                adapter = viewModel.getAdapter();
            }
            // Mask 0x10103 is view-model set, the ObservableInt itself (0x2), field 176 (0x100) or
            // a full rebind. Example: the loading state's value changes, onChangeCount sets 0x2,
            // this block re-reads it, and of the final view updates only setPlaceholder runs.
            if ((dirtyFlags & 0x10103L) != 0) {

                if (viewModel != null) {
                    // read count
                    countObservable = viewModel.getLoadingState();
                    // read placeholder
                    placeholder = viewModel.getPlaceholderListener();
                }
                // Slot 1 follows whichever ObservableInt the view model currently returns, so a
                // replaced observable gets watched and the old one released; with none, count
                // stays 0.
                updateRegistration(1, countObservable);

                if (countObservable != null) {
                    count = countObservable.get();
                }
            }
            // Clip-to-padding depends only on view-model set, field 48 (0x8) or a full rebind.
            if ((dirtyFlags & 0x10009L) != 0 && viewModel != null) {
                recyclerViewClipToPadding = viewModel.isClipToPadding();
            }
            // Mask 0x1fc05 covers the view-model and whole-state bits, every TradeState field bit
            // 0x400 to 0x8000, and the full rebind; only then is the state fetched again.
            if ((dirtyFlags & 0x1fc05L) != 0) {
                TradeState item = null;

                if (viewModel != null) {
                    // read viewModel.state
                    item = viewModel.getState();
                }
                // Slot 2 moves to the current TradeState here, so changes inside that object reach
                // onChangeItem, while a state swapped in without any of these bits set stays
                // unobserved until one is.
                updateRegistration(2, item);

                // 0x1 and 0x4 appear in every header mask, so a new view model or a whole-state
                // change refreshes all three headers, not just this one.
                if ((dirtyFlags & 0x18005L) != 0) {
                    boolean timeExpanded = false;

                    if (item != null) {
                        // read item.timeExpanded
                        timeExpanded = item.isTimeExpanded();
                    }
                    if ((dirtyFlags & 0x18005L) != 0) {
                        if (timeExpanded) {
                            dirtyFlags = dirtyFlags | 0x40000L | 0x1000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                        }
                    }
                    // An expanded header is drawn in app_color_principal with the up arrow; a
                    // collapsed one, or any header with no state object, uses text_dark with the
                    // down arrow.
                    statusSortTextColor = timeExpanded ? getColorFromResource(this.statusSortText, R.color.app_color_principal)
                            : getColorFromResource(this.statusSortText, R.color.text_dark);
                    statusSortArrowDrawable = timeExpanded ? getDrawableFromResource(this.statusSortArrow, R.drawable.icon_arrow_top)
                            : getDrawableFromResource(this.statusSortArrow, R.drawable.icon_arrow_bottom);
                }
                // Field 218 (0x4000) alone refreshes just this header's label, leaving its color
                // and arrow as they are.
                if ((dirtyFlags & 0x14005L) != 0 && item != null) {
                    // read item.timeLabel
                    statusSortLabel = item.getTimeLabel();
                }
                if ((dirtyFlags & 0x12005L) != 0) {
                    boolean businessExpanded = false;

                    if (item != null) {
                        // read item.businessExpanded
                        businessExpanded = item.isBusinessExpanded();
                    }
                    if ((dirtyFlags & 0x12005L) != 0) {
                        if (businessExpanded) {
                            dirtyFlags = dirtyFlags | 0x400000L | 0x10000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x200000L | 0x8000000L;
                        }
                    }
                    // Same color and arrow rule for the second (business) header, driven by field
                    // 33 (0x2000).
                    amountSortTextColor = businessExpanded ? getColorFromResource(this.amountSortText, R.color.app_color_principal)
                            : getColorFromResource(this.amountSortText, R.color.text_dark);
                    amountSortArrowDrawable = businessExpanded ? getDrawableFromResource(this.amountSortArrow, R.drawable.icon_arrow_top)
                            : getDrawableFromResource(this.amountSortArrow, R.drawable.icon_arrow_bottom);
                }
                if ((dirtyFlags & 0x10805L) != 0) {
                    boolean currencyExpanded = false;

                    if (item != null) {
                        // read item.currencyExpanded
                        currencyExpanded = item.isCurrencyExpanded();
                    }
                    if ((dirtyFlags & 0x10805L) != 0) {
                        if (currencyExpanded) {
                            dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
                        }
                    }
                    // Same rule for the first (currency pair) header, driven by field 64 (0x800).
                    timeSortTextColor = currencyExpanded ? getColorFromResource(this.timeSortText, R.color.app_color_principal)
                            : getColorFromResource(this.timeSortText, R.color.text_dark);
                    timeSortArrowDrawable = currencyExpanded ? getDrawableFromResource(this.timeSortArrow, R.drawable.icon_arrow_top)
                            : getDrawableFromResource(this.timeSortArrow, R.drawable.icon_arrow_bottom);
                }
                // Field 232 (0x1000) drives the second header's label.
                if ((dirtyFlags & 0x11005L) != 0 && item != null) {
                    // read item.businessLabel
                    amountSortLabel = item.getBusinessLabel();
                }
                // Field 56 (0x400) drives the first header's label.
                if ((dirtyFlags & 0x10405L) != 0 && item != null) {
                    // read item.currencyLabel
                    timeSortLabel = item.getCurrencyLabel();
                }
            }
        }
        // Mask 0x10001 is a subset of 0x102f1, so whenever this runs the refresh handler has
        // already been read above; field changes alone never rebind it.
        if ((0x10001L & dirtyFlags) != 0) {

            RecyclerBindings.setRefreshHandler(this.refreshLayout, refreshHandler);
        }
        if ((0x10405L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.timeSortText, timeSortLabel);
        }
        if ((0x10805L & dirtyFlags) != 0) {

            this.timeSortText.setTextColor(timeSortTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.timeSortArrow, timeSortArrowDrawable);
        }
        if ((0x11005L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.amountSortText, amountSortLabel);
        }
        if ((0x12005L & dirtyFlags) != 0) {

            this.amountSortText.setTextColor(amountSortTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.amountSortArrow, amountSortArrowDrawable);
        }
        // Runs only on the full rebind scheduled by the constructor, so the header listeners are
        // attached once.
        if ((0x10000L & dirtyFlags) != 0) {

            this.statusSortLayout.setOnClickListener(this.statusSortClickListener);
            this.timeSortLayout.setOnClickListener(this.timeSortClickListener);
            this.amountSortLayout.setOnClickListener(this.amountSortClickListener);
        }
        if ((0x14005L & dirtyFlags) != 0) {

            TextViewBindingAdapter.setText(this.statusSortText, statusSortLabel);
        }
        if ((0x18005L & dirtyFlags) != 0) {

            this.statusSortText.setTextColor(statusSortTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.statusSortArrow, statusSortArrowDrawable);
        }
        if ((0x10009L & dirtyFlags) != 0) {

            this.recyclerView.setClipToPadding(recyclerViewClipToPadding);
        }
        // The same 0x102f1 mask that gated the getter reads above, so setupRecyclerView never
        // receives values left at their defaults while the view model holds others.
        if ((0x102f1L & dirtyFlags) != 0) {

            // Arguments go in by position from the locals above: after the adapter come the values
            // of getSpacing, getLayoutType and getSpanCount, in that order, then the touch
            // listener and refresh handler.
            RecyclerBindings.setupRecyclerView(this.recyclerView, adapter, layoutType, leftPadding, rightPadding, itemTouchListener, refreshHandler);
        }
        if ((0x10103L & dirtyFlags) != 0) {

            // count is 0 whenever the view model or its ObservableInt is null.
            RecyclerBindings.setPlaceholder(this.recyclerView, count, placeholder);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        int viewModelJavaLangObjectNull1 = 0;
        C2cTradeViewModel viewModel = this.viewModel;
        int viewModelJavaLangObjectNull2 = 0;
        // viewModel != null
        int viewModelJavaLangObjectNull = 0;

        // Each case checks the same local snapshot of the view model before calling it; a null
        // view model or an id outside 1 to 3 makes the tap do nothing.
        switch (sourceId) {
            case 3: {

                viewModelJavaLangObjectNull2 = ((viewModel) == null) ? 0 : 1;
                if (viewModelJavaLangObjectNull2 != 0) {

                    viewModel.showTimePopup(callbackArg0);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull1 = ((viewModel) == null) ? 0 : 1;
                if (viewModelJavaLangObjectNull1 != 0) {

                    viewModel.showBusinessPopup(callbackArg0);
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = ((viewModel) == null) ? 0 : 1;
                if (viewModelJavaLangObjectNull != 0) {

                    viewModel.showCurrencyPopup(callbackArg0);
                }
                break;
            }
        }
    }

    @NonNull
    public static C2cBillActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Only a root tagged with this layout's tag is bound; any other tag, null included,
        // throws.
        if (!"layout/c2c_bill_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new C2cBillActBinding(component, view);
    }
}
