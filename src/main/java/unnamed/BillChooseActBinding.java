/*
 * Wires the two text buttons of a bill choose screen to a BillNavigator held in a nullable field.
 * The constructor maps the views, builds two id-numbered click listeners and calls
 * invalidateAll(), whose pass attaches those listeners. Each click looks up the current handler at
 * that moment and forwards the clicked view to it, so swapping the handler never needs a rebind.
 * bind() refuses any root whose tag is not this layout's tag.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;

/**
 * Binds the bill choose layout. Dirty bit 0x1 marks a new handler and 0x2 marks the first full
 * pass; executeBindings() acts on 0x2 only.
 */
public class BillChooseActBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView submitText;
    @NonNull
    private final TextView cancelText;
    @Nullable
    private BillNavigator handler;
    /**
     * Both listeners are built once in the constructor and kept for the life of the binding; their
     * ids 1 and 2 match the cases of _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener submitClickListener;
    private final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    public final ToolBar toolBar;
    /**
     * Starts with every bit set; invalidateAll() in the constructor replaces it with 0x2 only.
     * Every read and write holds the lock on this.
     */
    private long dirtyFlags = -1;

    public BillChooseActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the three tagged views into an array indexed by binding slot: 0 the toolbar, 1
        // and 2 the texts. Each setTag(null) below drops a binding tag once it has been read.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        this.cancelText = (TextView) bindings[2];
        this.cancelText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickHandler(this, 1);
        this.cancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped, which loses nothing because
            // 0x2 alone already triggers every step executeBindings() has.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
                // Any other id returns false so the caller learns this layout has no such
                // variable; a value of another type under 240 fails the cast with
                // ClassCastException.
                if (240 == variableId) {
                    setHandler((BillNavigator) variable);
                }
                else {
                    variableSet = false;
                }
                return variableSet;
            }
            
    public void setHandler(@Nullable BillNavigator Handler) {
        this.handler = Handler;
        synchronized(this) {
            // executeBindings() reads no view from the handler, so this bit changes nothing on screen. Clicks
            // read the field when they happen.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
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
            // Copies and clears the flags under the lock, so a bit set while views are updating
            // waits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BillNavigator handler = this.handler;
        // Only a pass carrying the first-pass bit matches; later passes from setHandler() carry
        // 0x1 alone and leave the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitText.setOnClickListener(this.submitClickListener);
            this.cancelText.setOnClickListener(this.cancelClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean androidDatabindingHandlerNull0 = false;
        BillNavigator handler;
        switch(sourceId) {
            case 1: {
                handler = this.handler;
                // A null handler turns the click into a no-op rather than an exception.
                androidDatabindingHandlerNull0 = (handler) != (null);
                if (androidDatabindingHandlerNull0) {
                    handler.onBillClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                handler = this.handler;
                androidDatabindingHandlerNull0 = (handler) != (null);
                if (androidDatabindingHandlerNull0) {
                    handler.onBillEntrustClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static BillChooseActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A null tag also fails this check, and the message then shows null.
        if (!"layout/c2c_bill_choose_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillChooseActBinding(component, view);
    }
}
