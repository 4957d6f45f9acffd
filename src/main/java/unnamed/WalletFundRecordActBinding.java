/*
 * Binds the fund record screen, a toolbar, a header with balance, income and expense selectors
 * that each show a value and an arrow, and a pull-to-refresh record list, to a
 * FundRecordPresenter. Three observed slots feed the dirty bits: the presenter (0), its
 * loading-state ObservableInt (1) and its query WithdrawFormModel (2), with onFieldChange routing
 * each notification to one bit. executeBindings re-reads only the values behind set bits,
 * re-registers slots 1 and 2 from the current presenter, then applies the results to views. Header
 * clicks return through ClickHandler into _internalCallbackOnClick, which asks the presenter for a
 * popup.
 */
package unnamed;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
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

public class WalletFundRecordActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Holds the two views located by resource id instead of by binding tag; the static block maps
     * them to indexes 12 and 13 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @NonNull
    public final LinearLayout chooseIconLayout;
    @NonNull
    public final LinearLayout chooseRecordLayout;
    @NonNull
    public final LinearLayout expenseLayout;
    @NonNull
    public final LinearLayout incomeLayout;
    @NonNull
    public final RecyclerView recordList;
    @Nullable
    private final View.OnClickListener clickHandlerTwo;
    @Nullable
    private final View.OnClickListener clickHandlerOne;
    @Nullable
    private final View.OnClickListener clickHandlerThree;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private FundRecordPresenter viewModel;
    /**
     * Bits 1, 8, 16, 32, 64, 128, 256 and 512 come from the presenter, bit 2 from the loading
     * counter, bits 4 and 1024 to 32768 from the query, and 65536 is a full rebind; each mask in
     * executeBindings is a set of these bits ORed together.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    private final TextView balanceView;
    @NonNull
    private final ImageView balanceArrow;
    @NonNull
    private final TextView incomeView;
    @NonNull
    private final ImageView incomeArrow;
    @NonNull
    private final TextView expenseView;
    @NonNull
    private final ImageView expenseArrow;

    static {
        VIEWS_WITH_IDS.put(R.id.choose_icon, 12);
        VIEWS_WITH_IDS.put(R.id.choose_record, 13);
    }

    public WalletFundRecordActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: presenter, loading counter and query.
        super(bindingComponent, root, 3);
        // Fourteen views are collected, indexes 0 to 11 by binding tag and 12 and 13 by id.
        Object[] bindings = mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS);
        // These two were found by id, so there is no binding tag to clear on them.
        this.chooseIconLayout = (LinearLayout) bindings[12];
        this.chooseRecordLayout = (LinearLayout) bindings[13];
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[10];
        this.refreshLayout.setTag(null);
        this.balanceView = (TextView) bindings[2];
        this.balanceView.setTag(null);
        this.balanceArrow = (ImageView) bindings[3];
        this.balanceArrow.setTag(null);
        this.incomeView = (TextView) bindings[5];
        this.incomeView.setTag(null);
        this.incomeArrow = (ImageView) bindings[6];
        this.incomeArrow.setTag(null);
        this.expenseView = (TextView) bindings[8];
        this.expenseView.setTag(null);
        this.expenseArrow = (ImageView) bindings[9];
        this.expenseArrow.setTag(null);
        this.incomeLayout = (LinearLayout) bindings[4];
        this.incomeLayout.setTag(null);
        this.expenseLayout = (LinearLayout) bindings[7];
        this.expenseLayout.setTag(null);
        this.recordList = (RecyclerView) bindings[11];
        this.recordList.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // The numbers passed here are the source ids that _internalCallbackOnClick switches on: 1 for the
        // header, 2 for income, 3 for expense.
        this.clickHandlerTwo = new ClickHandler(this, 2);
        this.clickHandlerOne = new ClickHandler(this, 1);
        this.clickHandlerThree = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 65536 is in every mask, the click-listener one included, so the next pass sets up
            // every view from scratch.
            this.dirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 240 is the viewModel variable id; other ids return false.
        if (240 == variableId) {
            setViewModel((FundRecordPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable FundRecordPresenter viewModel) {
        // Moves observation of slot 0 to the new presenter; slots 1 and 2 follow on the next
        // executeBindings, which re-reads the counter and the query from it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FundRecordPresenter) object, fieldId);
            case 1:
                return onChangeCounter((ObservableInt) object, fieldId);
            case 2:
                return onChangeItem((WithdrawFormModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0 sets bit 1, which every mask except the click-listener one contains, so a
     * whole-presenter notification re-reads everything; the other ids each map to one bit: 48 to
     * clip-to-padding (8), 128, 129, 130, 172 and 208 to the list setup (16, 32, 64, 128, 512),
     * and 176 to the placeholder (256).
     */
    private boolean onChangeViewModel(FundRecordPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 208) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * ObservableInt reports its value change as field id 0, and only that marks bit 2, which
     * reruns the placeholder step.
     */
    private boolean onChangeCounter(ObservableInt counter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 0 (the query replaced or all its properties changed) sets bit 4, which every query mask
     * contains; the other ids each touch one view: 8 the balance text, 6 the balance arrow and
     * color, 62 the income text, 64 the income arrow and color, 170 the expense text, 171 the
     * expense arrow and color.
     */
    private boolean onChangeItem(WithdrawFormModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 64) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId != 171) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        String balanceValue = null;
        long dirtyFlags;
        // count stays 0 when the presenter or its counter is null, and that 0 is what
        // setPlaceholder receives.
        int count = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundRecordPresenter viewModel = this.viewModel;
        PlaceholderLayout.PlaceholderListener placeholder = null;
        Drawable balanceDrawable = null;
        int balanceColor = 0;
        ObservableInt obCounter = null;
        RefreshHandler refresh = null;
        RecyclerView.Adapter adapter = null;
        boolean enableGridPaddings = false;
        int spanCount = 0;
        int rightMargin = 0;
        int leftMargin = 0;
        int spanSize = 0;
        RecyclerView.OnItemTouchListener topSpacing = null;
        Drawable incomeDrawable = null;
        int incomeColor = 0;
        String income = null;
        Drawable expenseDrawable = null;
        int expenseColor = 0;
        String expense = null;
        // Each bit of dirtyFlags marks a group of expressions to re-evaluate; 65536 is the initial full bind
        if ((131071 & dirtyFlags) != 0) {
            // List setup values, re-read on bits 1, 16, 32, 64, 128, 512 or a full rebind.
            if ((66289 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    refresh = viewModel.getRefreshHandler();
                    topSpacing = viewModel.getTouchListener();
                    // The locals do not match their getters: spanSize holds the spacing,
                    // leftMargin the span count and rightMargin the layout type.
                    spanSize = viewModel.getSpacing();
                    leftMargin = viewModel.getSpanCount();
                    rightMargin = viewModel.getLayoutType();
                    adapter = viewModel.getAdapter();
                }
            }
            // Loading state and placeholder listener, re-read on bits 1, 2 or 256.
            if ((65795 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    obCounter = viewModel.getLoadingState();
                    placeholder = viewModel.getPlaceholderListener();
                }
                // Registered even when null, so a presenter without a counter drops observation of
                // the previous one, and a different ObservableInt from the presenter replaces the
                // old one in slot 1.
                updateRegistration(1, obCounter);
                if (obCounter != null) {
                    count = obCounter.get();
                }
            }
            // Clip-to-padding flag, re-read on bits 1 or 8.
            if ((65545 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    enableGridPaddings = viewModel.isClipToPadding();
                }
            }
            // The query is fetched once for any query-related bit (1, 4, 1024 to 32768, or a full
            // rebind) and shared by the six branches below.
            if ((130053 & dirtyFlags) != 0) {
                WithdrawFormModel item;
                if (viewModel != null) {
                    item = viewModel.getQuery();
                } else {
                    item = null;
                }
                // Keeps slot 2 on whichever query object the presenter now returns, so its
                // property notifications keep arriving after the presenter swaps it.
                updateRegistration(2, item);
                // Balance arrow and color, on bits 1, 4 or 2048: isEnabled picks the up arrow and
                // principal color, otherwise the down arrow and dark text; a null query counts as
                // false.
                if ((67589 & dirtyFlags) != 0) {
                    boolean isBalanceExpanded;
                    if (item != null) {
                        isBalanceExpanded = item.isEnabled();
                    } else {
                        isBalanceExpanded = false;
                    }
                    if ((67589 & dirtyFlags) != 0) {
                        if (isBalanceExpanded) {
                            dirtyFlags |= 1048576 | 67108864;
                        } else {
                            dirtyFlags |= 524288 | 33554432;
                        }
                    }
                    if (isBalanceExpanded) {
                        balanceDrawable = getDrawableFromResource(this.balanceArrow, R.drawable.icon_arrow_top);
                    } else {
                        balanceDrawable = getDrawableFromResource(this.balanceArrow, R.drawable.icon_arrow_bottom);
                    }
                    if (isBalanceExpanded) {
                        balanceColor = getColorFromResource(this.balanceView, R.color.app_color_principal);
                    } else {
                        balanceColor = getColorFromResource(this.balanceView, R.color.text_dark);
                    }
                }
                // Expense arrow and color follow isVerified the same way, on bit 32768.
                if ((98309 & dirtyFlags) != 0) {
                    boolean isExpenseExpanded;
                    if (item != null) {
                        isExpenseExpanded = item.isVerified();
                    } else {
                        isExpenseExpanded = false;
                    }
                    if ((98309 & dirtyFlags) != 0) {
                        if (isExpenseExpanded) {
                            dirtyFlags |= 262144 | 16777216;
                        } else {
                            dirtyFlags |= 131072 | 8388608;
                        }
                    }
                    if (isExpenseExpanded) {
                        expenseDrawable = getDrawableFromResource(this.expenseArrow, R.drawable.icon_arrow_top);
                    } else {
                        expenseDrawable = getDrawableFromResource(this.expenseArrow, R.drawable.icon_arrow_bottom);
                    }
                    if (isExpenseExpanded) {
                        expenseColor = getColorFromResource(this.expenseView, R.color.app_color_principal);
                    } else {
                        expenseColor = getColorFromResource(this.expenseView, R.color.text_dark);
                    }
                }
                // Income arrow and color follow isChecked, on bit 8192; a query notification with
                // id 64 sets 8192, which this mask (73733) catches while the balance (67589) and
                // expense (98309) masks and all three text masks do not, so only the income arrow
                // and color change.
                if ((73733 & dirtyFlags) != 0) {
                    boolean isIncomeExpanded;
                    if (item != null) {
                        isIncomeExpanded = item.isChecked();
                    } else {
                        isIncomeExpanded = false;
                    }
                    if ((73733 & dirtyFlags) != 0) {
                        if (isIncomeExpanded) {
                            dirtyFlags |= 4194304 | 268435456;
                        } else {
                            dirtyFlags |= 2097152 | 134217728;
                        }
                    }
                    if (isIncomeExpanded) {
                        incomeDrawable = getDrawableFromResource(this.incomeArrow, R.drawable.icon_arrow_top);
                    } else {
                        incomeDrawable = getDrawableFromResource(this.incomeArrow, R.drawable.icon_arrow_bottom);
                    }
                    if (isIncomeExpanded) {
                        incomeColor = getColorFromResource(this.incomeView, R.color.app_color_principal);
                    } else {
                        incomeColor = getColorFromResource(this.incomeView, R.color.text_dark);
                    }
                }
                // Expense text is the query's remark, on bit 16384, and stays null when there is
                // no query.
                if ((81925 & dirtyFlags) != 0) {
                    if (item != null) {
                        expense = item.getRemark();
                    }
                }
                // Income text is the query's amount, on bit 4096.
                if ((69637 & dirtyFlags) != 0) {
                    if (item != null) {
                        income = item.getAmount();
                    }
                }
                // Balance text is the query's available value, on bit 1024.
                if ((66565 & dirtyFlags) != 0) {
                    if (item != null) {
                        balanceValue = item.getAvailable();
                    }
                }
            }
        }
        // The click listeners depend only on the final ClickHandler fields, so only a full rebind
        // attaches them.
        if ((65536 & dirtyFlags) != 0) {
            this.headerLayout.setOnClickListener(this.clickHandlerOne);
            this.incomeLayout.setOnClickListener(this.clickHandlerTwo);
            this.expenseLayout.setOnClickListener(this.clickHandlerThree);
        }
        // The refresh handler goes to the refresh layout only when the presenter itself changes or
        // on a full rebind, though the list setup below also receives it.
        if ((65537 & dirtyFlags) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, refresh);
        }
        if ((66565 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, balanceValue);
        }
        if ((67589 & dirtyFlags) != 0) {
            this.balanceView.setTextColor(balanceColor);
            ImageViewBindingAdapter.setImageDrawable(this.balanceArrow, balanceDrawable);
        }
        if ((69637 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.incomeView, income);
        }
        if ((73733 & dirtyFlags) != 0) {
            this.incomeView.setTextColor(incomeColor);
            ImageViewBindingAdapter.setImageDrawable(this.incomeArrow, incomeDrawable);
        }
        if ((81925 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.expenseView, expense);
        }
        if ((98309 & dirtyFlags) != 0) {
            this.expenseView.setTextColor(expenseColor);
            ImageViewBindingAdapter.setImageDrawable(this.expenseArrow, expenseDrawable);
        }
        if ((65545 & dirtyFlags) != 0) {
            // A missing presenter leaves the flag false, so the list then draws inside its
            // padding.
            this.recordList.setClipToPadding(enableGridPaddings);
        }
        if ((66289 & dirtyFlags) != 0) {
            // The arguments go in as spacing, layout type, span count, touch listener and refresh
            // handler, following the getters they came from.
            RecyclerBindings.setupRecyclerView(this.recordList, adapter, spanSize, rightMargin, leftMargin, topSpacing, refresh);
        }
        if ((65795 & dirtyFlags) != 0) {
            // Receives the loading counter's value and the presenter's placeholder listener, which
            // are 0 and null when the presenter is missing.
            RecyclerBindings.setPlaceholder(this.recordList, count, placeholder);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModelJavaLangObjectNull stays true only when the presenter is non-null, so a click
        // with no presenter does nothing.
        boolean viewModelJavaLangObjectNull = true;
        FundRecordPresenter viewModel;
        // Each case opens a different presenter popup and passes the clicked view along: account
        // for 1, currency for 2, business for 3; any other id is ignored.
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelJavaLangObjectNull = false;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.showAccountPopup(callbackArg_0);
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelJavaLangObjectNull = false;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCurrencyPopup(callbackArg_0);
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelJavaLangObjectNull = false;
                }
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBusinessPopup(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static WalletFundRecordActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's tag is bound; any other throws.
        if ("layout/wallet_fund_record_act_0".equals(view.getTag())) {
            return new WalletFundRecordActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
