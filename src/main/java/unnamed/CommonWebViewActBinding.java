package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

/**
 * common_web_view_act
 */
public class CommonWebViewActBinding extends android.databinding.p {

    @Nullable
    private static final b includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Values 1 and 2 must match the bindings[] indices cast in the constructor.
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


    public CommonWebViewActBinding(@NonNull android.databinding.d bindingComponent, @NonNull android.view.View root) {
        // There are no observed local fields, and the change dispatcher always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, includes, viewsWithIds);
        // Only toolBar has its tag cleared. progressBar and webView keep theirs.
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.webView = (im.delight.android.webview.AdvancedWebView) bindings[1];
        a(root);
        markDirty();
    }
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int variableId, @Nullable Object variable)  {
        // No variables are held. Every id is reported as set and then discarded.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void c() {
        // Nothing is bound, so an apply pass only clears the flags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static CommonWebViewActBinding bind(@NonNull android.view.View view, @Nullable android.databinding.d bindingComponent) {
        if (!"layout/common_web_view_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonWebViewActBinding(bindingComponent, view);
    }
}
