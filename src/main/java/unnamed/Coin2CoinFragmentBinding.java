/*
 * Keeps the views of one trade screen layout in step with a CoinTradePresenter, its emptyState
 * boolean and its tradeState CoinTradeViewModel, using the Android data binding base class. Those
 * three objects are watched in observer slots 0, 1 and 2, and each property notification ORs a bit
 * into mDirtyFlags. executeBindings() takes those bits and recomputes only the values whose masks
 * match. It then writes only the views whose masks match, so one property change touches only the
 * views that depend on it. The price and amount EditTexts write their text back into the trade
 * state through inverse listeners. Taps and amount edits go through numbered ClickHandler and
 * ItemClickHandler objects to _internalCallbackOnClick and afterTextChanged, which call the
 * presenter that is bound at that moment.
 */
package unnamed;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

public class Coin2CoinFragmentBinding extends android.databinding.ViewDataBinding implements ItemClickHandler.AfterTextChangedListener, ClickHandler.ClickCallback  {
    /**
     * No included layouts and no id-only views, so mapBindings locates all 30 views through their
     * binding tags alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Views with public fields can be reached by callers; the private ones are read and written
     * only inside this class.
     */
    @NonNull
    public final BubbleSeekBar seekBar;
    @NonNull
    public final TextView availableText;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final EditText priceInput;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final RecyclerView depthList;
    @NonNull
    private final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final TextView buyLabel;
    @NonNull
    private final TextView sellLabel;
    @NonNull
    private final TextView marketPriceLabel;
    @NonNull
    private final LinearLayout buyHintRow;
    @NonNull
    private final TextView maxSellText;
    @NonNull
    private final TextView maxBuyText;
    @NonNull
    private final LinearLayout sellHintRow;
    @NonNull
    private final TextView priceSetText;
    @NonNull
    private final com.rd.views.NoDoubleClickTextView directionArrow;
    @NonNull
    private final TextView allButton;
    @NonNull
    private final LinearLayout sellPanel;
    @NonNull
    private final TextView valuationText;
    @NonNull
    private final com.rd.views.NoDoubleClickButton submitButton;
    @NonNull
    private final TextView digitsText;
    @NonNull
    private final com.rd.views.LeftRightLayout priceTypeLayout;
    @NonNull
    private final TextView loginHintText;
    @NonNull
    private final TextView priceCurrencyText;
    @NonNull
    private final TextView upPriceText;
    @NonNull
    private final TextView downPriceText;
    @NonNull
    private final TextView marketArrowText;
    @NonNull
    public final RecyclerView orderList;
    @NonNull
    public final com.rd.views.appbar.ToolBar toolBar;
    // variables
    @Nullable
    private CoinTradePresenter viewModel;
    /**
     * Created on the first pass that has a presenter, then kept and pointed at whichever presenter
     * the later passes see.
     */
    private SeekBarListener seekBarListener;
    // writes the price input text back into the trade info
    private android.databinding.InverseBindingListener priceInputAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String priceText = TextViewBindingAdapter.getTextString(Coin2CoinFragmentBinding.this.priceInput);
            CoinTradePresenter viewModel = Coin2CoinFragmentBinding.this.viewModel;
            // Text typed while no presenter or no trade state is bound is not stored anywhere,
            // because both null checks must pass first.
            if (viewModel != null) {
                CoinTradeViewModel tradeInfo = viewModel.tradeState;
                if (tradeInfo != null) {
                    // The price field's text goes to setSellAmount, and the forward binding for
                    // priceInput reads getSellAmount, so the field and that one property
                    // round-trip as a pair.
                    tradeInfo.setSellAmount(priceText);
                }
            }
        }
    };
    // writes the amount input text back into the trade info
    private android.databinding.InverseBindingListener amountInputAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String amountText = TextViewBindingAdapter.getTextString(Coin2CoinFragmentBinding.this.amountInput);
            CoinTradePresenter viewModel = Coin2CoinFragmentBinding.this.viewModel;
            if (viewModel != null) {
                CoinTradeViewModel tradeInfo = viewModel.tradeState;
                if (tradeInfo != null) {
                    // The amount field's text goes to setBuyAmount, and the forward binding for
                    // amountInput reads getBuyAmount back.
                    tradeInfo.setBuyAmount(amountText);
                }
            }
        }
    };
    // dirty bits: 0x1 viewModel, 0x2 loadingDone, 0x4 tradeInfo, higher bits single properties
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener digitsClickListener;
    @Nullable
    private final android.view.View.OnClickListener priceTypeListener;
    @Nullable
    private final android.view.View.OnClickListener directionClickListener;
    @Nullable
    private final android.view.View.OnClickListener allClickListener;
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    @Nullable
    private final android.view.View.OnClickListener priceSetListener;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged amountTextListener;
    @Nullable
    private final android.view.View.OnClickListener maxBuyListener;
    @Nullable
    private final android.view.View.OnClickListener downPriceListener;
    @Nullable
    private final android.view.View.OnClickListener maxSellListener;
    @Nullable
    private final android.view.View.OnClickListener marketArrowListener;
    @Nullable
    private final android.view.View.OnClickListener priceCheckListener;
    @Nullable
    private final android.view.View.OnClickListener upPriceListener;

    /**
     * Takes the inflated root and the 30 views mapBindings found, clears their tags and builds the
     * click and text handlers. It finishes by marking everything dirty, so the first
     * executeBindings() pass fills every view and attaches every listener.
     */
    public Coin2CoinFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observer slots; slots 0, 1 and 2 hold the presenter, its emptyState
        // and its tradeState, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3);
        // Each index below must hold a view of the cast type in this layout, or construction fails
        // with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds);
        this.seekBar = (BubbleSeekBar) bindings[12];
        // Once a view is held in a field, its binding tag has served its purpose and is cleared.
        this.seekBar.setTag(null);
        this.availableText = (TextView) bindings[9];
        this.availableText.setTag(null);
        this.statusLabel = (TextView) bindings[3];
        this.statusLabel.setTag(null);
        this.priceInput = (EditText) bindings[20];
        this.priceInput.setTag(null);
        this.amountInput = (EditText) bindings[16];
        this.amountInput.setTag(null);
        this.changeText = (TextView) bindings[4];
        this.changeText.setTag(null);
        this.depthList = (RecyclerView) bindings[26];
        this.depthList.setTag(null);
        this.refreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.buyLabel = (TextView) bindings[10];
        this.buyLabel.setTag(null);
        this.sellLabel = (TextView) bindings[11];
        this.sellLabel.setTag(null);
        this.marketPriceLabel = (TextView) bindings[13];
        this.marketPriceLabel.setTag(null);
        this.buyHintRow = (LinearLayout) bindings[14];
        this.buyHintRow.setTag(null);
        this.maxSellText = (TextView) bindings[15];
        this.maxSellText.setTag(null);
        this.maxBuyText = (TextView) bindings[17];
        this.maxBuyText.setTag(null);
        this.sellHintRow = (LinearLayout) bindings[18];
        this.sellHintRow.setTag(null);
        this.priceSetText = (TextView) bindings[19];
        this.priceSetText.setTag(null);
        this.directionArrow = (com.rd.views.NoDoubleClickTextView) bindings[2];
        this.directionArrow.setTag(null);
        this.allButton = (TextView) bindings[21];
        this.allButton.setTag(null);
        this.sellPanel = (LinearLayout) bindings[22];
        this.sellPanel.setTag(null);
        this.valuationText = (TextView) bindings[23];
        this.valuationText.setTag(null);
        this.submitButton = (com.rd.views.NoDoubleClickButton) bindings[24];
        this.submitButton.setTag(null);
        this.digitsText = (TextView) bindings[25];
        this.digitsText.setTag(null);
        this.priceTypeLayout = (com.rd.views.LeftRightLayout) bindings[27];
        this.priceTypeLayout.setTag(null);
        this.loginHintText = (TextView) bindings[29];
        this.loginHintText.setTag(null);
        this.priceCurrencyText = (TextView) bindings[5];
        this.priceCurrencyText.setTag(null);
        this.upPriceText = (TextView) bindings[6];
        this.upPriceText.setTag(null);
        this.downPriceText = (TextView) bindings[7];
        this.downPriceText.setTag(null);
        this.marketArrowText = (TextView) bindings[8];
        this.marketArrowText.setTag(null);
        this.orderList = (RecyclerView) bindings[28];
        this.orderList.setTag(null);
        this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
        this.toolBar.setTag(null);
        // Stores this binding on the root view, so the binding can later be fetched from the view.
        setRootTag(root);
        // listeners
        digitsClickListener = new ClickHandler(this, 12);
        // Each handler carries a source id that comes back in _internalCallbackOnClick or
        // afterTextChanged. Ids 1 to 13 are each used once, and id 7 is the only text handler,
        // which is why the click switch has no case 7.
        priceTypeListener = new ClickHandler(this, 13);
        directionClickListener = new ClickHandler(this, 1);
        allClickListener = new ClickHandler(this, 10);
        submitClickListener = new ClickHandler(this, 11);
        priceSetListener = new ClickHandler(this, 9);
        amountTextListener = new ItemClickHandler(this, 7);
        maxBuyListener = new ClickHandler(this, 8);
        downPriceListener = new ClickHandler(this, 4);
        maxSellListener = new ClickHandler(this, 6);
        marketArrowListener = new ClickHandler(this, 5);
        priceCheckListener = new ClickHandler(this, 2);
        upPriceListener = new ClickHandler(this, 3);
        // Runs last, so every view field and listener above exists before a rebind is requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so the field's initial -1 is replaced by bit 36 alone.
            // Every mask tested in executeBindings() includes 0x1000000000, so this one bit makes every section
            // run. For example, 0x1000000781 & 0x1000000000 is non-zero.
            mDirtyFlags = 0x1000000000L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass, and afterwards whenever any tracked bit is
     * waiting to be taken by executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (240 == variableId) {
                setViewModel((CoinTradePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration moves slot 0 from the old presenter to the new one, so later
     * notifications from a replaced presenter no longer mark this binding dirty.
     */
    public void setViewModel(@Nullable CoinTradePresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        // Only bit 0x1 is needed. Every mask that reads presenter or trade state includes it, so a
        // new presenter refreshes all of them; only the one-time listener block, which has its own
        // bit, does not. The update is taken under the same lock that executeBindings() uses to
        // take and clear the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CoinTradePresenter) object, fieldId);
            case 1 :
                return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTradeInfo((CoinTradeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole presenter changed and sets 0x1, which re-reads everything taken
     * from the presenter, including which tradeState and emptyState to watch. Ids 85, 86, 87 and
     * 83 set 0x8 to 0x40, which only the depth list mask 0x1000000079 contains. Ids 180, 181, 182
     * and 178 set 0x80 to 0x400, which only the order list mask 0x1000000781 contains. For
     * example, id 181 sets 0x100, and the next pass re-reads the order list's adapter, layout
     * type, span count, touch listener and refresh handler and rebinds only that list. Any other
     * id sets nothing and returns false.
     */
    private boolean onChangeViewModel(CoinTradePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value notification, counts. It sets 0x2, which the 0x1000000003
     * masks use to re-read emptyState and toggle loginHintText and orderList.
     */
    private boolean onChangeObservableBoolean(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the whole trade info dirty. The other ids map one-to-one onto bits 0x800 to
     * 0x800000000, and each mask in executeBindings() combines its bit with 0x5 and the full-rebind bit
     * 0x1000000000. Unknown ids return false.
     */
    private boolean onChangeTradeInfo(CoinTradeViewModel TradeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 201) {
            // For example, id 201 sets 0x800, which matches only 0x1000000805 and 0x1ffffff805.
            // The next pass re-reads isBuyEnabled and replaces directionArrow's right drawable,
            // and leaves every other view as it is.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it computes every output whose mask intersects the taken bits,
     * reading the presenter and trade state and choosing resources. Then it writes every view
     * whose mask matches, using those outputs. While choosing branches it ORs extra bits above bit
     * 36 into its local dirtyFlags, and later steps test those bits so that values a chosen branch
     * needs get computed even if their own mask did not match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock. A change that arrives during the rest of executeBindings()
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Outputs start at null, false or 0. When a mask does not match, the value stays at its
        // default but is never written, because each view write is guarded by the same mask that
        // computes the value.
        Drawable statusBackground = null;
        String maxCanSell = null;
        String priceInputHint = null;
        RefreshHandler refreshListener = null;
        Drawable submitBackground = null;
        boolean sellHintVisible = false;
        String referencePriceTips = null;
        String submitText = null;
        boolean isMarketPrice = false;
        // Read once into a local so that every step of this pass uses one presenter reference.
        CoinTradePresenter viewModel = this.viewModel;
        String marketArrowLabel = null;
        int valuationBackgroundColor = 0;
        String digitsLabel = null;
        String priceCurrencyLabel = null;
        String amountText = null;
        int downPriceBackgroundColor = 0;
        String baseCoin = null;
        int orderLayoutType = 0;
        String amountHint = null;
        boolean priceTypeVisible = false;
        int changeTextColor = 0;
        int tradeType = 0;
        boolean isLimitPrice = false;
        int upPriceTextColor = 0;
        int upPriceBackgroundColor = 0;
        String statusText = null;
        Drawable marketArrowDrawable = null;
        int orderSpanCount = 0;
        String changeValue = null;
        Drawable directionArrowDrawable = null;
        String priceText = null;
        String canSellText = null;
        int downPriceTextColor = 0;
        boolean buyHintVisible = false;
        boolean isBuy = false;
        boolean loadingDoneValue = false;
        RecyclerView.Adapter orderAdapter = null;
        boolean notLoadingDone = false;
        RecyclerView.OnItemTouchListener orderTouchListener = null;
        boolean isSell = false;
        String canBuyText = null;
        CoinTradeViewModel tradeInfo;
        RecyclerView.OnItemTouchListener depthTouchListener;
        boolean submitEnabled;
        String valuationValue;
        String availableAmount;
        int depthSpanCount;
        String directionText;
        int depthLayoutType;
        RecyclerView.Adapter depthAdapter;
        SeekBarListener boundSeekBarListener;
        // 0x1fffffffff covers bits 0 to 36, every bit the change handlers and invalidateAll() can
        // set. With none set, every output keeps its default and no view is touched, because each
        // write below is guarded by a mask.
        if ((0x1fffffffffL & dirtyFlags) != 0L) {
            // The listener object is reused across passes and only retargeted. setValue returns it
            // because the presenter is non-null here; otherwise the bound listener is null.
            if ((0x1000000001L & dirtyFlags) != 0L && viewModel != null) {
                SeekBarListener listenerImpl;
                if (seekBarListener == null) {
                    listenerImpl = new SeekBarListener();
                    seekBarListener = listenerImpl;
                } else {
                    listenerImpl = seekBarListener;
                }
                boundSeekBarListener = listenerImpl.setValue(viewModel);
            } else {
                boundSeekBarListener = null;
            }
            // These five presenter values feed only the order list and, through refreshListener,
            // the refresh layout. With no presenter they stay null or 0.
            if ((0x1000000781L & dirtyFlags) != 0L && viewModel != null) {
                refreshListener = viewModel.getRefreshHandler();
                orderLayoutType = viewModel.getLayoutType();
                orderSpanCount = viewModel.getSpanCount();
                orderAdapter = viewModel.getAdapter();
                orderTouchListener = viewModel.getTouchListener();
            }
            if ((0x1000000003L & dirtyFlags) != 0L) {
                ObservableBoolean loadingDone;
                if (viewModel != null) {
                    loadingDone = viewModel.emptyState;
                } else {
                    loadingDone = null;
                }
                // Registering slot 1 on every matching pass swaps the watched boolean to the
                // current presenter's emptyState, or drops the watch when there is none, so only
                // the live presenter's flag can mark this binding dirty.
                updateRegistration(1, loadingDone);
                if (loadingDone != null) {
                    loadingDoneValue = loadingDone.get();
                }
                // With no boolean to read, loadingDoneValue stays false and notLoadingDone is
                // true, which means loginHintText is hidden and orderList is shown.
                notLoadingDone = !loadingDoneValue;
            }
            // 0x1ffffff805 is 0x1, 0x4, every trade state bit and the full-rebind bit. A change
            // that touches only the presenter's list fields or emptyState therefore skips all
            // trade state reads.
            if ((0x1ffffff805L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    tradeInfo = viewModel.tradeState;
                } else {
                    tradeInfo = null;
                }
                // Slot 2 follows the presenter's current tradeState, so when the presenter signals
                // field 0 after swapping that object, the watch moves to the new one.
                updateRegistration(2, tradeInfo);
                // maxCanSell is only read here. It is formatted later, in the 0x1002800005 block,
                // which uses the same mask, so the value is always ready when that block runs.
                if ((0x1002800005L & dirtyFlags) != 0L && tradeInfo != null) {
                    maxCanSell = tradeInfo.getTotalAmount();
                }
                if ((0x1000000805L & dirtyFlags) != 0L) {
                    boolean arrowUp;
                    if (tradeInfo != null) {
                        arrowUp = tradeInfo.isBuyEnabled();
                    } else {
                        arrowUp = false;
                    }
                    if ((0x1000000805L & dirtyFlags) != 0L) {
                        if (arrowUp) {
                            dirtyFlags |= 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000000L;
                        }
                    }
                    // isBuyEnabled picks the arrow: true gives icon_arrow_up on directionArrow's
                    // right side, and false or no trade state gives icon_arrow_down.
                    directionArrowDrawable = arrowUp ? getDrawableFromResource(directionArrow, com.rd.szzc.R.drawable.icon_arrow_up)
                            : getDrawableFromResource(directionArrow, com.rd.szzc.R.drawable.icon_arrow_down);
                }
                if ((0x1080000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    submitBackground = tradeInfo.getButtonBackground();
                }
                if ((0x1000010005L & dirtyFlags) != 0L) {
                    String currencyName;
                    String currentPrice;
                    if (tradeInfo != null) {
                        currencyName = tradeInfo.getNote();
                        currentPrice = tradeInfo.getName();
                    } else {
                        currentPrice = null;
                        currencyName = null;
                    }
                    String formattedPrice = NumberFormatter.format(2, currentPrice);
                    // The string resource takes getNote() first and the formatted getName()
                    // second. With no trade state, both raw values are null and the label is still
                    // built.
                    priceCurrencyLabel = priceCurrencyText.getResources().getString(com.rd.szzc.R.string.coin2coin_price_currency, currencyName, formattedPrice);
                }
                if ((0x1200000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    submitText = tradeInfo.getButtonText();
                }
                if ((0x1000080005L & dirtyFlags) != 0L && tradeInfo != null) {
                    marketArrowLabel = tradeInfo.getBuyType();
                }
                // Runs when 0x20000 or any bit from 0x100000 to 0x800000 is set, because the
                // available label depends on the balance, accuracy, trade type and coin names read
                // from these bits.
                if ((0x1000f20005L & dirtyFlags) != 0L) {
                    String availableValue;
                    int availableDigits;
                    if (tradeInfo != null) {
                        availableValue = tradeInfo.getBalance();
                        // tradeType is assigned only when a trade state exists. Otherwise it keeps
                        // 0, so a missing trade state is shown as a buy, with isBuy true.
                        tradeType = tradeInfo.getTradeType();
                        availableDigits = tradeInfo.getAccuracy();
                    } else {
                        availableDigits = 0;
                        availableValue = null;
                    }
                    // tradeType 0 gives isBuy, and below, 1 gives isSell. Any other value gives
                    // neither: for example, 2 hides both buyLabel and sellLabel and gives the
                    // valuation the sell color.
                    if (tradeType == 0) {
                        isBuy = true;
                    } else {
                        isBuy = false;
                    }
                    availableAmount = NumberFormatter.format(12, availableDigits, availableValue);
                    // Bits ORed into dirtyFlags during this pass exist only in the local copy.
                    // mDirtyFlags was already cleared, so they never carry into another pass.
                    if ((0x1000020005L & dirtyFlags) != 0L) {
                        if (isBuy) {
                            dirtyFlags = dirtyFlags | 0x40000000000L | 0x4000000000000L | 0x10000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000000000L | 0x2000000000000L | 0x8000000000000L;
                        }
                    }
                    // 0x4000000000000000 for a buy or 0x2000000000000000 otherwise tells the
                    // available label step which coin name to read: getVolume for a buy,
                    // getCoinName for anything else.
                    if ((0x1000f20005L & dirtyFlags) != 0L) {
                        if (isBuy) {
                            dirtyFlags |= 0x4000000000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000000000L;
                        }
                    }
                    if ((0x1000020005L & dirtyFlags) != 0L) {
                        if (isBuy) {
                            valuationBackgroundColor = getColorFromResource(valuationText, com.rd.szzc.R.color.valuation_buy_color);
                        } else {
                            valuationBackgroundColor = getColorFromResource(valuationText, com.rd.szzc.R.color.valuation_sell_color);
                        }
                        // A buy highlights the up price tab with an up_color background and white
                        // text. Otherwise the tab gets colorBackground with up_color text. The
                        // down tab below mirrors this with down_color when isSell is true.
                        if (isBuy) {
                            upPriceTextColor = getColorFromResource(upPriceText, com.rd.szzc.R.color.text_white);
                        } else {
                            upPriceTextColor = getColorFromResource(upPriceText, com.rd.szzc.R.color.up_color);
                        }
                        upPriceBackgroundColor = isBuy ? getColorFromResource(upPriceText, com.rd.szzc.R.color.up_color) : getColorFromResource(upPriceText, com.rd.szzc.R.color.colorBackground);
                    }
                    // isSell is computed here only when the trade type mask matches. When only the
                    // price mode changes, it is filled in after this block from bit 0x10000000000,
                    // so the hint rows still get a correct value.
                    if ((0x1000020005L & dirtyFlags) != 0L) {
                        if (tradeType == 1) {
                            isSell = true;
                        } else {
                            isSell = false;
                        }
                        if ((0x1000020005L & dirtyFlags) != 0L) {
                            if (isSell) {
                                dirtyFlags = dirtyFlags | 0x100000000000L | 0x1000000000000000L;
                            } else {
                                dirtyFlags = dirtyFlags | 0x80000000000L | 0x800000000000000L;
                            }
                        }
                        if (isSell) {
                            downPriceBackgroundColor = getColorFromResource(downPriceText, com.rd.szzc.R.color.down_color);
                        } else {
                            downPriceBackgroundColor = getColorFromResource(downPriceText, com.rd.szzc.R.color.colorBackground);
                        }
                        downPriceTextColor = isSell ? getColorFromResource(downPriceText, com.rd.szzc.R.color.text_white) : getColorFromResource(downPriceText, com.rd.szzc.R.color.down_color);
                    }
                } else {
                    availableAmount = null;
                }
                if ((0x1000040005L & dirtyFlags) != 0L) {
                    boolean marketArrowUp;
                    if (tradeInfo != null) {
                        // isSellEnabled picks marketArrowText's right drawable: up when true, and
                        // down when false or when there is no trade state.
                        marketArrowUp = tradeInfo.isSellEnabled();
                    } else {
                        marketArrowUp = false;
                    }
                    if ((0x1000040005L & dirtyFlags) != 0L) {
                        if (marketArrowUp) {
                            dirtyFlags |= 0x40000000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000000L;
                        }
                    }
                    marketArrowDrawable = marketArrowUp ? getDrawableFromResource(marketArrowText, com.rd.szzc.R.drawable.icon_arrow_up)
                            : getDrawableFromResource(marketArrowText, com.rd.szzc.R.drawable.icon_arrow_down);
                }
                if ((0x1010000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    amountText = tradeInfo.getBuyAmount();
                }
                // priceType 1 means market and 0 means limit for the checks below. With no trade
                // state it is 0, so the limit layout is chosen.
                if ((0x1008420005L & dirtyFlags) != 0L) {
                    int priceType;
                    if (tradeInfo != null) {
                        priceType = tradeInfo.getPriceMode();
                    } else {
                        priceType = 0;
                    }
                    if ((0x1008020005L & dirtyFlags) != 0L) {
                        if (priceType == 1) {
                            isMarketPrice = true;
                        } else {
                            isMarketPrice = false;
                        }
                        if ((0x1008020005L & dirtyFlags) != 0L) {
                            if (isMarketPrice) {
                                // A market price ORs 0x10000000000 and 0x400000000000000. These
                                // make the step after this block fetch the trade type and derive
                                // isSell and isBuy, which buyHintVisible and sellHintVisible need
                                // even when the trade type mask did not match.
                                dirtyFlags = dirtyFlags | 0x10000000000L | 0x400000000000000L;
                            } else {
                                dirtyFlags = dirtyFlags | 0x8000000000L | 0x200000000000000L;
                            }
                        }
                    }
                    if ((0x1008400005L & dirtyFlags) != 0L) {
                        if (priceType == 0) {
                            isLimitPrice = true;
                        } else {
                            isLimitPrice = false;
                        }
                        if ((0x1008400005L & dirtyFlags) != 0L) {
                            // A limit price ORs 0x400000000000 and anything else ORs
                            // 0x200000000000. The hint step then builds only the matching one of
                            // the two amount hints.
                            if (isLimitPrice) {
                                dirtyFlags |= 0x400000000000L;
                            } else {
                                dirtyFlags |= 0x200000000000L;
                            }
                        }
                    }
                }
                int amountDigits;
                // baseCoin and amountDigits feed three strings: the priceInput hint, the can-sell
                // text and the can-buy text. Each string is rebuilt only under its own narrower
                // mask. With no trade state, baseCoin stays null and the digit count is 0.
                if ((0x1003800005L & dirtyFlags) != 0L) {
                    if (tradeInfo != null) {
                        baseCoin = tradeInfo.getCoinName();
                        amountDigits = tradeInfo.getMaxDigits();
                    } else {
                        amountDigits = 0;
                    }
                    if ((0x1000800005L & dirtyFlags) != 0L) {
                        priceInputHint = priceInput.getResources().getString(com.rd.szzc.R.string.coin2coin_hint_number, baseCoin);
                    }
                    if ((0x1002800005L & dirtyFlags) != 0L) {
                        String formattedCanSell = NumberFormatter.format(12, amountDigits, maxCanSell);
                        // coin2coin_can_sell takes the total amount formatted with amountDigits
                        // first and baseCoin second.
                        canSellText = sellLabel.getResources().getString(com.rd.szzc.R.string.coin2coin_can_sell, formattedCanSell, baseCoin);
                    }
                } else {
                    amountDigits = 0;
                }
                if ((0x1800000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    // priceTypeLayout is shown only when isLoggedIn returns true. With no trade
                    // state it stays hidden.
                    priceTypeVisible = tradeInfo.isLoggedIn();
                }
                if ((0x1000004005L & dirtyFlags) != 0L && tradeInfo != null) {
                    statusText = tradeInfo.getPercentText();
                }
                if ((0x1100000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    // With no trade state the submit button is disabled.
                    submitEnabled = tradeInfo.isButtonEnabled();
                } else {
                    submitEnabled = false;
                }
                if ((0x1000008005L & dirtyFlags) != 0L && tradeInfo != null) {
                    changeValue = tradeInfo.getFormattedPrice();
                }
                if ((0x1020000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    priceText = tradeInfo.getSellAmount();
                }
                if ((0x1000002005L & dirtyFlags) != 0L) {
                    boolean isRising;
                    if (tradeInfo != null) {
                        // isPriceUp picks statusLabel's background, fillet_up_bg or
                        // fillet_down_bg, and changeText's color, up_color or down_color. False
                        // and a missing trade state both take the down look.
                        isRising = tradeInfo.isPriceUp();
                    } else {
                        isRising = false;
                    }
                    if ((0x1000002005L & dirtyFlags) != 0L) {
                        if (isRising) {
                            dirtyFlags = dirtyFlags | 0x4000000000L | 0x1000000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x2000000000L | 0x800000000000L;
                        }
                    }
                    if (isRising) {
                        statusBackground = getDrawableFromResource(statusLabel, com.rd.szzc.R.drawable.fillet_up_bg);
                    } else {
                        statusBackground = getDrawableFromResource(statusLabel, com.rd.szzc.R.drawable.fillet_down_bg);
                    }
                    changeTextColor = isRising ? getColorFromResource(changeText, com.rd.szzc.R.color.up_color) : getColorFromResource(changeText, com.rd.szzc.R.color.down_color);
                } else {
                    changeTextColor = 0;
                }
                if ((0x1000001005L & dirtyFlags) != 0L && tradeInfo != null) {
                    // getTotal becomes directionArrow's text. Its drawable is set in the separate
                    // 0x1000000805 step.
                    directionText = tradeInfo.getTotal();
                } else {
                    directionText = null;
                }
                if ((0x1001800005L & dirtyFlags) != 0L) {
                    // The can-buy string formats getFrozenAmount with the same amountDigits, and
                    // uses baseCoin as its second argument, like the can-sell string.
                    String formattedCanBuy = NumberFormatter.format(12, amountDigits, tradeInfo != null ? tradeInfo.getFrozenAmount() : null);
                    canBuyText = buyLabel.getResources().getString(com.rd.szzc.R.string.coin2coin_can_buy, formattedCanBuy, baseCoin);
                }
                if ((0x1400000005L & dirtyFlags) != 0L) {
                    String digits = tradeInfo != null ? tradeInfo.getPriceText() : null;
                    digitsLabel = digitsText.getResources().getString(com.rd.szzc.R.string.coin2coin_digits, digits);
                }
                if ((0x1004000005L & dirtyFlags) != 0L) {
                    String referencePrice = tradeInfo != null ? tradeInfo.getCurrentLimit() : null;
                    // With no trade state, the reference price tips are still built, with a null
                    // reference price.
                    referencePriceTips = marketPriceLabel.getResources().getString(com.rd.szzc.R.string.coin2coin_market_reference_price_tips, referencePrice);
                }
                if ((0x1040000005L & dirtyFlags) != 0L && tradeInfo != null) {
                    valuationValue = tradeInfo.getValuationText();
                } else {
                    valuationValue = null;
                }
            } else {
                // No trade state bit is set, so every trade-derived output resets to its default.
                // Every view write that uses these outputs has a mask inside 0x1ffffff805, so none
                // of them runs on this path.
                valuationValue = null;
                canBuyText = null;
                availableAmount = null;
                downPriceTextColor = 0;
                canSellText = null;
                priceText = null;
                isBuy = false;
                directionArrowDrawable = null;
                submitEnabled = false;
                statusText = null;
                upPriceBackgroundColor = 0;
                upPriceTextColor = 0;
                marketArrowDrawable = null;
                isLimitPrice = false;
                changeTextColor = 0;
                baseCoin = null;
                downPriceBackgroundColor = 0;
                priceTypeVisible = false;
                tradeInfo = null;
                priceCurrencyLabel = null;
                valuationBackgroundColor = 0;
                marketArrowLabel = null;
                directionText = null;
                digitsLabel = null;
                submitText = null;
                submitBackground = null;
                priceInputHint = null;
                referencePriceTips = null;
                changeValue = null;
                tradeType = 0;
                amountText = null;
                isMarketPrice = false;
                statusBackground = null;
            }
            // The four depth list values come from the presenter only when it is non-null and a
            // depth bit, 0x1 or the full-rebind bit is set. Otherwise the depth list is set up
            // with no adapter and zero counts.
            if ((0x1000000079L & dirtyFlags) != 0L && viewModel != null) {
                depthSpanCount = viewModel.getDepthSpanCount();
                depthAdapter = viewModel.getDepthAdapter();
                depthTouchListener = viewModel.getDepthTouchListener();
                depthLayoutType = viewModel.getDepthLayoutType();
            } else {
                depthAdapter = null;
                depthSpanCount = 0;
                depthTouchListener = null;
                depthLayoutType = 0;
            }
        } else {
            // No tracked bit is set. Every output resets, no later mask can match, and the pass
            // writes no view.
            depthTouchListener = null;
            depthAdapter = null;
            depthSpanCount = 0;
            marketArrowDrawable = null;
            orderLayoutType = 0;
            tradeInfo = null;
            depthLayoutType = 0;
            submitEnabled = false;
            downPriceBackgroundColor = 0;
            directionArrowDrawable = null;
            priceCurrencyLabel = null;
            notLoadingDone = false;
            canSellText = null;
            valuationBackgroundColor = 0;
            loadingDoneValue = false;
            isMarketPrice = false;
            orderAdapter = null;
            referencePriceTips = null;
            valuationValue = null;
            refreshListener = null;
            baseCoin = null;
            boundSeekBarListener = null;
            tradeType = 0;
            amountText = null;
            digitsLabel = null;
            isLimitPrice = false;
            upPriceTextColor = 0;
            marketArrowLabel = null;
            submitText = null;
            upPriceBackgroundColor = 0;
            statusText = null;
            submitBackground = null;
            orderSpanCount = 0;
            priceInputHint = null;
            changeValue = null;
            statusBackground = null;
            priceText = null;
            downPriceTextColor = 0;
            availableAmount = null;
            orderTouchListener = null;
            directionText = null;
            canBuyText = null;
            isBuy = false;
        }
        // 0x400010000000000 is the union of the two bits that the market-price branch ORs. The
        // trade type is fetched again here because the trade type block above may not have run in
        // this pass.
        if ((0x400010000000000L & dirtyFlags) != 0L) {
            if (tradeInfo != null) {
                tradeType = tradeInfo.getTradeType();
            }
            // Re-derives isBuy for the sell hint row. This matters on passes where only the price
            // mode changed and isBuy still holds its default.
            if ((0x400000000000000L & dirtyFlags) != 0L) {
                if (tradeType == 0) {
                    isBuy = true;
                } else {
                    isBuy = false;
                }
                if ((0x1000020005L & dirtyFlags) != 0L) {
                    if (isBuy) {
                        dirtyFlags = dirtyFlags | 0x40000000000L | 0x4000000000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000000000L | 0x2000000000000L | 0x8000000000000L;
                    }
                }
                if ((0x1000f20005L & dirtyFlags) != 0L) {
                    if (isBuy) {
                        dirtyFlags |= 0x4000000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                }
            }
            // Re-derives isSell for the buy hint row on the same kind of pass.
            if ((0x10000000000L & dirtyFlags) != 0L) {
                if (tradeType == 1) {
                    isSell = true;
                } else {
                    isSell = false;
                }
                if ((0x1000020005L & dirtyFlags) != 0L) {
                    if (isSell) {
                        dirtyFlags = dirtyFlags | 0x100000000000L | 0x1000000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x800000000000000L;
                    }
                }
            }
        }
        String quoteCoin;
        String limitPriceHint;
        String transactionHint;
        // 0x600000000000 is the limit or non-limit bit. Whichever one is set, quoteCoin comes from
        // getVolume and only that one hint string is built; with no trade state it is built with a
        // null coin.
        if ((0x600000000000L & dirtyFlags) != 0L) {
            if (tradeInfo != null) {
                quoteCoin = tradeInfo.getVolume();
            } else {
                quoteCoin = null;
            }
            limitPriceHint = (0x400000000000L & dirtyFlags) != 0L
                    ? amountInput.getResources().getString(com.rd.szzc.R.string.coin2coin_hint_price, quoteCoin) : null;
            transactionHint = (0x200000000000L & dirtyFlags) != 0L
                    ? amountInput.getResources().getString(com.rd.szzc.R.string.coin2coin_hint_transaction, quoteCoin) : null;
        } else {
            quoteCoin = null;
            transactionHint = null;
            limitPriceHint = null;
        }
        if ((0x1008020005L & dirtyFlags) != 0L) {
            // Example: a market price with tradeType 1 gives buyHintVisible false and
            // sellHintVisible true, and tradeType 0 gives the reverse. A limit price shows both
            // rows.
            buyHintVisible = isMarketPrice ? !isSell : true;
            sellHintVisible = isMarketPrice ? !isBuy : true;
        }
        if ((0x1008400005L & dirtyFlags) != 0L) {
            // A limit price uses the coin2coin_hint_price text and any other mode the
            // coin2coin_hint_transaction text, both with quoteCoin.
            amountHint = isLimitPrice ? limitPriceHint : transactionHint;
        }
        // Each coin is read fresh only when its branch bit is set. Otherwise it reuses baseCoin or
        // quoteCoin from earlier in the pass, which may still be null.
        String sellCoin = (0x2000000000000000L & dirtyFlags) != 0L && tradeInfo != null ? tradeInfo.getCoinName() : baseCoin;
        String buyCoin = (0x4000000000000000L & dirtyFlags) != 0L && tradeInfo != null ? tradeInfo.getVolume() : quoteCoin;
        String availableLabel;
        if ((0x1000f20005L & dirtyFlags) != 0L) {
            // Example: tradeType 1 leaves isBuy false, bit 0x2000000000000000 was ORed, so
            // sellCoin holds getCoinName() and the label shows the available amount in that coin.
            // A buy uses getVolume() instead.
            String availableCoin = !isBuy ? sellCoin : buyCoin;
            availableLabel = availableText.getResources().getString(com.rd.szzc.R.string.coin2coin_available, availableAmount, availableCoin);
        } else {
            availableLabel = null;
        }
        // Seek bar and refresh handler are re-attached only when the presenter changes or on the
        // full rebind.
        if ((0x1000000001L & dirtyFlags) != 0L) {
            SeekBarBindings.setListeners(this.seekBar, boundSeekBarListener);
            RecyclerBindings.setRefreshHandler(this.refreshLayout, refreshListener);
        }
        if ((0x1000f20005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.availableText, availableLabel);
        }
        // Background and text color come from the same isPriceUp branch, so they always change
        // together.
        if ((0x1000002005L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.statusLabel, statusBackground);
            this.changeText.setTextColor(changeTextColor);
        }
        // Bit 36 is set only by invalidateAll(), so click listeners, text watchers and item spacing
        // are attached once, not on each property change. Replacing the presenter does not need to
        // re-attach them, because every handler reads this.viewModel when it fires.
        if ((0x1000000000L & dirtyFlags) != 0L) {
            this.statusLabel.setOnClickListener(priceCheckListener);
            // The price field has only the inverse listener. The amount field also has
            // amountTextListener, which reaches the presenter's onAmountChanged through
            // afterTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.priceInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, priceInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, amountTextListener, amountInputAttrChanged);
            this.maxSellText.setOnClickListener(maxSellListener);
            this.maxBuyText.setOnClickListener(maxBuyListener);
            this.priceSetText.setOnClickListener(priceSetListener);
            this.directionArrow.setOnClickListener(directionClickListener);
            this.allButton.setOnClickListener(allClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
            this.digitsText.setOnClickListener(digitsClickListener);
            this.priceTypeLayout.setRightTextViewClickEvent(priceTypeListener);
            this.upPriceText.setOnClickListener(upPriceListener);
            this.downPriceText.setOnClickListener(downPriceListener);
            this.marketArrowText.setOnClickListener(marketArrowListener);
            RecyclerBindings.setItemSpacing(this.orderList, 10);
        }
        if ((0x1000004005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.statusLabel, statusText);
        }
        if ((0x1000800005L & dirtyFlags) != 0L) {
            this.priceInput.setHint(priceInputHint);
        }
        if ((0x1020000005L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // a value just written back by the inverse listener does not reset the field on the
            // next pass.
            TextViewBindingAdapter.setText(this.priceInput, priceText);
        }
        if ((0x1008400005L & dirtyFlags) != 0L) {
            // amountHint switches between the limit and non-limit hint as the price mode changes,
            // while the amount text itself is bound separately below.
            this.amountInput.setHint(amountHint);
        }
        if ((0x1010000005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, amountText);
        }
        if ((0x1000008005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.changeText, changeValue);
        }
        if ((0x1000000079L & dirtyFlags) != 0L) {
            // The depth list gets no refresh handler. Only the order list at the end of this
            // method is wired to refreshListener.
            RecyclerBindings.setupRecyclerView(this.depthList, depthAdapter, 0, depthLayoutType, depthSpanCount, depthTouchListener, (RefreshHandler) null);
        }
        if ((0x1001800005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.buyLabel, canBuyText);
        }
        if ((0x1000020005L & dirtyFlags) != 0L) {
            // Both labels and the three price tab colors come from one trade type evaluation, so
            // the buy and sell styling switch together.
            CommonBindingAdapters.setVisible((View) this.buyLabel, isBuy);
            CommonBindingAdapters.setVisible((View) this.sellLabel, isSell);
            ViewBindingAdapter.setBackground(this.valuationText, Converters.convertColorToDrawable(valuationBackgroundColor));
            ViewBindingAdapter.setBackground(this.upPriceText, Converters.convertColorToDrawable(upPriceBackgroundColor));
            this.upPriceText.setTextColor(upPriceTextColor);
            ViewBindingAdapter.setBackground(this.downPriceText, Converters.convertColorToDrawable(downPriceBackgroundColor));
            this.downPriceText.setTextColor(downPriceTextColor);
        }
        if ((0x1002800005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sellLabel, canSellText);
        }
        if ((0x1004000005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.marketPriceLabel, referencePriceTips);
        }
        if ((0x1008000005L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setVisible((View) this.marketPriceLabel, isMarketPrice);
            // A market price shows marketPriceLabel, and a limit price shows sellPanel. A
            // priceType other than 0 or 1 hides both.
            CommonBindingAdapters.setVisible(this.sellPanel, isLimitPrice);
        }
        if ((0x1008020005L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setVisible(this.buyHintRow, buyHintVisible);
            CommonBindingAdapters.setVisible(this.sellHintRow, sellHintVisible);
        }
        if ((0x1000000805L & dirtyFlags) != 0L) {
            // The drawable and the text of directionArrow are under separate masks, so a change to
            // isBuyEnabled does not rewrite the text.
            TextViewBindingAdapter.setDrawableRight(this.directionArrow, directionArrowDrawable);
        }
        if ((0x1000001005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.directionArrow, directionText);
        }
        if ((0x1040000005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.valuationText, valuationValue);
        }
        if ((0x1080000005L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.submitButton, submitBackground);
        }
        if ((0x1100000005L & dirtyFlags) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((0x1200000005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.submitButton, submitText);
        }
        if ((0x1400000005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.digitsText, digitsLabel);
        }
        if ((0x1800000005L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setVisible(this.priceTypeLayout, priceTypeVisible);
        }
        if ((0x1000000003L & dirtyFlags) != 0L) {
            // loginHintText and orderList are opposites: emptyState true shows the hint and hides
            // the list.
            CommonBindingAdapters.setVisible((View) this.loginHintText, loadingDoneValue);
            CommonBindingAdapters.setVisible(this.orderList, notLoadingDone);
        }
        if ((0x1000010005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.priceCurrencyText, priceCurrencyLabel);
        }
        if ((0x1000040005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableRight(this.marketArrowText, marketArrowDrawable);
        }
        if ((0x1000080005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.marketArrowText, marketArrowLabel);
        }
        if ((0x1000000781L & dirtyFlags) != 0L) {
            // Order list setup runs on the presenter bit, any of the four order list bits or the
            // full rebind, and passes refreshListener so the list uses the presenter's refresh
            // handler.
            RecyclerBindings.setupRecyclerView(this.orderList, orderAdapter, 0, orderLayoutType, orderSpanCount, orderTouchListener, refreshListener);
        }
    }

    /**
     * Every ClickHandler made in the constructor calls back here with its source id, and the id
     * picks the presenter method. For example, a tap on directionArrow, id 1, calls
     * onCurrencyClick, and a tap on submitButton, id 11, calls onSubmit. With no presenter bound,
     * the tap does nothing. Id 7 belongs to the text handler and has no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		switch(sourceId) {
		case 1:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onCurrencyClick(callbackArg_0);
				}
			}
			break;
		// Source 10 is allButton.
		case 10:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onAmountPlus(callbackArg_0);
				}
			}
			break;
		case 11:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onSubmit(callbackArg_0);
				}
			}
			break;
		// Source 12 is digitsText.
		case 12:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onDepthClick(callbackArg_0);
				}
			}
			break;
		// Source 13 is the right text of priceTypeLayout.
		case 13:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onBillClick(callbackArg_0);
				}
			}
			break;
		// Source 2 is statusLabel.
		case 2:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onDetailClick(callbackArg_0);
				}
			}
			break;
		// Source 3 is upPriceText.
		case 3:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onBuyTab(callbackArg_0);
				}
			}
			break;
		// Source 4 is downPriceText.
		case 4:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onSellTab(callbackArg_0);
				}
			}
			break;
		// Source 5 is marketArrowText.
		case 5:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onTypeClick(callbackArg_0);
				}
			}
			break;
		// Source 6 is maxSellText.
		case 6:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onPriceMinus(callbackArg_0);
				}
			}
			break;
		// Source 8 is maxBuyText.
		case 8:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onPricePlus(callbackArg_0);
				}
			}
			break;
		// Source 9 is priceSetText.
		case 9:
			{
				// localize variables for thread safety
				boolean viewModelJavaLangObjectNull = false;
				CoinTradePresenter viewModel = this.viewModel;

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {

					viewModel.onAmountMinus(callbackArg_0);
				}
			}
			break;
        }
    }
    /**
     * Only amountTextListener, id 7, calls this, so sourceId is not checked. Every call passes the
     * amount field's Editable to onAmountChanged, including when the field's text is replaced by
     * the binding's own setText.
     */
    @Override
    public final void afterTextChanged(int sourceId , Editable callbackArg_0) {
		// localize variables for thread safety
		boolean viewModelJavaLangObjectNull = false;
		CoinTradePresenter viewModel = this.viewModel;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModel.onAmountChanged(callbackArg_0);
		}
    }
    /**
     * Rejects any view whose tag is not this layout's root tag, because the constructor's
     * index-based casts only fit that layout. The exception message includes the tag that was
     * found.
     */
    @NonNull
    public static Coin2CoinFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/coin2coin_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Coin2CoinFragmentBinding(bindingComponent, view);
    }
    /**
     * Passes seek bar progress events to the presenter's onSeekBarProgress. One instance is kept
     * in seekBarListener and pointed at the current presenter on each pass that re-reads it.
     */
    public static class SeekBarListener implements SeekBarBindings.ProgressListener {
        private CoinTradePresenter value;
        @Override
        public void onProgressChanged(BubbleSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
            value.onSeekBarProgress(seekBar, progress, progressFloat, fromUser);
        }
        /**
         * Returns this only for a non-null presenter, so the listener is handed to the seek bar
         * only when it has a presenter to pass events to.
         */
        public SeekBarListener setValue(CoinTradePresenter value) {
            this.value = value;
            return value == null ? null: this;
        }
    }
}
