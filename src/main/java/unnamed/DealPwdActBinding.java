/*
 * Binds a form screen to a SetDealPwdPresenter and the AddressEditModel its getModel() returns;
 * the screen has three edit fields, a code button, a submit button and a toolbar. Text flows both
 * ways: executeBindings() writes model values into the views, and three watchers copy user edits
 * back into the model's memo, address and amount setters. The model is observed through slot 0, so
 * each of its property changes sets one dirty bit, and only the views whose masks include that bit
 * are rewritten. Clicks on submit reach onSubmitClick() only while a viewModel is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class DealPwdActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	public final com.rd.views.editText.ClearEditText oldPwdEdit;
	@NonNull
	public final com.rd.views.editText.ClearEditText newPwdEdit;
	@NonNull
	private final com.rd.views.NoDoubleClickButton submitBtn;
	@NonNull
	public final com.rd.views.editText.ClearEditText confirmPwdEdit;
	@NonNull
	public final com.rd.views.textView.TimeButton codeBtn;
	@NonNull
	public final com.rd.views.appbar.ToolBar toolBar;
	@Nullable
	private final android.view.View.OnClickListener clickListener;
	// variables
	@Nullable
	private SetDealPwdPresenter viewModel;
	// listeners
	private android.databinding.InverseBindingListener oldPwdWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// copies the edited text back into the form model
			java.lang.String memo = TextViewBindingAdapter.getTextString(oldPwdEdit);
			SetDealPwdPresenter viewModel = DealPwdActBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;
			boolean viewModelFormStateMemo = false;
			AddressEditModel viewModelFormState = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			// The watcher reads this.viewModel at each edit, so it follows a later setViewModel()
			// without being re-attached. With no viewModel or no model, the edit is dropped and
			// only the view holds the text.
			if (viewModelJavaLangObjectNull) {

				viewModelFormState = viewModel.getModel();
				viewModelFormStateMemo = (viewModelFormState) != (null);
				if (viewModelFormStateMemo) {

					viewModelFormState.setMemo(((java.lang.String) (memo)));
				}
			}
		}
	};
	/**
	 * Follows the same path as oldPwdWatcher, but sends newPwdEdit's text to setAddress().
	 */
	private android.databinding.InverseBindingListener newPwdWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// copies the edited text back into the form model
			java.lang.String address = TextViewBindingAdapter.getTextString(newPwdEdit);
			SetDealPwdPresenter viewModel = DealPwdActBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;
			boolean viewModelFormStateAddress = false;
			AddressEditModel viewModelFormState = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelFormState = viewModel.getModel();
				viewModelFormStateAddress = (viewModelFormState) != (null);
				if (viewModelFormStateAddress) {

					viewModelFormState.setAddress(((java.lang.String) (address)));
				}
			}
		}
	};
	/**
	 * Follows the same path again, sending confirmPwdEdit's text to setAmount().
	 */
	private android.databinding.InverseBindingListener confirmPwdWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// copies the edited text back into the form model
			java.lang.String amount = TextViewBindingAdapter.getTextString(confirmPwdEdit);
			SetDealPwdPresenter viewModel = DealPwdActBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;
			boolean viewModelFormStateAmount = false;
			AddressEditModel viewModelFormState = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelFormState = viewModel.getModel();
				viewModelFormStateAmount = (viewModelFormState) != (null);
				if (viewModelFormStateAmount) {

					viewModelFormState.setAmount(((java.lang.String) (amount)));
				}
			}
		}
	};

	// bits of pending changes, checked against the masks in executeBindings()
	private long dirtyFlags = -1;

	public DealPwdActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 reserves one observed-field slot, which holds the model through
		// updateRegistration(0, ...).
		super(bindingComponent, root, 1);
		// Six views are taken by index: 0 the toolbar, 1 to 3 the edit fields, 4 the code button
		// and 5 the submit button.
		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.oldPwdEdit = (com.rd.views.editText.ClearEditText) bindings[2];
		this.oldPwdEdit.setTag(null);
		this.newPwdEdit = (com.rd.views.editText.ClearEditText) bindings[1];
		this.newPwdEdit.setTag(null);
		this.submitBtn = (com.rd.views.NoDoubleClickButton) bindings[5];
		this.submitBtn.setTag(null);
		this.confirmPwdEdit = (com.rd.views.editText.ClearEditText) bindings[3];
		this.confirmPwdEdit.setTag(null);
		this.codeBtn = (com.rd.views.textView.TimeButton) bindings[4];
		this.codeBtn.setTag(null);
		this.toolBar = (com.rd.views.appbar.ToolBar) bindings[0];
		this.toolBar.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListener = new ClickHandler(this, 1);
		// invalidateAll() runs after the click listener exists, so the first pass can attach it.
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x80 is the full-refresh bit, and every mask in executeBindings() includes it. Only a full refresh
			// attaches the watchers and the click listener.
			dirtyFlags = 0x80L;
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
		// Only id 240 is accepted. Other ids return false, and a value of another type fails the
		// cast.
		if (240 == variableId) {
			setViewModel((SetDealPwdPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable SetDealPwdPresenter viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x2 marks a new viewModel. Every mask in executeBindings() includes it, because the model is read
			// through the viewModel.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(240);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the only registered field, and any other slot returns false.
		switch (localFieldId) {
			case 0:
				return onChangeFormState((AddressEditModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFormState(AddressEditModel formState, int fieldId) {
		// Each known fieldId raises its own bit, and returning true asks for a rebind. For
		// example, 0 raises 0x1, which every form mask includes, so all model views refresh, while
		// 221 raises 0x4, which only 0x87 covers, so only the toolbar title changes. Unknown ids
		// return false and change nothing.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 221) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 52) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 236) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 203) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 79) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and zeroing the flags under the lock keeps changes raised during this pass for
		// the next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String hintText = null;
		boolean formStateCodeRequired = false;
		java.lang.String formStateMemo = null;
		java.lang.String formStateAddress = null;
		AddressEditModel formState = null;
		boolean formStateConfirmEnabled = false;
		int viewGONEViewVISIBLE = 0;
		java.lang.String formStateDetailPwdTitle = null;
		java.lang.String formStateAmount = null;

		SetDealPwdPresenter viewModel = this.viewModel;
		// 0xff covers the model bits, the viewModel bit 0x2 and the refresh bit 0x80, so any
		// pending change first re-reads the model from the viewModel.
		if ((dirtyFlags & 0xffL) != 0) {

			if (viewModel != null) {
				formState = viewModel.getModel();
			}
			// Keeps the current model registered in slot 0, so its later property changes reach
			// onChangeFormState().
			updateRegistration(0, formState);
			// Each inner mask is a field's own bit plus 0x1, 0x2 and 0x80. For example, 0x8b =
			// 0x80 | 0x8 | 0x2 | 0x1 decides when the hint is re-read.
			if ((dirtyFlags & 0x8bL) != 0) {

				if (formState != null) {
					hintText = formState.getHint();
				}
			}
			if ((dirtyFlags & 0xc3L) != 0) {

				if (formState != null) {
					formStateConfirmEnabled = formState.isFilled();
				}
			}
			if ((dirtyFlags & 0xa3L) != 0) {

				if (formState != null) {
					formStateCodeRequired = formState.isCodeRequired();
				}
				if ((dirtyFlags & 0xa3L) != 0) {
					if (formStateCodeRequired) {
						dirtyFlags |= 0x200L;
					}
					else {
						dirtyFlags |= 0x100L;
					}
				}

				// A true isCodeRequired() shows the code button; false, including the case of a
				// null model, removes it with GONE.
				viewGONEViewVISIBLE = formStateCodeRequired ? android.view.View.VISIBLE : android.view.View.GONE;
			}
			// Address and memo have no bit of their own, so they are re-read only on 0x1, 0x2 or
			// 0x80, since 0x83 = 0x80 | 0x2 | 0x1.
			if ((dirtyFlags & 0x83L) != 0) {

				if (formState != null) {
					formStateAddress = formState.getAddress();
					formStateMemo = formState.getMemo();
				}
			}
			if ((dirtyFlags & 0x87L) != 0) {

				if (formState != null) {
					formStateDetailPwdTitle = formState.getDetailPwdTitle();
				}
			}
			if ((dirtyFlags & 0x93L) != 0) {

				if (formState != null) {
					formStateAmount = formState.getAmount();
				}
			}
		}
		// oldPwdEdit shows getMemo() and newPwdEdit shows getAddress(), the same properties their
		// watchers write back.
		if ((dirtyFlags & 0x83L) != 0) {

			TextViewBindingAdapter.setText(this.oldPwdEdit, formStateMemo);
			TextViewBindingAdapter.setText(this.newPwdEdit, formStateAddress);
		}
		// The watchers hold no model reference, so attaching them once still serves a viewModel or
		// model set later.
		if ((dirtyFlags & 0x80L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.oldPwdEdit, null, null, null, oldPwdWatcher);
			this.submitBtn.setOnClickListener(clickListener);
			TextViewBindingAdapter.setTextWatcher(this.newPwdEdit, null, null, null, newPwdWatcher);
			TextViewBindingAdapter.setTextWatcher(this.confirmPwdEdit, null, null, null, confirmPwdWatcher);
		}
		if ((dirtyFlags & 0xc3L) != 0) {

			// With a null model, isFilled() is not called and the button is disabled.
			this.submitBtn.setEnabled(formStateConfirmEnabled);
		}
		if ((dirtyFlags & 0x8bL) != 0) {

			this.confirmPwdEdit.setHint(hintText);
		}
		if ((dirtyFlags & 0x93L) != 0) {

			// confirmPwdEdit shows getAmount(), the property confirmPwdWatcher writes back.
			TextViewBindingAdapter.setText(this.confirmPwdEdit, formStateAmount);
		}
		if ((dirtyFlags & 0xa3L) != 0) {

			this.codeBtn.setVisibility(viewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x87L) != 0) {

			CommonBindingAdapters.setToolbarTitle(this.toolBar, formStateDetailPwdTitle);
		}
	}

	/**
	 * Handles clicks from the single source id 1, which is not checked. With no viewModel, the
	 * click is ignored.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		SetDealPwdPresenter viewModel = this.viewModel;

		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModel.onSubmitClick(callbackArg_0);
		}
	}

	/**
	 * Throws RuntimeException unless the root carries this layout's tag.
	 */
	@NonNull
	public static DealPwdActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// view tag
		if (!"layout/deal_pwd_act_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DealPwdActBinding(bindingComponent, view);
	}
}
