/*
 * Keeps one list row's three text views in step with an observable AssetItem. setViewModel()
 * registers the item as local field 0 and marks bit 0x1. Each property change the item reports
 * marks one more bit. executeBindings() takes the mask, re-reads only the getters whose masks
 * match, and sets only the matching texts. Bit 0x10, set by invalidateAll() from the constructor,
 * forces the first full pass.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for one wallet_assets_detail_item row. It shows the coin name, available and frozen amounts of an
 * AssetItem.
 */
public class WalletAssetsDetailItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * No view is looked up by id; every slot is found by its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    @Nullable
    private AssetItem viewModel;

    // bit mask of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvValue;
    @NonNull
    private final TextView tvTime;

    public WalletAssetsDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots, 0 to 3, as cast below. A wrong view type in a slot throws ClassCastException
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvValue = (TextView) bindings[2];
        this.tvValue.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the pending flags with 0x10, the full-rebind bit that every text mask in executeBindings()
     * contains.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any nonzero mask counts as pending, including the initial -1 before invalidateAll() replaces
     * it.
     */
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
        // 127 is the only variable id accepted here; any other id reports false.
        if (127 == variableId) {
            setViewModel((AssetItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AssetItem viewModel) {
        // Registering before storing moves observation from the previous item to the new one. A
        // null item simply ends observation.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AssetItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole item changed and sets 0x1. The other ids set one bit each: 62
     * sets 0x2, 60 sets 0x4 and 59 sets 0x8. Those bits select masks 0x13, 0x15 and 0x19 in
     * executeBindings(). Any other id returns false and marks nothing.
     */
    private boolean onChangeViewModel(AssetItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask under the lock keeps bits set during this pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetItem viewModel = this.viewModel;
        java.lang.String javaLangStringViewModelDetail = null;
        java.lang.String javaLangStringViewModelTime = null;
        java.lang.String javaLangStringViewModelTitle = null;

        // Each text mask is 0x10 | 0x1 plus one property bit. Example: id 60 sets 0x4, so only the
        // 0x15 test passes, availableMoney is read, and tvValue alone is updated. With a null
        // item, each matched text is set to null.
        if ((dirtyFlags & 0x1fL) != 0) {



            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.availableMoney
                        javaLangStringViewModelDetail = viewModel.getAvailableMoney();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.frozenMoney
                        javaLangStringViewModelTime = viewModel.getFrozenMoney();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.currencyName
                        javaLangStringViewModelTitle = viewModel.getCurrencyName();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, javaLangStringViewModelTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvValue, javaLangStringViewModelDetail);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, javaLangStringViewModelTime);
        }
    }
    @NonNull
    public static WalletAssetsDetailItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/wallet_assets_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletAssetsDetailItemBinding(bindingComponent, view);
    }
}
