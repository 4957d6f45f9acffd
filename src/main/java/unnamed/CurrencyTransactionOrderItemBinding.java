/*
 * Binds one TradeOrderItem to a row of nine views: the root layout, a left-right layout, six text
 * views and a button. The constructor takes the views by index from the inflated root and calls
 * invalidateAll(). setItem() and setVariable() store a new item and raise a dirty bit, and each
 * call schedules executeBindings(). That pass takes and clears the bits under the lock, reads the
 * item's getters once and writes every view. With no item set, the views get null, 0 and false
 * instead.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class CurrencyTransactionOrderItemBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final com.rd.views.LeftRightLayout leftRightLayout;
	@NonNull
	private final TextView amountTxt;
	@NonNull
	private final TextView unitTxt;
	@NonNull
	private final TextView statusTxt;
	@NonNull
	private final TextView nameTxt;
	@NonNull
	private final TextView timeTxt;
	@NonNull
	private final TextView countTxt;
	@NonNull
	public final Button actionBtn;
	// variables
	@Nullable
	private TradeOrderItem item;

	// bits of pending changes, checked against the masks in executeBindings()
	private long dirtyFlags = -1;

	public CurrencyTransactionOrderItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 0 tells the base class that no fields are observed, which is why onFieldChange()
		// always returns false.
		super(bindingComponent, root, 0);
		// mapBindings returns the nine views in binding order, with index 0 the root layout and
		// index 8 the action button, and each cast below depends on that order.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Each view's tag is cleared once the view has been taken from the array.
		this.rootLayout.setTag(null);
		this.leftRightLayout = (com.rd.views.LeftRightLayout) bindings[1];
		this.leftRightLayout.setTag(null);
		this.amountTxt = (TextView) bindings[2];
		this.amountTxt.setTag(null);
		this.unitTxt = (TextView) bindings[3];
		this.unitTxt.setTag(null);
		this.statusTxt = (TextView) bindings[4];
		this.statusTxt.setTag(null);
		this.nameTxt = (TextView) bindings[5];
		this.nameTxt.setTag(null);
		this.timeTxt = (TextView) bindings[6];
		this.timeTxt.setTag(null);
		this.countTxt = (TextView) bindings[7];
		this.countTxt.setTag(null);
		this.actionBtn = (Button) bindings[8];
		this.actionBtn.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-refresh bit. The 0x3 mask in executeBindings() covers it and the item bit 0x1, so
			// either one rebinds every view.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Reports true from any invalidateAll() or setItem() until executeBindings() has taken and
	 * cleared the bits.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 127 is handled. Any other id returns false, so the caller can tell the
		// value was not taken, and a value of the wrong type fails the cast with
		// ClassCastException.
		if (127 == variableId) {
			setItem((TradeOrderItem) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable TradeOrderItem item) {
		// The field is written before the bit is raised, so a executeBindings() pass that sees the bit also
		// reads the new item.
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Observers of this binding hear of the change first, then requestRebind() schedules
		// executeBindings() rather than running it here.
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
		// The flags are copied and zeroed in one locked step, so a setItem() arriving during this
		// pass raises a fresh bit and a later pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String itemStatusDisplay = null;
		boolean itemOpenStatus = false;
		java.lang.String itemDirectionLabel = null;
		java.lang.String itemCoinName = null;
		boolean itemCancellable = false;
		java.lang.String itemCoinAmountText = null;
		android.text.Spannable itemUnitPriceText = null;
		java.lang.String itemTotalAmountText = null;
		java.lang.String unitTxtResourcesGetStringCurrencyTransactionOrderLimitUnitItemCoinAmountTextItemTotalAmountText = null;
		java.lang.String itemPayMethod = null;
		int itemDirectionColor = 0;
		java.lang.String itemAvatarUrl = null;
		java.lang.String itemCreateTime = null;

		// The item is read once, so every view in this pass comes from the same instance even if
		// setItem() runs meanwhile.
		TradeOrderItem item = this.item;
		if ((dirtyFlags & 0x3L) != 0) {
			// With a null item the getters are skipped and every value keeps its default: null
			// texts, color 0 and false for both visibility flags.
			if (item != null) {
				itemStatusDisplay = item.getStatusDisplay();
				itemOpenStatus = item.isOpenStatus();
				itemDirectionLabel = item.getDirectionLabel();
				itemCoinName = item.getCoinName();
				itemCancellable = item.isCancellable();
				itemCoinAmountText = item.getCoinAmountText();
				itemUnitPriceText = item.getUnitPriceText();
				itemTotalAmountText = item.getTotalAmountText();
				itemPayMethod = item.getPayMethod();
				itemDirectionColor = item.getDirectionColor();
				itemAvatarUrl = item.getAvatarUrl();
				itemCreateTime = item.getCreateTime();
			}

			// The unit text is formatted even for a null item, in which case both format arguments
			// are null.
			unitTxtResourcesGetStringCurrencyTransactionOrderLimitUnitItemCoinAmountTextItemTotalAmountText = this.unitTxt.getResources().getString(R.string.currency_transaction_order_limit_unit, itemCoinAmountText, itemTotalAmountText);
		}
		// Both masks are 0x3, so any set bit rewrites every view. For example, setItem() gives
		// flags 0x1, and 0x1 & 0x3 = 0x1, which is non-zero.
		if ((dirtyFlags & 0x3L) != 0) {
			this.leftRightLayout.setLeftTxt(itemCoinName);
			this.leftRightLayout.setRightTxt(itemDirectionLabel);
			this.leftRightLayout.setRightTxtColor(itemDirectionColor);
			TextViewBindingAdapter.setText(this.amountTxt, itemUnitPriceText);
			TextViewBindingAdapter.setText(this.unitTxt, unitTxtResourcesGetStringCurrencyTransactionOrderLimitUnitItemCoinAmountTextItemTotalAmountText);
			TextViewBindingAdapter.setText(this.statusTxt, itemAvatarUrl);
			TextViewBindingAdapter.setText(this.nameTxt, itemStatusDisplay);
			TextViewBindingAdapter.setText(this.timeTxt, itemPayMethod);
			CommonBindingAdapters.setVisible(this.timeTxt, itemOpenStatus);
			TextViewBindingAdapter.setText(this.countTxt, itemCreateTime);
			CommonBindingAdapters.setVisible(this.actionBtn, itemCancellable);
		}
	}

	/**
	 * Throws RuntimeException for any view whose tag is not this layout's tag, instead of mapping
	 * the wrong layout.
	 */
	@NonNull
	public static CurrencyTransactionOrderItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// view tag
		if (!"layout/currency_transaction_order_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CurrencyTransactionOrderItemBinding(bindingComponent, view);
	}
}
