/*
 * Wraps a layout holding a toolbar, a web view and a progress bar, and binds no data. There are no
 * observed objects and no variable setters, and executeBindings only clears the dirty flags. The
 * class is used for its typed references to the three views.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

/**
 * common_web_view_act
 */
public class CommonWebViewActBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The web view and progress bar are placed by id into binding indexes 1 and 2. Only the
        // toolbar at index 0 is found by tag, so only its tag is cleared.
        viewsWithIds = new android.util.SparseIntArray();
viewsWithIds.put(R.id.webView, 1);
viewsWithIds.put(R.id.progressBar, 2);

    }
    private long dirtyFlags = -1;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final ToolBar toolBar;

    @NonNull
    public final im.delight.android.webview.AdvancedWebView webView;


    public CommonWebViewActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // With zero observable slots, onFieldChange has no source to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.webView = (im.delight.android.webview.AdvancedWebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static CommonWebViewActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_web_view_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonWebViewActBinding(bindingComponent, view);
    }
}
