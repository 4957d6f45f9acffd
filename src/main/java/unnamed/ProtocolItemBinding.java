/*
 * Shows one protocol string in a single text view inside a row. setProtocolText sets bit 1 and
 * invalidateAll sets bit 2; executeBindings writes the text when either is set. A plain String is
 * not observed, so onFieldChange has nothing to handle.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ProtocolItemBinding extends ViewDataBinding  {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout layoutRoot;
    
    @NonNull
    private final TextView textProtocol;
    
    /**
     * May be null; the text view is then given null.
     */
    @Nullable
    private String protocolText;
    
    private long dirtyFlags = -1L;

    public ProtocolItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.layoutRoot = ((LinearLayout) bindings[0]);
        this.layoutRoot.setTag(null);
        this.textProtocol = ((TextView) bindings[1]);
        this.textProtocol.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 127:
                // A value that is not a String fails the cast with ClassCastException; any id
                // other than 127 returns false.
                setProtocolText((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProtocolText(@Nullable String ProtocolText) {
        this.protocolText = ProtocolText;
        synchronized (this) {
            dirtyFlags |= 1;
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
        java.lang.String protocolText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read before the mask check, but written to the view only when bit 1 or bit 2 was
        // pending.
        protocolText = this.protocolText;
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.textProtocol, protocolText);
        }
    }



    @NonNull
    public static ProtocolItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's string is accepted; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/item_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProtocolItemBinding(bindingComponent, view);
    }
}
