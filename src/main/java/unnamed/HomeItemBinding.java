/*
 * Binds one StockQuote to a row of two text views: the first shows the quote's change rate, and
 * the second shows a formatted string built from its volume and name, coloured with its trend
 * color. The quote is not observed, so the row updates only when setRateInfo or invalidateAll sets
 * a bit and executeBindings runs. Bit 1 marks a new quote and bit 2 a full refresh.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class HomeItemBinding extends ViewDataBinding  {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout layoutRoot;
    
    @NonNull
    private final TextView textTitle;
    
    @NonNull
    private final TextView textRate;
    
    @Nullable
    private StockQuote rateInfo;
    
    private long dirtyFlags = -1L;

    public HomeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.textTitle = ((TextView) bindings[1]);
        this.textTitle.setTag(null);
        this.textRate = ((TextView) bindings[2]);
        this.textRate.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh; together with bit 1 from setRateInfo it forms the mask 3
            // tested in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 127 is the only one handled; any other id returns false.
            case 127:
                setRateInfo((StockQuote) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the quote without observing it, so later changes inside the same StockQuote reach the
     * views only after another setRateInfo or invalidateAll.
     */
    public void setRateInfo(@Nullable StockQuote RateInfo) {
        this.rateInfo = RateInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int RateInfoColorInt = 0;
        String androidDirectIoResourcesGetStringRateInfoName = null;
        String RateInfoVolume = null;
        String RateInfoName = null;
        java.lang.String androidDirectIoResourcesGetStringRateInfoChangeRate = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StockQuote rateInfo = this.rateInfo;
        // The locals do not match their getters: RateInfoVolume holds getChangeRate() and goes to
        // textTitle, while the volume is held in androidDirectIoResourcesGetStringRateInfoName.
        if ((dirtyFlags & 3) != 0) {


            if (rateInfo != null) {
                RateInfoName = rateInfo.getName();
                RateInfoVolume = rateInfo.getChangeRate();
                RateInfoColorInt = rateInfo.getTrendColor();
                androidDirectIoResourcesGetStringRateInfoName = rateInfo.getVolume();
            }
            // The format runs even when rateInfo is null, then with two null arguments. The volume
            // is passed first and the name second to R.string.home_rate.
            androidDirectIoResourcesGetStringRateInfoChangeRate = textRate.getResources().getString(R.string.home_rate, androidDirectIoResourcesGetStringRateInfoName, RateInfoName);
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, RateInfoVolume);
            TextViewBindingAdapter.setText(this.textRate, androidDirectIoResourcesGetStringRateInfoChangeRate);
            // With no quote the color value passed is 0.
            this.textRate.setTextColor(RateInfoColorInt);
        }
    }
    @NonNull
    public static HomeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/home_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeItemBinding(bindingComponent, view);
    }
}
