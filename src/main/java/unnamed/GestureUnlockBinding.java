/*
 * Binds a gesture-unlock screen to a GestureUnlockController and the GestureLockViewModel it
 * returns. It drives the avatar, the name, the status text with its colour and icon, and which
 * pattern-related layouts and buttons show. Change notices from the lock model and the controller
 * setter only OR bits into mDirtyFlags. executeBindings() takes and clears them, re-reads the
 * values whose masks they hit, then writes the matching views. Clicks on three views go through
 * ClickHandler objects built once with ids 1 to 3, which route back into
 * _internalCallbackOnClick(); that method resolves the current controller at click time.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.szzc.R;
import com.rd.views.GesturePatternView;

public class GestureUnlockBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Only unlockPattern is found by id, at index 10. Slots 0 to 9 are the views bound in executeBindings().
        sViewsWithIds.put(R.id.unlock_pattern, 10);
    }
    
    /**
     * Read fresh in each pass and on each click; the controller itself is not observed, only the
     * lock model it returns.
     */
    @Nullable
    private GestureUnlockController mViewModel;
    @NonNull
    private final com.rd.views.AvatarImageView mAvatarView;
    @NonNull
    private final android.widget.TextView mNameText;
    @NonNull
    private final android.widget.TextView mStatusText;
    @NonNull
    private final com.rd.views.NoDoubleClickTextView mLeftButton;
    @NonNull
    private final com.rd.views.NoDoubleClickTextView mRightButton;
    /**
     * Created in the constructor with ids 3, 1 and 2 and attached in executeBindings() to the
     * right button, the image view and the left button respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    
    /**
     * Bits: 0x1 lock model replaced, 0x2 controller set, 0x4, 0x8, 0x10 and 0x20 one per watched
     * lock-model field, 0x40 everything. All bits are set until the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mLockSmallLayout;
    @NonNull
    private final android.widget.LinearLayout mSettingLayout;
    @NonNull
    private final android.widget.FrameLayout mFrameLayout;
    @NonNull
    private final android.widget.ImageView mImageView;
    @NonNull
    private final android.widget.LinearLayout mContentLayout;
    @NonNull
    public final GesturePatternView unlockPattern;
    
    public GestureUnlockBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: slot 0, the lock model.
        super(bindingComponent, root, 1);
        // mapBindings fills 11 slots; the setTag(null) calls below clear the tags used to find
        // slots 0 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mLockSmallLayout = (android.widget.LinearLayout) bindings[0];
        this.mLockSmallLayout.setTag(null);
        this.mSettingLayout = (android.widget.LinearLayout) bindings[1];
        this.mSettingLayout.setTag(null);
        this.mFrameLayout = (android.widget.FrameLayout) bindings[2];
        this.mFrameLayout.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[3];
        this.mImageView.setTag(null);
        this.mContentLayout = (android.widget.LinearLayout) bindings[4];
        this.mContentLayout.setTag(null);
        this.mAvatarView = (com.rd.views.AvatarImageView) bindings[5];
        this.mAvatarView.setTag(null);
        this.mNameText = (android.widget.TextView) bindings[6];
        this.mNameText.setTag(null);
        this.mStatusText = (android.widget.TextView) bindings[7];
        this.mStatusText.setTag(null);
        this.mLeftButton = (com.rd.views.NoDoubleClickTextView) bindings[8];
        this.mLeftButton.setTag(null);
        this.mRightButton = (com.rd.views.NoDoubleClickTextView) bindings[9];
        this.mRightButton.setTag(null);
        // unlockPattern is located by id, so its tag is not cleared.
        this.unlockPattern = (GesturePatternView) bindings[10];
        setRootTag(root);
        // Callback ids 1 to 3 are the ids onClick switches on. The views they are attached to are
        // set in executeBindings() under the 0x40 bit.
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Runs after the handlers exist, so the first full pass can attach them.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask in executeBindings(), so this bit alone makes the next pass re-read and
            // re-apply everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((GestureUnlockController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Only bit 0x2 is set; the next pass asks the new controller for its lock model and registers
     * it in slot 0, replacing any earlier registration.
     */
    public void setViewModel(@Nullable GestureUnlockController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((GestureLockViewModel) object, fieldId);
        }
        return false;
    }
    
    /**
     * Recognised ids 0, 142, 165, 166 and 18 map to bits 0x1, 0x4, 0x8, 0x10 and 0x20. Unknown ids
     * mark nothing and return false, so no rebind follows.
     */
    private boolean onChangeViewModel(GestureLockViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 142) {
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
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock leaves any bit set during this pass for the
        // next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowOldPattern1 = false;
        GestureUnlockController viewModel = mViewModel;
        GestureLockViewModel viewModelViewModel = null;
        String viewModelViewModelTitle = null;
        int viewModelContentVisibility = 0;
        int viewModelColor = 0;
        String viewModelViewModelPhone = null;
        int viewModelButtonVisibility = 0;
        String viewModelViewModelUserId = null;
        int viewModelViewModelIconRes = 0;
        int viewModelLockSmallVisibility = 0;
        
        if ((dirtyFlags & 0x7fL) != 0) {
            
            // With no controller the model stays null and slot 0 stops observing. showOldPattern
            // reads false, and the strings, colour and icon stay null or 0.
            if (viewModel != null) {
                // read viewModel.viewModel
                viewModelViewModel = viewModel.getViewModel();
            }
            updateRegistration(0, viewModelViewModel);
            
            // Each inner mask is 0x43 (model replaced, controller set, full) plus one field bit:
            // colour 0x10, showOldPattern 0x4, title 0x8, icon 0x20. Phone and user id use 0x43
            // alone, so they refresh only on those three causes. Example: field 142 sets 0x4,
            // which only 0x47 contains, so only the visibilities are recomputed.
            if ((dirtyFlags & 0x53L) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.viewModel.color
                        viewModelColor = viewModelViewModel.getColor();
                    }
            }
            if ((dirtyFlags & 0x47L) != 0) {
                
                        // read viewModel.viewModel.showOldPattern
                        viewModelShowOldPattern1 = viewModelViewModel != null ? viewModelViewModel.hasOldPattern() : false;
                if((dirtyFlags & 0x47L) != 0) {
                    if(viewModelShowOldPattern1) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
            
                    // One flag drives three visibilities. True gives content INVISIBLE, buttons
                    // GONE and lock-small VISIBLE. False, which includes a null model, gives
                    // content and buttons VISIBLE and lock-small INVISIBLE.
                    viewModelContentVisibility = viewModelShowOldPattern1 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                    viewModelButtonVisibility = viewModelShowOldPattern1 ? android.view.View.GONE : android.view.View.VISIBLE;
                    viewModelLockSmallVisibility = viewModelShowOldPattern1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.viewModel.title
                        viewModelViewModelTitle = viewModelViewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.viewModel.phone
                        viewModelViewModelPhone = viewModelViewModel.getPhone();
                        // read viewModel.viewModel.userId
                        viewModelViewModelUserId = viewModelViewModel.getUserId();
                    }
            }
            if ((dirtyFlags & 0x63L) != 0) {
                
                    if (viewModelViewModel != null) {
                        // read viewModel.viewModel.iconRes
                        viewModelViewModelIconRes = viewModelViewModel.getIconRes();
                    }
            }
        }
        if ((dirtyFlags & 0x47L) != 0) {
            
            // The setting and frame layouts follow the lock-small value. The content layout,
            // avatar and name follow the content value, and both buttons follow the button value;
            // the slot 0 layout is not changed here.
            this.mSettingLayout.setVisibility(viewModelLockSmallVisibility);
            this.mFrameLayout.setVisibility(viewModelLockSmallVisibility);
            this.mContentLayout.setVisibility(viewModelContentVisibility);
            this.mAvatarView.setVisibility(viewModelContentVisibility);
            this.mNameText.setVisibility(viewModelContentVisibility);
            this.mLeftButton.setVisibility(viewModelButtonVisibility);
            this.mRightButton.setVisibility(viewModelButtonVisibility);
        }
        // Listeners are attached only on a full refresh. The handlers are final and look up
        // mViewModel at click time, so a new controller needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            
            this.mImageView.setOnClickListener(mCallback1);
            this.mLeftButton.setOnClickListener(mCallback2);
            this.mRightButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            
            // The avatar loads by user id with the same default head drawable in both drawable
            // arguments; it and the name text refresh together under 0x43.
            CommonBindingAdapters.loadImage(this.mAvatarView, viewModelViewModelUserId, getDrawableFromResource(this.mAvatarView, R.drawable.head_default), getDrawableFromResource(this.mAvatarView, R.drawable.head_default), false);
            TextViewBindingAdapter.setText(this.mNameText, viewModelViewModelPhone);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            
            TextViewBindingAdapter.setText(this.mStatusText, viewModelViewModelTitle);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            
            this.mStatusText.setTextColor(viewModelColor);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            
            // The icon goes onto the same status text view whose text and colour are set above,
            // each under its own mask.
            CommonBindingAdapters.setIcon(this.mStatusText, viewModelViewModelIconRes);
        }
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        GestureUnlockController viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null controller makes every click a no-op. Id 1 (image view) calls onBackClick, 2
        // (left button) onForgotClick, 3 (right button) onVisitorClick; any other id does nothing.
        switch(sourceId) {
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    
                    viewModel.onVisitorClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    
                    viewModel.onForgotClick(callbackArg_0);
                }
                break;
            }
        }
    }
    
    @NonNull
    public static GestureUnlockBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else, a null tag included,
        // throws.
        if ("layout/gesture_unlock_act_0".equals(view.getTag())) {
            return new GestureUnlockBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    
    
}
