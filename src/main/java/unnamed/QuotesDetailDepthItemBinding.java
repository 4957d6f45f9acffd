/*
 * Fills one depth row from a DepthItem. The DepthPercentLayout root gets the ask and bid bar
 * ratios, six tagged text views get level, price and amount strings, and two container layouts are
 * only exposed through public fields. The item arrives through setItem or setVariable(127, ...)
 * and is not observed. Only replacing it, or calling invalidateAll, marks the row dirty, and
 * executeBindings then writes every value together under the single mask 3.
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

import com.rd.factory.views.DepthPercentLayout;
import com.rd.szzc.R;

public class QuotesDetailDepthItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The static block maps the buy and sell container ids to binding slots 7 and 8. mapBindings
     * therefore finds those two views by id rather than by binding tag, and they keep their tags
     * and receive no bound values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout buyLayout;
    @NonNull
    public final LinearLayout sellLayout;
    @NonNull
    private final DepthPercentLayout depthPercentLayout;
    @NonNull
    private final TextView lastPriceText;
    @NonNull
    private final TextView changeText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView volumeText;
    @NonNull
    private final TextView openText;
    @NonNull
    private final TextView highText;
    private DepthItem item;
    // bits mark which bindings have to be re-run
    private long mDirtyFlags;

    public QuotesDetailDepthItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observer slots: nothing inside a DepthItem is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 9 is the view count: the root at index 0, six tagged text views at 1 to 6, and the two
        // id-mapped layouts at 7 and 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.buyLayout = (LinearLayout) bindings[7];
        this.sellLayout = (LinearLayout) bindings[8];
        this.depthPercentLayout = (DepthPercentLayout) bindings[0];
        this.depthPercentLayout.setTag(null);
        this.lastPriceText = (TextView) bindings[1];
        this.lastPriceText.setTag(null);
        this.changeText = (TextView) bindings[2];
        this.changeText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.volumeText = (TextView) bindings[4];
        this.volumeText.setTag(null);
        this.openText = (TextView) bindings[5];
        this.openText.setTag(null);
        this.highText = (TextView) bindings[6];
        this.highText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and bit 1 means a new item was set; executeBindings
            // treats both alike through mask 3.
            this.mDirtyFlags = 2L;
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
        // 127 is the only variable id accepted; other ids return false and leave the item
        // unchanged.
        if (127 == variableId) {
            this.setItem((DepthItem) variable);
        } else {
            valid = false;
        }

        return valid;
    }

    public void setItem(@Nullable DepthItem item) {
        // There is no updateRegistration here. Changes to fields of the same DepthItem object show
        // only after setItem or invalidateAll runs again.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String changeStringText = null;
        String volumeStringText = null;
        String openStringText = null;
        String highStringText = null;
        String lastPriceText = null;
        // With a null item, every string stays null and both ratios stay 0. The texts and bars are
        // then overwritten with these empty values rather than keeping the previous row's values.
        float bidQuotesPercent = 0.0F;
        float askQuotesPercent = 0.0F;
        DepthItem item = this.item;
        if ((3L & dirtyFlags) != 0L && item != null) {
            bidQuotesPercent = item.getBidBarRatio();
            changeStringText = item.getAskPriceText();
            volumeStringText = item.getBidPriceText();
            askQuotesPercent = item.getAskBarRatio();
            openStringText = item.getAskNumberText();
            highStringText = item.getBidNumberText();
            lastPriceText = item.getLevel();
        }

        if ((3L & dirtyFlags) != 0L) {
            // The ask ratio is passed before the bid ratio.
            DepthBindingAdapters.setPercents(this.depthPercentLayout, askQuotesPercent, bidQuotesPercent);
            // Follow the getters, not the local names, when changing a view: the level goes to
            // text slots 1 and 6, the ask number to 2, the ask price to 3, the bid price to 4, and
            // the bid number to 5.
            TextViewBindingAdapter.setText(this.lastPriceText, lastPriceText);
            TextViewBindingAdapter.setText(this.changeText, openStringText);
            TextViewBindingAdapter.setText(this.nameText, changeStringText);
            TextViewBindingAdapter.setText(this.volumeText, volumeStringText);
            TextViewBindingAdapter.setText(this.openText, highStringText);
            TextViewBindingAdapter.setText(this.highText, lastPriceText);
        }

    }

    @NonNull
    public static QuotesDetailDepthItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose layout tag does not match throws before any cast on the mapped views
        // is attempted.
        if (!"layout/quotation_quotes_detail_depth_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new QuotesDetailDepthItemBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.depth_item_buy_li, 7);
        sViewsWithIds.put(R.id.depth_item_sell_li, 8);
    }
}
