/*
 * Binds the coin selection screen to a CoinSelectPresenter and to the SelectableItemModel it
 * returns from getOptions(). The presenter's list settings drive a RecyclerView with
 * pull-to-refresh and a placeholder. Three observed objects feed one dirty mask: the presenter
 * (local field 0), the ObservableInt from getLoadingState() (field 1) and the options (field 2),
 * and each property id they report sets its own bit. executeBindings() clears the mask under the
 * lock, re-reads only what the set bits require, then calls the binding adapters whose masks
 * match. Text watchers and click listeners are attached only on the full pass from
 * invalidateAll(), and clicks call back into the presenter by source id.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.PlaceholderLayout;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WalletCoinSelectActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // toolBar is found by id into slot 8 rather than by a binding tag, which is why its tag is
        // not cleared during construction.
        viewsWithIds.put(R.id.toolBar, 8);
    }

    /**
     * Read at each bind pass and at each event. Callbacks and inverse listeners do nothing when
     * this field, or its options, is null.
     */
    @Nullable
    private CoinSelectPresenter viewModel;

    /**
     * Both etSearch and tvCoinName write into the same options name. Typing in either one is
     * stored through setName, and executeBindings() copies the name back to both views under mask 0x1805.
     */
    private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String delegateValue = TextViewBindingAdapter.getTextString(etSearch);
            CoinSelectPresenter viewModelPresenter = viewModel;
            if (viewModelPresenter != null) {
                SelectableItemModel viewModelPresenterOptions = viewModelPresenter.getOptions();
                if (viewModelPresenterOptions != null) {
                    viewModelPresenterOptions.setName(delegateValue);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener tvCoinNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String delegateValue = TextViewBindingAdapter.getTextString(tvCoinName);
            CoinSelectPresenter viewModelPresenter = viewModel;
            if (viewModelPresenter != null) {
                SelectableItemModel viewModelPresenterOptions = viewModelPresenter.getOptions();
                if (viewModelPresenterOptions != null) {
                    viewModelPresenterOptions.setName(delegateValue);
                }
            }
        }
    };
    // bit mask of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    private final RelativeLayout layoutRoot;
    @NonNull
    private final LinearLayout layoutEmpty;
    @NonNull
    private final TextView tvCoinName;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final LinearLayout layoutFooter;
    @NonNull
    private final TextView tvAction;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolBar toolBar;
    /**
     * mCallback6 carries source id 2 and is attached to tvAction. mCallback5 carries id 1 and is
     * attached to layoutEmpty. Both cases in _internalCallbackOnClick end in toggleChecked().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public WalletCoinSelectActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 local fields: 0 is the presenter, 1 is selectedIndex and 2 is the options model. This
        // matches the cases in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // Nine slots, 0 to 8, as cast below. A slot holding another view type throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.etSearch = (ClearEditText) bindings[6];
        this.etSearch.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutEmpty = (LinearLayout) bindings[1];
        this.layoutEmpty.setTag(null);
        this.tvCoinName = (TextView) bindings[2];
        this.tvCoinName.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.layoutFooter = (LinearLayout) bindings[5];
        this.layoutFooter.setTag(null);
        this.tvAction = (TextView) bindings[7];
        this.tvAction.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.toolBar = (ToolBar) bindings[8];
        setRootTag(root);
        mCallback6 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is the full-rebind bit and is part of every mask in executeBindings().
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (240 == variableId) {
            setViewModel((CoinSelectPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 is part of every mask in executeBindings() except the listener-only 0x1000 test. A
     * new presenter therefore re-reads all of its values and its options.
     */
    public void setViewModel(@Nullable CoinSelectPresenter viewModel) {
        // Registering first makes field 0 observe the new presenter. The property ids it then
        // reports are mapped to bits in onChangeViewModel().
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CoinSelectPresenter) object, fieldId);
            case 1 :
                return onChangeSelectedIndex((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCoinInfo((SelectableItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1 and re-reads everything tied to the presenter. The other ids set one bit each.
     * 48 sets 0x8, used by the clip mask 0x1009. 176 sets 0x100, used by the placeholder mask
     * 0x1103. 128, 129, 130, 172 and 208 set 0x10, 0x20, 0x40, 0x80 and 0x200, all inside the
     * RecyclerView setup mask 0x12f1.
     */
    private boolean onChangeViewModel(CoinSelectPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the observed int sets 0x2, and only the placeholder mask 0x1103 contains that
     * bit.
     */
    private boolean onChangeSelectedIndex(android.databinding.ObservableInt SelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which both option masks contain. Id 126 sets 0x400, used only by the
     * checked-state mask 0x1405. Id 121 sets 0x800, used only by the name mask 0x1805.
     */
    private boolean onChangeCoinInfo(SelectableItemModel CoinInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared together under the lock, so bits set meanwhile wait for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinSelectPresenter viewModel = this.viewModel;
        // Each adapter call below runs under the same mask as the read that fills its arguments.
        // So these defaults reach views only when the presenter or a nested object is null.
        android.databinding.ObservableInt selectedIndex = null;
        boolean viewModelClipToPadding = false;
        int selectedIndexGet = 0;
        PlaceholderLayout.PlaceholderListener viewModelPlaceholderListener = null;
        int viewModelSpanCount = 0;
        int viewModelLayoutType = 0;
        RecyclerView.Adapter viewModelAdapter = null;
        java.lang.String coinInfoName;
        boolean coinInfoNotChecked;
        RefreshHandler refresh;
        RecyclerView.OnItemTouchListener viewModelItemTouchListener;
        boolean coinInfoChecked;
        int viewModelSpacing;

        if ((dirtyFlags & 0x1fffL) != 0) {
            // If the mask matches but viewModel is null, refresh and spacing become null and 0
            // here. Adapter, layout type and span count keep their 0/null defaults, so
            // setupRecyclerView() still runs, with empty values.
            if ((dirtyFlags & 0x12f1L) != 0 && viewModel != null) {
                refresh = viewModel.getRefreshHandler();
                viewModelItemTouchListener = viewModel.getTouchListener();
                viewModelSpacing = viewModel.getSpacing();
                viewModelSpanCount = viewModel.getSpanCount();
                viewModelLayoutType = viewModel.getLayoutType();
                viewModelAdapter = viewModel.getAdapter();
            } else {
                refresh = null;
                viewModelItemTouchListener = null;
                viewModelSpacing = 0;
            }
            if ((dirtyFlags & 0x1103L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedIndex
                        selectedIndex = viewModel.getLoadingState();
                        // read viewModel.placeholderListener
                        viewModelPlaceholderListener = viewModel.getPlaceholderListener();
                    }
                    // Re-registering on each read keeps field 1 pointed at the int the presenter
                    // currently returns. A null presenter or a null int ends observation, and
                    // selectedIndexGet stays 0.
                    updateRegistration(1, selectedIndex);
                    if (selectedIndex != null) {
                        selectedIndexGet = selectedIndex.get();
                    }
            } else {
                viewModelPlaceholderListener = null;
            }
            if ((dirtyFlags & 0x1009L) != 0 && viewModel != null) {
                viewModelClipToPadding = viewModel.isClipToPadding();
            }
            // 0x1c05 is the union of the checked mask 0x1405 and the name mask 0x1805.
            // getOptions() is therefore read, and re-registered as field 2, when either one is
            // dirty.
            if ((dirtyFlags & 0x1c05L) != 0) {
                    SelectableItemModel coinInfo;
                    if (viewModel != null) {
                        // read viewModel.options
                        coinInfo = viewModel.getOptions();
                    } else {
                        coinInfo = null;
                    }
                    updateRegistration(2, coinInfo);
                    // Example: the options report id 126, so the mask is 0x400. The name test
                    // fails and coinInfoName stays null. Below, only the 0x1405 block runs, so the
                    // text of the views is left alone.
                    if ((dirtyFlags & 0x1405L) != 0) {
                        if (coinInfo != null) {
                            coinInfoChecked = coinInfo.isChecked();
                        } else {
                            coinInfoChecked = false;
                        }
                        // The negation feeds layoutEmpty, so exactly one of the two setVisible
                        // calls receives true. A null options object counts as unchecked.
                        coinInfoNotChecked = !coinInfoChecked;
                    } else {
                        coinInfoNotChecked = false;
                        coinInfoChecked = false;
                    }
                    if ((dirtyFlags & 0x1805L) != 0 && coinInfo != null) {
                        coinInfoName = coinInfo.getName();
                    } else {
                        coinInfoName = null;
                    }
            } else {
                coinInfoName = null;
                coinInfoChecked = false;
                coinInfoNotChecked = false;
            }
        } else {
            viewModelAdapter = null;
            viewModelSpacing = 0;
            viewModelItemTouchListener = null;
            coinInfoChecked = false;
            viewModelPlaceholderListener = null;
            coinInfoName = null;
            viewModelLayoutType = 0;
            refresh = null;
            viewModelSpanCount = 0;
            coinInfoNotChecked = false;
        }
        if ((dirtyFlags & 0x1805L) != 0) {

            TextViewBindingAdapter.setText(this.etSearch, coinInfoName);
            TextViewBindingAdapter.setText(this.tvCoinName, coinInfoName);
        }
        if ((dirtyFlags & 0x1405L) != 0) {

            EditTextBindings.setFocused(this.etSearch, coinInfoChecked);
            CommonBindingAdapters.setVisible(this.layoutEmpty, coinInfoNotChecked);
            CommonBindingAdapters.setVisible(this.layoutFooter, coinInfoChecked);
        }
        // Runs only on the full pass. A presenter set later keeps these listeners, which read
        // this.viewModel when they fire.
        if ((dirtyFlags & 0x1000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
            this.layoutEmpty.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.tvCoinName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvCoinNameandroidTextAttrChanged);
            this.tvAction.setOnClickListener(mCallback6);
        }
        // The refresh handler is applied again only for a new presenter or a full pass. The
        // single-property bits that rebuild the list setup do not reach this test.
        if ((dirtyFlags & 0x1001L) != 0) {

            RecyclerBindings.setRefreshHandler(this.refreshLayout, refresh);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.recyclerView.setClipToPadding(viewModelClipToPadding);
        }
        if ((dirtyFlags & 0x12f1L) != 0) {

            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelSpacing, viewModelLayoutType, viewModelSpanCount, viewModelItemTouchListener, refresh);
        }
        if ((dirtyFlags & 0x1103L) != 0) {

            // The placeholder receives the int's current value, or 0 when no int is available.
            RecyclerBindings.setPlaceholder(this.recyclerView, selectedIndexGet, viewModelPlaceholderListener);
        }
    }

    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources read this.viewModel at click time and ignore the click while it is null.
        switch(sourceId) {
            case 2: {
                CoinSelectPresenter viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleChecked();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                CoinSelectPresenter viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleChecked();
                }
                break;
            }
        }
    }

    @NonNull
    public static WalletCoinSelectActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws. Only a root carrying this layout's tag can be
        // bound.
        if (!"layout/wallet_coin_select_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletCoinSelectActBinding(bindingComponent, view);
    }
}
