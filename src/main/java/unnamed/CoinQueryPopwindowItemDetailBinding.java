/*
 * Binds a CoinQuote to a detail row with three parts: a label combining two currency names, a
 * value showing the change percent colored by direction, and a sub line with the deal total. The
 * quote is not observed. setItem stores it, sets bit 0x1 and requests a rebind. executeBindings
 * later reads each getter once and writes all three views in one pass. Calling setItem with a new
 * quote, or invalidateAll, is the only way to refresh the row.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class CoinQueryPopwindowItemDetailBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    /**
     * Bit 0x1 means the quote was replaced and bit 0x2 means a full refresh. Mask 0x3 in
     * executeBindings covers both.
     */
    private long dirtyFlags = -1;
    @Nullable
    private CoinQuote model;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView subText;

    public CoinQueryPopwindowItemDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument is zero because no observable field is registered.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.subText = (TextView) bindings[3];
        this.subText.setTag(null);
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
            setItem((CoinQuote) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CoinQuote model) {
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
        // The model is read once into a local, so every view in this pass comes from the same
        // quote reference.
        CoinQuote model = this.model;
        java.lang.String modelAsOfStr = null;
        java.lang.String modelPrice = null;
        java.lang.String valueTextAndroidStringTmpl = null;
        java.lang.String modelContractType = null;
        java.lang.String modelDealTotal = null;
        boolean modelUpThanPreviousBalance = false;
        int modelUpThanPreviousBalanceValueTextAndroidColorValueTextAndroidColorAppColorPrincipal = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model every string stays null and isRising is treated as false, so the
            // value is drawn in down_color.
            if (model != null) {
                // read model.asOfStr
                modelAsOfStr = model.getBasicCurrencyName();
                // read model.price
                modelPrice = model.getChangePercentText();
                // read model.upThanPreviousBalance
                modelUpThanPreviousBalance = model.isRising();
                // read model.contractType
                modelContractType = model.getBenchmarkingCurrencyName();
                // read model.dealTotal
                modelDealTotal = model.getDealTotal();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelUpThanPreviousBalance) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Rising quotes use up_color and all others use down_color, resolved from valueText's
            // context.
            if (modelUpThanPreviousBalance) {
                modelUpThanPreviousBalanceValueTextAndroidColorValueTextAndroidColorAppColorPrincipal = getColorFromResource(valueText, R.color.up_color);
            } else {
                modelUpThanPreviousBalanceValueTextAndroidColorValueTextAndroidColorAppColorPrincipal = getColorFromResource(valueText, R.color.down_color);
            }

            // read @string/unit_slash
            valueTextAndroidStringTmpl = labelText.getResources().getString(R.string.unit_slash, modelContractType, modelAsOfStr);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The label, value, color and deal total are written together under one mask. A new
            // quote therefore never leaves text and color from different snapshots.
            TextViewBindingAdapter.setText(this.labelText, valueTextAndroidStringTmpl);
            TextViewBindingAdapter.setText(this.valueText, modelPrice);
            this.valueText.setTextColor(modelUpThanPreviousBalanceValueTextAndroidColorValueTextAndroidColorAppColorPrincipal);
            TextViewBindingAdapter.setText(this.subText, modelDealTotal);
        }
    }

    @NonNull
    public static CoinQueryPopwindowItemDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind throws a RuntimeException unless the root carries this detail row's layout tag
        // string.
        if (!"layout/coin2coin_query_popwindow_item_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoinQueryPopwindowItemDetailBinding(bindingComponent, view);
    }
}
