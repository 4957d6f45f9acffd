/*
 * Binds the entrust-bill list screen to an EntrustBillPresenter. The header tabs, the refresh
 * layout and the RecyclerView take their state from the presenter, from its loading-state
 * ObservableInt and from its BillFilter selection. These three objects sit in observable slots 0,
 * 1 and 2, and each property notification ORs one bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, rereads only the groups whose masks they hit,
 * re-registers slots 1 and 2 to whatever the presenter now returns, and pushes the results through
 * view setters and RecyclerBindings. Four ClickHandler listeners, made at construction, forward
 * clicks to whichever presenter is current at click time.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BillEntrustActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts SUPPORT_PARAMS;
    @Nullable
    private static final SparseIntArray SUPPORT_IDS;

    static {
        SUPPORT_PARAMS = null;
        // Slot 9 is filled from the view with id record_filter2 rather than from a binding tag. It
        // becomes footerLayout, the only view whose tag the constructor leaves as it is.
        SUPPORT_IDS = new SparseIntArray();
        SUPPORT_IDS.put(R.id.record_filter2, 9);
    }
    
    /**
     * Bit map: 0x1 is a new presenter or its field 0, 0x2 the loading state and 0x4 the selection
     * object. Presenter field 48 sets 0x8 (clip to padding). Fields 128, 129, 130, 172 and 208 set
     * 0x10, 0x20, 0x40, 0x80 and 0x200 (recycler setup), and field 176 sets 0x100 (placeholder).
     * Selection field 107 sets 0x400 (tab styling), 56 sets 0x800 (title) and 64 sets 0x1000
     * (arrow and right colour). 0x2000 is a full refresh.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView leftTabText;
    @NonNull
    private final TextView rightTabText;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Each ClickHandler carries a source id from 1 to 4, and _internalCallbackOnClick switches on
     * that id.
     */
    @Nullable
    private final View.OnClickListener leftTabClick;
    @Nullable
    private final View.OnClickListener centerClick;
    @Nullable
    private final View.OnClickListener rightTabClick;
    @Nullable
    private final View.OnClickListener footerClick;
    @Nullable
    private EntrustBillPresenter viewModel;

    public BillEntrustActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 matches localFieldIds 0 (presenter), 1 (index) and 2 (filter) handled in onFieldChange(int,
        // Object, int).
        super(bindingComponent, root, 3);
        // Ten slots: slots 0 to 8 come from binding tags and have their tags cleared, and slot 9
        // comes through SUPPORT_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, SUPPORT_PARAMS, SUPPORT_IDS);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.leftTabText = (TextView) bindings[3];
        this.leftTabText.setTag(null);
        this.rightTabText = (TextView) bindings[5];
        this.rightTabText.setTag(null);
        this.arrowImage = (ImageView) bindings[6];
        this.arrowImage.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[7];
        this.refreshLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[8];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first pass, with bit 0x2000
        // set, attaches them to the views.
        this.leftTabClick = new ClickHandler(this, 1);
        this.centerClick = new ClickHandler(this, 2);
        this.rightTabClick = new ClickHandler(this, 3);
        this.footerClick = new ClickHandler(this, 4);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2000, which every mask in executeBindings() includes. One full
                // pass therefore redoes everything, click listeners included.
                dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Variable id 240 is the only one accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (240 == variableId) {
            setViewModel((EntrustBillPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registering the presenter in slot 0 routes its property notifications to onChangeViewModel.
     * Bit 0x1 is in every inner mask of executeBindings, so the next pass also re-registers the
     * loading state and the selection for the new presenter.
     */
    public void setViewModel(@Nullable EntrustBillPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: slot 0 is registered in setViewModel, slots
     * 1 and 2 in executeBindings. A true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EntrustBillPresenter) object, fieldId);
            case 1 :
                return onChangeObservableIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModel((BillFilter) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, the same bit as a new presenter, so every presenter-derived group is
     * redone. Each other id touches one group. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(EntrustBillPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field 0 is handled, and that is the id an ObservableInt reports when its value is set.
     */
    private boolean onChangeObservableIndex(ObservableInt observableIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets 0x4, which all three selection masks share, so a change to the whole selection
     * restyles the tabs, the title and the arrow together. Ids 107, 56 and 64 each restyle one of
     * them.
     */
    private boolean onChangeItemViewModel(BillFilter itemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets notifications that arrive mid-pass set
        // bits for the following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntrustBillPresenter viewModel = this.viewModel;
        ObservableInt observableIndex = null;
        boolean viewModelClipToPadding = false;
        int observableIndexCurrentIndex = 0;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholderListener = null;
        Drawable arrowImageDrawable = null;
        int viewModelItemOffset = 0;
        int viewModelItemSpacing = 0;
        int rightTabTextColor = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        Drawable leftTabTextBackground;
        RecyclerView.OnItemTouchListener viewModelOnItemTouchListener;
        String itemViewModelTitle;
        int nameTextColor;
        RefreshHandler viewModelRefreshListener;
        int leftTabTextColor;
        Drawable nameTextBackground;
        int viewModelColumnCount;

        // 0x3fff covers all fourteen bits, so this block runs whenever anything is pending. Every
        // inner mask is its own bit group plus 0x2000 and 0x1.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // With no presenter, the two listeners go out null, the three ints 0 and the adapter
            // null.
            if ((dirtyFlags & 0x22f1L) != 0 && viewModel != null) {
                viewModelRefreshListener = viewModel.getRefreshHandler();
                viewModelOnItemTouchListener = viewModel.getTouchListener();
                viewModelColumnCount = viewModel.getSpacing();
                viewModelItemOffset = viewModel.getSpanCount();
                viewModelItemSpacing = viewModel.getLayoutType();
                viewModelAdapter = viewModel.getAdapter();
            } else {
                viewModelRefreshListener = null;
                viewModelOnItemTouchListener = null;
                viewModelColumnCount = 0;
            }
            // The loading state is read when the presenter, the state value, field 176 or a full
            // refresh is dirty. Slot 1 is re-registered to the returned ObservableInt so that its
            // set() calls reach onChangeObservableIndex. A null presenter or a null state leaves
            // the index at 0.
            if ((dirtyFlags & 0x2103L) != 0) {
                if (viewModel != null) {
                    observableIndex = viewModel.getLoadingState();
                    viewModelPlaceholderListener = viewModel.getPlaceholderListener();
                }
                updateRegistration(1, observableIndex);
                if (observableIndex != null) {
                    observableIndexCurrentIndex = observableIndex.get();
                }
            } else {
                viewModelPlaceholderListener = null;
            }
            // Only field 48 drives clipToPadding; without a presenter, false is written.
            if ((dirtyFlags & 0x2009L) != 0 && viewModel != null) {
                viewModelClipToPadding = viewModel.isClipToPadding();
            }
            // Selection group: the BillFilter from getSelection() is re-registered in slot 2 and
            // read for its expanded state, tab side and title.
            if ((dirtyFlags & 0x3c05L) != 0) {
                BillFilter itemViewModel;
                if (viewModel != null) {
                    itemViewModel = viewModel.getSelection();
                } else {
                    itemViewModel = null;
                }
                updateRegistration(2, itemViewModel);
                // Example: isSelected() true gives icon_arrow_top and the app_color_principal
                // colour on rightTabText. False, or no selection, gives icon_arrow_bottom and
                // text_black.
                if ((dirtyFlags & 0x3005L) != 0) {
                    boolean itemViewModelExpanded;
                    if (itemViewModel != null) {
                        itemViewModelExpanded = itemViewModel.isSelected();
                    } else {
                        itemViewModelExpanded = false;
                    }
                    if ((dirtyFlags & 0x3005L) != 0) {
                        if (itemViewModelExpanded) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    arrowImageDrawable = itemViewModelExpanded ? getDrawableFromResource(arrowImage, R.drawable.icon_arrow_top) : getDrawableFromResource(arrowImage, R.drawable.icon_arrow_bottom);
                    rightTabTextColor = itemViewModelExpanded ? getColorFromResource(rightTabText, R.color.app_color_principal) : getColorFromResource(rightTabText, R.color.text_black);
                }
                // isLeftTab() styles the two header tabs opposite each other. True gives nameText
                // title_tab_left_select with app_color_principal text, and leftTabText
                // title_tab_right_normal with white text. False gives nameText
                // title_tab_left_normal with white text, and leftTabText title_tab_right_select
                // with app_color_principal text. A null selection counts as false.
                if ((dirtyFlags & 0x2405L) != 0) {
                    boolean itemViewModelLeftTab;
                    if (itemViewModel != null) {
                        itemViewModelLeftTab = itemViewModel.isLeftTab();
                    } else {
                        itemViewModelLeftTab = false;
                    }
                    if ((dirtyFlags & 0x2405L) != 0) {
                        if (itemViewModelLeftTab) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if (itemViewModelLeftTab) {
                        leftTabTextBackground = getDrawableFromResource(leftTabText, R.drawable.title_tab_right_normal);
                    } else {
                        leftTabTextBackground = getDrawableFromResource(leftTabText, R.drawable.title_tab_right_select);
                    }
                    if (itemViewModelLeftTab) {
                        leftTabTextColor = getColorFromResource(leftTabText, R.color.white);
                    } else {
                        leftTabTextColor = getColorFromResource(leftTabText, R.color.app_color_principal);
                    }
                    if (itemViewModelLeftTab) {
                        nameTextBackground = getDrawableFromResource(nameText, R.drawable.title_tab_left_select);
                    } else {
                        nameTextBackground = getDrawableFromResource(nameText, R.drawable.title_tab_left_normal);
                    }
                    if (itemViewModelLeftTab) {
                        nameTextColor = getColorFromResource(nameText, R.color.app_color_principal);
                    } else {
                        nameTextColor = getColorFromResource(nameText, R.color.white);
                    }
                } else {
                    nameTextColor = 0;
                    nameTextBackground = null;
                    leftTabTextColor = 0;
                    leftTabTextBackground = null;
                }
                // The title is read only under mask 0x2805 and becomes the text of rightTabText.
                if ((dirtyFlags & 0x2805L) != 0 && itemViewModel != null) {
                    itemViewModelTitle = itemViewModel.getTitle();
                } else {
                    itemViewModelTitle = null;
                }
            } else {
                nameTextColor = 0;
                nameTextBackground = null;
                leftTabTextColor = 0;
                leftTabTextBackground = null;
                itemViewModelTitle = null;
                rightTabTextColor = 0;
            }
        } else {
            viewModelAdapter = null;
            viewModelColumnCount = 0;
            viewModelPlaceholderListener = null;
            viewModelRefreshListener = null;
            nameTextColor = 0;
            viewModelItemSpacing = 0;
            nameTextBackground = null;
            viewModelOnItemTouchListener = null;
            observableIndexCurrentIndex = 0;
            viewModelClipToPadding = false;
            leftTabTextColor = 0;
            leftTabTextBackground = null;
            viewModelItemOffset = 0;
            rightTabTextColor = 0;
            itemViewModelTitle = null;
        }
        // Listeners are attached only when bit 0x2000 is set, as after invalidateAll. They read
        // this.viewModel when clicked, so a new presenter needs no reattachment. Wiring by source
        // id: avatarImage is 1 (onBackClick), nameText 2 (onFirstTabClick), leftTabText 3
        // (onSecondTabClick) and contentLayout 4 (onFilterClick).
        if ((dirtyFlags & 0x2000L) != 0) {
            this.avatarImage.setOnClickListener(this.leftTabClick);
            this.nameText.setOnClickListener(this.centerClick);
            this.leftTabText.setOnClickListener(this.rightTabClick);
            this.contentLayout.setOnClickListener(this.footerClick);
        }
        if ((dirtyFlags & 0x2405L) != 0) {
            ViewBindingAdapter.setBackground(this.nameText, nameTextBackground);
            this.nameText.setTextColor(nameTextColor);
            ViewBindingAdapter.setBackground(this.leftTabText, leftTabTextBackground);
            this.leftTabText.setTextColor(leftTabTextColor);
        }
        if ((dirtyFlags & 0x2805L) != 0) {
            TextViewBindingAdapter.setText(this.rightTabText, itemViewModelTitle);
        }
        if ((dirtyFlags & 0x3005L) != 0) {
            this.rightTabText.setTextColor(rightTabTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowImageDrawable);
        }
        // The refresh handler goes to the refresh layout only for a new presenter or a full
        // refresh. setupRecyclerView below also receives it under its wider mask.
        if ((dirtyFlags & 0x2001L) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            this.recyclerView.setClipToPadding(viewModelClipToPadding);
        }
        if ((dirtyFlags & 0x22f1L) != 0) {
            // Arguments go in this order: adapter, getSpacing(), getLayoutType(), getSpanCount(),
            // the touch listener and the refresh listener.
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelColumnCount, viewModelItemSpacing, viewModelItemOffset, viewModelOnItemTouchListener, viewModelRefreshListener);
        }
        // Pushes the current loading index with the placeholder listener; 0 is sent when no state
        // is available.
        if ((dirtyFlags & 0x2103L) != 0) {
            RecyclerBindings.setPlaceholder(this.recyclerView, observableIndexCurrentIndex, viewModelPlaceholderListener);
        }
    }

    /**
     * Reads the presenter at click time, and the click is ignored when none is set. A source id
     * outside 1 to 4 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        EntrustBillPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;

        switch (sourceId) {
            case 1 : {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2 : {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFirstTabClick(callbackArg_0);
                }
                break;
            }
            case 3 : {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondTabClick(callbackArg_0);
                }
                break;
            }
            case 4 : {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFilterClick(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * Throws RuntimeException unless the view carries the tag written for the bill_entrust_act
     * layout.
     */
    @NonNull
    public static BillEntrustActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/bill_entrust_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillEntrustActBinding(bindingComponent, view);
    }
}
