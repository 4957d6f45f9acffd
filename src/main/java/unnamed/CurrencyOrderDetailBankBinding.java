/*
 * Binds an eight-view bank-account section of an order detail to an OrderOperator, observing the
 * OrderDetailViewModel held in the operator's state field. Changes are kept as bits in
 * mDirtyFlags. setViewModel, invalidateAll and property notifications from the state (sent through
 * onFieldChange to onChangeOrderDetail) set those bits. executeBindings later clears them and
 * refreshes only the views whose masks they hit. Clicks on the arrow and the confirm button come
 * back through _internalCallbackOnClick, which forwards them to the operator current at click
 * time. Instances are built through bind, which checks the root view's layout tag first.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;

public class CurrencyOrderDetailBankBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView arrowView;
    @NonNull
    public final TextView bankCardText;
    @NonNull
    public final TextView bankNameText;
    @Nullable
    private OrderOperator viewModel;
    @NonNull
    private final RelativeLayout arrowLayout;
    @Nullable
    private final View.OnClickListener arrowClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    /**
     * Bit layout: 1 means any change of the state object, 2 a new operator, and 4, 8, 16, 32, 64
     * and 128 mean state fields 193, 194, 91, 26, 27 and 29. Bit 256 means a full invalidation.
     * The -1 start value is replaced by 256 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView openingBranchText;

    public CurrencyOrderDetailBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Only index 0, the order state, is used, by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the 8 tagged views of the layout into an array indexed by binding tag, so each
        // cast below depends on that index.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowLayout = (RelativeLayout) bindings[2];
        this.arrowLayout.setTag(null);
        this.confirmButton = (NoDoubleClickButton) bindings[7];
        this.confirmButton.setTag(null);
        this.bankCardText = (TextView) bindings[5];
        this.bankCardText.setTag(null);
        this.accountText = (TextView) bindings[3];
        this.accountText.setTag(null);
        this.bankNameText = (TextView) bindings[6];
        this.bankNameText.setTag(null);
        this.openingBranchText = (TextView) bindings[4];
        this.openingBranchText.setTag(null);
        this.arrowView = (TextView) bindings[1];
        this.arrowView.setTag(null);
        setRootTag(root);
        // The ids given to each ClickHandler match the cases in _internalCallbackOnClick: 1 for
        // the arrow view and 2 for the confirm button.
        this.arrowClickListener = new ClickHandler(this, 1);
        this.confirmClickListener = new ClickHandler(this, 2);
        // Sets only bit 256, so the first executeBindings fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 256 alone is enough because every refresh mask in
            // executeBindings includes it.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 240 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (240 == variableId) {
            setViewModel((OrderOperator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderOperator viewModel) {
        // The operator itself is not registered as observable. Only its state object is observed,
        // and that registration happens in executeBindings. Bit 2 is in every refresh mask, so a
        // new operator refreshes every data view.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the OrderDetailViewModel registered in executeBindings. Any other id
        // reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeOrderDetail((OrderDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is a notification for the whole object and sets bit 1, which every refresh mask
     * includes. Each listed field id sets one bit and returns true so a rebind is scheduled. An
     * unlisted id returns false and leaves the flags untouched.
     */
    private boolean onChangeOrderDetail(OrderDetailViewModel OrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 194) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 91) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != 29) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so notifications that arrive
            // during this refresh set fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        OrderOperator orderOperator = this.viewModel;
        OrderDetailViewModel orderDetailViewModel = null;
        boolean canUploadAppealProof = false;
        boolean orderConfirmed = false;
        String openingBranchString = null;
        String bankCardString;
        String buyerNicknameText;
        Drawable arrowDrawable;
        String bankNameString;
        // each dirty bit marks a changed value; the masks select which views get refreshed
        if ((511 & dirtyFlags) != 0) {
            if (orderOperator != null) {
                // The state field is read anew on each bind. A null operator leaves it null, and
                // every view then gets a null or false value.
                orderDetailViewModel = orderOperator.state;
            }
            // Points local field 0 at the current state object. The library drops the listener on
            // the previous object, and a null state leaves nothing observed.
            updateRegistration(0, orderDetailViewModel);
            // Mask 263 is bits 1, 2, 4 and 256: the state, the operator or field 193 changed, or a
            // full invalidation happened.
            if ((263 & dirtyFlags) != 0 && orderDetailViewModel != null) {
                canUploadAppealProof = orderDetailViewModel.canUploadAppealProof();
            }
            if ((291 & dirtyFlags) != 0) {
                String refundProof = orderDetailViewModel != null ? orderDetailViewModel.getRefundProof() : null;
                // The refund proof is formatted into the opening-branch string and shown in
                // openingBranchText. This is mask 291, which reacts to field 26.
                openingBranchString = this.openingBranchText.getResources().getString(R.string.currency_order_detail_account_opening_branch, refundProof);
            }
            if ((323 & dirtyFlags) != 0) {
                String appealProof = orderDetailViewModel != null ? orderDetailViewModel.getAppealProof() : null;
                // The appeal proof goes through the bank-card string into bankCardText. This is
                // mask 323, field 27.
                bankCardString = this.bankCardText.getResources().getString(R.string.currency_order_detail_bank_card, appealProof);
            } else {
                bankCardString = null;
            }
            if ((275 & dirtyFlags) != 0 && orderDetailViewModel != null) {
                // The counterparty nickname is written to accountText as is. This is mask 275,
                // field 91.
                buyerNicknameText = orderDetailViewModel.getCounterpartyNicknameText();
            } else {
                buyerNicknameText = null;
            }
            // Mask 267 covers field 194. The isConfirmed result both shows arrowLayout and picks
            // the icon: up when confirmed, down otherwise. A null state counts as not confirmed.
            if ((267 & dirtyFlags) != 0) {
                if (orderDetailViewModel != null) {
                    orderConfirmed = orderDetailViewModel.isConfirmed();
                }
                if ((267 & dirtyFlags) != 0) {
                    if (orderConfirmed) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if (orderConfirmed) {
                    arrowDrawable = getDrawableFromResource(this.arrowView, R.drawable.icon_arrow_up);
                } else {
                    arrowDrawable = getDrawableFromResource(this.arrowView, R.drawable.icon_arrow_down);
                }
            } else {
                orderConfirmed = false;
                arrowDrawable = null;
            }
            if ((387 & dirtyFlags) != 0) {
                // The complete time is formatted through the bank-name string into bankNameText.
                // This is mask 387, field 29.
                String completeTime = orderDetailViewModel != null ? orderDetailViewModel.getCompleteTime() : null;
                bankNameString = this.bankNameText.getResources().getString(R.string.currency_order_detail_bank_name, completeTime);
            } else {
                bankNameString = null;
            }
        } else {
            // This branch only runs when no bit is set. Every mask below then fails as well, so no
            // view is touched.
            openingBranchString = null;
            orderConfirmed = false;
            bankCardString = null;
            buyerNicknameText = null;
            bankNameString = null;
            canUploadAppealProof = false;
            arrowDrawable = null;
        }
        // Example: a change to field 26 alone sets bit 32. Since 291 & 32 is nonzero,
        // openingBranchText is rewritten. Since 263 & 32 is 0, rootLayout's visibility is left as
        // it was.
        if ((263 & dirtyFlags) != 0) {
            // The whole root layout is hidden whenever canUploadAppealProof is false, including
            // when the state is null.
            CommonBindingAdapters.setVisible(this.rootLayout, canUploadAppealProof);
        }
        if ((267 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.arrowLayout, orderConfirmed);
            TextViewBindingAdapter.setDrawableRight(this.arrowView, arrowDrawable);
        }
        // Only invalidateAll sets bit 256, so the listeners are attached on the first bind and
        // after a full invalidation, never on plain data changes.
        if ((256 & dirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.arrowView.setOnClickListener(this.arrowClickListener);
        }
        if ((323 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankCardText, bankCardString);
        }
        if ((275 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.accountText, buyerNicknameText);
        }
        if ((387 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, bankNameString);
        }
        if ((291 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.openingBranchText, openingBranchString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        OrderOperator orderOperator;
        // Source 1, the arrow, calls toggleWechat. Source 2, the confirm button, calls onCopyClick
        // with 2. The operator is read at click time, and a click while no operator is set does
        // nothing.
        switch (sourceId) {
            case 1:
                orderOperator = this.viewModel;
                if (orderOperator != null) {
                    orderOperator.toggleWechat(callbackArg_0);
                    return;
                }
                return;
            case 2:
                orderOperator = this.viewModel;
                if (orderOperator != null) {
                    orderOperator.onCopyClick(callbackArg_0, 2);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static CurrencyOrderDetailBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying any other tag, including null, is rejected before the constructor's
        // index-based casts run.
        if ("layout/currency_order_detail_bank_0".equals(view.getTag())) {
            return new CurrencyOrderDetailBankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
