/*
 * Keeps a payment-method settings screen in step with a PaymentMethodHelper: three text views show
 * status strings read from its state, and three containers pass clicks to it. setViewModel and the
 * state's field callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads the state and updates only the texts whose bits are set.
 * The three click listeners share one callback and are told apart by the source id each was
 * created with. bind accepts only a root view that carries this layout's tag.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;

/**
 * Binds PaymentMethodHelper's state to three status texts and three clickable containers.
 * Dirty bits: 0x1 whole state, 0x2 view model replaced, 0x4 field 28, 0x8 field 246, 0x10 field
 * 14, 0x20 full rebind.
 */
public class CurrencyPaymentSettingActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout leftContainer;
    @NonNull
    private final TextView leftText;
    @NonNull
    private final LinearLayout middleContainer;
    @NonNull
    private final TextView middleText;
    @NonNull
    private final LinearLayout rightContainer;
    @NonNull
    private final TextView rightText;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20; every read
     * and write happens inside synchronized (this).
     */
    private long dirtyFlags = -1;

    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private final View.OnClickListener rightContainerClickListener;
    @Nullable
    private final View.OnClickListener leftContainerClickListener;
    @Nullable
    private final View.OnClickListener middleContainerClickListener;

    @Nullable
    private PaymentMethodHelper viewModel;

    public CurrencyPaymentSettingActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives one observable slot, slot 0, which executeBindings points at the state.
        super(bindingComponent, root, 1);
        // There are seven tagged views: index 0 is the toolbar, and from index 1 each container is
        // followed by its text at the next index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftContainer = (LinearLayout) bindings[1];
        // Binding tags are only needed to locate views, so each is cleared once the view is
        // stored.
        this.leftContainer.setTag(null);
        this.leftText = (TextView) bindings[2];
        this.leftText.setTag(null);
        this.middleContainer = (LinearLayout) bindings[3];
        this.middleContainer.setTag(null);
        this.middleText = (TextView) bindings[4];
        this.middleText.setTag(null);
        this.rightContainer = (LinearLayout) bindings[5];
        this.rightContainer.setTag(null);
        this.rightText = (TextView) bindings[6];
        this.rightText.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // Ids 3, 1 and 2 are the only thing _internalCallbackOnClick uses to tell the three
        // containers apart.
        this.rightContainerClickListener = new ClickHandler(this, 3);
        this.leftContainerClickListener = new ClickHandler(this, 1);
        this.middleContainerClickListener = new ClickHandler(this, 2);
        // Sets 0x20 so the first pass fills all three texts and attaches the listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Overwrites the pending bits. None are lost, because 0x20 is part of every mask
                // tested in executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count; there are no included layouts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 240 is accepted; any other id returns false.
        if (240 == variableId) {
            setViewModel((PaymentMethodHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PaymentMethodHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in all three text masks, so a new view model refreshes every status text.
            // The listeners stay untouched because they read this.viewModel when clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state registered in executeBindings. An unmatched slot or field returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((PaymentSettingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(PaymentSettingViewModel Data, int fieldId) {
        // Id 0 means the whole state changed and sets 0x1, which every mask includes. Ids 28, 246
        // and 14 set one bit each. For example, field 246 sets 0x8, which among the text masks
        // matches only 0x2b, so just the middle text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during this pass sets new
        // bits and triggers a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String aliPayStatusTextGetAliPayStatusText = null;
        PaymentMethodHelper viewModel = this.viewModel;
        java.lang.String bankCardStatusTextGetBankCardStatusText = null;
        PaymentSettingViewModel state = null;
        java.lang.String weChatStatusTextGetWeChatStatusText = null;

        // 0x3f contains every bit, so the state is re-read on any change.
        if (((dirtyFlags & 0x3fL) != 0)) {



                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.state;
                }


                // Keeps slot 0 listening to whichever state object the view model holds now. When
                // the view model or its state is null, every text bound in this pass is set to
                // null.
                updateRegistration(0, state);
        }
        // 0x2b is the shared bits 0x23 plus 0x8 (field 246).
        if ((dirtyFlags & 0x2bL) != 0) {



                if (state != null) {
                    // read viewModel.state.weChatStatusText
                    weChatStatusTextGetWeChatStatusText = state.getWechatStatusText();
                }
        }
        // 0x27 is the shared bits 0x23 plus 0x4 (field 28).
        if ((dirtyFlags & 0x27L) != 0) {



                if (state != null) {
                    // read viewModel.state.bankCardStatusText
                    bankCardStatusTextGetBankCardStatusText = state.getBankCardStatusText();
                }
        }
        // 0x33 is the shared bits 0x23 plus 0x10 (field 14).
        if ((dirtyFlags & 0x33L) != 0) {



                if (state != null) {
                    // read viewModel.state.aliPayStatusText
                    aliPayStatusTextGetAliPayStatusText = state.getAlipayStatusText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners are fixed objects, so they are attached only on a full rebind, which
            // happens before the texts are written.
            this.leftContainer.setOnClickListener(this.leftContainerClickListener);
            this.middleContainer.setOnClickListener(this.middleContainerClickListener);
            this.rightContainer.setOnClickListener(this.rightContainerClickListener);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Each text is written only when its own mask matched, so a text whose field did not
            // change keeps what it already shows.
            TextViewBindingAdapter.setText(this.leftText, bankCardStatusTextGetBankCardStatusText);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.middleText, weChatStatusTextGetWeChatStatusText);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.rightText, aliPayStatusTextGetAliPayStatusText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {

        // The view model is read at click time, so clicks follow the latest setViewModel; with no
        // view model, every click is dropped.
        PaymentMethodHelper viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // Each case matches the id given to one listener in the constructor; an id without a
            // case does nothing.
            switch (sourceId) {
                case 3: {

                    viewModel.onBankClick(callbackArg_0);
                    break;
                }
                case 1: {

                    viewModel.onAlipayClick(callbackArg_0);
                    break;
                }
                case 2: {

                    viewModel.onWechatClick(callbackArg_0);
                    break;
                }
            }
        }
    }
    @NonNull
    public static CurrencyPaymentSettingActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a root without this layout's tag, throwing rather than binding the wrong views.
        if (!"layout/currency_payment_setting_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyPaymentSettingActBinding(bindingComponent, view);
    }

}
