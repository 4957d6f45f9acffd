/*
 * Binds the about-us screen: a ServiceContactModel supplies an AccountBindingModel, and that
 * model's remark, email, code and name are each formatted through a string resource into one of
 * four TextViews. setViewModel and the model's property notifications only OR bits into dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * refreshes only the TextViews whose masks they hit. The AccountBindingModel is re-registered as
 * observable slot 0 on every pass, but the ServiceContactModel itself is never registered, so a
 * new AccountBindingModel behind it is picked up only after setViewModel or invalidateAll.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;

public class AboutUsActBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Null here, so mapBindings gets no included layouts and no id-to-slot table for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts SUPPORT_PARAMS;
    @Nullable
    private static final SparseIntArray SUPPORT_IDS;

    static {
        SUPPORT_PARAMS = null;
        SUPPORT_IDS = null;
    }
    
    /**
     * Bit map: 0x1 is the AccountBindingModel as a whole, 0x2 a new view model and 0x40 a full
     * refresh. 0x4 (field 239) redoes versionText, 0x8 (field 187) wxText, 0x10 (field 186) qqText
     * and 0x20 (field 247) webText. The starting value -1 is overwritten by invalidateAll() in the
     * constructor.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    private final TextView versionText;
    @NonNull
    private final TextView wxText;
    @NonNull
    private final TextView qqText;
    @NonNull
    private final TextView webText;
    @Nullable
    private ServiceContactModel viewModel;

    public AboutUsActBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 matches the single localFieldId (0) handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // Five slots: slot 0 is the toolbar and slots 1 to 4 are the texts. Each view's tag is
        // cleared once it has been taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, SUPPORT_PARAMS, SUPPORT_IDS);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        this.wxText = (TextView) bindings[2];
        this.wxText.setTag(null);
        this.qqText = (TextView) bindings[3];
        this.qqText.setTag(null);
        this.webText = (TextView) bindings[4];
        this.webText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Queues the first full pass through requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        // This assigns rather than ORs. Pending bits are replaced by 0x40, which every mask in executeBindings()
        // contains, so no view is skipped.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work, because it clears every bit when it
     * starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 240 is accepted; any other id returns false and changes nothing. A non-null
     * value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (240 == variableId) {
            setViewModel((ServiceContactModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model and then sets 0x2, which is in every text mask. The next pass calls
     * getAboutModel() again and moves the slot-0 registration to whatever it returns, null
     * included.
     */
    public void setViewModel(@Nullable ServiceContactModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered observable. Returning true tells the base class that a rebind
     * is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((AccountBindingModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, which all four masks contain, so every text is redone; a single-property
     * id marks only its own text. Example: field 187 sets 0x8, and only the wxText mask 0x4b
     * contains it, so the next pass reformats wxText alone. Unknown ids return false.
     */
    private boolean onChangeViewModelInfo(AccountBindingModel viewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 247) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means notifications that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String versionTextJavaLangObjectStr = null;
        AccountBindingModel aboutModel = null;
        String wxTextJavaLangObjectStr;
        String webTextJavaLangObjectStr;
        String qqTextJavaLangObjectStr;
        ServiceContactModel viewModel = this.viewModel;

        // 0x7f is the union of all seven bits, so the model lookup and re-registration run
        // whenever anything is pending.
        if ((dirtyFlags & 0x7fL) != 0) {
            if (viewModel != null) {
                aboutModel = viewModel.getAboutModel();
            }
            // Re-registering on each pass keeps slot 0 on the model currently returned, so that
            // model's property changes reach onChangeViewModelInfo.
            updateRegistration(0, aboutModel);

            if ((dirtyFlags & 0x47L) != 0) {
                // With no model, null goes in as the about_us_version format argument.
                String aboutModelRemark = aboutModel != null ? aboutModel.getRemark() : null;
                versionTextJavaLangObjectStr = versionText.getResources().getString(R.string.about_us_version, aboutModelRemark);
            }
            if ((dirtyFlags & 0x4bL) != 0) {
                String aboutModelEmail = aboutModel != null ? aboutModel.getEmail() : null;
                wxTextJavaLangObjectStr = wxText.getResources().getString(R.string.about_us_wx, aboutModelEmail);
            } else {
                wxTextJavaLangObjectStr = null;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                String aboutModelName = aboutModel != null ? aboutModel.getName() : null;
                webTextJavaLangObjectStr = webText.getResources().getString(R.string.about_us_web, aboutModelName);
            } else {
                webTextJavaLangObjectStr = null;
            }
            if ((dirtyFlags & 0x53L) != 0) {
                String aboutModelCode = aboutModel != null ? aboutModel.getCode() : null;
                qqTextJavaLangObjectStr = qqText.getResources().getString(R.string.about_us_qq, aboutModelCode);
            } else {
                qqTextJavaLangObjectStr = null;
            }
        } else {
            wxTextJavaLangObjectStr = null;
            webTextJavaLangObjectStr = null;
            versionTextJavaLangObjectStr = null;
            qqTextJavaLangObjectStr = null;
        }
        // Each setText uses the same mask as the string built above it, so a text is written only
        // when its string was built in this pass.
        if ((dirtyFlags & 0x47L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, versionTextJavaLangObjectStr);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            TextViewBindingAdapter.setText(this.wxText, wxTextJavaLangObjectStr);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            TextViewBindingAdapter.setText(this.qqText, qqTextJavaLangObjectStr);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            TextViewBindingAdapter.setText(this.webText, webTextJavaLangObjectStr);
        }
    }

    /**
     * A view not inflated from about_us_act carries another tag and is rejected with
     * RuntimeException before any slot is cast.
     */
    @NonNull
    public static AboutUsActBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/about_us_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AboutUsActBinding(bindingComponent, view);
    }
}
