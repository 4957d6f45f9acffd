/*
 * Binds an item layout whose only mapped view is its LinearLayout root and which has no bound
 * expressions. It accepts an EmptyViewModel through setVariable id 127 and keeps the usual
 * dirty-flag bookkeeping, but executeBindings only takes and clears the flags and changes no view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class CurrencyComplaintImgItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private EmptyViewModel viewModel;
    private long mDirtyFlags = -1L;


    public CurrencyComplaintImgItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observable slot, number 0, is reserved, and onFieldChange routes it to
        // onChangeViewModel.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the full rebind; the pass it triggers only clears the flag.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {

            setViewModel((EmptyViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmptyViewModel viewModel) {
        // Only stores the model. It sets no bit, registers nothing and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((EmptyViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(EmptyViewModel ViewModel, int fieldId) {
        // A value change (id 0) sets 0x1 and returns true, so the base class requests a rebind;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is all this pass does, and that is what lets hasPendingBindings
            // return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CurrencyComplaintImgItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any tag other than this layout's, null included, throws before a binding is built.
        if (!"layout/currency_complaint_img_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new CurrencyComplaintImgItemBinding(bindingComponent, view);
    }
}
