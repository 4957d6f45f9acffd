/*
 * Fills one deal row from a DealItem. setViewModel stores the item, sets bit 1 and requests a
 * rebind, and executeBindings copies the item's text getters into four TextViews and colors one of
 * them by direction. Bit 2 marks a full rebind from the constructor or invalidateAll; both fall in
 * mask 3, which gates every read and write, so any pass with pending bits rewrites the whole row.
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

public class DealItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private DealItem item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView codeText;

    @NonNull
    private final TextView priceText;

    @NonNull
    private final TextView changeText;

    @NonNull
    private final TextView nameText;

    public DealItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed slots: item property changes are not watched and onFieldChange always
        // returns false, so a row updates only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeText = (TextView) bindings[1];
        this.codeText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.changeText = (TextView) bindings[3];
        this.changeText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which loses nothing since both bits are treated alike.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a non-null value of another type fails the cast with
        // ClassCastException.
        if (127 == variableId) {
            setViewModel((DealItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DealItem item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        int priceColor = 0;
        long flags;
        synchronized (this) {
            // Read and cleared under the lock, so a setViewModel during this pass sets a fresh bit
            // and schedules another pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DealItem ClassBinder = this.item;
        String code = null;
        String time = null;
        String directionText = null;
        String priceText = null;
        if ((flags & 3) != 0) {
            // A null item leaves every text null and the direction 0, which falls to down_color
            // below.
            if (ClassBinder != null) {
                time = ClassBinder.getTransTime();
                priceText = ClassBinder.getPriceText();
                directionText = ClassBinder.getDirectionText();
                code = ClassBinder.getNumberText();
                priceColor = ClassBinder.getDirection();
            }
            // only direction 10 is shown in the up color
            if (priceColor == 10) {
                priceColor = 1;
            } else {
                priceColor = 0;
            }
            if ((flags & 3) != 0) {
                if (priceColor > 0) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            // Worked case: getDirection 10 becomes 1 and gives up_color; 0, 11 or any other value
            // becomes 0 and gives down_color.
            if (priceColor > 0) {
                priceColor = getColorFromResource(this.priceText, R.color.up_color);
            } else {
                priceColor = getColorFromResource(this.priceText, R.color.down_color);
            }
        }
        if ((flags & 3) != 0) {
            // Mapping as written: codeText shows the direction text, this.priceText the trans time
            // in the direction color, changeText the price text, and nameText the number text.
            TextViewBindingAdapter.setText(this.codeText, directionText);
            TextViewBindingAdapter.setText(this.priceText, time);
            this.priceText.setTextColor(priceColor);
            TextViewBindingAdapter.setText(this.changeText, priceText);
            TextViewBindingAdapter.setText(this.nameText, code);
        }

    }

    @NonNull
    public static DealItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, including null,
        // throws with the tag in the message.
        if ("layout/quotation_quotes_detail_deal_item_0".equals(view.getTag())) {
            return new DealItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
