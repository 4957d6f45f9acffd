/*
 * Shows one SelectableOption in a list item. Its selected flag goes to uploadIcon, and its label
 * goes to statusIcon through CommonBindingAdapters.loadImage, along with the icon_upload drawable.
 * Nothing is observed, so the views change only when setViewModel or invalidateAll schedules a
 * rebind. Changes made inside the option afterwards are not shown until one of those runs.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rd.szzc.R;

/**
 * mDirtyFlags bits: 0x1 is a new option from setViewModel, and 0x2 is a full refresh.
 */
public class ComplaintItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView uploadIcon;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView statusIcon;
    @Nullable
    private SelectableOption viewModel;
    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    public ComplaintItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three views, indices 0 to 2, are found by binding tag, and their tags are cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.uploadIcon = (ImageView) bindings[2];
        this.uploadIcon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2, which lies in 0x3, the only mask executeBindings uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 127 is the only variable id accepted; other ids return false.
            if (127 == variableId) {
                setViewModel((SelectableOption) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectableOption viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting a new option, even the same object again, always leads to a full reread of
            // both values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectableOption viewModel = this.viewModel;
        String viewModelLabel = null;
        boolean viewModelSelected = false;

        if ((dirtyFlags & 0x3l) != 0) {


                // A null option still passes the 0x3 check. The views then get a null label and
                // selected false, which clears what an earlier option showed.
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
        }
        // This uses the same mask as the reads above, so both icons always update together from
        // one snapshot.
        if ((dirtyFlags & 0x3l) != 0) {
            CommonBindingAdapters.setSelected(this.uploadIcon, viewModelSelected);
            CommonBindingAdapters.loadImage(this.statusIcon, viewModelLabel, getDrawableFromResource(statusIcon, R.drawable.icon_upload), (Drawable) null, false);
        }
    }

    @NonNull
    public static ComplaintItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException names the tag it found.
        if (!"layout/currency_release_complaint_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComplaintItemBinding(bindingComponent, view);
    }
}
