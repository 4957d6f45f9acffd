/*
 * Binds the alipay section of the order detail screen to the OrderOperator the parent passes in.
 * The section shows only when canUploadPayProof is true, and its content expands or collapses with
 * isPaid, with a matching up or down arrow. It fills one text from getSellerNicknameText and one
 * from a resource formatted with getPayProof, and loads an image from getPaidTime. State changes
 * set dirty bits through onFieldChange, executeBindings applies only the masked updates, and
 * clicks on the arrow, copy button and image go back to the OrderOperator.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;

public class CurrencyOrderDetailAlipayBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final RelativeLayout rlContent;
    @NonNull
    private final NoDoubleClickButton btnCopy;
    @NonNull
    private final ImageView ivIcon;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvArrow;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private OrderOperator viewModel;
    /**
     * Bit 1 is a whole-state change, 2 the view model, 4 to 64 one property each and 128 a full
     * refresh; the constructor's invalidateAll replaces the starting -1 with 128.
     */
    private long mDirtyFlags = -1;

    public CurrencyOrderDetailAlipayBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field slot, slot 0, holds orderInfo.
        super(bindingComponent, root, 1);
        // Seven views are mapped; index 0 is the root, which is the view hidden when
        // canUploadPayProof is false.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        this.rlContent.setTag(null);
        this.btnCopy = (NoDoubleClickButton) bindings[5];
        this.btnCopy.setTag(null);
        this.ivIcon = (ImageView) bindings[6];
        this.ivIcon.setTag(null);
        this.tvAccount = (TextView) bindings[4];
        this.tvAccount.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvArrow = (TextView) bindings[1];
        this.tvArrow.setTag(null);
        setRootTag(root);
        // Source ids: 1 is the arrow toggling the section, 2 the copy button and 3 the image
        // showing the payment QR. All are attached on a full refresh.
        this.mCallback1 = new ClickHandler(this, 2);
        this.mCallback2 = new ClickHandler(this, 3);
        this.mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The parent's invalidateAll also calls this. Bit 128 is in every mask, so all views
            // refresh and the listeners are attached.
            this.mDirtyFlags = 128;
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
        if (240 == variableId) {
            setViewModel((OrderOperator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderOperator viewModel) {
        // Bit 2 is in every data mask, so replacing the view model refreshes every view; the
        // parent calls this whenever its own view model changes or it fully refreshes.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderInfo((OrderDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrderInfo(OrderDetailViewModel orderInfo, int fieldId) {
        // Field 0 sets bit 1; ids 189, 190, 90, 13 and 15 map to 4, 8, 16, 32 and 64, and any
        // other id returns false. For example, field 190 sets 8, which only mask 139 = 128 + 8 + 2
        // + 1 checks, so only the expanded state and arrow are redone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 190) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 15) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean rootVisible = false;
        String amount = null;
        boolean expanded = false;
        String qrUrl = null;
        String accountText = null;
        Drawable drawable = null;
        OrderOperator viewModel = this.viewModel;
        OrderDetailViewModel orderInfo = null;
        synchronized (this) {
            // Bits set by onFieldChange while this pass runs stay in the field and trigger a later
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 255 covers all bits from 1 to 128, so any dirty bit re-reads the state and re-registers
        // slot 0 on it.
        if ((255 & dirtyFlags) != 0) {
            if (viewModel != null) {
                orderInfo = viewModel.state;
            }
            updateRegistration(0, orderInfo);
            if ((147 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    amount = orderInfo.getSellerNicknameText();
                }
            }
            if ((163 & dirtyFlags) != 0) {
                // The account line is formatted even when orderInfo is null; the resource string
                // then receives a null argument instead of being skipped.
                Object account = null;
                if (orderInfo != null) {
                    account = orderInfo.getPayProof();
                }
                Resources resources = this.tvAccount.getResources();
                accountText = resources.getString(R.string.currency_order_detail_account, account);
            }
            if ((139 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    expanded = orderInfo.isPaid();
                }
                if ((139 & dirtyFlags) != 0) {
                    if (expanded) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // expanded sets both the content visibility and the arrow: true shows rlContent
                // with icon_arrow_up, while false hides it with icon_arrow_down, which is also the
                // result for a null state.
                if (expanded) {
                    drawable = getDrawableFromResource(this.tvArrow, R.drawable.icon_arrow_up);
                } else {
                    drawable = getDrawableFromResource(this.tvArrow, R.drawable.icon_arrow_down);
                }
            }
            if ((135 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    rootVisible = orderInfo.canUploadPayProof();
                }
            }
            if ((195 & dirtyFlags) != 0) {
                if (orderInfo != null) {
                    qrUrl = orderInfo.getPaidTime();
                }
            }
        }
        // Mask 135 = 128 + 4 + 2 + 1: only field 189, a new view model or a new state toggles the
        // whole section.
        if ((135 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.llRoot, rootVisible);
        }
        if ((139 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.rlContent, expanded);
            TextViewBindingAdapter.setDrawableRight(this.tvArrow, drawable);
        }
        // Listeners depend only on the full-refresh bit; they read viewModel at click time.
        if ((128 & dirtyFlags) != 0) {
            this.btnCopy.setOnClickListener(this.mCallback1);
            this.ivIcon.setOnClickListener(this.mCallback2);
            this.tvArrow.setOnClickListener(this.mCallback3);
        }
        if ((195 & dirtyFlags) != 0) {
            // The image is reloaded only when the paid-time value may have changed, under mask 195
            // = 128 + 64 + 2 + 1.
            CommonBindingAdapters.loadImage(this.ivIcon, qrUrl, (Drawable) null, (Drawable) null, false);
        }
        if ((163 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAccount, accountText);
        }
        if ((147 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, amount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case checks the view model at click time and ignores the click when none is set.
        boolean viewModelNonNull = true;
        OrderOperator viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.toggleAlipay(callbackArg_0);
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onCopyClick(callbackArg_0, 0);
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.showPaymentQr(callbackArg_0, 0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static CurrencyOrderDetailAlipayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag makes bind throw a RuntimeException.
        if ("layout/currency_order_detail_alipay_0".equals(view.getTag())) {
            return new CurrencyOrderDetailAlipayBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
