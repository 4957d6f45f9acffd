/*
 * Binds a two-field form to a ForgetPasswordPresenter and the LoginFormModel its getForm()
 * returns. executeBindings() writes the login name and password into the edit fields and sets the
 * enabled state of the submit and code buttons. Meanwhile, two watchers copy edits back through
 * setLoginName() and setPassword(). The form is observed in slot 0, so each of its property
 * changes raises one dirty bit, and only the views whose masks include that bit are refreshed. The
 * submit click goes to onNextClick() while a viewModel is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ForgetPwdActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final com.rd.views.editText.ClearEditText phoneEdit;
	@NonNull
	private final com.rd.views.NoDoubleClickButton submitBtn;
	@NonNull
	public final com.rd.views.editText.ClearEditText pwdEdit;
	@NonNull
	public final com.rd.views.textView.TimeButton codeBtn;
	@NonNull
	public final com.rd.views.appbar.ToolBar toolBar;
	@Nullable
	private final android.view.View.OnClickListener clickListener;
	// variables
	@Nullable
	private ForgetPasswordPresenter viewModel;
	// listeners
	private android.databinding.InverseBindingListener phoneWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// copies the edited text back into the form model
			java.lang.String loginName = TextViewBindingAdapter.getTextString(phoneEdit);
			ForgetPasswordPresenter viewModel = ForgetPwdActBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;
			boolean viewModelFormLoginName = false;
			LoginFormModel viewModelForm = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelForm = viewModel.getForm();
				viewModelFormLoginName = (viewModelForm) != (null);
				if (viewModelFormLoginName) {

					viewModelForm.setLoginName(((java.lang.String) (loginName)));
				}
			}
		}
	};
	/**
	 * Follows the same path as phoneWatcher, writing the password field's text through
	 * setPassword().
	 */
	private android.databinding.InverseBindingListener pwdWatcher = new android.databinding.InverseBindingListener() {
		@Override
		public void onChange() {
			// copies the edited text back into the form model
			java.lang.String password = TextViewBindingAdapter.getTextString(pwdEdit);
			ForgetPasswordPresenter viewModel = ForgetPwdActBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;
			boolean viewModelFormPassword = false;
			LoginFormModel viewModelForm = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {

				viewModelForm = viewModel.getForm();
				viewModelFormPassword = (viewModelForm) != (null);
				if (viewModelFormPassword) {

					viewModelForm.setPassword(((java.lang.String) (password)));
				}
			}
		}
	};

	// bits of pending changes, checked against the masks in executeBindings()
	private long dirtyFlags = -1;

	public ForgetPwdActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// One observed-field slot, filled with the form by updateRegistration(0, ...).
		super(bindingComponent, root, 1);
		// Five views are taken by index: 0 the toolbar, 1 the phone field, 2 the password field, 3
		// the code button and 4 the submit button.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.phoneEdit = (com.rd.views.editText.ClearEditText) bindings[1];
		this.phoneEdit.setTag(null);
		this.submitBtn = (com.rd.views.NoDoubleClickButton) bindings[4];
		this.submitBtn.setTag(null);
		this.pwdEdit = (com.rd.views.editText.ClearEditText) bindings[2];
		this.pwdEdit.setTag(null);
		this.codeBtn = (com.rd.views.textView.TimeButton) bindings[3];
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
			// 0x40 is the full-refresh bit here, and every mask in executeBindings() includes it.
			dirtyFlags = 0x40L;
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
		if (240 == variableId) {
			setViewModel((ForgetPasswordPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable ForgetPasswordPresenter viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x2 is in every mask in executeBindings(), so a new viewModel re-reads its form and
			// refreshes every form-driven view, though it does not re-attach the watchers.
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(240);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeFormState((LoginFormModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeFormState(LoginFormModel form, int fieldId) {
		// fieldId 0 raises 0x1, which is in every form mask. The others each map to one mask: 133
		// raises 0x4 (0x47, login name), 236 raises 0x8 (0x4b, password), 50 raises 0x10 (0x53,
		// code button) and 79 raises 0x20 (0x63, submit button). For example, 79 gives 0x20; 0x20
		// & 0x63 is non-zero while 0x20 & 0x47 is 0, so only the submit button is refreshed.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 133) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 236) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 50) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 79) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and zeroing the flags in one locked step keeps a change raised during this pass
		// for the next one.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String formLoginName = null;
		ForgetPasswordPresenter viewModel = this.viewModel;
		boolean viewVISIBLEViewGONE = false;
		LoginFormModel form = null;
		java.lang.String formPassword = null;
		boolean formHasLoginName = false;

		// 0x7f covers every bit, so any pending change re-reads the form from the viewModel before
		// the inner masks pick what to refresh.
		if ((dirtyFlags & 0x7fL) != 0) {

			if (viewModel != null) {
				form = viewModel.getForm();
			}
			// Keeps the current form registered in slot 0, so its property changes come back
			// through onFieldChange().
			updateRegistration(0, form);
			if ((dirtyFlags & 0x47L) != 0) {

				if (form != null) {
					formLoginName = form.getLoginName();
				}
			}
			if ((dirtyFlags & 0x63L) != 0) {

				if (form != null) {
					// isLoginEnabled() drives the submit button's enabled state, and a null form
					// leaves it false, so the button is disabled.
					viewVISIBLEViewGONE = form.isLoginEnabled();
				}
			}
			if ((dirtyFlags & 0x4bL) != 0) {

				if (form != null) {
					formPassword = form.getPassword();
				}
			}
			if ((dirtyFlags & 0x53L) != 0) {

				if (form != null) {
					// A null form leaves this false, so the code button is disabled.
					formHasLoginName = form.hasLoginName();
				}
			}
		}
		if ((dirtyFlags & 0x47L) != 0) {

			TextViewBindingAdapter.setText(this.phoneEdit, formLoginName);
		}
		// The watchers and the click listener are attached only when the full-refresh bit 0x40 is
		// set, which happens through invalidateAll().
		if ((dirtyFlags & 0x40L) != 0) {

			TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
			this.submitBtn.setOnClickListener(clickListener);
			TextViewBindingAdapter.setTextWatcher(this.pwdEdit, null, null, null, pwdWatcher);
		}
		if ((dirtyFlags & 0x63L) != 0) {

			this.submitBtn.setEnabled(viewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x4bL) != 0) {

			TextViewBindingAdapter.setText(this.pwdEdit, formPassword);
		}
		if ((dirtyFlags & 0x53L) != 0) {

			this.codeBtn.setEnabled(formHasLoginName);
		}
	}

	/**
	 * Handles clicks from the single source id 1, which is not checked. With no viewModel, the
	 * click is dropped.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		ForgetPasswordPresenter viewModel = this.viewModel;

		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {

			viewModel.onNextClick(callbackArg_0);
		}
	}

	/**
	 * Throws RuntimeException unless the root carries this layout's tag.
	 */
	@NonNull
	public static ForgetPwdActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// view tag
		if (!"layout/forget_pwd_act_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ForgetPwdActBinding(bindingComponent, view);
	}
}
