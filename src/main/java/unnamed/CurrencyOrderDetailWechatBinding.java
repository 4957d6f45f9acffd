/*
 * Binds a seven-view section of an order detail to an OrderOperator, observing the
 * OrderDetailViewModel in its state field. The section covers receipt-upload visibility, a
 * formatted receipt-proof line, the buyer nickname, a collapsible account row with an arrow icon,
 * and an image loaded from the appeal note. Property notifications set bits in mDirtyFlags through
 * onFieldChange, as do setViewModel and invalidateAll. executeBindings consumes those bits and
 * updates only the matching views. Three click sources are routed through _internalCallbackOnClick
 * to the current operator.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;

public class CurrencyOrderDetailWechatBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView accountText;
    /**
     * Bit layout: 1 means any change of the state object and 2 a new operator. Bits 4, 8, 16, 32
     * and 64 mean state fields 207, 206, 101, 248 and 249. Bit 128 means a full invalidation,
     * replacing the -1 start value during construction.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private final View.OnClickListener confirmClickListener;
    @NonNull
    private final NoDoubleClickButton confirmButton;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    public final TextView arrowView;
    @Nullable
    private final View.OnClickListener arrowClickListener;
    @Nullable
    private OrderOperator viewModel;
    @Nullable
    private final View.OnClickListener copyClickListener;
    @NonNull
    private final RelativeLayout accountLayout;
    @NonNull
    public final TextView wechatIdText;
    @NonNull
    private final LinearLayout rootLayout;

    public CurrencyOrderDetailWechatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps the 7 tagged views by binding index. The casts below rely on those positions.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountLayout = (RelativeLayout) bindings[2];
        this.accountLayout.setTag(null);
        this.confirmButton = (NoDoubleClickButton) bindings[5];
        this.confirmButton.setTag(null);
        this.avatarView = (ImageView) bindings[6];
        this.avatarView.setTag(null);
        this.accountText = (TextView) bindings[4];
        this.accountText.setTag(null);
        this.wechatIdText = (TextView) bindings[3];
        this.wechatIdText.setTag(null);
        this.arrowView = (TextView) bindings[1];
        this.arrowView.setTag(null);
        setRootTag(root);
        // Ids 2, 1 and 3 match the cases of _internalCallbackOnClick for the confirm button, the
        // arrow view and the avatar image.
        this.confirmClickListener = new ClickHandler(this, 2);
        this.arrowClickListener = new ClickHandler(this, 1);
        this.copyClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every refresh mask, so this one bit forces a full refresh.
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
        // Only the operator's state object gets observed, later in executeBindings. Bit 2 is in
        // every data mask, so swapping the operator refreshes every data view.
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
                return onChangeOrderDetail((OrderDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 (whole-object change) sets bit 1, and each listed field id sets its own bit. An
     * unlisted id returns false, so no rebind is requested.
     */
    private boolean onChangeOrderDetail(OrderDetailViewModel OrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 206) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 248) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 249) {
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
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change reported mid-refresh
            // stays pending for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderOperator orderOperator = this.viewModel;
        Drawable arrowDrawable;
        String wechatIdString = null;
        String wechatAvatarUrl = null;
        String accountString = null;
        boolean isDisputed;
        boolean canUploadReceipt = false;
        OrderDetailViewModel state = null;
        // each dirty bit marks a changed value; the masks select which views get refreshed
        if ((255 & dirtyFlags) != 0) {
            if (orderOperator != null) {
                state = orderOperator.state;
            }
            // Observation moves to the current state object, or is dropped when the state is null.
            updateRegistration(0, state);
            // Mask 135 is bits 1, 2, 4 and 128. It reads canUploadReceipt, which shows or hides
            // the whole root layout.
            if ((135 & dirtyFlags) != 0 && state != null) {
                canUploadReceipt = state.canUploadReceipt();
            }
            if ((163 & dirtyFlags) != 0) {
                String receiptProof = state != null ? state.getReceiptProof() : null;
                // The receipt proof is formatted into the account string for accountText. This is
                // mask 163, field 248.
                accountString = this.accountText.getResources().getString(R.string.currency_order_detail_account, receiptProof);
            }
            if ((147 & dirtyFlags) != 0 && state != null) {
                // The buyer nickname fills wechatIdText directly. This is mask 147, field 101.
                wechatIdString = state.getBuyerNicknameText();
            }
            // Mask 139 covers field 206. isDisputed shows accountLayout and picks the up arrow
            // when true, the down arrow when false. A null state counts as not disputed.
            if ((139 & dirtyFlags) != 0) {
                if (state != null) {
                    isDisputed = state.isDisputed();
                } else {
                    isDisputed = false;
                }
                if ((139 & dirtyFlags) != 0) {
                    if (isDisputed) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if (isDisputed) {
                    arrowDrawable = getDrawableFromResource(this.arrowView, R.drawable.icon_arrow_up);
                } else {
                    arrowDrawable = getDrawableFromResource(this.arrowView, R.drawable.icon_arrow_down);
                }
            } else {
                arrowDrawable = null;
                isDisputed = false;
            }
            if ((195 & dirtyFlags) != 0 && state != null) {
                // The appeal note becomes the image source for avatarView. This is mask 195, field
                // 249. It stays null without a state.
                wechatAvatarUrl = state.getAppealNote();
            }
        } else {
            arrowDrawable = null;
            isDisputed = false;
            accountString = null;
            wechatIdString = null;
            canUploadReceipt = false;
        }
        // Example: field 206 alone sets bit 8. Since 139 & 8 is nonzero, the arrow and
        // accountLayout refresh. Since 135 & 8 is 0, rootLayout's visibility is untouched.
        if ((135 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.rootLayout, canUploadReceipt);
        }
        if ((139 & dirtyFlags) != 0) {
            CommonBindingAdapters.setVisible(this.accountLayout, isDisputed);
            TextViewBindingAdapter.setDrawableRight(this.arrowView, arrowDrawable);
        }
        // Listeners are attached only on a full invalidation, since only invalidateAll sets bit
        // 128.
        if ((128 & dirtyFlags) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.avatarView.setOnClickListener(this.copyClickListener);
            this.arrowView.setOnClickListener(this.arrowClickListener);
        }
        if ((195 & dirtyFlags) != 0) {
            // Passes null for both Drawable arguments and false for the flag. With no state the
            // source argument is null too.
            CommonBindingAdapters.loadImage(this.avatarView, wechatAvatarUrl, (Drawable) null, (Drawable) null, false);
        }
        if ((163 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.accountText, accountString);
        }
        if ((147 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.wechatIdText, wechatIdString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasViewModel = true;
        OrderOperator orderOperator;
        // Source 1, the arrow, calls toggleBank. Source 2, the confirm button, calls onCopyClick
        // with 1. Source 3, the avatar image, calls showPaymentQr with 1. With no operator set at
        // click time, the click is dropped.
        switch (sourceId) {
            case 1:
                orderOperator = this.viewModel;
                if (orderOperator == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    orderOperator.toggleBank(callbackArg_0);
                    return;
                }
                return;
            case 2:
                orderOperator = this.viewModel;
                if (orderOperator == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    orderOperator.onCopyClick(callbackArg_0, 1);
                    return;
                }
                return;
            case 3:
                orderOperator = this.viewModel;
                if (orderOperator == null) {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    orderOperator.showPaymentQr(callbackArg_0, 1);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static CurrencyOrderDetailWechatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, including a null tag, before any cast is
        // attempted.
        if ("layout/currency_order_detail_wechat_0".equals(view.getTag())) {
            return new CurrencyOrderDetailWechatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
