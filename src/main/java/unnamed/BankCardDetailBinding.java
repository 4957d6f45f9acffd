/*
 * Android data binding class for the bank card screen. setViewModel stores a
 * ChangeBankCardPresenter, and executeBindings reads its bankInfo, registers that object as
 * observed local field 0 and copies getTitle, getHint and getValue into three text views.
 * Notifications from the registered object come through onFieldChange, which turns each known
 * property id into one dirty bit. The next executeBindings pass compares those bits against a
 * per-view mask. The submit button gets its listener on a full rebind, and each click reaches
 * whichever presenter is current at that moment.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * Shows the presenter's bank card (OrderDetail3): name, bank name and card number, and routes submit clicks to the
 * presenter. The card is observed, so a change to one of its properties refreshes only the
 * view that depends on it.
 */
public class BankCardDetailBinding extends ViewDataBinding  implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final TextView amountView;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final ToolBar toolbar;
    // variables
    @Nullable
    private ChangeBankCardPresenter mViewModel;
    /**
     * Bit layout: 0x1 means the whole bankInfo object changed, 0x2 a new presenter, 0x4, 0x8 and
     * 0x10 single bankInfo properties, and 0x20 a full rebind. The -1 start value is replaced by
     * 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Built once with source id 1 and kept for the binding's lifetime. The click path reads
     * mViewModel only when a tap arrives, so swapping the presenter needs no new listener.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BankCardDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the BankInfo registered as id 0 in executeBindings().
        super(bindingComponent, root, 1);
        // Five tagged views: index 0 is the toolbar, 1 to 3 the text views and 4 the submit
        // button. A type mismatch at any index would throw ClassCastException here.
        Object obj[] = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.nameView = ((TextView) obj[1]);
        this.nameView.setTag(null);
        this.phoneView = ((TextView) obj[2]);
        this.phoneView.setTag(null);
        this.amountView = ((TextView) obj[3]);
        this.amountView.setTag(null);
        this.submitButton = ((NoDoubleClickButton) obj[4]);
        this.submitButton.setTag(null);
        this.toolbar = ((ToolBar) obj[0]);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @NonNull
    public static BankCardDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // check if view is correct
        if (!"layout/currency_bank_card_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BankCardDetailBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object extraBindVariable) {
        boolean variableSet = true;
        if (240 == variableId) {
            setViewModel((ChangeBankCardPresenter) extraBindVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChangeBankCardPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the BankInfo registered in executeBindings(); any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((OrderDetail3) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(OrderDetail3 viewModel, int fieldId) {
        // Id 0 marks 0x1, which all three text masks include, so every text view is read again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 169) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty flag calculations
        String viewModelBankPhone = null;
        String viewModelName = null;
        String viewModelAmount = null;
        ChangeBankCardPresenter viewModel = mViewModel;
        OrderDetail3 viewModelData = null;
        if ((dirtyFlags & 0x3fL) != 0) {
            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.bankInfo;
            }
            // This runs on any dirty bit, so the observed object always follows the presenter's
            // current bankInfo, and passing null drops the old registration. Reassigning bankInfo
            // on the presenter is itself not observed; it shows only after setViewModel or a full
            // rebind.
            updateRegistration(0, viewModelData);

            // Worked example: a change with id 169 leaves dirtyFlags at 0x4. 0x4 & 0x3f enters the
            // outer block, and 0x4 & 0x27 reads getTitle and rewrites nameView. 0x4 & 0x2b and 0x4
            // & 0x33 are zero, so the other two views keep their text.
            if ((dirtyFlags & 0x27L) != 0) {

                if (viewModelData != null) {
                    // read viewModel.data.name
                    viewModelName = viewModelData.getTitle();
                }
            }
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModelData != null) {
                    // read viewModel.data.amount
                    viewModelAmount = viewModelData.getValue();
                }
            }
            if ((dirtyFlags & 0x2bL) != 0) {

                if (viewModelData != null) {
                    // read viewModel.data.bankPhone
                    viewModelBankPhone = viewModelData.getHint();
                }
            }
        }
        // executeBindings call block
        // viewModel.onSubmitClick
        if ((dirtyFlags & 0x20L) != 0) {
            this.submitButton.setOnClickListener(mCallback);
        }

        if ((dirtyFlags & 0x27L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, viewModelBankPhone);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            TextViewBindingAdapter.setText(this.amountView, viewModelAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.onSubmitClick
        ChangeBankCardPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no presenter set, a submit tap does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick(callbackArg_0);
        }
    }

}
