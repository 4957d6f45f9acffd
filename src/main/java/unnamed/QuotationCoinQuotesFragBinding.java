/*
 * Binds a coin quote list screen to a CoinListViewModel. Three header text views show and toggle
 * the price, volume and change sort states. The RecyclerView gets its adapter, spacing, paddings,
 * touch listener, clip-to-padding and placeholder from the view model. The view model and four of
 * its observables are watched in five slots, and each change sets one dirty bit. executeBindings
 * tests those bits against per-target masks, so a sort state change, for example, touches only its
 * own header. Click handlers and the item cache size are set only on a full bind.
 */
package unnamed;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.PlaceholderLayout;

public class QuotationCoinQuotesFragBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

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
	public final TextView tvTitle;
	@NonNull
	private final android.widget.LinearLayout llHeader;
	@NonNull
	private final TextView tvLabel;
	@NonNull
	private final TextView tvAction;
	@NonNull
	public final RecyclerView recyclerView;
	// variables
	@Nullable
	private CoinListViewModel viewModel;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback36;
	@Nullable
	private final View.OnClickListener mCallback37;
	@Nullable
	private final View.OnClickListener mCallback38;

	// pending binding updates, one bit per observed value
	private long mDirtyFlags = -1L;

	public QuotationCoinQuotesFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Five observable slots: 0 the view model, 1 the ObservableInt from getLoadingState, 2
		// priceSortState, 3 volumeSortState, 4 changeSortState.
		super(bindingComponent, root, 5);
		// Slots: 0 llHeader, 1 tvLabel, 2 tvTitle, 3 tvAction, 4 recyclerView.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.tvTitle = (TextView) bindings[2];
		this.tvTitle.setTag(null);
		this.llHeader = (LinearLayout) bindings[0];
		this.llHeader.setTag(null);
		this.tvLabel = (TextView) bindings[1];
		this.tvLabel.setTag(null);
		this.tvAction = (TextView) bindings[3];
		this.tvAction.setTag(null);
		this.recyclerView = (RecyclerView) bindings[4];
		this.recyclerView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback36 = new ClickHandler(this, 1);
		// Ids: 1 goes on tvLabel and calls sortByPrice, 2 on tvTitle calls sortByVolume, 3 on
		// tvAction calls sortByChange.
		mCallback37 = new ClickHandler(this, 2);
		mCallback38 = new ClickHandler(this, 3);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Bit layout: 0x1 view model, 0x2 count, 0x4/0x8/0x10 the three sort states, 0x20 to
			// 0x800 view model fields, 0x1000 full rebind. 0x1000 is inside every mask in
			// executeBindings.
			mDirtyFlags = 0x1000L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 240 is accepted; any other id returns false.
		if (240 == variableId) {
			setViewModel((CoinListViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable CoinListViewModel ViewModel) {
		// Unlike the other binders here, this one registers the view model itself, so its property
		// changes reach onChangeViewModel; a null argument leaves slot 0 unobserved.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(240);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean valueId = false;
		switch (localFieldId) {
		case 0 :
			valueId = onChangeViewModel((CoinListViewModel) object, fieldId);
			break;
		case 1 :
			valueId = onChangeCount((android.databinding.ObservableInt) object, fieldId);
			break;
		case 2 :
			valueId = onChangeFirstValue((android.databinding.ObservableField<Integer>) object, fieldId);
			break;
		case 3 :
			valueId = onChangeSecondValue((android.databinding.ObservableField<Integer>) object, fieldId);
			break;
		case 4 :
			valueId = onChangeThirdValue((android.databinding.ObservableField<Integer>) object, fieldId);
			break;
		}
		return valueId;
	}
	private boolean onChangeViewModel(CoinListViewModel ViewModel, int fieldId) {
		// Field ids map to targets: 48 sets 0x20 for clip-to-padding; 128, 129, 130, 172 and 208
		// set the bits read by the recycler setup mask 0x1bc1; 176 sets 0x400 for the placeholder.
		// Any other id returns false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 48) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 128) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		else if (fieldId == 129) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		else if (fieldId == 130) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		else if (fieldId == 172) {
			synchronized(this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		else if (fieldId == 176) {
			synchronized(this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		else if (fieldId == 208) {
			synchronized(this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCount(android.databinding.ObservableInt Count, int fieldId) {
		// Only fieldId 0 counts; the three sort state handlers below follow the same rule with
		// their own bits.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFirstValue(android.databinding.ObservableField<Integer> FirstValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSecondValue(android.databinding.ObservableField<Integer> SecondValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeThirdValue(android.databinding.ObservableField<Integer> ThirdValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Snapshot and clear under the lock so a change during binding triggers a further
			// pass.
			mDirtyFlags = 0;
		}
		CoinListViewModel viewModel = this.viewModel;
		android.databinding.ObservableInt countObservable = null;
		boolean viewModelClipToPadding = false;
		int countGet = 0;
		PlaceholderLayout.PlaceholderListener placeholderListener = null;
		int viewModelPaddingTop = 0;
		int viewModelPaddingBottom = 0;
		RecyclerView.Adapter viewModelAdapter = null;
		int thirdValueGet;
		RecyclerView.OnItemTouchListener viewModelItemTouchListener;
		int secondValueGet;
		int firstValueGet;
		int viewModelItemDecoration;

		// Example: field 176 sets 0x400. It misses 0x1bc1, so the recycler getters are skipped,
		// but it hits 0x1403, so the count and placeholder are re-read. At the end only
		// setPlaceholder runs.
		if ((dirtyFlags & 0x1fffL) != 0) {
			// Getter names differ from the local names: the decoration value comes from
			// getSpacing, the two paddings from getProgress and getSelectedIndex, the touch
			// listener from getTouchListener.
			if ((dirtyFlags & 0x1bc1L) != 0 && viewModel != null) {
				// read viewModel.itemTouchListener
				viewModelItemTouchListener = viewModel.getTouchListener();
				// read viewModel.itemDecoration
				viewModelItemDecoration = viewModel.getSpacing();
				// read viewModel.paddingTop
				viewModelPaddingTop = viewModel.getProgress();
				// read viewModel.paddingBottom
				viewModelPaddingBottom = viewModel.getSelectedIndex();
				// read viewModel.adapter
				viewModelAdapter = viewModel.getAdapter();
			} else {
				// Adapter and paddings keep their initial null and 0 here. With a null view model
				// and a matching bit, setupRecyclerView is still called with all-empty arguments.
				viewModelItemTouchListener = null;
				viewModelItemDecoration = 0;
			}

			// 0x1403 = view model, count or field 176. The count observable is re-registered each
			// time, so a different ObservableInt returned later is followed.
			if ((dirtyFlags & 0x1403L) != 0) {
				if (viewModel != null) {
					// read viewModel.count
					countObservable = viewModel.getLoadingState();
					// read viewModel.placeholderListener
					placeholderListener = viewModel.getPlaceholder();
				}
				updateRegistration(1, countObservable);

				// Without a count observable, countGet stays 0 when passed to setPlaceholder.
				if (countObservable != null) {
					// read viewModel.count.get()
					countGet = countObservable.get();
				}
			} else {
				placeholderListener = null;
			}

			// Only field 48, a view model change or a full rebind re-reads isEnabled; with a null
			// view model it stays false.
			if ((dirtyFlags & 0x1021L) != 0 && viewModel != null) {
				// read viewModel.clipToPadding
				viewModelClipToPadding = viewModel.isEnabled();
			}

			// Each sort state is re-registered in its own slot and unboxed, with a null state
			// becoming 0. For example, a priceSortState change (0x4) reaches only this block and
			// the tvLabel update.
			if ((dirtyFlags & 0x1005L) != 0) {
				android.databinding.ObservableField<Integer> firstValue;
				if (viewModel != null) {
					// read viewModel.priceSortState
					firstValue = viewModel.priceSortState;
				} else {
					firstValue = null;
				}
				updateRegistration(2, firstValue);

				// read viewModel.priceSortState.get()
				firstValueGet = safeUnbox(firstValue != null ? firstValue.get() : null);
			} else {
				firstValueGet = 0;
			}

			if ((dirtyFlags & 0x1009L) != 0) {
				android.databinding.ObservableField<Integer> secondValue;
				if (viewModel != null) {
					// read viewModel.volumeSortState
					secondValue = viewModel.volumeSortState;
				} else {
					secondValue = null;
				}
				updateRegistration(3, secondValue);

				// read viewModel.volumeSortState.get()
				secondValueGet = safeUnbox(secondValue != null ? secondValue.get() : null);
			} else {
				secondValueGet = 0;
			}

			if ((dirtyFlags & 0x1011L) != 0) {
				android.databinding.ObservableField<Integer> thirdValue;
				if (viewModel != null) {
					// read viewModel.changeSortState
					thirdValue = viewModel.changeSortState;
				} else {
					thirdValue = null;
				}
				updateRegistration(4, thirdValue);

				// read viewModel.changeSortState.get()
				thirdValueGet = safeUnbox(thirdValue != null ? thirdValue.get() : null);
			} else {
				thirdValueGet = 0;
			}
		} else {
			viewModelAdapter = null;
			viewModelPaddingBottom = 0;
			viewModelPaddingTop = 0;
			placeholderListener = null;
			viewModelItemDecoration = 0;
			thirdValueGet = 0;
			viewModelItemTouchListener = null;
			secondValueGet = 0;
			viewModelClipToPadding = false;
			firstValueGet = 0;
			countGet = 0;
		}
		// Listeners and an item view cache size of 10 are applied only when 0x1000 is set, that
		// is, after invalidateAll.
		if ((dirtyFlags & 0x1000L) != 0) {
			this.tvTitle.setOnClickListener(mCallback37);
			this.tvLabel.setOnClickListener(mCallback36);
			this.tvAction.setOnClickListener(mCallback38);
			RecyclerBindings.setItemViewCacheSize(this.recyclerView, 10);
		}
		if ((dirtyFlags & 0x1009L) != 0) {
			// tvTitle shows the volume state and tvLabel the price state, matching their click ids
			// 2 and 1.
			DepthBindingAdapters.setSortState(this.tvTitle, secondValueGet);
		}
		if ((dirtyFlags & 0x1005L) != 0) {
			DepthBindingAdapters.setSortState(this.tvLabel, firstValueGet);
		}
		if ((dirtyFlags & 0x1011L) != 0) {
			DepthBindingAdapters.setSortState(this.tvAction, thirdValueGet);
		}
		if ((dirtyFlags & 0x1021L) != 0) {
			this.recyclerView.setClipToPadding(viewModelClipToPadding);
		}
		if ((dirtyFlags & 0x1bc1L) != 0) {
			// Argument order is adapter, spacing, getSelectedIndex value, getProgress value, touch
			// listener, and a null refresh handler.
			RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelItemDecoration, viewModelPaddingBottom, viewModelPaddingTop, viewModelItemTouchListener, (RefreshHandler) null);
		}
		if ((dirtyFlags & 0x1403L) != 0) {
			// Runs for count changes, field 176 and view model changes, passing the current count
			// with the placeholder listener.
			RecyclerBindings.setPlaceholder(this.recyclerView, countGet, placeholderListener);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
		boolean viewModelNull = false;
		// A null view model turns each sort click into a no-op.
		switch(callbackId) {
		case 1: {
			CoinListViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.sortByPrice(callbackArg_0);
			}
			break;
		}
		case 2: {
			CoinListViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.sortByVolume(callbackArg_0);
			}
			break;
		}
		case 3: {
			CoinListViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.sortByChange(callbackArg_0);
			}
			break;
		}
		}
	}
	@NonNull
	public static QuotationCoinQuotesFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Throws with the actual tag, possibly null, unless the root carries this layout's tag.
		if ("layout/quotation_coin_quotes_frag_0".equals(view.getTag())) {
			return new QuotationCoinQuotesFragBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
