/*
 * Calling setItem(), or setVariable() with id 127, stores the coin info, raises bit 0x1 and
 * schedules executeBindings(). That pass clears the bits under the lock and pushes the coin icon
 * and symbol into the two views. invalidateAll(), called from the constructor, raises 0x2, so the
 * first pass binds even before any item is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds one OrderCoinInfo to an icon and a label, taken from bindings[1] and bindings[2].
 */
public class CurrencyTypeListPopwindowItemBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final ImageView iconImg;
	@NonNull
	private final TextView labelTxt;
	// variables
	@Nullable
	private OrderCoinInfo item;

	// bits of pending changes, checked against the masks in executeBindings()
	private long dirtyFlags = -1;

	public CurrencyTypeListPopwindowItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// No observed fields are registered, so onFieldChange() always returns false.
		super(bindingComponent, root, 0);
		// Three views come back by index, with index 0 being the root layout.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.iconImg = (ImageView) bindings[1];
		this.iconImg.setTag(null);
		this.labelTxt = (TextView) bindings[2];
		this.labelTxt.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 forces a full rebind. Together with the item bit 0x1 it makes up the 0x3 mask in
			// executeBindings().
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * True from an invalidateAll() or setItem() until the next executeBindings() clears the bits.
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
		// Only id 127 is taken. Other ids return false, and a value that is not an OrderCoinInfo
		// fails the cast.
		if (127 == variableId) {
			setItem((OrderCoinInfo) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable OrderCoinInfo item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Observers hear of the change before requestRebind() schedules the pass that reads the
		// new item.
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
		// Copying and zeroing the flags in one locked step keeps any change made during this pass
		// for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String itemCoinSymbol = null;
		java.lang.String itemCoinIcon = null;

		OrderCoinInfo item = this.item;
		if ((dirtyFlags & 0x3L) != 0) {
			// A null item leaves both values null, so the label text is set to null and
			// loadImage() receives a null url.
			if (item != null) {
				itemCoinSymbol = item.getCoinSymbol();
				itemCoinIcon = item.getCoinIcon();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			CommonBindingAdapters.loadImage(this.iconImg, itemCoinIcon, null, null, false);
			TextViewBindingAdapter.setText(this.labelTxt, itemCoinSymbol);
		}
	}

	/**
	 * Throws RuntimeException unless the view carries this layout's tag.
	 */
	@NonNull
	public static CurrencyTypeListPopwindowItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// view tag
		if (!"layout/currency_tyep_list_popwindow_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CurrencyTypeListPopwindowItemBinding(bindingComponent, view);
	}
}
