/*
 * Binds a settings screen whose only data-driven value is the view model's title text, shown on
 * the right side of a LeftRightLayout. Only the title ObservableField is watched, under slot 0.
 * The MineInfoViewModel itself is not registered, so its other changes do nothing until
 * setViewModel runs again. On a full rebind three views get click handlers, and
 * _internalCallbackOnClick turns their ids into calls on the view model.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rd.views.LeftRightLayout;
import com.rd.views.appbar.ToolBar;

public class SystemSetActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 means the title changed, 2 a new view model and 4 a full rebind.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LeftRightLayout leftRightLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView valueView;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener rightClickListener;
    @Nullable
    private final View.OnClickListener itemClickListener;
    @NonNull
    public final ToolBar toolBar;
    @Nullable
    private MineInfoViewModel viewModel;

    public SystemSetActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot, used for the title field.
        super(bindingComponent, root, 1);
        // Four views: index 0 is the toolbar, followed by the layout and two text views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.leftRightLayout = (LeftRightLayout) bindings[1];
        this.leftRightLayout.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        setRootTag(root);
        // Ids 1, 2 and 3 select onCurrencyClick, onAboutUsClick and onRateClick in _internalCallbackOnClick.
        this.backClickListener = new ClickHandler(this, 1);
        this.rightClickListener = new ClickHandler(this, 2);
        this.itemClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside mask 7 as well, so a full rebind attaches the listeners and reads the
            // title.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 240 is the only accepted variable id; any other id returns false.
        if (240 != variableId) {
            return false;
        }
        setViewModel((MineInfoViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable MineInfoViewModel viewModel) {
        // No registration happens here, so only a new title value or a new view model triggers a
        // rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        MineInfoViewModel viewModel = this.viewModel;
        // 7 holds all three bits, so any pending change re-reads the title. Re-registering on each
        // pass keeps slot 0 on the current view model's field; with no view model or no field, the
        // text becomes null. Example: flags 1 after a title update gives 1 & 7 = 1 but 1 & 4 = 0,
        // so the text refreshes and the listeners are left alone.
        if ((j & 7) != 0) {
            ObservableField<String> title = viewModel != null ? viewModel.title : null;
            updateRegistration(0, title);
            if (title != null) {
                viewModelTitleGet = title.get();
            }
        }
        // The handlers read this.viewModel at click time, so attaching them once per full rebind
        // is enough.
        if ((j & 4) != 0) {
            this.leftRightLayout.setOnClickListener(this.backClickListener);
            this.labelView.setOnClickListener(this.rightClickListener);
            this.valueView.setOnClickListener(this.itemClickListener);
        }
        if ((j & 7) != 0) {
            this.leftRightLayout.setRightTxt(viewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean viewModelNonNull = true;
        MineInfoViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onCurrencyClick(callbackArg);
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onAboutUsClick(callbackArg);
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.onRateClick(callbackArg);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static SystemSetActBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any view without this exact tag, null included, throws instead of being bound.
        if ("layout/system_set_act_0".equals(view.getTag())) {
            return new SystemSetActBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
