/*
 * Keeps typed references into a share dialog layout that binds no data. The layout has a
 * LinearLayout root, top and bottom LinearLayouts, an ImageView and a cancel TextView, and every
 * non-root view is located by view id through sViewsWithIds. There are no variables and no
 * observed fields. So setVariable reports any id as handled, onFieldChange never asks for a
 * rebind, and executeBindings only clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;

public class QuotesDetailShareDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public QuotesDetailShareDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 5 views: the root at index 0 and the four id-mapped views at 1 to 4. Only the root's tag
        // is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.cancelText = (TextView) bindings[4];
        this.shareImage = (ImageView) bindings[2];
        this.topLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It just keeps hasPendingBindings true until executeBindings
            // runs.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled even though nothing is stored, so a variable set on this
        // layout is silently ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the pass only resets the flags so hasPendingBindings turns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static QuotesDetailShareDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/quotation_quotes_detail_share_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new QuotesDetailShareDialogBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.share_top_ll, 1);
        sViewsWithIds.put(R.id.share_im, 2);
        sViewsWithIds.put(R.id.share_bottom_ll, 3);
        sViewsWithIds.put(R.id.share_cancel_tv, 4);
    }
}
