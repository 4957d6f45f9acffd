/*
 * Binds a profile screen to a MineViewModel. The info model returned by getInfoModel supplies
 * tvValue's text plus tvCurrency's left icon and text, and seven views forward clicks to seven
 * view model handlers. Changes inside the info model come back through onFieldChange as dirty bits
 * keyed by field id. executeBindings then re-reads only the title, icon or status text whose bit
 * is set. The info model is registered for observation during binding, not when the view model is
 * set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;

public class MineFragBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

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
	private final LinearLayout root;
	@NonNull
	private final TextView tvValue;
	@NonNull
	private final LinearLayout llFirstItem;
	@NonNull
	private final TextView tvSecond;
	@NonNull
	private final TextView tvCurrency;
	@NonNull
	private final TextView tvThird;
	@NonNull
	private final TextView tvFourth;
	@NonNull
	private final TextView tvFifth;
	@NonNull
	private final NoDoubleClickButton btnConfirm;
	// variables
	@Nullable
	private MineViewModel viewModel;
	// listeners
	@Nullable
	private final View.OnClickListener mCallback25;
	@Nullable
	private final View.OnClickListener mCallback30;
	@Nullable
	private final View.OnClickListener mCallback23;
	@Nullable
	private final View.OnClickListener mCallback26;
	@Nullable
	private final View.OnClickListener mCallback29;
	@Nullable
	private final View.OnClickListener mCallback27;
	@Nullable
	private final View.OnClickListener mCallback22;

	// pending binding updates, one bit per observed value
	private long mDirtyFlags = -1L;

	public MineFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// One observable slot: 0 holds the CertificateStatusModel obtained from getInfoModel.
		super(bindingComponent, root, 1);
		// Nine slots: 0 root, 1 tvValue, 2 llFirstItem, 3 tvSecond, 4 tvCurrency, 5 tvThird, 6
		// tvFourth, 7 tvFifth, 8 btnConfirm.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.tvValue = (TextView) bindings[1];
		this.tvValue.setTag(null);
		this.llFirstItem = (LinearLayout) bindings[2];
		this.llFirstItem.setTag(null);
		this.tvSecond = (TextView) bindings[3];
		this.tvSecond.setTag(null);
		this.tvCurrency = (TextView) bindings[4];
		this.tvCurrency.setTag(null);
		this.tvThird = (TextView) bindings[5];
		this.tvThird.setTag(null);
		this.tvFourth = (TextView) bindings[6];
		this.tvFourth.setTag(null);
		this.tvFifth = (TextView) bindings[7];
		this.tvFifth.setTag(null);
		this.btnConfirm = (NoDoubleClickButton) bindings[8];
		this.btnConfirm.setTag(null);
		setRootTag(root);
		// listeners
		mCallback25 = new ClickHandler(this, 4);
		// The numbers in the callback field names do not match their ids. Only the id passed here
		// decides the handler; for example, mCallback29 carries id 3 and ends in onRealNameClick.
		mCallback30 = new ClickHandler(this, 7);
		mCallback26 = new ClickHandler(this, 5);
		mCallback27 = new ClickHandler(this, 6);
		mCallback23 = new ClickHandler(this, 2);
		mCallback29 = new ClickHandler(this, 3);
		mCallback22 = new ClickHandler(this, 1);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized(this) {
			// Bit layout: 0x1 info model changed as a whole, 0x2 view model set, 0x4/0x8/0x10 info
			// model fields 133/108/110, 0x20 full rebind. 0x20 is inside every mask in
			// executeBindings, so assigning it alone still refreshes everything.
			mDirtyFlags = 0x20L;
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
			setViewModel((MineViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable MineViewModel ViewModel) {
		// Only the reference is stored and a bit is set; observing the info model waits for
		// executeBindings.
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(240);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean valueId = false;
		switch (localFieldId) {
		case 0 :
			valueId = onChangeViewModelData((CertificateStatusModel) object, fieldId);
			break;
		}
		return valueId;
	}
	private boolean onChangeViewModelData(CertificateStatusModel ViewModelData, int fieldId) {
		// Each recognised fieldId sets one bit that selects what is re-read. 133 feeds tvValue's
		// text, 108 feeds tvCurrency's left drawable, and 110 feeds tvCurrency's text. Unknown ids
		// return false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 133) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 108) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 110) {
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
			// Snapshot and clear under the lock, so changes made during binding schedule another
			// pass instead of vanishing.
			mDirtyFlags = 0;
		}
		java.lang.String viewModelDataGetTitle = null;
		MineViewModel viewModel = this.viewModel;
		CertificateStatusModel viewModelGetInfoModel = null;
		android.graphics.drawable.Drawable viewModelGetInfoModelGetIcon = null;
		android.text.Spannable viewModelDataGetStatusText;

		// Example: a fieldId 108 change sets 0x8. Here 0x8 & 0x3f is nonzero, 0x8 & 0x27 is 0 so
		// the title is skipped, 0x8 & 0x2b is 0x8 so the icon is read, and 0x8 & 0x33 is 0 so the
		// status text is skipped.
		if ((dirtyFlags & 0x3fL) != 0) {
			if (viewModel != null) {
				// read viewModel.getInfoModel()
				viewModelGetInfoModel = viewModel.getInfoModel();
			}
			// Slot 0 follows whatever getInfoModel returns on this pass. A null view model or null
			// info model leaves the slot unobserved.
			updateRegistration(0, viewModelGetInfoModel);

			// Getters run only for a non-null info model; otherwise the title stays null and
			// tvValue is given null text.
			if ((dirtyFlags & 0x27L) != 0 && viewModelGetInfoModel != null) {
				// read viewModel.infoModel.title
				viewModelDataGetTitle = viewModelGetInfoModel.getTitle();
			}
			if ((dirtyFlags & 0x2bL) != 0 && viewModelGetInfoModel != null) {
				// read viewModel.infoModel.icon
				viewModelGetInfoModelGetIcon = viewModelGetInfoModel.getIcon();
			}
			if ((dirtyFlags & 0x33L) != 0 && viewModelGetInfoModel != null) {
				// read viewModel.infoModel.statusText
				viewModelDataGetStatusText = viewModelGetInfoModel.getStatusText();
			} else {
				viewModelDataGetStatusText = null;
			}
		} else {
			viewModelDataGetStatusText = null;
			viewModelGetInfoModelGetIcon = null;
			viewModelDataGetTitle = null;
		}
		if ((dirtyFlags & 0x27L) != 0) {
			TextViewBindingAdapter.setText(this.tvValue, viewModelDataGetTitle);
		}
		// Handlers by view: llFirstItem onSwitchAccountClick, tvSecond onSafetyCenterClick,
		// tvCurrency onRealNameClick, tvThird onSystemSetClick, tvFourth onHelperCenterClick,
		// tvFifth onFundRecordClick, btnConfirm onShareClick.
		if ((dirtyFlags & 0x20L) != 0) {
			this.llFirstItem.setOnClickListener(mCallback22);
			this.tvSecond.setOnClickListener(mCallback23);
			this.tvCurrency.setOnClickListener(mCallback29);
			this.tvThird.setOnClickListener(mCallback25);
			this.tvFourth.setOnClickListener(mCallback26);
			this.tvFifth.setOnClickListener(mCallback27);
			this.btnConfirm.setOnClickListener(mCallback30);
		}
		if ((dirtyFlags & 0x2bL) != 0) {
			// tvCurrency takes both the icon (mask 0x2b) and the status text (mask 0x33). Keeping
			// them separate means an icon change does not rewrite the text.
			TextViewBindingAdapter.setDrawableLeft(this.tvCurrency, viewModelGetInfoModelGetIcon);
		}
		if ((dirtyFlags & 0x33L) != 0) {
			TextViewBindingAdapter.setText(this.tvCurrency, viewModelDataGetStatusText);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
		boolean viewModelNull = false;
		// With a null view model every click is ignored, and an unknown id matches no case.
		switch(callbackId) {
		case 4: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onSystemSetClick(callbackArg_0);
			}
			break;
		}
		case 7: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onShareClick(callbackArg_0);
			}
			break;
		}
		case 2: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onSafetyCenterClick(callbackArg_0);
			}
			break;
		}
		case 5: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onHelperCenterClick(callbackArg_0);
			}
			break;
		}
		case 3: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onRealNameClick(callbackArg_0);
			}
			break;
		}
		case 6: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onFundRecordClick(callbackArg_0);
			}
			break;
		}
		case 1: {
			MineViewModel viewModel = this.viewModel;
			// viewModel != null
			viewModelNull = viewModel != null;
			if (viewModelNull) {
				viewModel.onSwitchAccountClick(callbackArg_0);
			}
			break;
		}
		}
	}
	@NonNull
	public static MineFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Throws with the actual tag, possibly null, unless the root carries this layout's tag.
		if ("layout/mine_frag_0".equals(view.getTag())) {
			return new MineFragBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
