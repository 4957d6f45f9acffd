/*
 * Binds a HomePresenter, and the AccountInfoViewModel it returns from getViewModel(), to a
 * thirteen-view layout of three clickable rows and several text views. Setters and change
 * callbacks only set bits in dirtyFlags under the object's lock and ask for a rebind.
 * executeBindings then takes and clears those bits, calls only the view-model getters whose bits
 * are set, and pushes the values into the views. Bit 1 marks the presenter, bit 2 the whole view
 * model, bits 4 to 512 single view-model properties, and bit 1024 a full refresh. Clicks on the
 * three rows come back through _internalCallbackOnClick and go to whichever presenter is held at
 * that moment.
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

public class HomeFragInfoBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    
    /**
     * Null because every view in this layout is reached through its binding tag, and none is
     * looked up by id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout layoutHeader;
    
    @NonNull
    private final LinearLayout layoutAction1;
    
    @NonNull
    private final TextView textLabel1;
    
    @NonNull
    private final TextView textValue1;
    
    @NonNull
    private final TextView textValue2;
    
    @NonNull
    private final TextView textLabel2;
    
    @NonNull
    private final TextView textLabel3;
    
    @NonNull
    private final TextView textLabel4;
    
    @NonNull
    private final LinearLayout layoutAction2;
    
    @NonNull
    private final TextView textLabel5;
    
    @NonNull
    private final TextView textLabel6;
    
    @NonNull
    private final TextView textLabel7;
    
    @NonNull
    private final LinearLayout layoutAction3;
    
    /**
     * Created once in the constructor and attached only when bit 1024 is set, so a rebind caused
     * by data changes leaves the listeners in place.
     */
    @Nullable
    private final android.view.View.OnClickListener listener3;
    
    @Nullable
    private final android.view.View.OnClickListener listener1;
    
    @Nullable
    private final android.view.View.OnClickListener listener2;
    
    /**
     * Set through setInfo. It is read both by executeBindings and at click time, and it is
     * observed under local field id 0.
     */
    @Nullable
    private HomePresenter info;
    
    /**
     * Pending-change bits, guarded by synchronized(this). The field starts with every bit set, the
     * constructor's invalidateAll call replaces that with 1024, and executeBindings resets it to
     * 0.
     */
    private long dirtyFlags = -1L;

    public HomeFragInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 2 reserves two observed local fields: id 0 for the presenter and id 1 for its view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, view, 2);
        // mapBindings walks the view tree and returns 13 slots, each view placed at the index its
        // binding tag names, so the casts below rely on the layout keeping those positions.
        Object[] bindings = mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds);
        this.layoutHeader = ((LinearLayout) bindings[0]);
        // Each mapped view has its binding tag cleared, and setRootTag then stores this binding on
        // the root view.
        this.layoutHeader.setTag(null);
        this.layoutAction1 = ((LinearLayout) bindings[1]);
        this.layoutAction1.setTag(null);
        this.textLabel1 = ((TextView) bindings[10]);
        this.textLabel1.setTag(null);
        this.textValue1 = ((TextView) bindings[11]);
        this.textValue1.setTag(null);
        this.textValue2 = ((TextView) bindings[12]);
        this.textValue2.setTag(null);
        this.textLabel2 = ((TextView) bindings[2]);
        this.textLabel2.setTag(null);
        this.textLabel3 = ((TextView) bindings[3]);
        this.textLabel3.setTag(null);
        this.textLabel4 = ((TextView) bindings[4]);
        this.textLabel4.setTag(null);
        this.layoutAction2 = ((LinearLayout) bindings[5]);
        this.layoutAction2.setTag(null);
        this.textLabel5 = ((TextView) bindings[6]);
        this.textLabel5.setTag(null);
        this.textLabel6 = ((TextView) bindings[7]);
        this.textLabel6.setTag(null);
        this.textLabel7 = ((TextView) bindings[8]);
        this.textLabel7.setTag(null);
        this.layoutAction3 = ((LinearLayout) bindings[9]);
        this.layoutAction3.setTag(null);
        setRootTag(view);
        // The listeners are built before invalidateAll so that the first pass, which sees bit
        // 1024, attaches them. Their ids 1 to 3 pick the branch in _internalCallbackOnClick.
        this.listener3 = new ClickHandler(this, 3);
        this.listener1 = new ClickHandler(this, 1);
        this.listener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the flags with 1024 rather than ORing it in. Every mask in executeBindings includes
     * 1024, so the next pass reloads every view and reattaches the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is waiting, including right after construction until the first
        // executeBindings pass.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 240:
                setInfo((HomePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Observes the new presenter under local id 0 before storing it, then sets bit 1, which every
     * view-model mask includes, so the next pass refetches the view model and all its properties.
     * With null, the registration is dropped and the next pass writes null texts and a false mask.
     */
    public void setInfo(@Nullable HomePresenter Info) {
        this.updateRegistration(0, Info);
        this.info = Info;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfo((HomePresenter) object, fieldId);
            case 1:
                return onChangeInfoData((AccountInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfo(HomePresenter Info, int fieldId) {
        // Only field id 0, a change reported for the whole presenter, sets a bit. Any other field
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoData(AccountInfoViewModel InfoData, int fieldId) {
        // Maps each view-model field id to its own bit so that executeBindings reloads only that
        // property. For example, field 103 sets 512, and only the email mask 1539 = 1024 + 512 + 2
        // + 1 matches it. Field id 0 sets bit 2, which all eight masks include; unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 199) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 244) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 58) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These null and false defaults are what the views receive when the presenter or its view
        // model is null.
        long dirtyFlags = 0;
        boolean infoDataNameMask = false;
        String infoDataEmail = null;
        String infoDataUserType = null;
        String infoDataAccountName = null;
        String infoDataAddress = null;
        String infoDataPhone = null;
        String infoDataIdCard = null;
        String infoDataCardNo = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving while the views are being
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomePresenter info = this.info;
        AccountInfoViewModel infoData = null;
        // 2047 is bits 1 through 1024 together, so the view model is fetched on any pending
        // change.
        if ((dirtyFlags & 2047) != 0) {


            if (info != null) {
                infoData = info.getViewModel();
            }
            // Registering on every pass moves the observer to whatever view model the presenter
            // now returns, and removes it when infoData is null.
            updateRegistration(1, infoData);


            // Each mask is the full-refresh bit 1024, presenter bit 1, whole-view-model bit 2 and
            // one property bit. Here 1539 = 1024 + 512 + 2 + 1, so a change to field 103 alone
            // reloads just the email.
            if (((dirtyFlags & 1539) != 0)) {
                if (infoData != null) {
                    infoDataEmail = infoData.getEmail();
                }
            }
            if (((dirtyFlags & 1043) != 0)) {
                if (infoData != null) {
                    infoDataUserType = infoData.getSubtitle();
                }
            }
            if (((dirtyFlags & 1091) != 0)) {
                if (infoData != null) {
                    infoDataAccountName = infoData.getAccountName();
                }
            }
            if (((dirtyFlags & 1059) != 0)) {
                if (infoData != null) {
                    infoDataAddress = infoData.getAddress();
                }
            }
            if (((dirtyFlags & 1155) != 0)) {
                if (infoData != null) {
                    infoDataPhone = infoData.getPhone();
                }
            }
            if (((dirtyFlags & 1031) != 0)) {
                if (infoData != null) {
                    infoDataIdCard = infoData.getIdCard();
                }
            }
            if (((dirtyFlags & 1283) != 0)) {
                if (infoData != null) {
                    infoDataCardNo = infoData.getCardNo();
                }
            }
            // 1035 = 1024 + 8 + 2 + 1, so field 199, which sets bit 8, is the one property change
            // that refreshes the mask state.
            if (((dirtyFlags & 1035) != 0)) {
                if (infoData != null) {
                    infoDataNameMask = infoData.isMasked();
                }
            }
        }
        // Only a full refresh from invalidateAll sets the listeners; ordinary data changes never
        // touch them.
        if ((dirtyFlags & 1024) != 0) {

            this.layoutAction1.setOnClickListener(listener1);
            this.layoutAction2.setOnClickListener(listener2);
            this.layoutAction3.setOnClickListener(listener3);
        }
        // Views are written under the same masks used for reading, so a view is touched only when
        // its value was reloaded in this pass; textLabel1 receives the card number.
        if ((dirtyFlags & 1283) != 0) {

            TextViewBindingAdapter.setText(this.textLabel1, infoDataCardNo);
        }
        if ((dirtyFlags & 1035) != 0) {

            // The mask flag goes to the six views showing card number, email, id card, address,
            // account name and phone. The three views showing the subtitle are not masked.
            MaskBindingAdapter.setMasked(this.textLabel1, infoDataNameMask);
            MaskBindingAdapter.setMasked(this.textValue2, infoDataNameMask);
            MaskBindingAdapter.setMasked(this.textLabel2, infoDataNameMask);
            MaskBindingAdapter.setMasked(this.textLabel4, infoDataNameMask);
            MaskBindingAdapter.setMasked(this.textLabel5, infoDataNameMask);
            MaskBindingAdapter.setMasked(this.textLabel7, infoDataNameMask);
        }
        if ((dirtyFlags & 1043) != 0) {

            // The subtitle is written to three views at once.
            TextViewBindingAdapter.setText(this.textValue1, infoDataUserType);
            TextViewBindingAdapter.setText(this.textLabel3, infoDataUserType);
            TextViewBindingAdapter.setText(this.textLabel6, infoDataUserType);
        }
        if ((dirtyFlags & 1539) != 0) {

            TextViewBindingAdapter.setText(this.textValue2, infoDataEmail);
        }
        if ((dirtyFlags & 1031) != 0) {

            TextViewBindingAdapter.setText(this.textLabel2, infoDataIdCard);
        }
        if ((dirtyFlags & 1059) != 0) {

            TextViewBindingAdapter.setText(this.textLabel4, infoDataAddress);
        }
        if ((dirtyFlags & 1091) != 0) {

            TextViewBindingAdapter.setText(this.textLabel5, infoDataAccountName);
        }
        if ((dirtyFlags & 1155) != 0) {

            TextViewBindingAdapter.setText(this.textLabel7, infoDataPhone);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // info is read at click time, so the most recently set presenter receives the click, and
        // with no presenter the click is dropped. sourceId is the id each ClickHandler got in the
        // constructor: 1 for layoutAction1, 2 for layoutAction2, 3 for layoutAction3.
        switch (sourceId) {
            case 1: {
                final HomePresenter InfoJavaLangObjectNullInfo = info;
                final boolean InfoJavaLangObjectNullInfoInfo = (InfoJavaLangObjectNullInfo) != (null);
                if (InfoJavaLangObjectNullInfoInfo) {
                    // info != null
                    InfoJavaLangObjectNullInfo.onWalletClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                final HomePresenter InfoJavaLangObjectNullInfo = info;
                final boolean InfoJavaLangObjectNullInfoInfo = (InfoJavaLangObjectNullInfo) != (null);
                if (InfoJavaLangObjectNullInfoInfo) {
                    // info != null
                    InfoJavaLangObjectNullInfo.onC2cClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                final HomePresenter InfoJavaLangObjectNullInfo = info;
                final boolean InfoJavaLangObjectNullInfoInfo = (InfoJavaLangObjectNullInfo) != (null);
                if (InfoJavaLangObjectNullInfoInfo) {
                    // info != null
                    InfoJavaLangObjectNullInfo.onCurrencyClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }

    }
    @NonNull
    public static HomeFragInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's string is accepted. Any other tag, including
        // null, throws RuntimeException before any view is mapped.
        if (!"layout/home_frag_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragInfoBinding(bindingComponent, view);
    }
}
