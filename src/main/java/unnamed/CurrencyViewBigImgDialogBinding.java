/*
 * Shows one image in a dialog layout. setImageUrl(), or setVariable() with id 112, stores the url,
 * raises bit 0x1 and schedules a rebind. executeBindings() takes and clears the bits under the
 * lock. When either 0x1 or the 0x2 raised by invalidateAll() is set, it passes the current url to
 * loadImage() for the single image view.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class CurrencyViewBigImgDialogBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final LinearLayout rootLayout;
	// variables
	@Nullable
	private String imageUrl;
	@NonNull
	public final ImageView imageView;

	// bits of pending changes, checked against the masks in executeBindings()
	private long dirtyFlags = -1;

	public CurrencyViewBigImgDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observed fields, so onFieldChange() has nothing to track and returns false.
		super(bindingComponent, root, 0);
		// Two views are mapped, with index 0 the root layout and index 1 the image view.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.imageView = (ImageView) bindings[1];
		this.imageView.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x2 forces a reload on the first pass. The 0x3 mask in executeBindings() also covers the url bit
			// 0x1.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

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
		// Only id 112 is accepted. A non-String value fails the cast, and other ids return false.
		if (112 == variableId) {
			setImageUrl((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setImageUrl(@Nullable String imageUrl) {
		// The url is stored before 0x1 is raised, so the pass that clears the bit reads this url.
		this.imageUrl = imageUrl;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(112);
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
		// A null url, as before any setImageUrl(), is still passed to loadImage() on the first
		// pass.
		String imageUrl = this.imageUrl;
		if ((dirtyFlags & 0x3L) != 0) {
			CommonBindingAdapters.loadImage(this.imageView, imageUrl, null, null, false);
		}
	}

	/**
	 * Throws RuntimeException unless the view's tag is this layout's tag.
	 */
	@NonNull
	public static CurrencyViewBigImgDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// view tag
		if (!"layout/currency_view_big_img_dialog_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CurrencyViewBigImgDialogBinding(bindingComponent, view);
	}
}
