/*
 * Binds the security-center layout to a SecurityCenterViewModel and its SecurityStatusModel.
 * Setting a view model, invalidateAll and property events from the observed status model set dirty
 * bits. executeBindings takes and clears them, reads the covered properties and updates the rows.
 * One gesture flag drives both switches and the visibility of four views; text and icon properties
 * go to LeftRightLayout rows. Six numbered click handlers forward taps to view-model methods. No
 * inverse listeners are installed, so nothing here writes view state back into the model.
 */
package unnamed;

import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.views.LeftRightLayout;
import com.rd.views.SwitchButton;
import com.rd.views.appbar.ToolBar;

/**
 * Implements ClickHandler.ClickCallback so the six handlers can route taps into
 * _internalCallbackOnClick by id.
 */
public class SafetyCenterActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    @NonNull
    private final SwitchButton firstSwitch;
    @NonNull
    private final LeftRightLayout nameItem;
    @NonNull
    private final LeftRightLayout phoneItem;
    @NonNull
    private final LinearLayout wrapperLayout;
    @NonNull
    private final SwitchButton secondSwitch;
    @NonNull
    private final View divider1;
    @NonNull
    private final LeftRightLayout itemThree;
    @NonNull
    private final View divider2;
    @NonNull
    private final LeftRightLayout itemFour;
    @NonNull
    private final LeftRightLayout itemFive;
    @NonNull
    private final LeftRightLayout itemSix;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private SecurityCenterViewModel mViewModel;
    /**
     * Bit layout: 0x1 means the status model was replaced or wholly changed, 0x2 means a view
     * model was set, 0x4 through 0x100 stand for property ids 151, 104, 157, 156, 135, 136 and 105
     * in that order, and 0x200 means a full rebind. The initial all-ones value reports pending
     * work until invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Twelve tagged slots and one observed-object slot, used for the status model. invalidateAll
     * comes last, after every view and handler field is set.
     */
    public SafetyCenterActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.firstSwitch = (SwitchButton) bindings[1];
        this.firstSwitch.setTag(null);
        this.nameItem = (LeftRightLayout) bindings[10];
        this.nameItem.setTag(null);
        this.phoneItem = (LeftRightLayout) bindings[11];
        this.phoneItem.setTag(null);
        this.wrapperLayout = (LinearLayout) bindings[2];
        this.wrapperLayout.setTag(null);
        this.secondSwitch = (SwitchButton) bindings[3];
        this.secondSwitch.setTag(null);
        this.divider1 = (View) bindings[4];
        this.divider1.setTag(null);
        this.itemThree = (LeftRightLayout) bindings[5];
        this.itemThree.setTag(null);
        this.divider2 = (View) bindings[6];
        this.divider2.setTag(null);
        this.itemFour = (LeftRightLayout) bindings[7];
        this.itemFour.setTag(null);
        this.itemFive = (LeftRightLayout) bindings[8];
        this.itemFive.setTag(null);
        this.itemSix = (LeftRightLayout) bindings[9];
        this.itemSix.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask, so it forces all reads and writes plus the one-time
                // listener setup.
                mDirtyFlags = 0x200L;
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
        // Only variable id 240 is accepted; any other id returns false. A wrong type for 240 fails
        // at the cast.
        if (240 == variableId) {
            setViewModel((SecurityCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is in every read mask, so replacing the view model re-reads every status value. The
     * next pass observes the new view model's status model.
     */
    public void setViewModel(@Nullable SecurityCenterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the status model registered in executeBindings; events from any other
        // slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SecurityStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SecurityStatusModel ModelStatusModel, int fieldId) {
        // Maps each status-model property id to one bit and returns true so a rebind follows.
        // fieldId 0 stands for a whole-object change and sets 0x1, which every mask holds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 151) {
            // Worked example: id 151 sets 0x4, found only in 0x207 (0x200|0x4|0x2|0x1), so only
            // the two switches and the four gesture-dependent views are updated.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a change made during this pass as a new bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        String statusModelGoogleStateText = null;
        int statusModelPhoneIcon = 0;
        boolean statusModelGestureEnabled = false;
        String statusModelPhoneStateText = null;
        SecurityCenterViewModel viewModel = mViewModel;
        String statusModelGestureTime = null;
        int statusModelGestureEnabledVISIBLE = 0;
        String statusModelMailStateText = null;
        SecurityStatusModel statusModel = null;
        int statusModelMailIcon = 0;

        // 0x3ff covers every bit from 0x1 to 0x200, so any pending change fetches the status model
        // once for all reads below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (viewModel != null) {
                // read viewModel.statusModel
                statusModel = viewModel.getStatusModel();
            }
            // Observes the view model's current status model on every pass. With a null model,
            // nothing is observed.
            updateRegistration(0, statusModel);

            // With a null status model, gestureEnabled stays false, which unchecks both switches
            // and hides the four dependent views.
            if ((dirtyFlags & 0x207L) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.gestureEnabled
                    statusModelGestureEnabled = statusModel.isGestureEnabled();
                }
                if((dirtyFlags & 0x207L) != 0) {
                    // record which visibility branch was taken
                    if(statusModelGestureEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.statusModel.gestureEnabled ? View.VISIBLE : View.GONE
                statusModelGestureEnabledVISIBLE = ((statusModelGestureEnabled) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x303 is 0x200|0x100|0x2|0x1, so googleStateText is re-read only for property id 105
            // or the shared bits.
            if ((dirtyFlags & 0x303L) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.googleStateText
                    statusModelGoogleStateText = statusModel.getGoogleStateText();
                }
            }
            if ((dirtyFlags & 0x223L) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.phoneStateText
                    statusModelPhoneStateText = statusModel.getPhoneStateText();
                }
            }
            if ((dirtyFlags & 0x243L) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.mailIconRes
                    statusModelMailIcon = statusModel.getMailIconRes();
                }
            }
            if ((dirtyFlags & 0x20bL) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.gestureTime
                    statusModelGestureTime = statusModel.getGestureTime();
                }
            }
            // With a null status model, the icon values stay 0 and that 0 is still passed to
            // setArrow.
            if ((dirtyFlags & 0x213L) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.phoneIcon
                    statusModelPhoneIcon = statusModel.getPhoneIconRes();
                }
            }
            if ((dirtyFlags & 0x283L) != 0) {
                if (statusModel != null) {
                    // read viewModel.statusModel.mailStateText
                    statusModelMailStateText = statusModel.getMailStateText();
                }
            }
        }
        // One flag feeds all six writes, so the switches and the four views always change
        // together.
        if ((dirtyFlags & 0x207L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, statusModelGestureEnabled);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, statusModelGestureEnabled);
            this.divider1.setVisibility(statusModelGestureEnabledVISIBLE);
            this.itemThree.setVisibility(statusModelGestureEnabledVISIBLE);
            this.divider2.setVisibility(statusModelGestureEnabledVISIBLE);
            this.itemFour.setVisibility(statusModelGestureEnabledVISIBLE);
        }
        // The googleStateText value is shown as nameItem's right text.
        if ((dirtyFlags & 0x303L) != 0) {
            this.nameItem.setRightTxt(statusModelGoogleStateText);
        }
        // Full rebind only. The id wiring is: phoneItem 6, wrapperLayout 1, itemThree 2, itemFour
        // 3, itemFive 4, itemSix 5.
        if ((dirtyFlags & 0x200L) != 0) {
            this.phoneItem.setOnClickListener(mCallback6);
            this.wrapperLayout.setOnClickListener(mCallback1);
            this.itemThree.setOnClickListener(mCallback2);
            this.itemFour.setOnClickListener(mCallback3);
            this.itemFive.setOnClickListener(mCallback4);
            this.itemSix.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            this.itemThree.setRightTxt(statusModelGestureTime);
        }
        // itemFive takes its arrow icon from bit 0x10 and its text from bit 0x20, so each part
        // updates independently.
        if ((dirtyFlags & 0x213L) != 0) {
            this.itemFive.setArrow(statusModelPhoneIcon);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            this.itemFive.setRightTxt(statusModelPhoneStateText);
        }
        // itemSix follows the same split, with 0x40 for the icon and 0x80 for the text.
        if ((dirtyFlags & 0x243L) != 0) {
            this.itemSix.setArrow(statusModelMailIcon);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            this.itemSix.setRightTxt(statusModelMailStateText);
        }
    }

    /**
     * Dispatches on the handler id. mViewModel is read when the method is entered, and every case
     * skips the call when it is null, so taps before setViewModel are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int ignoredCallbackId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SecurityCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        SecurityCenterViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        SecurityCenterViewModel viewModel2 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        SecurityCenterViewModel viewModel3 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        SecurityCenterViewModel viewModel4 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull5 = false;
        // viewModel
        SecurityCenterViewModel viewModel5 = mViewModel;



        switch(ignoredCallbackId) {
            // Id 5 comes from itemSix.
            case 5: {
                // viewModel.onBindEmailClick(callbackArg_0)

                viewModelJavaLangObjectNull = (viewModel5) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel5.onBindEmailClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from phoneItem.
            case 6: {
                // viewModel.onWalletClick(callbackArg_0)

                viewModelJavaLangObjectNull1 = (viewModel4) != null;
                if (viewModelJavaLangObjectNull1) {


                    viewModel4.onWalletClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from itemFour.
            case 3: {
                // viewModel.onGestureClick(callbackArg_0)

                viewModelJavaLangObjectNull2 = (viewModel2) != null;
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.onGestureClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from itemFive.
            case 4: {
                // viewModel.onBindPhoneClick(callbackArg_0)

                viewModelJavaLangObjectNull3 = (viewModel1) != null;
                if (viewModelJavaLangObjectNull3) {


                    viewModel1.onBindPhoneClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from wrapperLayout.
            case 1: {
                // viewModel.onVerifyClick(callbackArg_0)

                viewModelJavaLangObjectNull4 = (viewModel) != null;
                if (viewModelJavaLangObjectNull4) {


                    viewModel.onVerifyClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from itemThree.
            case 2: {
                // viewModel.onGestureOpenClick(callbackArg_0)

                viewModelJavaLangObjectNull5 = (viewModel3) != null;
                if (viewModelJavaLangObjectNull5) {


                    viewModel3.onGestureOpenClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root tagged with this layout's key. Any other tag, including a null tag,
     * throws a RuntimeException that includes the tag it found.
     */
    @NonNull
    public static SafetyCenterActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/safety_center_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SafetyCenterActBinding(bindingComponent, view);
    }
}
