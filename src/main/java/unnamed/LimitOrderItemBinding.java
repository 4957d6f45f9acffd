/*
 * Binds a CoinOrder to an order card: the coin name, a direction label on a direction-colored
 * background, four label/value rows, and an order button whose visibility depends on the order
 * state. The order is not observed. setModel stores it, sets bit 0x1 and requests a rebind.
 * executeBindings reads nine getters once, derives two booleans from the order state and direction
 * codes, and writes every view in a single pass guarded by mask 0x3.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.LeftRightLayout;
import com.rd.views.NoDoubleClickButton;

public class LimitOrderItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    /**
     * Bit 0x1 means the order was replaced and bit 0x2 means a full refresh. The higher bits are
     * only set on the local snapshot inside executeBindings.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CoinOrder model;

    @NonNull
    public final NoDoubleClickButton orderButton;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView amountText;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LeftRightLayout priceRow;
    @NonNull
    private final LeftRightLayout sideRow;
    @NonNull
    private final LeftRightLayout typeRow;
    @NonNull
    private final LeftRightLayout feeRow;

    public LimitOrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All eight views carry binding tags and are found that way, so no id table is needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds);
        this.orderButton = (NoDoubleClickButton) bindings[3];
        this.orderButton.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.priceRow = (LeftRightLayout) bindings[4];
        this.priceRow.setTag(null);
        this.sideRow = (LeftRightLayout) bindings[5];
        this.sideRow.setTag(null);
        this.typeRow = (LeftRightLayout) bindings[6];
        this.typeRow.setTag(null);
        this.feeRow = (LeftRightLayout) bindings[7];
        this.feeRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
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
        if (127 == variableId) {
            setModel((CoinOrder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CoinOrder model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoinOrder model = this.model;
        java.lang.String modelOrderState = null;
        java.lang.String modelDirection = null;
        java.lang.String modelUnitPrice = null;
        java.lang.String modelFilledAmount = null;
        java.lang.String modelCoinName = null;
        java.lang.String modelDirectionLabel = null;
        boolean modelOrderStateEquals1 = false;
        java.lang.String modelOrderStateLabel = null;
        android.graphics.drawable.Drawable modelDirectionEquals1AmountTextAndroidDrawableAmountTextAndroidDrawableWhiteIkonWallet = null;
        java.lang.String modelTotalAmount = null;
        boolean modelDirectionEquals1 = false;
        boolean modelOrderStateEquals2 = false;
        java.lang.String modelCurrencyCode = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every string stays null, both codes compare false, the button flag
            // ends false and the down background is chosen.
            if (model != null) {
                // read model.orderState
                modelOrderState = model.getOrderState();
                // read model.direction
                modelDirection = model.getDirection();
                // read model.unitPrice
                modelUnitPrice = model.getUnitPrice();
                // read model.filledAmount
                modelFilledAmount = model.getFilledAmount();
                // read model.coinName
                modelCoinName = model.getCoinName();
                // read model.directionLabel
                modelDirectionLabel = model.getDirectionLabel();
                // read model.orderStateLabel
                modelOrderStateLabel = model.getOrderStateLabel();
                // read model.currencyCode
                modelCurrencyCode = model.getCurrencyCode();
                // read model.totalAmount
                modelTotalAmount = model.getTotalAmount();
            }


            // The "1" test runs first. Its branch bit (0x8 for "1", 0x4 otherwise) is ORed into
            // the local snapshot, and the "2" check below depends on it.
            if (modelOrderState != null) {
                // read model.orderState.equals("1")
                modelOrderStateEquals1 = modelOrderState.equals("1");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelOrderStateEquals1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // Direction "1" selects fillet_up_bg. Any other code, including null, selects
            // fillet_down_bg.
            if (modelDirection != null) {
                // read model.direction.equals("1")
                modelDirectionEquals1 = modelDirection.equals("1");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelDirectionEquals1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // background of the amount text follows the direction
            modelDirectionEquals1AmountTextAndroidDrawableAmountTextAndroidDrawableWhiteIkonWallet = modelDirectionEquals1
                    ? getDrawableFromResource(amountText, R.drawable.fillet_up_bg)
                    : getDrawableFromResource(amountText, R.drawable.fillet_down_bg);
        }

        // Example: with state "2", the "1" test fails, local bit 0x4 is set and equals("2") is
        // true. State "1" skips this check and is forced true below. Any other value, or null,
        // leaves the flag false.
        if ((dirtyFlags & 0x4L) != 0 && modelOrderState != null) {
            // read model.orderState.equals("2")
            modelOrderStateEquals2 = modelOrderState.equals("2");
        }

        // Combines the two tests, so the button flag is true exactly when the order state is "1"
        // or "2".
        if ((dirtyFlags & 0x3L) != 0) {
            if (modelOrderStateEquals1) {
                modelOrderStateEquals2 = true;
            }
        } else {
            modelOrderStateEquals2 = false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The button's visibility flag is passed to CommonBindingAdapters.setVisible.
            CommonBindingAdapters.setVisible(this.orderButton, modelOrderStateEquals2);
            // priceText shows the coin name, and amountText shows the direction label over the
            // background chosen above.
            TextViewBindingAdapter.setText(this.priceText, modelCoinName);
            ViewBindingAdapter.setBackground(this.amountText, modelDirectionEquals1AmountTextAndroidDrawableAmountTextAndroidDrawableWhiteIkonWallet);
            TextViewBindingAdapter.setText(this.amountText, modelDirectionLabel);
            // The rows' right texts are set as follows: unit price, total amount, then filled
            // amount.
            this.priceRow.setRightTxt(modelUnitPrice);
            this.sideRow.setRightTxt(modelTotalAmount);
            this.typeRow.setRightTxt(modelFilledAmount);
            // feeRow uses both sides: the order state label on the left and the currency code on
            // the right.
            this.feeRow.setLeftTxt(modelOrderStateLabel);
            this.feeRow.setRightTxt(modelCurrencyCode);
        }
    }

    @NonNull
    public static LimitOrderItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException unless the root carries this order item's layout tag
        // string.
        if (!"layout/coin2coin_limit_order_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LimitOrderItemBinding(bindingComponent, view);
    }
}
