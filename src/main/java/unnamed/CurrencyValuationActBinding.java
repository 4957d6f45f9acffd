/*
 * Binds a currency choice screen to a CurrencySwitchPresenter. The left text view shows the
 * coin_choose drawable on its right while the presenter's usdSelected is true, and the right text
 * view does the same for cnySelected. Clicks on them call onSelectUsd and onSelectCny. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, updates just the views whose masks they hit, and re-registers the two
 * observables as it reads them. The toolbar is exposed to callers but never bound here.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

public class CurrencyValuationActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	// views
	@NonNull
	private final TextView tvSelectLeft;
	@NonNull
	private final TextView tvSelectRight;
	@NonNull
	public final ToolBar toolbar;
	// variables
	@Nullable
	private CurrencySwitchPresenter viewModel;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback9;
	@Nullable
	private final View.OnClickListener mCallback10;

	// pending binding updates, one bit per observed value
	private long mDirtyFlags = -1L;

	public CurrencyValuationActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 2 is the number of observable slots: 0 holds cnySelected and 1 holds usdSelected, the
		// indexes used by updateRegistration and onFieldChange.
		super(bindingComponent, root, 2);
		// Three slots are filled below: 0 toolbar, 1 tvSelectLeft, 2 tvSelectRight.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.tvSelectLeft = (TextView) bindings[1];
		this.tvSelectLeft.setTag(null);
		this.tvSelectRight = (TextView) bindings[2];
		this.tvSelectRight.setTag(null);
		this.toolbar = (ToolBar) bindings[0];
		this.toolbar.setTag(null);
		setRootTag(root);
		// listeners
		mCallback9 = new ClickHandler(this, 1);
		// The id given to each handler is what _internalCallbackOnClick switches on: 1 for
		// tvSelectLeft calls onSelectUsd, 2 for tvSelectRight calls onSelectCny.
		mCallback10 = new ClickHandler(this, 2);
		// Sets the full-rebind bit, so the first executeBindings attaches both listeners and
		// computes both drawables.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Bit layout: 0x1 cnySelected changed, 0x2 usdSelected changed, 0x4 presenter
			// replaced, 0x8 full rebind. Assigning 0x8 instead of OR-ing loses nothing, because
			// 0x8 is inside every mask that executeBindings tests.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from any setter or observable change until executeBindings clears the
			// flags.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 240 is accepted; any other id returns false so the caller knows the
		// value was not taken.
		if (240 == variableId) {
			setViewModel((CurrencySwitchPresenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable CurrencySwitchPresenter ViewModel) {
		// The presenter object itself is not observed; only its two ObservableFields are, and they
		// are registered inside executeBindings.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(240);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean valueId = false;
		switch (localFieldId) {
		case 0 :
			valueId = onChangeFirstSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
			break;
		case 1 :
			valueId = onChangeSecondSelected((android.databinding.ObservableField<Boolean>) object, fieldId);
			break;
		}
		return valueId;
	}
	private boolean onChangeFirstSelected(android.databinding.ObservableField<Boolean> FirstSelected, int fieldId) {
		// Only fieldId 0 marks the value as changed; any other id returns false and leaves the
		// flags unchanged.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSecondSelected(android.databinding.ObservableField<Boolean> SecondSelected, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a change that arrives during this pass
			// sets fresh bits and causes another pass rather than being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.databinding.ObservableField<Boolean> firstSelected = null;
		CurrencySwitchPresenter viewModel = this.viewModel;
		Drawable tvSelectLeftDrawable;
		Drawable tvSelectRightDrawable;

		if ((dirtyFlags & 0xfL) != 0) {
			// 0xd = cnySelected, presenter or full rebind. For example, a usdSelected change alone
			// (0x2) skips this block and leaves the right drawable as it was.
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read viewModel.cnySelected
					firstSelected = viewModel.cnySelected;
				}
				// Re-points slot 0 at the current observable. With a null presenter this is null,
				// the value unboxes to false, and the right drawable is cleared.
				updateRegistration(0, firstSelected);

				// read viewModel.cnySelected.get()
				boolean firstSelectedGet = safeUnbox(firstSelected != null ? firstSelected.get() : null);
				if ((dirtyFlags & 0xdL) != 0) {
					if (firstSelectedGet) {
						dirtyFlags |= 0x80L;
					}
					else {
						dirtyFlags |= 0x40L;
					}
				}
				// read @android:drawable/coin_choose
				tvSelectRightDrawable = firstSelectedGet ? getDrawableFromResource(tvSelectRight, R.drawable.coin_choose) : null;
			} else {
				tvSelectRightDrawable = null;
			}
			// 0xe = usdSelected, presenter or full rebind; this mirrors the block above for the
			// left view.
			if ((dirtyFlags & 0xeL) != 0) {
				android.databinding.ObservableField<Boolean> secondSelected;
				if (viewModel != null) {
					// read viewModel.usdSelected
					secondSelected = viewModel.usdSelected;
				} else {
					secondSelected = null;
				}
				updateRegistration(1, secondSelected);

				// read viewModel.usdSelected.get()
				boolean secondSelectedGet = safeUnbox(secondSelected != null ? secondSelected.get() : null);
				if ((dirtyFlags & 0xeL) != 0) {
					if (secondSelectedGet) {
						dirtyFlags |= 0x20L;
					}
					else {
						dirtyFlags |= 0x10L;
					}
				}
				// read @android:drawable/coin_choose
				tvSelectLeftDrawable = secondSelectedGet ? getDrawableFromResource(tvSelectLeft, R.drawable.coin_choose) : null;
			} else {
				tvSelectLeftDrawable = null;
			}
		} else {
			tvSelectRightDrawable = null;
			tvSelectLeftDrawable = null;
		}
		if ((dirtyFlags & 0xeL) != 0) {
			TextViewBindingAdapter.setDrawableRight(this.tvSelectLeft, tvSelectLeftDrawable);
		}
		// Listeners are attached only on a full rebind, since the two handler objects are final
		// and never replaced.
		if ((dirtyFlags & 0x8L) != 0) {
			this.tvSelectLeft.setOnClickListener(mCallback9);
			this.tvSelectRight.setOnClickListener(mCallback10);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setDrawableRight(this.tvSelectRight, tvSelectRightDrawable);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
		boolean viewModelNull = false;
		// With a null presenter the click does nothing, and ids other than 1 and 2 match no case.
		switch(callbackId) {
		case 1: {
			CurrencySwitchPresenter viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onSelectUsd(callbackArg_0);
			}
			break;
		}
		case 2: {
			CurrencySwitchPresenter viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onSelectCny(callbackArg_0);
			}
			break;
		}
		}
	}
	@NonNull
	public static CurrencyValuationActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// A view whose tag is missing or names another layout throws, and the tag (possibly null)
		// appears in the message.
		if ("layout/mine_change_valuation_currency_act_0".equals(view.getTag())) {
			return new CurrencyValuationActBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
