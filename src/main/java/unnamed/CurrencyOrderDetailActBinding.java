/*
 * Binds the order detail screen to an OrderOperator whose state object fills eight label rows and
 * the submit button's label. It also sets the visibility of the submit button, the status text,
 * the wechat section and the bank section. Three included layouts (alipay, wechat, bank) receive
 * the same OrderOperator and are invalidated, checked and executed together with this binding.
 * State property changes arrive through onFieldChange, which turns each field id into one dirty
 * bit. executeBindings then refreshes only the views whose mask meets a set bit, and clicks return
 * through ClickHandler objects to _internalCallbackOnClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.LeftRightLayout;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

public class CurrencyOrderDetailActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout llContainer;
    @NonNull
    private final NoDoubleClickButton btnSubmit;
    @NonNull
    private final TextView tvOrderStatus;
    @Nullable
    private final CurrencyOrderDetailAlipayBinding includeAlipay;
    @NonNull
    private final LinearLayout llWechat;
    @Nullable
    private final CurrencyOrderDetailWechatBinding includeWechat;
    @NonNull
    private final NoDoubleClickButton btnWechat;
    @Nullable
    private final CurrencyOrderDetailBankBinding includeBank;
    @NonNull
    private final NoDoubleClickButton btnBank;
    @NonNull
    private final LinearLayout llBank;
    @NonNull
    private final NoDoubleClickButton btnCopy;
    @NonNull
    private final NoDoubleClickButton btnShare;
    @NonNull
    private final LeftRightLayout rowOrderNo;
    @NonNull
    private final LeftRightLayout rowPayType;
    @NonNull
    private final LeftRightLayout rowAccount;
    @NonNull
    private final LeftRightLayout rowDeadline;
    @NonNull
    private final LeftRightLayout rowPhone;
    @NonNull
    private final LeftRightLayout rowAddress;
    @NonNull
    private final LeftRightLayout rowNote;
    @NonNull
    private final LeftRightLayout rowAmount;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private OrderOperator viewModel;
    /**
     * Bit 1 means the whole orderInfo changed (fieldId 0), bit 2 the viewModel, bits 4 to 8192 one
     * property each, and 16384 a full refresh. Each data mask in executeBindings() is 16384 + 2 + 1 plus its own
     * bit, e.g. 16391 = 16384 + 4 + 2 + 1 for the order number.
     */
    private long mDirtyFlags = -1;

    static {
        // the alipay, wechat and bank sections are included layouts inside view 1
        sIncludes.setIncludes(1, new String[]{"currency_order_detail_alipay", "currency_order_detail_wechat",
                "currency_order_detail_bank"}, new int[]{18, 19, 20},
                new int[]{R.layout.currency_order_detail_alipay, R.layout.currency_order_detail_wechat,
                R.layout.currency_order_detail_bank});
    }

    public CurrencyOrderDetailActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument declares one observed field slot, which holds the orderInfo registered
        // in executeBindings.
        super(bindingComponent, root, 1);
        // 21 entries are mapped; indexes 18 to 20 are the included bindings declared in the static
        // block, not plain views.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.llContainer = (LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.btnSubmit = (NoDoubleClickButton) bindings[10];
        this.btnSubmit.setTag(null);
        this.tvOrderStatus = (TextView) bindings[11];
        this.tvOrderStatus.setTag(null);
        this.includeAlipay = (CurrencyOrderDetailAlipayBinding) bindings[18];
        // Registers the include as a child of this binding, as is done for the wechat and bank
        // includes below.
        setContainedBinding(this.includeAlipay);
        this.llWechat = (LinearLayout) bindings[12];
        this.llWechat.setTag(null);
        this.includeWechat = (CurrencyOrderDetailWechatBinding) bindings[19];
        setContainedBinding(this.includeWechat);
        this.btnWechat = (NoDoubleClickButton) bindings[13];
        this.btnWechat.setTag(null);
        this.includeBank = (CurrencyOrderDetailBankBinding) bindings[20];
        setContainedBinding(this.includeBank);
        this.btnBank = (NoDoubleClickButton) bindings[14];
        this.btnBank.setTag(null);
        this.llBank = (LinearLayout) bindings[15];
        this.llBank.setTag(null);
        this.btnCopy = (NoDoubleClickButton) bindings[16];
        this.btnCopy.setTag(null);
        this.btnShare = (NoDoubleClickButton) bindings[17];
        this.btnShare.setTag(null);
        this.rowOrderNo = (LeftRightLayout) bindings[2];
        this.rowOrderNo.setTag(null);
        this.rowPayType = (LeftRightLayout) bindings[3];
        this.rowPayType.setTag(null);
        this.rowAccount = (LeftRightLayout) bindings[4];
        this.rowAccount.setTag(null);
        this.rowDeadline = (LeftRightLayout) bindings[5];
        this.rowDeadline.setTag(null);
        this.rowPhone = (LeftRightLayout) bindings[6];
        this.rowPhone.setTag(null);
        this.rowAddress = (LeftRightLayout) bindings[7];
        this.rowAddress.setTag(null);
        this.rowNote = (LeftRightLayout) bindings[8];
        this.rowNote.setTag(null);
        this.rowAmount = (LeftRightLayout) bindings[9];
        this.rowAmount.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // The second ClickHandler argument is the source id switched on in
        // _internalCallbackOnClick: 1 reports a complaint, and 2 to 5 run onActionClick with
        // action 0 to 3. The listeners are attached in executeBindings on a full refresh.
        this.mCallback1 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 4);
        this.mCallback3 = new ClickHandler(this, 1);
        this.mCallback4 = new ClickHandler(this, 5);
        this.mCallback5 = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 16384, which every mask in executeBindings() contains. The includes are
            // marked as well, so their own views refresh at the same time.
            this.mDirtyFlags = 16384;
        }
        this.includeAlipay.invalidateAll();
        this.includeWechat.invalidateAll();
        this.includeBank.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts too, so a caller waiting on this binding also waits
        // for the alipay, wechat and bank sections.
        if (this.includeAlipay.hasPendingBindings() || this.includeWechat.hasPendingBindings() || this.includeBank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 240 is the only one accepted and is routed to setViewModel.
        if (240 == variableId) {
            setViewModel((OrderOperator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderOperator viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone is enough: every data mask in executeBindings includes it, so a new view
            // model refreshes all rows, and mask 16386 also hands it to the includes.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0 is observed: the orderInfo that executeBindings() takes from viewModel.state. Any
        // other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrderInfo((OrderDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderInfo(OrderDetailViewModel orderInfo, int fieldId) {
        // Field id 0 means the whole object changed and sets bit 1, which every data mask
        // contains. Each other listed id maps to one bit from 4 up to 8192, doubling each time,
        // and an unknown id returns false so no rebind follows. For example, field 150 sets 512,
        // which only mask 16899 (rowAmount) checks.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 228) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 75) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 150) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 191) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 200) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId != 192) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String amount = null;
        String note = null;
        boolean statusVisible = false;
        boolean bankVisible = false;
        String deadline = null;
        String phone = null;
        String account = null;
        OrderDetailViewModel orderInfo = null;
        String payType = null;
        String submitText = null;
        boolean submitVisible = false;
        String orderNo = null;
        String address = null;
        // Copying and clearing under the lock means bits set during this pass by onFieldChange or
        // setViewModel wait for the next rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // viewModel is read once into a local, so every value in this pass comes from the same
        // object even if setViewModel runs meanwhile.
        OrderOperator viewModel = this.viewModel;
        // 32767 is every bit from 1 to 16384, so any change at all enters this block and re-reads
        // the state.
        if ((32767 & dirtyFlags) != 0) {
            if (viewModel != null) {
                orderInfo = viewModel.state;
            }
            // Re-registering slot 0 on each pass keeps the listener on whatever object
            // viewModel.state holds now. When viewModel is null, orderInfo stays null and the
            // previous state is no longer observed.
            updateRegistration(0, orderInfo);
            if ((16899 & dirtyFlags) != 0) {
                // With a null orderInfo every value stays at its default (null text, false
                // visibility), so the rows are cleared and the conditional views hidden.
                if (orderInfo != null) {
                    amount = orderInfo.getRemark();
                }
            }
            if ((16395 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    payType = orderInfo.getSellerName();
                }
            }
            if ((17411 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    submitText = orderInfo.getActionLabel();
                }
            }
            if ((16643 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    note = orderInfo.getFeeText();
                }
            }
            if ((16419 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    deadline = orderInfo.getBuyerName();
                }
            }
            // Mask 20483 is 16384 + 4096 + 2 + 1: field 200 refreshes only this flag, which drives
            // both the status text and the wechat section.
            if ((20483 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    statusVisible = orderInfo.isBuyerOrder();
                }
            }
            if ((16451 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    phone = orderInfo.getPrice();
                }
            }
            // bankVisible comes from isSellerOrder and statusVisible from isBuyerOrder; they are
            // read separately, so the bank section and the wechat and status views are shown or
            // hidden independently.
            if ((24579 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    bankVisible = orderInfo.isSellerOrder();
                }
            }
            if ((18435 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    submitVisible = orderInfo.canAppeal();
                }
            }
            if ((16403 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    account = orderInfo.getQuantity();
                }
            }
            if ((16391 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    orderNo = orderInfo.getPaymentType();
                }
            }
            if ((16515 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    address = orderInfo.getTotalAmountText();
                }
            }
        }
        // Each view write uses the same mask as the read above it, so a value is pushed only when
        // it was recomputed in this pass.
        if ((17411 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.btnSubmit, submitText);
        }
        // Listeners are set only on a full refresh; they are fixed objects that read viewModel at
        // click time, so a new view model needs no reattach.
        if ((16384 & dirtyFlags) != 0) {
            this.btnSubmit.setOnClickListener(this.mCallback3);
            this.btnWechat.setOnClickListener(this.mCallback5);
            this.btnBank.setOnClickListener(this.mCallback1);
            this.btnCopy.setOnClickListener(this.mCallback2);
            this.btnShare.setOnClickListener(this.mCallback4);
        }
        if ((18435 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible((View) this.btnSubmit, submitVisible);
        }
        if ((20483 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible((View) this.tvOrderStatus, statusVisible);
            CommonBindingAdapters.setVisible(this.llWechat, statusVisible);
        }
        // 16386 is the full-refresh bit plus bit 2, so the includes get the OrderOperator only
        // when it is replaced or on a full refresh. State property changes reach the alipay
        // include through its own registration.
        if ((16386 & dirtyFlags) != 0) {
            this.includeAlipay.setViewModel(viewModel);
            this.includeWechat.setViewModel(viewModel);
            this.includeBank.setViewModel(viewModel);
        }
        if ((24579 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.llBank, bankVisible);
        }
        // For instance, a change of field 153 sets bit 4, matching only 16391, so only rowOrderNo
        // is rewritten, with the value from getPaymentType().
        if ((16391 & dirtyFlags) != 0) {
            this.rowOrderNo.setRightTxt(orderNo);
        }
        if ((16395 & dirtyFlags) != 0) {
            this.rowPayType.setRightTxt(payType);
        }
        if ((16403 & dirtyFlags) != 0) {
            this.rowAccount.setRightTxt(account);
        }
        if ((16419 & dirtyFlags) != 0) {
            this.rowDeadline.setRightTxt(deadline);
        }
        if ((16451 & dirtyFlags) != 0) {
            this.rowPhone.setRightTxt(phone);
        }
        if ((16515 & dirtyFlags) != 0) {
            this.rowAddress.setRightTxt(address);
        }
        if ((16643 & dirtyFlags) != 0) {
            this.rowNote.setRightTxt(note);
        }
        if ((16899 & dirtyFlags) != 0) {
            this.rowAmount.setRightTxt(amount);
        }
        // The includes run after their view model was set above, so they bind against the same
        // OrderOperator in the same pass.
        executeBindingsOn(this.includeAlipay);
        executeBindingsOn(this.includeWechat);
        executeBindingsOn(this.includeBank);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model once and does nothing when it is null, so clicks before
        // setViewModel are dropped.
        boolean viewModelNonNull = true;
        OrderOperator viewModel;
        switch (sourceId) {
            // Source id 1 belongs to btnSubmit, through mCallback3.
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onComplaintClick(callbackArg_0);
                    return;
                }
                return;
            // Ids 2 to 5 come from btnWechat, btnBank, btnCopy and btnShare, and pass action 0 to
            // 3 to onActionClick.
            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onActionClick(callbackArg_0, 0);
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onActionClick(callbackArg_0, 1);
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onActionClick(callbackArg_0, 2);
                    return;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onActionClick(callbackArg_0, 3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static CurrencyOrderDetailActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged with this layout's name and throws a RuntimeException
        // otherwise.
        if ("layout/currency_order_detail_act_0".equals(view.getTag())) {
            return new CurrencyOrderDetailActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
