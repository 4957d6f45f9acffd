/*
 * Keeps a complaint screen in step with a ComplaintPhotoPresenter and its complaint, a
 * ComplaintViewModel. The screen has a title, a RecyclerView set up from the presenter, a
 * contact-info EditText and a submit button. The presenter is observed in slot 0 and the complaint
 * in slot 1. Their property changes set bits in mDirtyFlags, and executeBindings later reads only
 * the values those bits cover and pushes them into the views. Text typed into inputView flows back
 * through nameChangeListener into complaint.setContactInfo, and submit clicks reach the
 * presenter's onSubmitClick through _internalCallbackOnClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;

/**
 * mDirtyFlags bits: 0x1 is the presenter as a whole and 0x2 the complaint as a whole. 0x4, 0x8,
 * 0x10, 0x20 and 0x40 are presenter fields 128, 129, 130, 172 and 208. 0x80, 0x100 and 0x200 are
 * complaint fields 220, 174 and 80, and 0x400 is a full refresh.
 */
public class ComplaintActBinding extends ViewDataBinding implements ClickHandler.ClickCallback  {

    /**
     * Neither table is used here: there are no included layouts, and every bound view is found by
     * its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView titleView;
    @NonNull
    private final RecyclerView itemList;
    @NonNull
    private final EditText inputView;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    public final ToolBar toolbar;
    @Nullable
    private ComplaintPhotoPresenter viewModel;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Runs after inputView's text changes, once setTextWatcher in executeBindings has installed
     * it. If viewModel or its complaint is null, the typed text is stored nowhere and stays only
     * in the widget.
     */
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.complaint.contactInfo
            //         is viewModel.complaint.setContactInfo((java.lang.String) newValue)
            String inputViewGetTextString = TextViewBindingAdapter.getTextString(inputView);
            // localize variables for thread safety
            // viewModel
            ComplaintPhotoPresenter viewModel = ComplaintActBinding.this.viewModel;
            // viewModel == null
            boolean viewModelJavaLangObjectNull = (viewModel) == (null);
            // viewModel != null
            boolean viewModelJavaLangObjectNotNull = !viewModelJavaLangObjectNull;
            // viewModel.complaint != null
            boolean viewModelComplaintJavaLangObjectNotNull = false;
            // viewModel.complaint
            ComplaintViewModel viewModelComplaint = null;
            if (viewModelJavaLangObjectNotNull) {
                // The complaint is read at each call rather than kept, so the text goes to
                // whichever complaint the presenter holds now.
                viewModelComplaint = viewModel.complaint;
                viewModelComplaintJavaLangObjectNotNull = (viewModelComplaint) != (null);
                if (viewModelComplaintJavaLangObjectNotNull) {
                    // If setContactInfo reports field 174, this write comes back as bit 0x100 and
                    // reaches setText on inputView. The adapter skips setText when the text
                    // already matches, so typing does not loop or reset the field.
                    viewModelComplaint.setContactInfo(((java.lang.String) inputViewGetTextString));
                }
            }
        }
    };

    // bit set of the bindings that still have to be evaluated
    private long mDirtyFlags = -1L;
    public ComplaintActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 for the presenter and 1 for its complaint.
        super(bindingComponent, root, 2);
        // Five views, indices 0 to 4, are found by binding tag; each tag is cleared right after
        // its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.itemList = (RecyclerView) bindings[2];
        this.itemList.setTag(null);
        this.inputView = (EditText) bindings[3];
        this.inputView.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[4];
        this.submitButton.setTag(null);
        this.toolbar = (ToolBar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Requests the first full pass (0x400), which is the only kind of pass that installs the
        // text watcher and click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400 lies in every mask in executeBindings, so
                // any pending bits are covered anyway.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the field starts at -1, until executeBindings takes
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 240 is the only variable id accepted; any other id returns false and changes
            // nothing.
            if (240 == variableId) {
                setViewModel((ComplaintPhotoPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable ComplaintPhotoPresenter viewModel) {
        // Moves the slot 0 listener to the new presenter; null drops it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new presenter refreshes all views. The listener
            // wiring is left alone, since only bit 0x400 triggers it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true makes the base
        // class schedule a rebind; returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ComplaintPhotoPresenter) object, fieldId);
            case 1 :
                return onChangeDetailModel((ComplaintViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ComplaintPhotoPresenter viewModel, int fieldId) {
        // fieldId 0 means the whole presenter changed. Each other id is a single property with its
        // own bit, and all five lead only to the RecyclerView setup.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailModel(ComplaintViewModel detailModel, int fieldId) {
        // Fields 220, 174 and 80 each feed one view: the title, the input text and the submit
        // enabled state. fieldId 0 refreshes all three.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean complaintHasScreenshot = false;
        int itemListSpacing = 0;
        String complaintContactInfo = null;
        int itemListSpanCount = 0;
        ComplaintPhotoPresenter viewModel = this.viewModel;
        int itemListLayoutType = 0;
        String complaintComplainantRoleLabel = null;
        RecyclerView.Adapter itemListAdapter = null;
        ComplaintViewModel complaint = null;
        RecyclerView.OnItemTouchListener itemListItemTouchListener = null;

        // Example: only complaint field 174 changed (0x100). 0x47d misses, 0x783 hits so the
        // complaint is reread, and of the inner masks only 0x503 hits. In the end only inputView's
        // text is set.
        if ((dirtyFlags & 0x7ffl) != 0) {
            // 0x47d is the presenter bit, its five field bits and the full-refresh bit; the
            // complaint bits never reach the RecyclerView.
            if ((dirtyFlags & 0x47dl) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemTouchListener
                    itemListItemTouchListener = viewModel.getTouchListener();
                    // read viewModel.spanCount
                    itemListSpacing = viewModel.getSpacing();
                    // read viewModel.itemSpacing
                    itemListSpanCount = viewModel.getSpanCount();
                    // read viewModel.orientation
                    itemListLayoutType = viewModel.getLayoutType();
                    // read viewModel.adapter
                    itemListAdapter = viewModel.getAdapter();
                }
            }
            if ((dirtyFlags & 0x783l) != 0) {
                if (viewModel != null) {
                    // read viewModel.complaint
                    complaint = viewModel.complaint;
                }
                // This runs even when the complaint is null, which drops the old registration.
                // Registering the same object again leaves the listener in place.
                updateRegistration(1, complaint);

                if ((dirtyFlags & 0x603l) != 0) {
                    if (complaint != null) {
                        // read viewModel.complaint.hasScreenshot()
                        complaintHasScreenshot = complaint.hasScreenshot();
                    }
                }
                if ((dirtyFlags & 0x483l) != 0) {
                    if (complaint != null) {
                        // read viewModel.complaint.complainantRoleLabel
                        complaintComplainantRoleLabel = complaint.getComplainantRoleLabel();
                    }
                }
                if ((dirtyFlags & 0x503l) != 0) {
                    if (complaint != null) {
                        // read viewModel.complaint.contactInfo
                        complaintContactInfo = complaint.getContactInfo();
                    }
                }
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a local still at its
        // default is never applied.
        if ((dirtyFlags & 0x483l) != 0) {
            TextViewBindingAdapter.setText(this.titleView, complaintComplainantRoleLabel);
        }
        if ((dirtyFlags & 0x47dl) != 0) {
            // With a null presenter, the adapter, touch listener and numbers go in as null and 0.
            // The refresh handler is always null here.
            RecyclerBindings.setupRecyclerView(this.itemList, itemListAdapter, itemListSpacing, itemListLayoutType, itemListSpanCount, itemListItemTouchListener, (RefreshHandler) null);
        }
        if ((dirtyFlags & 0x503l) != 0) {
            TextViewBindingAdapter.setText(this.inputView, complaintContactInfo);
        }
        // Listeners are wired only on a full refresh: the first pass after construction or after
        // invalidateAll.
        if ((dirtyFlags & 0x400l) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x603l) != 0) {
            // Submit is enabled only while complaint.hasScreenshot() is true; a null presenter or
            // complaint disables it.
            this.submitButton.setEnabled(complaintHasScreenshot);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg_0) {
        // callbackId is not checked. Any click goes to onSubmitClick with the clicked view, and
        // nothing happens while viewModel is null.
        ComplaintPhotoPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNotNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNotNull) {
            viewModel.onSubmitClick(callbackArg_0);
        }
    }

    @NonNull
    public static ComplaintActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws with the tag it found.
        if (!"layout/currency_release_complaint_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ComplaintActBinding(bindingComponent, view);
    }
}
