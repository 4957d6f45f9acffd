/*
 * Binds an EditText and a TimeButton to a TimeButtonViewModel in both directions. The view model's
 * id-field text and enabled flag flow to the views, and typed text flows back through
 * editTextAttrChanged into setIdFieldText. View model notifications set dirty bits through
 * onChangeViewModel, and executeBindings later applies only the views whose bits are set. The text
 * watcher for the reverse path is attached only in a full-refresh pass, such as the one the
 * constructor queues.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * common_time_button_layout
 */
public class CommonTimeButtonLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    
    /**
     * Bits: 0x1 view model replaced, 0x2 field 49, 0x4 field 50, and 0x8 full refresh (set by
     * invalidateAll()).
     */
    private long dirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText editText;

    @NonNull
    public final com.rd.views.textView.TimeButton timeButton;
    @Nullable
    private TimeButtonViewModel viewModel;


    /**
     * The 1 passed to super is the single observable slot, which holds the view model. Binding
     * index 0 is the root LinearLayout, 1 the EditText and 2 the TimeButton.
     */
    public CommonTimeButtonLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (android.widget.EditText) bindings[1];
        this.editText.setTag(null);
        this.timeButton = (com.rd.views.textView.TimeButton) bindings[2];
        this.timeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 241 is the only variable id accepted; any other id returns false.
        if (241 == variableId) {
            setViewModel((TimeButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TimeButtonViewModel viewModel) {
        // Bit 0x1 is in both apply masks, 0xb and 0xd, so a new view model rewrites both the text
        // and the enabled state.
        updateRegistration(0, viewModel);
         this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TimeButtonViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for all properties and marks 0x1. Field 49 marks the text bit and field 50
     * marks the enabled bit; any other id returns false.
     */
    private boolean onChangeViewModel(TimeButtonViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are zeroed under the lock before any view is touched, so a notification raised
        // while the pass runs queues another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelIdFieldText = null;
        boolean viewModelButtonEnabled = false;
        TimeButtonViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a field 50 notification sets 0x4. 0x4 & 0xb is 0 and 0x4 & 0xd is not, so
            // the text is left alone and only setEnabled runs.
            if (((dirtyFlags & 0xbL) != 0)) {
                // With a null view model the text becomes null and the button is disabled.
                if (viewModel != null) {
                    viewModelIdFieldText = viewModel.getIdFieldText();
                }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.isButtonEnabled();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelIdFieldText);
        }
        // Only the full-refresh bit attaches the watcher, so it is set once per invalidateAll and
        // not on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.editTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.timeButton.setEnabled(viewModelButtonEnabled);
        }
    }
    @NonNull
    public static CommonTimeButtonLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/common_time_button_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonTimeButtonLayoutBinding(bindingComponent, view);
    }
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * invalidateAll() queues the first pass that attaches it.
     */
    private android.databinding.InverseBindingListener editTextAttrChanged  = new android.databinding.InverseBindingListener () {
        @Override
        public void onChange() {
            String  idFieldTextJava = TextViewBindingAdapter.getTextString(CommonTimeButtonLayoutBinding.this.editText);
            TimeButtonViewModel ViewModel = CommonTimeButtonLayoutBinding.this.viewModel;
            boolean ViewModelJavaNull = false;

            // Typed text is dropped while no view model is bound.
            ViewModelJavaNull = (ViewModel)!= null;
            if (ViewModelJavaNull) {



                ViewModel.setIdFieldText(((String) (idFieldTextJava)));
            }
        }
    };
}
