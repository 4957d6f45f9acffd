/*
 * Shows a quote summary from an IndexQuoteViewModel in eight text views under a RelativeLayout
 * root. Seven of them receive price, amount or percentage strings, and three also get an up/down
 * colour or background. The model is installed through setViewModel or setVariable(241, ...),
 * which observes it in slot 0. onChangeViewModel turns each notified property id into one dirty
 * bit. executeBindings then calls only the getters and updates only the views whose masks share a
 * bit with the pending flags. Every mask also contains bit 1 (new or wholly changed model) and bit
 * 512 (invalidateAll), so those two refresh everything.
 */
package unnamed;

import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class QuotesDetailInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The static block maps one view id to slot 8. The TextView there is found by id, keeps its
     * tag and receives no bound value.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView sellPriceText;
    @NonNull
    public final TextView buyPriceText;
    @NonNull
    public final TextView highPriceText;
    @NonNull
    public final TextView lowPriceText;
    @NonNull
    public final TextView changePercentText;
    @NonNull
    public final TextView changeBackgroundView;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView basicCurrencyText;
    @NonNull
    private final RelativeLayout rootLayout;
    private IndexQuoteViewModel viewModel;
    // bits mark which bindings have to be re-run
    private long mDirtyFlags;

    public QuotesDetailInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observer slot, holding the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 9 views: the root at index 0 and the eight text views at 1 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sellPriceText = (TextView) bindings[5];
        this.sellPriceText.setTag(null);
        this.buyPriceText = (TextView) bindings[8];
        this.highPriceText = (TextView) bindings[6];
        this.highPriceText.setTag(null);
        this.lowPriceText = (TextView) bindings[7];
        this.lowPriceText.setTag(null);
        this.changePercentText = (TextView) bindings[4];
        this.changePercentText.setTag(null);
        this.changeBackgroundView = (TextView) bindings[3];
        this.changeBackgroundView.setTag(null);
        this.changeText = (TextView) bindings[1];
        this.changeText.setTag(null);
        this.basicCurrencyText = (TextView) bindings[2];
        this.basicCurrencyText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 is the full-rebind bit and appears in every mask of executeBindings.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean valid = true;
        // 241 is the only variable id accepted here; any other id returns false.
        if (241 == variableId) {
            this.setViewModel((IndexQuoteViewModel) variable);
        } else {
            valid = false;
        }

        return valid;
    }

    public void setViewModel(@Nullable IndexQuoteViewModel viewModel) {
        // Registering first moves the slot-0 listener to the new model, or just removes it when
        // the model is null.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        // Only slot 0 exists; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                result = this.onChangeViewModel((IndexQuoteViewModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Property id to bit: 0 to 1, 163 to 2, 177 to 4, 160 to 8, 77 to 16, 210 to 32, 161 to 64,
     * 162 to 128, and 242 to 256. Unlisted ids return false.
     */
    private boolean onChangeViewModel(IndexQuoteViewModel viewModel, int fieldId) {
        boolean refreshRequired = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 163) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        } else if (fieldId == 177) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 160) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
        } else if (fieldId == 210) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
        } else if (fieldId == 161) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
        } else if (fieldId == 162) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
        } else if (fieldId == 242) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
        } else {
            refreshRequired = false;
        }

        return refreshRequired;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset together under the lock, so bits set by a notification during
        // this pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String amount = null;
        String basicCurrencyPrice = null;
        Drawable changeDrawable = null;
        String changeText = null;
        int isUp = 0;
        int changePrice = 0;
        String totalValue = null;
        String turnover = null;
        String highPrice = null;
        String openPrice = null;
        IndexQuoteViewModel viewModel = this.viewModel;
        // Mask 1023 covers bits 1 through 512. When none of them is set, no getter is called, and
        // every later mask, each a subset of 1023, skips its view too.
        if ((1023L & dirtyFlags) != 0L) {
            // Each value is fetched under the same mask later used to write it; mask 641 is bits
            // 1, 128 and 512, so property 162 refreshes the high price only.
            if ((641L & dirtyFlags) != 0L && viewModel != null) {
                highPrice = viewModel.getHighPrice();
            }

            if ((529L & dirtyFlags) != 0L && viewModel != null) {
                changeText = viewModel.getChangePercentText();
            }

            if ((545L & dirtyFlags) != 0L && viewModel != null) {
                amount = viewModel.getAmount();
            }

            // Mask 517 is bits 1, 4 and 512: property 177 re-reads isUp and picks the up or down
            // colour for two text views and the matching background drawable. Example: a
            // notification of 177 sets bit 4 only, so colours and background change while every
            // text stays as it is.
            if ((517L & dirtyFlags) != 0L) {
                boolean up = false;
                // With no model, up stays false, so the down colour and down background are
                // applied.
                if (viewModel != null) {
                    up = viewModel.isUp();
                }

                if ((517L & dirtyFlags) != 0L) {
                    if (up) {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                    }
                }

                if (up) {
                    isUp = getColorFromResource(this.changeText, R.color.up_color);
                } else {
                    isUp = getColorFromResource(this.changeText, R.color.down_color);
                }

                if (up) {
                    changePrice = getColorFromResource(this.changePercentText, R.color.up_color);
                } else {
                    changePrice = getColorFromResource(this.changePercentText, R.color.down_color);
                }

                if (up) {
                    changeDrawable = getDrawableFromResource(this.changeBackgroundView, R.drawable.fillet_up_bg);
                } else {
                    changeDrawable = getDrawableFromResource(this.changeBackgroundView, R.drawable.fillet_down_bg);
                }
            }

            if ((521L & dirtyFlags) != 0L) {
                String basicCurrencyPrice0 = null;
                if (viewModel != null) {
                    basicCurrencyPrice0 = viewModel.getChangeText();
                    basicCurrencyPrice = viewModel.getRemark();
                }

                // basicCurrencyPrice first holds the remark and is then replaced by the formatted
                // string, whose first argument is the remark and whose second is the change text.
                // With no model, both arguments are null.
                basicCurrencyPrice = this.basicCurrencyText.getResources().getString(R.string.quotation_coin_quotes_item_basic_currency_price, basicCurrencyPrice, basicCurrencyPrice0);
            }

            // Property 163 (mask 515) feeds getOpenPrice, which is written to changeText further
            // down.
            if ((515L & dirtyFlags) != 0L && viewModel != null) {
                openPrice = viewModel.getOpenPrice();
            }

            if ((577L & dirtyFlags) != 0L && viewModel != null) {
                turnover = viewModel.getTurnover();
            }

            if ((769L & dirtyFlags) != 0L && viewModel != null) {
                totalValue = viewModel.getTotalValue();
            }
        }

        // Views are written in an order that does not matter, since each reads only its own value.
        // Turnover goes to sellPriceText (mask 577), high price to highPriceText (641), total
        // value to lowPriceText (769), and amount to changePercentText (545).
        if ((577L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.sellPriceText, turnover);
        }

        if ((641L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.highPriceText, highPrice);
        }

        if ((769L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.lowPriceText, totalValue);
        }

        if ((545L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.changePercentText, amount);
        }

        // Both text colours and the background share mask 517, so they always switch between up
        // and down in the same pass.
        if ((517L & dirtyFlags) != 0L) {
            this.changePercentText.setTextColor(changePrice);
            ViewBindingAdapter.setBackground(this.changeBackgroundView, changeDrawable);
            this.changeText.setTextColor(isUp);
        }

        if ((529L & dirtyFlags) != 0L) {
            // changeBackgroundView shows the change-percent string from property 77 on top of the
            // background chosen above.
            TextViewBindingAdapter.setText(this.changeBackgroundView, changeText);
        }

        if ((515L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.changeText, openPrice);
        }

        if ((521L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.basicCurrencyText, basicCurrencyPrice);
        }

    }

    @NonNull
    public static QuotesDetailInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout tag check rejects views from other layouts before the constructor casts any
        // mapped view.
        if (!"layout/quotation_quotes_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new QuotesDetailInfoBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.quotes_detail_24h_lowest_name_tv, 8);
    }
}
