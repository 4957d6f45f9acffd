/*
 * Keeps the chart detail header in step with a ChartViewModel. Setting the view model, or a change
 * on its observed chartState, sets dirty bits and requests a rebind; executeBindings later reads
 * the item and writes only the views whose bits are set. onFieldChange sends item property changes
 * from observable slot 0 to onChangeItem, which maps each property id to one bit. The tabs and
 * close icon click through ClickHandler instances into _internalCallbackOnClick, which forwards to
 * the current view model. The two public CombinedChart fields are exposed for callers and get no
 * bound values here. mDirtyFlags is shared between change notifications and the binding pass, so
 * each read and write of it is synchronized on this.
 */
package unnamed;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.rd.szzc.R;
import com.rd.views.textView.DrawableWithContentTextView;

/**
 * Binds a ChartViewModel's chartState to the chart detail layout: header texts colored by
 * direction, three tabs styled by the selected tab, a close icon and a description. Dirty bits: 1
 * whole item, 2 new view model, 4 to 4096 one item property each, 8192 full rebind.
 */
public class ChartDetailBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts; passed as is to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to binding indexes for views found by id rather than by binding tag; filled in
     * the static block below.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ChartViewModel viewModel;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView priceText;

    @NonNull
    private final TextView changeText;

    @NonNull
    private final TextView volumeText;

    @NonNull
    private final DrawableWithContentTextView firstTab;

    @NonNull
    private final DrawableWithContentTextView secondTab;

    @NonNull
    private final DrawableWithContentTextView thirdTab;

    @NonNull
    private final ImageView closeIcon;

    @NonNull
    private final TextView detailText;

    @NonNull
    public final CombinedChart bottomChart;

    @NonNull
    public final CombinedChart topChart;

    @Nullable
    private final View.OnClickListener firstTabClick;

    @Nullable
    private final View.OnClickListener thirdTabClick;

    @Nullable
    private final View.OnClickListener iconClick;

    @Nullable
    private final View.OnClickListener secondTabClick;

    static {
        // The charts carry no bound expressions, so they are looked up by id and placed at indexes
        // 10 and 11, after the tagged views 0 to 9 and inside the 12 slots mapBindings is asked
        // for.
        viewIdMap.put(R.id.quotation_quotes_detail_chart_top_chart, 10);
        viewIdMap.put(R.id.quotation_quotes_detail_chart_bottom_chart, 11);
    }

    public ChartDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; slot 0 is the chartState item registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag after lookup leaves the tag free for other use; the casts rely
        // on the layout holding these view types at these indexes.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.changeText = (TextView) bindings[3];
        this.changeText.setTag(null);
        this.volumeText = (TextView) bindings[4];
        this.volumeText.setTag(null);
        this.firstTab = (DrawableWithContentTextView) bindings[5];
        this.firstTab.setTag(null);
        this.secondTab = (DrawableWithContentTextView) bindings[6];
        this.secondTab.setTag(null);
        this.thirdTab = (DrawableWithContentTextView) bindings[7];
        this.thirdTab.setTag(null);
        this.closeIcon = (ImageView) bindings[8];
        this.closeIcon.setTag(null);
        this.detailText = (TextView) bindings[9];
        this.detailText.setTag(null);
        this.bottomChart = (CombinedChart) bindings[11];
        this.topChart = (CombinedChart) bindings[10];
        // Lets the bind method and other binding lookups find this binding from the root view.
        setRootTag(root);
        // Source ids 1 to 4 must match the cases in _internalCallbackOnClick.
        this.firstTabClick = new ClickHandler(this, 1);
        this.thirdTabClick = new ClickHandler(this, 3);
        this.iconClick = new ClickHandler(this, 4);
        this.secondTabClick = new ClickHandler(this, 2);
        // Called last so every final field is assigned before the first bind is scheduled; that
        // first pass carries 8192 and so writes every view and attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits, which loses nothing because 8192
            // is in every mask checked in executeBindings.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction on, since the field starts at -1, until a binding pass clears
            // it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller can try other bindings; a non-null value of
        // another type fails the cast with ClassCastException.
        if (240 == variableId) {
            setViewModel((ChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not observed; only its chartState is, and it is read when bindings
     * run. A new chartState assigned on the same view model shows up only after this setter or
     * invalidateAll is called again.
     */
    public void setViewModel(@Nullable ChartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in every item mask, so a new view model refreshes all item-derived views
            // without a full rebind and without reattaching listeners.
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that the view model variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot this binding registers, so any other id is ignored.
                return onChangeItem((QuoteViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId values are the generated binding field ids of the item's properties
    private boolean onChangeItem(QuoteViewModel item, int fieldId) {
        // fieldId 0 means the whole item changed; bit 1 is in every item mask. A single property
        // id sets only its own bit: fieldId 163 sets 8, and 8 appears only in mask 8203, so only
        // the price text is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (fieldId == 163) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        } else if (fieldId == 177) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
        } else if (fieldId == 210) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
        } else if (fieldId == 185) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
        } else if (fieldId == 217) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
        } else if (fieldId == 164) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
        } else if (fieldId == 167) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
        } else if (fieldId == 113) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
        } else if (fieldId == 196) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
        } else {
            // An unknown property id sets no bit and returns false, so no rebind follows.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int secondTabBackground = 0;
        String firstTabText = null;
        int volumeTextColor = 0;
        ChartViewModel viewModel = this.viewModel;
        int changeTextColor = 0;
        String thirdTabText = null;
        String volumeValue = null;
        QuoteViewModel item = null;
        int priceTextColor = 0;
        String titleValue = null;
        String secondTabText = null;
        boolean highLight = false;
        Spanned description;
        String changeValue;
        int secondTabTextColor;
        int thirdTabBackground;
        int firstTabTextColor;
        int firstTabBackground;
        int thirdTabTextColor;
        String priceValue;
        // 16383 covers bits 1 to 8192; with none set, the else branch leaves every value at its
        // default and none of the writes below runs.
        if ((flags & 16383) != 0) {
            if (viewModel != null) {
                // With no view model the item stays null, so texts become null, colors take their
                // not-selected and down values and nothing is registered in slot 0.
                item = viewModel.chartState;
            }
            // Re-registered on each pass so slot 0 watches the chartState read now; a chartState
            // replaced on the view model is picked up here and the previous one is no longer
            // watched.
            updateRegistration(0, item);
            // Each mask is 8192 plus 3 (whole item or new view model) plus the property's own bit:
            // 8451 adds 256, set by fieldId 217.
            if ((flags & 8451) != 0 && item != null) {
                firstTabText = item.getMarketValue();
            } else {
                firstTabText = null;
            }
            if ((flags & 8203) != 0 && item != null) {
                priceValue = item.getChangeArrow();
            } else {
                priceValue = null;
            }
            // Tab styling, gated by bit 128 (fieldId 185). A sort index of 1 selects only the
            // second tab; a null item counts as 0 and selects the first; a value outside 0 to 2
            // selects none, leaving all three transparent with black text.
            if ((flags & 8323) != 0) {
                int selectedTab;
                if (item != null) {
                    selectedTab = item.getSortIndex();
                } else {
                    selectedTab = 0;
                }
                boolean thirdSelected = selectedTab == 2;
                boolean secondSelected = selectedTab == 1;
                boolean firstSelected = selectedTab == 0;
                if ((flags & 8323) != 0) {
                    if (thirdSelected) {
                        flags = flags | 524288L | 536870912L;
                    } else {
                        flags = flags | 262144L | 268435456L;
                    }
                }
                if ((flags & 8323) != 0) {
                    if (secondSelected) {
                        flags = flags | 32768L | 2147483648L;
                    } else {
                        flags = flags | 16384L | 1073741824L;
                    }
                }
                if ((flags & 8323) != 0) {
                    if (firstSelected) {
                        flags = flags | 8388608L | 134217728L;
                    } else {
                        flags = flags | 4194304L | 67108864L;
                    }
                }
                // A selected tab gets the select text color and the pop window background, the
                // others black text on transparent; the same rule is applied to each tab in turn.
                if (thirdSelected) {
                    thirdTabTextColor = getColorFromResource(this.thirdTab, R.color.quotes_detail_tv_select);
                } else {
                    thirdTabTextColor = getColorFromResource(this.thirdTab, R.color.text_black);
                }
                if (thirdSelected) {
                    thirdTabBackground = getColorFromResource(this.thirdTab, R.color.quotes_detail_pop_window_bg);
                } else {
                    thirdTabBackground = getColorFromResource(this.thirdTab, R.color.transparent);
                }
                if (secondSelected) {
                    secondTabBackground = getColorFromResource(this.secondTab, R.color.quotes_detail_pop_window_bg);
                } else {
                    secondTabBackground = getColorFromResource(this.secondTab, R.color.transparent);
                }
                if (secondSelected) {
                    secondTabTextColor = getColorFromResource(this.secondTab, R.color.quotes_detail_tv_select);
                } else {
                    secondTabTextColor = getColorFromResource(this.secondTab, R.color.text_black);
                }
                if (firstSelected) {
                    firstTabBackground = getColorFromResource(this.firstTab, R.color.quotes_detail_pop_window_bg);
                } else {
                    firstTabBackground = getColorFromResource(this.firstTab, R.color.transparent);
                }
                firstTabTextColor = firstSelected
                        ? getColorFromResource(this.firstTab, R.color.quotes_detail_tv_select)
                        : getColorFromResource(this.firstTab, R.color.text_black);
            } else {
                // When the tab bits are clear these values are unused, since the tab writes below
                // share mask 8323.
                thirdTabTextColor = 0;
                firstTabBackground = 0;
                firstTabTextColor = 0;
                thirdTabBackground = 0;
                secondTabTextColor = 0;
            }
            if ((flags & 9219) != 0 && item != null) {
                thirdTabText = item.getMarketName();
            }
            if ((flags & 8259) != 0 && item != null) {
                volumeValue = item.getAmplitude();
            }
            // Direction colors, gated by bit 16 (fieldId 177). isUp true puts all three of price,
            // change and volume in up_color; false, or a null item, puts them in down_color.
            if ((flags & 8211) != 0) {
                boolean up;
                if (item != null) {
                    up = item.isUp();
                } else {
                    up = false;
                }
                if ((flags & 8211) != 0) {
                    if (up) {
                        flags = flags | 131072L | 2097152L | 33554432L;
                    } else {
                        flags = flags | 65536L | 1048576L | 16777216L;
                    }
                }
                if (up) {
                    volumeTextColor = getColorFromResource(this.volumeText, R.color.up_color);
                } else {
                    volumeTextColor = getColorFromResource(this.volumeText, R.color.down_color);
                }
                if (up) {
                    changeTextColor = getColorFromResource(this.changeText, R.color.up_color);
                } else {
                    changeTextColor = getColorFromResource(this.changeText, R.color.down_color);
                }
                priceTextColor = up
                        ? getColorFromResource(this.priceText, R.color.up_color)
                        : getColorFromResource(this.priceText, R.color.down_color);
            }
            if ((flags & 8199) != 0 && item != null) {
                titleValue = item.getUpdateTime();
            }
            if ((flags & 8707) != 0 && item != null) {
                secondTabText = item.getMarketType();
            }
            if ((flags & 12291) != 0 && item != null) {
                highLight = item.isSelected();
            }
            // A Spanned keeps its styling when set on detailText.
            description = (flags & 10243) != 0 && item != null ? item.getDescriptionHtml() : null;
            if ((flags & 8227) != 0 && item != null) {
                changeValue = item.getChangePercentText();
            } else {
                changeValue = null;
            }
        } else {
            changeValue = null;
            secondTabTextColor = 0;
            description = null;
            highLight = false;
            titleValue = null;
            firstTabTextColor = 0;
            priceTextColor = 0;
            firstTabBackground = 0;
            volumeValue = null;
            thirdTabText = null;
            thirdTabTextColor = 0;
            changeTextColor = 0;
            priceValue = null;
            volumeTextColor = 0;
            secondTabBackground = 0;
            secondTabText = null;
            thirdTabBackground = 0;
        }
        // Each write uses the same mask as its read above, so a view is written only when its
        // value was recomputed in this pass.
        if ((flags & 8199) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((flags & 8203) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceValue);
        }
        if ((flags & 8211) != 0) {
            this.priceText.setTextColor(priceTextColor);
            this.changeText.setTextColor(changeTextColor);
            this.volumeText.setTextColor(volumeTextColor);
        }
        if ((flags & 8227) != 0) {
            TextViewBindingAdapter.setText(this.changeText, changeValue);
        }
        if ((flags & 8259) != 0) {
            TextViewBindingAdapter.setText(this.volumeText, volumeValue);
        }
        if ((flags & 8323) != 0) {
            // Each solid color is turned into a drawable before being set as the tab background.
            ViewBindingAdapter.setBackground(this.firstTab, Converters.convertColorToDrawable(firstTabBackground));
            this.firstTab.setTextColor(firstTabTextColor);
            ViewBindingAdapter.setBackground(this.secondTab, Converters.convertColorToDrawable(secondTabBackground));
            this.secondTab.setTextColor(secondTabTextColor);
            ViewBindingAdapter.setBackground(this.thirdTab, Converters.convertColorToDrawable(thirdTabBackground));
            this.thirdTab.setTextColor(thirdTabTextColor);
        }
        // Listeners are attached only on a full rebind; because the handlers read this.viewModel
        // at click time, they follow a view model set later without being reattached.
        if ((flags & 8192) != 0) {
            this.firstTab.setOnClickListener(this.firstTabClick);
            this.secondTab.setOnClickListener(this.secondTabClick);
            this.thirdTab.setOnClickListener(this.thirdTabClick);
            this.closeIcon.setOnClickListener(this.iconClick);
        }
        if ((flags & 8451) != 0) {
            TextViewBindingAdapter.setText(this.firstTab, firstTabText);
        }
        if ((flags & 8707) != 0) {
            TextViewBindingAdapter.setText(this.secondTab, secondTabText);
        }
        if ((flags & 9219) != 0) {
            TextViewBindingAdapter.setText(this.thirdTab, thirdTabText);
        }
        if ((flags & 10243) != 0) {
            TextViewBindingAdapter.setText(this.detailText, description);
        }
        if ((flags & 12291) != 0) {
            // The item's selected flag is applied to detailText through HighLightAdapter; a null
            // item passes false.
            HighLightAdapter.setHighLight((View) this.detailText, highLight);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source ids come from the constructor: 1 first tab, 2 second tab, 3 third tab, 4 close
        // icon. With no view model set, a click does nothing.
        switch (sourceId) {
            case 1: {
                ChartViewModel ClassBinder = this.viewModel;
                if (ClassBinder != null) {
                    boolean hasViewModel = false;

                    if (ClassBinder != null) {
                        hasViewModel = true;
                    }

                    if (hasViewModel) {
                        ClassBinder.onTimeShareClick(view);
                    }
                }
                break;
            }
            case 2: {
                ChartViewModel ClassBinder = this.viewModel;
                if (ClassBinder != null) {
                    boolean hasViewModel = false;

                    if (ClassBinder != null) {
                        hasViewModel = true;
                    }

                    if (hasViewModel) {
                        ClassBinder.onPrimaryQuotaClick(view);
                    }
                }
                break;
            }
            case 3: {
                ChartViewModel ClassBinder = this.viewModel;
                if (ClassBinder != null) {
                    boolean hasViewModel = false;

                    if (ClassBinder != null) {
                        hasViewModel = true;
                    }

                    if (hasViewModel) {
                        ClassBinder.onIndicatorClick(view);
                    }
                }
                break;
            }
            case 4: {
                ChartViewModel ClassBinder = this.viewModel;
                if (ClassBinder != null) {
                    boolean hasViewModel = false;

                    if (ClassBinder != null) {
                        hasViewModel = true;
                    }

                    if (hasViewModel) {
                        ClassBinder.onBackClick(view);
                    }
                }
                break;
            }
        }
    }

    @NonNull
    public static ChartDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/quotation_quotes_detail_chart_act_0".equals(view.getTag())) {
            return new ChartDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
