/*
 * Binds the quote detail screen to a QuotesDetailPresenter. The presenter's viewModel object, an
 * IndexQuoteViewModel, feeds the header text, three tabs, the optional label and a description
 * text, and is also handed to the included info layout. Only that inner object is observed, as
 * local field 0: its property changes set bits 1 through 512 of mDirtyFlags, replacing the
 * presenter sets bit 2, and invalidateAll sets 1024. executeBindings compares each view's mask
 * with the pending bits, reads and writes only what is covered, then flushes the included binding.
 * Clicks on nine views go through ClickHandler listeners to _internalCallbackOnClick, which
 * forwards them to the presenter.
 */
package unnamed;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.rd.szzc.R;
import com.rd.views.NoDoubleClickTextView;
import com.rd.views.textView.DrawableWithContentTextView;

public class QuotationQuotesDetailActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is built in the constructor with a fixed source id, attached only when bit
     * 1024 is pending, and routed by that id in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener periodClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener fullScreenClickListener;
    @Nullable
    private final View.OnClickListener primaryQuotaClickListener;
    @Nullable
    private final View.OnClickListener sellClickListener;
    @Nullable
    private final View.OnClickListener buyClickListener;
    @Nullable
    private final View.OnClickListener optionalClickListener;
    @Nullable
    private final View.OnClickListener indicatorClickListener;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView priceText;
    @NonNull
    private final ImageView shareIcon;
    @NonNull
    private final LinearLayout footerLayout;
    /**
     * Layout included inside the view at binding index 4. It is fed detailInfo, and is
     * invalidated, checked and executed together with this binding.
     */
    @Nullable
    private final QuotesDetailInfoBinding includedInfo;
    @NonNull
    private final DrawableWithContentTextView firstTab;
    @NonNull
    private final DrawableWithContentTextView secondTab;
    @NonNull
    private final DrawableWithContentTextView thirdTab;
    @NonNull
    private final ImageView chartIcon;
    @NonNull
    private final TextView spannedText;
    /**
     * The two charts, the tab layout and the pager are only looked up by id; no binding expression
     * writes to them.
     */
    @NonNull
    public final CombinedChart bottomChart;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final CombinedChart topChart;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final NoDoubleClickTextView buyButton;
    @NonNull
    private final NoDoubleClickTextView sellButton;
    @NonNull
    private final TextView optionalLabel;
    private QuotesDetailPresenter viewModel;
    /**
     * Bit layout: 1 means detailInfo changed as a whole, 2 means the presenter was replaced, 4 to
     * 512 are one bit per observed detailInfo property, and 1024 is full invalidation. Every data
     * mask below includes 1024, 2 and 1; the click-listener mask is 1024 alone.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1024L;
        }

        // The included binding keeps its own flags, so a full refresh must invalidate it
        // separately.
        this.includedInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included layout also counts, because executeBindings flushes it at
        // the end.
        return this.includedInfo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(240 == variableId) {
            this.setViewModel((QuotesDetailPresenter)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable QuotesDetailPresenter viewModel) {
        // The presenter itself is not registered for changes. Its viewModel field is only read and
        // observed during executeBindings, so swapping that field on the same presenter shows up
        // only on the next rebind.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the detailInfo object registered in executeBindings, is observed;
        // any other id is ignored.
        switch(localFieldId) {
            case 0:
                return this.onChangeDetailInfo((IndexQuoteViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetailInfo(IndexQuoteViewModel detailInfo, int fieldId) {
        // Field id 0 reports the whole object as changed and sets bit 1, which every data mask
        // contains. Each other id sets the bit its view reads: for example, id 185 sets bit 8, and
        // 1035 = 1024+8+2+1, so only the tab colours are recomputed.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if(fieldId == 76) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if(fieldId == 185) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if(fieldId == 217) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if(fieldId == 164) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if(fieldId == 167) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if(fieldId == 113) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if(fieldId == 196) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else if(fieldId == 152) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String unit = null;
        QuotesDetailPresenter viewModel = this.viewModel;
        int secondTabTextColor = 0;
        String marketName = null;
        IndexQuoteViewModel detailInfo = null;
        String emptyText = null;
        String optionalLabelStr = null;
        String marketType = null;
        boolean visible = false;
        int firstTabBgColor = 0;
        Drawable optionalLabelDrawable = null;
        int secondTabBgColor = 0;
        int thirdTabTextColor = 0;
        Spanned descriptionHtml = null;
        int thirdTabBgColor = 0;
        int firstTabTextColor = 0;
        // 2047 covers all eleven bits. detailInfo is fetched and re-registered whenever anything
        // is pending, so local field 0 follows the object the presenter currently holds. With a
        // null presenter, detailInfo stays null and every value keeps its default.
        if((2047L & dirtyFlags) != 0L) {
            if(viewModel != null) {
                detailInfo = viewModel.viewModel;
            }

            this.updateRegistration(0, detailInfo);
            // 1043 = 1024+16+2+1: the unit text shown in the first tab.
            if((1043L & dirtyFlags) != 0L && detailInfo != null) {
                unit = detailInfo.getUnit();
            }

            // 1035 = 1024+8+2+1: the sort index picks which of the three tabs is highlighted. A
            // null detailInfo counts as index 0, so the first tab is highlighted.
            if((1035L & dirtyFlags) != 0L) {
                int sortIndex;
                if(detailInfo != null) {
                    sortIndex = detailInfo.getSortIndex();
                } else {
                    sortIndex = 0;
                }

                boolean sortIndexGetSortIndex2_3 = sortIndex == 2;
                boolean sortIndexGetSortIndex1_2 = sortIndex == 1;
                boolean sortIndexGetSortIndex0_1 = sortIndex == 0;
                if((1035L & dirtyFlags) != 0L) {
                    if(sortIndexGetSortIndex2_3) {
                        dirtyFlags |= 1048576L | 16384L;
                    } else {
                        dirtyFlags |= 524288L | 8192L;
                    }
                }

                if((1035L & dirtyFlags) != 0L) {
                    if(sortIndexGetSortIndex1_2) {
                        dirtyFlags |= 4096L | 67108864L;
                    } else {
                        dirtyFlags |= 2048L | 33554432L;
                    }
                }

                if((1035L & dirtyFlags) != 0L) {
                    if(sortIndexGetSortIndex0_1) {
                        dirtyFlags |= 65536L | 262144L;
                    } else {
                        dirtyFlags |= 32768L | 131072L;
                    }
                }

                // Index 0, 1 or 2 gives that one tab the pop-window background and the selected
                // text colour, and the others get transparent and text_black. For example,
                // sortIndex 1 highlights only the second tab, and an index outside 0 to 2 leaves
                // all three plain.
                if(sortIndexGetSortIndex2_3) {
                    thirdTabTextColor = getColorFromResource(this.thirdTab, R.color.quotes_detail_tv_select);
                } else {
                    thirdTabTextColor = getColorFromResource(this.thirdTab, R.color.text_black);
                }

                if(sortIndexGetSortIndex2_3) {
                    thirdTabBgColor = getColorFromResource(this.thirdTab, R.color.quotes_detail_pop_window_bg);
                } else {
                    thirdTabBgColor = getColorFromResource(this.thirdTab, R.color.transparent);
                }

                if(sortIndexGetSortIndex1_2) {
                    secondTabBgColor = getColorFromResource(this.secondTab, R.color.quotes_detail_pop_window_bg);
                } else {
                    secondTabBgColor = getColorFromResource(this.secondTab, R.color.transparent);
                }

                if(sortIndexGetSortIndex1_2) {
                    secondTabTextColor = getColorFromResource(this.secondTab, R.color.quotes_detail_tv_select);
                } else {
                    secondTabTextColor = getColorFromResource(this.secondTab, R.color.text_black);
                }

                if(sortIndexGetSortIndex0_1) {
                    firstTabBgColor = getColorFromResource(this.firstTab, R.color.quotes_detail_pop_window_bg);
                } else {
                    firstTabBgColor = getColorFromResource(this.firstTab, R.color.transparent);
                }

                if(sortIndexGetSortIndex0_1) {
                    firstTabTextColor = getColorFromResource(this.firstTab, R.color.quotes_detail_tv_select);
                } else {
                    firstTabTextColor = getColorFromResource(this.firstTab, R.color.text_black);
                }
            }

            // 1091 = 1024+64+2+1: the market name shown in the third tab.
            if((1091L & dirtyFlags) != 0L && detailInfo != null) {
                marketName = detailInfo.getMarketName();
            }

            // 1539 = 1024+512+2+1: the selection state picks both the label string and its left
            // drawable from resources. A null detailInfo reads as not selected.
            if((1539L & dirtyFlags) != 0L) {
                boolean isSelected = false;
                if(detailInfo != null) {
                    isSelected = detailInfo.isSelected();
                }

                if((1539L & dirtyFlags) != 0L) {
                    if(isSelected) {
                        dirtyFlags |= 4194304L | 16777216L;
                    } else {
                        dirtyFlags |= 2097152L | 8388608L;
                    }
                }

                if(isSelected) {
                    optionalLabelStr = this.optionalLabel.getResources().getString(R.string.quotation_quotes_detail_option_add);
                } else {
                    optionalLabelStr = this.optionalLabel.getResources().getString(R.string.quotation_quotes_detail_option_not_add);
                }

                if(isSelected) {
                    optionalLabelDrawable = getDrawableFromResource(this.optionalLabel, R.drawable.icon_optional_selected);
                } else {
                    optionalLabelDrawable = getDrawableFromResource(this.optionalLabel, R.drawable.icon_optional_unselect);
                }
            }

            // 1031 = 1024+4+2+1: the text written into priceText.
            if((1031L & dirtyFlags) != 0L && detailInfo != null) {
                emptyText = detailInfo.getEmptyText();
            }

            // 1059 = 1024+32+2+1: the market type shown in the second tab.
            if((1059L & dirtyFlags) != 0L && detailInfo != null) {
                marketType = detailInfo.getMarketType();
            }

            // 1283 = 1024+256+2+1: the visibility flag for the description text.
            if((1283L & dirtyFlags) != 0L && detailInfo != null) {
                visible = detailInfo.isVisible();
            }

            // 1155 = 1024+128+2+1: the Spanned description for spannedText.
            if((1155L & dirtyFlags) != 0L && detailInfo != null) {
                descriptionHtml = detailInfo.getDescriptionHtml();
            }
        }

        // The listeners are final, so they are attached only on full invalidation, which the
        // constructor triggers after creating them.
        if((1024L & dirtyFlags) != 0L) {
            this.backIcon.setOnClickListener(this.backClickListener);
            this.buyButton.setOnClickListener(this.buyClickListener);
            this.sellButton.setOnClickListener(this.sellClickListener);
            this.optionalLabel.setOnClickListener(this.optionalClickListener);
            this.shareIcon.setOnClickListener(this.moreClickListener);
            this.firstTab.setOnClickListener(this.periodClickListener);
            this.secondTab.setOnClickListener(this.primaryQuotaClickListener);
            this.thirdTab.setOnClickListener(this.indicatorClickListener);
            this.chartIcon.setOnClickListener(this.fullScreenClickListener);
        }

        if((1539L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.optionalLabel, optionalLabelDrawable);
            TextViewBindingAdapter.setText(this.optionalLabel, optionalLabelStr);
        }

        if((1031L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, emptyText);
        }

        // 1027 = 1024+2+1: the included layout is handed the object only on full invalidation, a
        // new presenter, or a whole-object change.
        if((1027L & dirtyFlags) != 0L) {
            this.includedInfo.setViewModel(detailInfo);
        }

        // Colours become drawable backgrounds via Converters. Background and text colour of each
        // tab always come from the same sort index in the same pass.
        if((1035L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.firstTab, Converters.convertColorToDrawable(firstTabBgColor));
            this.firstTab.setTextColor(firstTabTextColor);
            ViewBindingAdapter.setBackground(this.secondTab, Converters.convertColorToDrawable(secondTabBgColor));
            this.secondTab.setTextColor(secondTabTextColor);
            ViewBindingAdapter.setBackground(this.thirdTab, Converters.convertColorToDrawable(thirdTabBgColor));
            this.thirdTab.setTextColor(thirdTabTextColor);
        }

        if((1043L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstTab, unit);
        }

        if((1059L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondTab, marketType);
        }

        if((1091L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.thirdTab, marketName);
        }

        if((1155L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.spannedText, descriptionHtml);
        }

        if((1283L & dirtyFlags) != 0L) {
            CommonBindingAdapters.setVisible((View)this.spannedText, visible);
        }

        // Runs last, so the included layout applies the detailInfo passed to it earlier in this
        // same pass.
        executeBindingsOn(this.includedInfo);
    }

    /**
     * The ids match those given to ClickHandler in the constructor: 1 back icon, 2 share icon, 3
     * first tab, 4 second tab, 5 third tab, 6 chart icon, 7 buy, 8 sell, 9 optional label. Without
     * a presenter, the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        QuotesDetailPresenter presenter;
        boolean presenterNotNull;
        switch(sourceId) {
            case 1:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                // The presenter is read at click time, not when the listeners were attached, so a
                // later setViewModel takes effect without re-attaching listeners.
                if(presenterNotNull) {
                    presenter.onBackClick(callbackArg);
                }
                break;
            case 2:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onMoreClick(callbackArg);
                }
                break;
            case 3:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onPeriodClick(callbackArg);
                }
                break;
            case 4:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onPrimaryQuotaClick(callbackArg);
                }
                break;
            case 5:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onIndicatorClick(callbackArg);
                }
                break;
            case 6:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onFullScreenClick(callbackArg);
                }
                break;
            case 7:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onBuyClick(callbackArg);
                }
                break;
            case 8:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onSellClick(callbackArg);
                }
                break;
            case 9:
                presenter = this.viewModel;
                presenterNotNull = presenter != null;
                if(presenterNotNull) {
                    presenter.onOptionalClick(callbackArg);
                }
        }

    }

    public QuotationQuotesDetailActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable locals: the detailInfo object.
        super(bindingComponent, root, 1);
        // Eighteen slots: 0 to 12 are tagged views, 13 is the included layout, and 14 to 17 are
        // views found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout)bindings[0];
        // Binding tags are cleared once views are mapped; the id-mapped views at 14 to 17 are left
        // as they are.
        this.headerLayout.setTag((Object)null);
        this.backIcon = (ImageView)bindings[1];
        this.backIcon.setTag((Object)null);
        this.buyButton = (NoDoubleClickTextView)bindings[10];
        this.buyButton.setTag((Object)null);
        this.sellButton = (NoDoubleClickTextView)bindings[11];
        this.sellButton.setTag((Object)null);
        this.optionalLabel = (TextView)bindings[12];
        this.optionalLabel.setTag((Object)null);
        this.priceText = (TextView)bindings[2];
        this.priceText.setTag((Object)null);
        this.shareIcon = (ImageView)bindings[3];
        this.shareIcon.setTag((Object)null);
        this.footerLayout = (LinearLayout)bindings[4];
        this.footerLayout.setTag((Object)null);
        this.includedInfo = (QuotesDetailInfoBinding)bindings[13];
        // Registers the included binding as a child of this one. It must be set before
        // invalidateAll, which calls into it.
        this.setContainedBinding(this.includedInfo);
        this.firstTab = (DrawableWithContentTextView)bindings[5];
        this.firstTab.setTag((Object)null);
        this.secondTab = (DrawableWithContentTextView)bindings[6];
        this.secondTab.setTag((Object)null);
        this.thirdTab = (DrawableWithContentTextView)bindings[7];
        this.thirdTab.setTag((Object)null);
        this.chartIcon = (ImageView)bindings[8];
        this.chartIcon.setTag((Object)null);
        this.spannedText = (TextView)bindings[9];
        this.spannedText.setTag((Object)null);
        this.bottomChart = (CombinedChart)bindings[15];
        this.tabLayout = (TabLayout)bindings[16];
        this.topChart = (CombinedChart)bindings[14];
        this.viewPager = (ViewPager)bindings[17];
        this.setRootTag(root);
        // The listeners are created before invalidateAll, so the first rebind attaches non-null
        // listeners.
        this.moreClickListener = new ClickHandler(this, 2);
        this.periodClickListener = new ClickHandler(this, 3);
        this.backClickListener = new ClickHandler(this, 1);
        this.fullScreenClickListener = new ClickHandler(this, 6);
        this.primaryQuotaClickListener = new ClickHandler(this, 4);
        this.sellClickListener = new ClickHandler(this, 8);
        this.buyClickListener = new ClickHandler(this, 7);
        this.optionalClickListener = new ClickHandler(this, 9);
        this.indicatorClickListener = new ClickHandler(this, 5);
        this.invalidateAll();
    }

    @NonNull
    public static QuotationQuotesDetailActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, throwing with the tag that was
        // found.
        if(!"layout/quotation_quotes_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new QuotationQuotesDetailActBinding(bindingComponent, view);
        }
    }

    static {
        // The view at index 4 (footerLayout) holds one include of quotation_quotes_detail_info,
        // placed at binding slot 13.
        sIncludes.setIncludes(4, new String[]{"quotation_quotes_detail_info"}, new int[]{13}, new int[]{R.layout.quotation_quotes_detail_info});
        // Maps the chart, tab and pager resource ids to slots 14 to 17 for mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quotation_quotes_detail_top_chart, 14);
        sViewsWithIds.put(R.id.quotation_quotes_detail_bottom_chart, 15);
        sViewsWithIds.put(R.id.quotation_quotes_detail_tab, 16);
        sViewsWithIds.put(R.id.quotation_quotes_detail_vp, 17);
    }
    }
