/*
 * Keeps four views of a payment-details screen in step with a PaymentChangeHelper and its
 * observable state object. setViewModel and the state's field callbacks only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, re-reads the
 * state, and writes into the views only the values whose bits are set. A click on the action
 * button is passed to whichever view model is current at that moment. bind needs a root view that
 * carries this layout's tag; the constructor then maps the views and schedules a first full pass.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * Binds PaymentChangeHelper's state to the toolbar title, info text, QR image and submit button.
 * Dirty bits: 0x1 whole state, 0x2 view model replaced, 0x4, 0x8 and 0x10 single state fields,
 * 0x20 full rebind.
 */
public class CurrencyPaymentInfoDetailActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final NoDoubleClickButton actionButton;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20 before any
     * binding pass runs; it is read and written only inside synchronized (this).
     */
    private long dirtyFlags = -1;

    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private PaymentChangeHelper viewModel;

    public CurrencyPaymentInfoDetailActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, slot 0, which executeBindings points at
        // the current state object.
        super(bindingComponent, root, 1);
        // mapBindings collects the root's tagged views into an array of four, with index 0 the
        // toolbar and indexes 1 to 3 the info text, image and button.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.infoText = (TextView) bindings[1];
        // The binding tags were only needed to find the views, so they are cleared once each view
        // is held in a field.
        this.infoText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.actionButton = (NoDoubleClickButton) bindings[3];
        this.actionButton.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // One listener with source id 1 is created here; it is attached to the button only during
        // a full rebind.
        this.clickListener = new ClickHandler(this, 1);
        // Sets bit 0x20 so the first executeBindings reads the state and fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, which drops any pending bits. Nothing is lost, because
                // 0x20 is part of every mask that executeBindings tests.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since there are no included layouts (sIncludes
            // is null).
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 240 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (240 == variableId) {
            setViewModel((PaymentChangeHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PaymentChangeHelper viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every value mask, so a new view model re-reads the state and refreshes
            // all three data views. The click listener is left as it is because it reads
            // this.viewModel at click time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the state registered in executeBindings. Returning false for any other slot or
        // field means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelField((PaymentInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelField(PaymentInfoViewModel Data, int fieldId) {
        // Id 0 marks the whole state as changed with bit 0x1, which every mask includes. Ids 222,
        // 4 and 158 each set one bit tied to one view. For example, id 4 sets 0x8, which matches
        // 0x2b but not 0x33 or 0x27, so only the info text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 222) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentChangeHelper viewModel = this.viewModel;
        java.lang.String infoTextGetSubTitle = null;
        PaymentInfoViewModel state = null;
        java.lang.String imageUrl = null;
        java.lang.String titleString = null;

        // 0x3f covers every bit, so any pending change re-reads viewModel.state.
        if (((dirtyFlags & 0x3fL) != 0)) {



                if (viewModel != null) {
                    // read viewModel.state
                    state = viewModel.state;
                }


                // Re-registering slot 0 moves the field listener onto the current state. When the
                // view model or its state is null, nothing is watched and the views bound in this
                // pass receive null.
                updateRegistration(0, state);
        }
        // 0x2b is the full rebind, the new view model, the whole state, or bit 0x8 (field 4).
        if ((dirtyFlags & 0x2bL) != 0) {



                if (state != null) {
                    // read viewModel.state.subTitle
                    infoTextGetSubTitle = state.getAccountInfoText();
                }
        }
        // 0x33 adds bit 0x10 (field 158) to the shared bits 0x23.
        if ((dirtyFlags & 0x33L) != 0) {



                if (state != null) {
                    // read viewModel.state.qrCodeUrl
                    imageUrl = state.getQrCodeUrl();
                }
        }
        // 0x27 adds bit 0x4 (field 222) to the shared bits 0x23.
        if ((dirtyFlags & 0x27L) != 0) {



                if (state != null) {
                    // read viewModel.state.payMethodLabel
                    titleString = state.getPayMethodLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2bL) != 0) {

            TextViewBindingAdapter.setText(this.infoText, infoTextGetSubTitle);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Both drawables are null and the flag is false on every pass, so only the URL varies
            // between calls.
            CommonBindingAdapters.loadImage(this.iconImage, imageUrl, (Drawable) null, (Drawable) null, false);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            CommonBindingAdapters.setToolbarTitle(this.toolbar, titleString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId ,android.view.View callbackArg_0) {

        // The view model is read at click time, so a click after setViewModel reaches the new one,
        // and a click with no view model is ignored. sourceId is not checked because only one
        // listener exists.
        PaymentChangeHelper viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {


            viewModel.onSubmitClick(callbackArg_0);
        }
    }
    @NonNull
    public static CurrencyPaymentInfoDetailActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag, throwing instead of binding over the
        // wrong view tree.
        if (!"layout/currency_payment_info_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CurrencyPaymentInfoDetailActBinding(bindingComponent, view);
    }

}
