/*
 * Keeps a six-view layout in step with an OrderCancelHelper and the VerificationInputViewModel
 * held in its state field. Setters and property callbacks set bits in dirtyFlags, and
 * executeBindings later reads those bits, pulls only the affected values from the state and pushes
 * them into the views. The state is the one observed object, in slot 0, and it is re-registered on
 * each binding pass, so a swapped or cleared state is followed after the next rebind. The EditText
 * is two-way: typed text flows back into state.setInputValue, and submit-button clicks reach
 * onCancelClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

public class CurrencyRevokeOrderActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Shows the state's captcha code; refreshed when bit 0x4 (field id 219) or a wider bit is
     * pending.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Its visibility follows state.isVerifiable(), tracked by bit 0x8 (field id 205).
     */
    @NonNull
    private final LinearLayout buttonContainer;
    /**
     * Two-way bound: the hint comes from getInputHint (bit 0x10, field id 117), the text from
     * getInputValue (bit 0x20, field id 116), and edits go back through
     * inputInputValueAttrChanged.
     */
    @NonNull
    private final EditText inputField;
    /**
     * Runs after each text change once executeBindings has installed it as the watcher's final
     * callback; it writes the current text into the state, and if the view model or its state is
     * null the edit is dropped without error.
     */
    private InverseBindingListener inputInputValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputValueVal = TextViewBindingAdapter.getTextString(inputField);
            OrderCancelHelper company = viewModel;
            if ((company != null)) {
                VerificationInputViewModel state = company.state;
                if ((state != null)) {
                    state.setInputValue(inputValueVal);
                }
            }
        }
    };
    /**
     * Enabled only while state.shouldShowInput() is true (bit 0x80, field id 80); with a null
     * state the default false is bound, so it is disabled.
     */
    @NonNull
    private final NoDoubleClickButton submitButton;
    /**
     * Its visibility follows state.isSendCodeEnabled(), tracked by bit 0x40 (field id 203).
     */
    @NonNull
    public final TimeButton timeButton;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private final View.OnClickListener viewClickListener;
    /**
     * Not registered as an observable itself; only the state it holds when a binding pass runs is
     * watched.
     */
    @Nullable
    private OrderCancelHelper viewModel;
    /**
     * Bit map: 0x1 state object changed, 0x2 view model replaced, 0x4 to 0x80 single state
     * properties, 0x100 everything. The -1 start value is overwritten by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public CurrencyRevokeOrderActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, id 0, which is the one used for the
        // state.
        super(bindingComponent, root, 1);
        // Collects the six views by binding index; each view's tag is cleared once it is held in a
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[2];
        this.buttonContainer.setTag(null);
        this.inputField = (EditText) bindings[3];
        this.inputField.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[5];
        this.submitButton.setTag(null);
        this.timeButton = (TimeButton) bindings[4];
        this.timeButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which sends every click to onCancelClick.
        this.viewClickListener = new ClickHandler(this, 1);
        // Marks everything dirty so the first pass sets every view and installs the text watcher
        // and click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: 0x100 alone passes every mask in executeBindings, so
            // earlier bits add nothing.
            dirtyFlags = 0x100L;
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
        // Only variable id 240 is accepted; other ids return false. The cast has no type check, so
        // an object of another type throws ClassCastException.
        if (240 == variableId) {
            setViewModel((OrderCancelHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in every state mask, so the next pass re-reads all six state values and moves the
     * observer registration to the new view model's state.
     */
    public void setViewModel(@Nullable OrderCancelHelper ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((VerificationInputViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelState(VerificationInputViewModel ViewModelState, int fieldId) {
        // fieldId 0 means the whole state announced a change; bit 0x1 is in every mask, so all six
        // values are refreshed. Each other id sets one bit; for example 116 sets 0x20, which only
        // mask 0x123 contains, so only the input text is re-read and re-set. Unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 219) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a change arriving while views are being set
            // records new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelStateCaptchaCode = null;
        String viewModelStateInputHint = null;
        OrderCancelHelper ViewModel = this.viewModel;
        String viewModelStateInputValue = null;
        boolean viewModelStateShowInput = false;
        boolean viewModelStateSendCodeEnabled = false;
        boolean viewModelStateVerifiable = false;
        VerificationInputViewModel ViewModelState = null;

        // 0x1ff covers every bit, so this block runs on any pending change; re-registering each
        // time drops the old listener when the view model or its state has changed or become null.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if (ViewModel != null) {
                ViewModelState = ViewModel.state;
            }
            updateRegistration(0, ViewModelState);
            if ((dirtyFlags & 0x113L) != 0) {
                if (ViewModelState != null) {
                    viewModelStateInputHint = ViewModelState.getInputHint();
                }
            }
            if ((dirtyFlags & 0x123L) != 0) {
                if (ViewModelState != null) {
                    viewModelStateInputValue = ViewModelState.getInputValue();
                }
            }
            if ((dirtyFlags & 0x10bL) != 0) {
                if (ViewModelState != null) {
                    viewModelStateVerifiable = ViewModelState.isVerifiable();
                }
            }
            if ((dirtyFlags & 0x107L) != 0) {
                if (ViewModelState != null) {
                    viewModelStateCaptchaCode = ViewModelState.getCaptchaCode();
                }
            }
            if ((dirtyFlags & 0x143L) != 0) {
                if (ViewModelState != null) {
                    viewModelStateSendCodeEnabled = ViewModelState.isSendCodeEnabled();
                }
            }
            if ((dirtyFlags & 0x183L) != 0) {
                if (ViewModelState != null) {
                    viewModelStateShowInput = ViewModelState.shouldShowInput();
                }
            }
        }
        // When the state is null the locals keep their defaults, so null text and false flags are
        // bound rather than old values.
        if ((dirtyFlags & 0x107L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelStateCaptchaCode);
        }
        if ((dirtyFlags & 0x10bL) != 0) {
            CommonBindingAdapters.setVisible(this.buttonContainer, viewModelStateVerifiable);
        }
        if ((dirtyFlags & 0x113L) != 0) {
            this.inputField.setHint(viewModelStateInputHint);
        }
        if ((dirtyFlags & 0x123L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelStateInputValue);
        }
        // Only a full invalidate installs the text watcher and click listener; both read viewModel
        // when they fire, so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputInputValueAttrChanged);
            this.submitButton.setOnClickListener(viewClickListener);
            }
        if ((dirtyFlags & 0x183L) != 0) {
            this.submitButton.setEnabled(viewModelStateShowInput);
            }
        if ((dirtyFlags & 0x143L) != 0) {
            CommonBindingAdapters.setVisible(this.timeButton, viewModelStateSendCodeEnabled);
            }
        }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        OrderCancelHelper company = viewModel;
        if ((company != null)) {
            company.onCancelClick(callbackArg_0);
        }
    }

    @NonNull
    public static CurrencyRevokeOrderActBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {

        // A null or different tag fails equals, so the method throws with the tag it found instead
        // of binding this layout.
        if ("layout/currency_revoke_order_act_0".equals(root.getTag())) {
            return new CurrencyRevokeOrderActBinding(component, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
