/*
 * Fills one fund record row, six text views, from a FundItemViewModel. The item is stored but
 * never observed: the constructor reserves no observable slots, setFundItem registers nothing and
 * onFieldChange always returns false. As a result the row changes only when setFundItem or
 * invalidateAll runs. Each executeBindings pass reads all seven values together and writes every
 * view, clearing them all when the item is null.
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

public class WalletFundItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final TextView amountView;
    @Nullable
    private FundItemViewModel fundItem;
    /**
     * Bit 1 marks a new item and bit 2 a full rebind; executeBindings acts on either through mask
     * 3.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView dateView;
    @NonNull
    private final TextView feeView;
    @NonNull
    private final TextView timeView;

    public WalletFundItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven tagged views, at indexes 0 to 6 in the order the casts below use.
        Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.amountView = (TextView) bindings[2];
        this.amountView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.feeView = (TextView) bindings[5];
        this.feeView.setTag(null);
        this.timeView = (TextView) bindings[6];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2, which mask 3 covers, so the next pass rewrites every
            // view.
            this.dirtyFlags = 2;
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
        // 127 is the fundItem variable id; other ids return false.
        if (127 == variableId) {
            setFundItem((FundItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setFundItem(@Nullable FundItemViewModel fundItem) {
        // Later changes inside the item are not seen, so the row refreshes only when the item is
        // set again or the binding is invalidated.
        this.fundItem = fundItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change is relevant here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String status = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FundItemViewModel fundItem = this.fundItem;
        String amount = null;
        String time = null;
        String fee = null;
        String name = null;
        String date = null;
        int amountColor = 0;
        if ((3 & dirtyFlags) != 0) {
            if (fundItem != null) {
                amount = fundItem.getChangeNumberStr();
                // The balance string is the value that goes to timeView.
                time = fundItem.getBalance();
                fee = fundItem.getFee();
                status = fundItem.getDealType();
                // amountColor stays 0 with a null item, and setTextColor(0) makes the amount text
                // fully transparent.
                amountColor = fundItem.getAmountColor();
                name = fundItem.getName();
                date = fundItem.getCreateTime();
            }
        }
        // Same mask as the read above, so a pass that read the values always writes them; with a
        // null item every text is set to null.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.amountView, amount);
            this.amountView.setTextColor(amountColor);
            TextViewBindingAdapter.setText(this.statusView, status);
            TextViewBindingAdapter.setText(this.dateView, date);
            TextViewBindingAdapter.setText(this.feeView, fee);
            TextViewBindingAdapter.setText(this.timeView, time);
        }
    }

    @NonNull
    public static WalletFundItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag is rejected by throwing.
        if ("layout/wallet_fund_item_0".equals(view.getTag())) {
            return new WalletFundItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
