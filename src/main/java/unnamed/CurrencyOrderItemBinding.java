/*
 * Fills three LeftRightLayout rows of an order list item from a TradeOrderRow. The row object is
 * not observed, so new values only appear after setViewModel or invalidateAll. executeBindings
 * then reads all seven getters together and rewrites every row in one pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.views.LeftRightLayout;

public class CurrencyOrderItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LeftRightLayout firstRow;
    @NonNull
    private final LeftRightLayout secondRow;
    @NonNull
    private final LeftRightLayout thirdRow;
    @Nullable
    private TradeOrderRow viewModel;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means a new TradeOrderRow and bit 2 means a full invalidation. Mask 3 covers both, so
     * any pending bind rewrites all three rows.
     */
    private long mDirtyFlags = -1;

    public CurrencyOrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields. Changes inside a TradeOrderRow never trigger a rebind on their own.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRow = (LeftRightLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (LeftRightLayout) bindings[2];
        this.secondRow.setTag(null);
        this.thirdRow = (LeftRightLayout) bindings[3];
        this.thirdRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 127 is accepted. Other ids return false.
        if (127 == variableId) {
            setViewModel((TradeOrderRow) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TradeOrderRow viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        String firstRowRightText;
        String firstRowLeftText;
        int secondRowRightTextColor;
        String secondRowLeftText;
        Spannable thirdRowLeftText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TradeOrderRow tradeOrderRow = this.viewModel;
        String secondRowRightText;
        String thirdRowRightText = null;
        // With a null row the texts are set to null and the color to 0. With a set bit the rows
        // are still written with those values.
        if ((dirtyFlags & 3) == 0 || tradeOrderRow == null) {
            firstRowLeftText = null;
            firstRowRightText = null;
            secondRowRightText = null;
            secondRowLeftText = null;
            secondRowRightTextColor = 0;
            thirdRowLeftText = null;
        } else {
            secondRowRightTextColor = tradeOrderRow.getDirectionColor();
            firstRowLeftText = tradeOrderRow.getFiatName();
            secondRowRightText = tradeOrderRow.getAmount();
            firstRowRightText = tradeOrderRow.getChannel();
            secondRowLeftText = tradeOrderRow.getDirectionLabel();
            thirdRowLeftText = tradeOrderRow.getPriceSpannable();
            thirdRowRightText = tradeOrderRow.getCoinName();
        }
        if ((3 & dirtyFlags) != 0) {
            // Placement by getter: the first row shows coin name left and channel right. The
            // second shows fiat name left and direction label right, tinted by getDirectionColor.
            // The third shows the price spannable left and the amount right. The local variable
            // names do not follow this layout, so trace by getter when moving a value.
            this.firstRow.setLeftTxt(thirdRowRightText);
            this.firstRow.setRightTxt(firstRowRightText);
            this.secondRow.setLeftTxt(firstRowLeftText);
            this.secondRow.setRightTxtColor(secondRowRightTextColor);
            this.secondRow.setRightTxt(secondRowLeftText);
            this.thirdRow.setLeftTxt(thirdRowLeftText);
            this.thirdRow.setRightTxt(secondRowRightText);
        }
    }

    @NonNull
    public static CurrencyOrderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/currency_order_item_0".equals(view.getTag())) {
            return new CurrencyOrderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
