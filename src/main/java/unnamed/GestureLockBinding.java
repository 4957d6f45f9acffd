/*
 * Binds a gesture-setup screen layout to a GestureSetupController and the tip object it exposes: a
 * title text and its colour, a confirm button's click and visibility, and the toolbar title.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings() later takes and clears those bits and re-reads just the values whose masks
 * they hit. The tip object is re-registered as observed field 0 on each pass, so a replaced tip is
 * picked up whenever the controller bit or the full-refresh bit is set.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.GesturePatternView;
import com.rd.views.NoDoubleClickTextView;
import com.rd.views.appbar.ToolBar;

public class GestureLockBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Only indices 3 and 4 are found by id; slots 0 to 2 hold the views that executeBindings() updates.
        sViewsWithIds.put(R.id.lock_small, 3);
        sViewsWithIds.put(R.id.lock_pattern, 4);
    }
    
    @Nullable
    private GestureSetupController mViewModel;
    /**
     * Created once, lazily, and reused across passes; withValue() repoints it at the current
     * controller instead of allocating a new listener each time.
     */
    private OnClickListenerImpl mOldListener;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final NoDoubleClickTextView confirmText;
    
    /**
     * Starts with all bits set until the constructor's invalidateAll() narrows it. Bits: 0x1 tip
     * object replaced, 0x2 controller set, 0x4 to 0x20 one per watched tip field, 0x40 everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final GesturePatternView gesturePattern;
    @NonNull
    public final LinearLayout lockSmall;
    @NonNull
    public final ToolBar toolBar;
    
    public GestureLockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; slot 0 is the tip object registered in
        // executeBindings().
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.gesturePattern = (GesturePatternView) bindings[4];
        this.lockSmall = (LinearLayout) bindings[3];
        this.titleText = (TextView) bindings[1];
        // Clearing the tags that mapBindings used to find these views leaves the tag free on each
        // view.
        this.titleText.setTag(null);
        this.confirmText = (NoDoubleClickTextView) bindings[2];
        this.confirmText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        // setRootTag lets the binding be found again from the root view; invalidateAll() then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x40 is in every mask in executeBindings(), so this bit alone makes
            // the next pass re-read and re-apply everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the constructor's full-refresh bit, until
            // executeBindings() zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the binding id of the view model variable
        if (240 == variableId) {
            setViewModel((GestureSetupController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Only bit 0x2 is marked here; the tip object is read from the new controller and registered
     * in the next pass, which also drops observation of the old one.
     */
    public void setViewModel(@Nullable GestureSetupController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding see variable 240 change; requestRebind() then schedules
        // executeBindings().
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tip object registered in executeBindings(), is observed; any
        // other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GestureTipViewModel) object, fieldId);
        }
        return false;
    }
    
    /**
     * Each tip field has its own bit, so executeBindings() re-reads only what changed. Unknown field ids mark
     * nothing and return false.
     */
    private boolean onChangeViewModel(GestureTipViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 221) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 175) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost. Example: a change to field 166 leaves
        // 0x10; 0x10 & 0x7f passes, and of the inner masks only 0x53 contains 0x10, so only the
        // text colour is read and applied.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelText = null;
        GestureSetupController viewModel = mViewModel;
        String viewModelHint = null;
        GestureTipViewModel viewModelViewModel = null;
        int viewModelVisibility = 0;
        int viewModelTextColor = 0;
        OnClickListenerImpl viewModelResetClickAndroidViewViewOnClickListener = null;
        
        if ((dirtyFlags & 0x7fL) != 0) {
            
            // With no controller the tip stays null, updateRegistration(0, null) stops observing
            // any earlier tip, and every read below keeps its default: null text and hint, 0
            // visibility and colour, null listener.
            if (viewModel != null) {
                // read viewModel.tipViewModel
                viewModelViewModel = viewModel.getTipViewModel();
            }
            updateRegistration(0, viewModelViewModel);
            
            // Each value's mask is its own field bit plus 0x1, 0x2 and 0x40, so replacing the tip,
            // setting the controller or a full refresh re-reads all of them.
            if ((dirtyFlags & 0x4bL) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.tipViewModel.text
                        viewModelText = viewModelViewModel.getText();
                    }
            }
            if ((dirtyFlags & 0x47L) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.tipViewModel.hint
                        viewModelHint = viewModelViewModel.getHint();
                    }
            }
            if ((dirtyFlags & 0x63L) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.tipViewModel.visibility
                        viewModelVisibility = viewModelViewModel.getVisibility();
                    }
            }
            if ((dirtyFlags & 0x53L) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.tipViewModel.textColor
                        viewModelTextColor = viewModelViewModel.getTextColor();
                    }
            }
            // The click listener depends only on the controller bit and the full-refresh bit,
            // never on tip fields.
            if ((dirtyFlags & 0x42L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onResetClick
                        if (mOldListener == null) {
                            mOldListener = new OnClickListenerImpl();
                        }
                        viewModelResetClickAndroidViewViewOnClickListener = mOldListener.withValue(viewModel);
                    }
            }
        }
        // Views are written after all reads, under the same masks, so a value is applied only when
        // it was just read; a null listener clears the button's previous one.
        if ((dirtyFlags & 0x4bL) != 0) {
            
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            
            this.titleText.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            
            this.confirmText.setOnClickListener(viewModelResetClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            
            this.confirmText.setVisibility(viewModelVisibility);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            
            // The toolbar receives the tip's hint, not its text.
            CommonBindingAdapters.setToolbarTitle(this.toolBar, viewModelHint);
        }
    }
    
    @NonNull
    public static GestureLockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included,
        // throws.
        if ("layout/gesture_lock_act_0".equals(view.getTag())) {
            return new GestureLockBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    
    
    /**
     * Forwards clicks to the controller's onResetClick(); withValue() returns null for a null
     * controller, so no listener is attached in that case.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private GestureSetupController mValue;
        public OnClickListenerImpl withValue(GestureSetupController value) {
            this.mValue = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mValue.onResetClick(arg0); 
        }
    }

    
}
