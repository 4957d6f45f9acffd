/*
 * Writes two strings from a RateInfoPresenter's ProfileFieldModel into the title and subtitle
 * TextViews inside a ToolBar root. setViewModel or setVariable(240, ...) stores the presenter and
 * marks it dirty. executeBindings fetches the model with getRateModel and registers it for change
 * notifications, which come back through onChangeItemModel as dirty bits. Each later pass reruns
 * only the getter and setText call whose mask overlaps the pending bits.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.appbar.ToolBar;

/**
 * Binds the toolbar texts from a RateInfoPresenter. Listener slot 0 observes the presenter's
 * ProfileFieldModel, not the presenter itself.
 */
public class RateActBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    public final ToolBar toolBar;
    private RateInfoPresenter viewModel;
    // bits mark which bindings have to be re-run
    private long mDirtyFlags;

    public RateActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observer slot, used for the ProfileFieldModel.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 3 views: the ToolBar root at index 0 and the two TextViews at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit and belongs to every mask in executeBindings.
            this.mDirtyFlags = 16L;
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
        boolean valid = true;
        // 240 is the only variable id accepted; other ids return false.
        if (240 == variableId) {
            this.setViewModel((RateInfoPresenter) variable);
        } else {
            valid = false;
        }

        return valid;
    }

    public void setViewModel(@Nullable RateInfoPresenter viewModel) {
        // There is no registration for the presenter. A new model returned by getRateModel is
        // picked up only when some bit triggers a pass, and bit 2 here makes the next pass fetch
        // it again.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the ProfileFieldModel registered during executeBindings, so the cast
                // matches what updateRegistration stored.
                result = this.onChangeItemModel((ProfileFieldModel) object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    private boolean onChangeItemModel(ProfileFieldModel itemModel, int fieldId) {
        // Bits: fieldId 0 (whole model) sets 1, 168 sets 4, and 36 sets 8; other ids return false.
        boolean refreshRequired = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else if (fieldId == 168) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        } else if (fieldId == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
        } else {
            refreshRequired = false;
        }

        return refreshRequired;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting the flags in one locked step keeps bits set by concurrent
        // notifications for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String nickname = null;
        String avatar = null;
        RateInfoPresenter rateInfoPresenter = this.viewModel;
        // Mask 31 is every bit, so any pending change fetches the model again and moves slot 0
        // onto it. A null presenter or model clears the registration and leaves both strings null.
        if ((31L & dirtyFlags) != 0L) {
            ProfileFieldModel itemModel = null;
            if (rateInfoPresenter != null) {
                itemModel = rateInfoPresenter.getRateModel();
            }

            this.updateRegistration(0, itemModel);
            // Mask 23 is bits 1, 2, 4 and 16, so property 168 refreshes only getNickname, which
            // goes to the title view.
            if ((dirtyFlags & 23L) != 0L && itemModel != null) {
                nickname = itemModel.getNickname();
            }

            // Mask 27 is bits 1, 2, 8 and 16. Example: property 36 sets bit 8; 27 & 8 is nonzero
            // but 23 & 8 is 0, so only the subtitle is rewritten, from getAvatar.
            if ((dirtyFlags & 27L) != 0L && itemModel != null) {
                avatar = itemModel.getAvatar();
            }
        }

        if ((dirtyFlags & 23L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, nickname);
        }

        if ((dirtyFlags & 27L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, avatar);
        }

    }

    @NonNull
    public static RateActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view with another layout tag throws before the constructor casts the mapped
        // views.
        if (!"layout/rate_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new RateActBinding(bindingComponent, view);
        }
    }
}
