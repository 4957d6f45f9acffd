/*
 * Connects the real-name form layout to an IdentityAuthPresenter and its RealNameModel, in both
 * directions. setViewModel, invalidateAll and change events from the observed card model each set
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits,
 * reads only the model values whose bits are set, and pushes them into the edit texts, images,
 * buttons, toolbar title and two alternating containers. Text typed into the two edit texts flows
 * back into the card model, and five numbered ClickHandler instances forward clicks to presenter
 * methods. A null presenter or card model means default values are bound and user input is
 * dropped.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickButton;
import com.rd.views.appbar.ToolBar;
import com.rd.views.editText.ClearEditText;

/**
 * Implements ClickHandler.ClickCallback so the click handlers created in the constructor can
 * report back here with their id.
 */
public class RealNameActBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    @Nullable
    private static final SparseIntArray sViewsWithIds =
    null;
    @NonNull
    public final ClearEditText nameEdit;
    @NonNull
    private final LinearLayout infoLayout;
    @NonNull
    private final ClearEditText idNumberEdit;
    @NonNull
    private final NoDoubleClickButton submitButton;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ImageView frontImage;
    @NonNull
    private final ImageView backImage;
    @NonNull
    private final ImageView handImage;
    @NonNull
    private final NoDoubleClickButton nextButton;
    @NonNull
    public final ToolBar toolBar;
    /**
     * Installed on nameEdit only in the full-rebind block of executeBindings. Each text change
     * copies the whole text into the card model's realName. If the presenter or card model is
     * missing, the text stays in the view and is not stored anywhere.
     */
    private InverseBindingListener nameTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardModel.realName
            String realNameEdit__getViewModelCardModelRealName = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            IdentityAuthPresenter viewModel = mViewModel;
            // viewModel.cardModel
            RealNameModel viewModelCardModel = null;
            // viewModel.cardModel != null
            boolean viewModelCardModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCardModel = viewModel.getCardModel();
                viewModelCardModelJavaLangObjectNull = (viewModelCardModel) != (null);
                if (viewModelCardModelJavaLangObjectNull) {
                    viewModelCardModel.setRealName(realNameEdit__getViewModelCardModelRealName);
                }
            }
        }
    };
    /**
     * Same pattern as nameTextWatcher, for idNumberEdit and the card model's idNumber.
     */
    private InverseBindingListener idNumberTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardModel.idNumber
            String idNumberEdit__getViewModelCardModelIdNumber = TextViewBindingAdapter.getTextString(idNumberEdit);
            // localize variables for thread safety

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            IdentityAuthPresenter viewModel = mViewModel;
            // viewModel.cardModel
            RealNameModel viewModelCardModel = null;
            // viewModel.cardModel != null
            boolean viewModelCardModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCardModel = viewModel.getCardModel();
                viewModelCardModelJavaLangObjectNull = (viewModelCardModel) != (null);
                if (viewModelCardModelJavaLangObjectNull) {
                    viewModelCardModel.setIdNumber(idNumberEdit__getViewModelCardModelIdNumber);
                }
            }
        }
    };
    /**
     * Each listener wraps one ClickHandler id, and that id picks the case in
     * _internalCallbackOnClick. The fields are declared in a different order from the ids.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private IdentityAuthPresenter mViewModel;
    /**
     * Bit layout: 0x1 means the card model was replaced or wholly changed, 0x2 means a presenter
     * was set, 0x4 through 0x100 stand for one card-model property each, and 0x200 means a full
     * rebind. Starting at all ones makes the binding report pending work even before the
     * constructor's invalidateAll narrows the value to 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Pulls the ten tagged views out of root and clears their tags. It then builds the click
     * handlers and calls invalidateAll last, because the rebind it requests reads all of these
     * fields.
     */
    public RealNameActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-object slot, local field id 0, which executeBindings
        // fills with the card model and onFieldChange receives events from.
        super(bindingComponent, root, 1);
        // With no id table, all ten slots come from binding tags in the layout: slot 0 is the
        // toolbar and slots 1 to 9 are the views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.nameEdit = (ClearEditText) bindings[2];
        // The binding tag only served to locate the view during mapBindings. Clearing it leaves
        // the view's tag free for other use.
        this.nameEdit.setTag(null);
        this.infoLayout = (LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.idNumberEdit = (ClearEditText) bindings[3];
        this.idNumberEdit.setTag(null);
        this.submitButton = (NoDoubleClickButton) bindings[4];
        this.submitButton.setTag(null);
        this.scrollView = (ScrollView) bindings[5];
        this.scrollView.setTag(null);
        this.frontImage = (ImageView) bindings[6];
        this.frontImage.setTag(null);
        this.backImage = (ImageView) bindings[7];
        this.backImage.setTag(null);
        this.handImage = (ImageView) bindings[8];
        this.handImage.setTag(null);
        this.nextButton = (NoDoubleClickButton) bindings[9];
        this.nextButton.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        // Links root to this binding so the binding can later be found from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Worked example: id 2 is later attached to frontImage, so a tap there reaches case 2 and
        // calls capturePositiveCard.
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x200 is in every mask tested in
                // executeBindings, so this one bit forces every read and every write, including
                // the one-time listener setup.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit counts as pending, including the all-ones value held before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 240 is accepted; any other id returns false. A value of another type
        // passed for 240 fails at the cast with ClassCastException.
        if (240 == variableId) {
            setViewModel((IdentityAuthPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is part of every read mask, so a new presenter, or null, causes all card-model
     * values to be re-read. The next executeBindings also moves the observation to the new
     * presenter's card model.
     */
    public void setViewModel(@Nullable IdentityAuthPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the card model registered by updateRegistration(0, ...). Events
            // from any other slot return false and cause no rebind.
            case 0 :
                return onChangeModel((RealNameModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(RealNameModel ModelCardModel, int fieldId) {
        // Maps each property id of the card model to one dirty bit and returns true so a rebind
        // follows; ids this layout does not read return false. fieldId 0 stands for a change of
        // the whole object and sets 0x1, which every read mask contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 221) {
            // Worked example: property id 221 sets 0x4. Only the 0x207 mask (0x200|0x4|0x2|0x1)
            // contains that bit, so only the toolbar title is re-read and re-set.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // 0x8 is read only by the 0x20b mask, which recomputes the visibility of the two
            // containers.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 84) {
            // 0x10 is read only by the 0x213 mask, which sets submitButton's enabled state.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // 0x20, 0x40 and 0x80 each feed exactly one of the three loadImage calls, through
            // masks 0x223, 0x243 and 0x283.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // 0x100 is read only by the 0x303 mask, which sets nextButton's enabled state.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after requestRebind. It works in two phases: first it reads model
     * values into locals under the dirty masks, then it writes to views under the same masks, so
     * views whose inputs did not change are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that setters use means a change arriving during this
            // pass sets a new bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelEmptyNumberViewViewGONE = 0;
        int viewModelEmptyNumberViewViewVISIBLE = 0;
        String viewModelCardModelIdBackPhotoUrl = null;
        String viewModelCardModelRealName = null;
        boolean viewModelCardModelBasicComplete = false;
        IdentityAuthPresenter viewModel = mViewModel;
        String viewModelCardModelHandIdUrl = null;
        String viewModelCardModelTitle = null;
        boolean viewModelCardModelFullComplete = false;
        String viewModelCardModelIdentityIdUrl = null;
        String viewModelCardModelIdNumber = null;
        RealNameModel viewModelCardModel = null;
        boolean viewModelEmptyNumberGet = false;

        // 0x3ff covers bits 0x1 through 0x200, so any pending change enters this block. The card
        // model is fetched once here and shared by every read below.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (viewModel != null) {
                // read viewModel.cardModel
                viewModelCardModel = viewModel.getCardModel();
            }
            // Observes the card model that is current on every pass, so a presenter that swaps its
            // model is followed. With a null model, no object is observed in slot 0.
            updateRegistration(0, viewModelCardModel);

            // Worked example: 0x213 = 0x200|0x10|0x2|0x1. basicComplete is therefore re-read on a
            // full rebind, a new presenter, a whole-model change or property id 84, while an event
            // for id 221 (0x4) skips it.
            if ((dirtyFlags & 0x213L) != 0) {
                if (viewModelCardModel != null) {
                    // read viewModel.cardModel.basicComplete
                    viewModelCardModelBasicComplete = viewModelCardModel.isBasicComplete();
                }
            }
            // This mask holds only the common bits 0x203, so realName and idNumber are re-read
            // only on a full rebind, a new presenter or a whole-model change, never for a single
            // property event.
            if ((dirtyFlags & 0x203L) != 0) {
                if (viewModelCardModel != null) {
                    // read viewModel.cardModel.realName
                    viewModelCardModelRealName = viewModelCardModel.getRealName();
                    // read viewModel.cardModel.idNumber
                    viewModelCardModelIdNumber = viewModelCardModel.getIdNumber();
                }
            }
            if ((dirtyFlags & 0x223L) != 0) {
                if (viewModelCardModel != null) {
                    viewModelCardModelHandIdUrl = viewModelCardModel.getHandUrl();
                }
            }
            if ((dirtyFlags & 0x243L) != 0) {
                if (viewModelCardModel != null) {
                    viewModelCardModelIdBackPhotoUrl = viewModelCardModel.getBackUrl();
                }
            }
            if ((dirtyFlags & 0x207L) != 0) {
                if (viewModelCardModel != null) {
                    // read viewModel.cardModel.title
                    viewModelCardModelTitle = viewModelCardModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x283L) != 0) {
                if (viewModelCardModel != null) {
                    viewModelCardModelIdentityIdUrl = viewModelCardModel.getFrontUrl();
                }
            }
            // isVerified (true on the name step) picks which of two containers is shown. With a null cardModel it stays
            // false.
            if ((dirtyFlags & 0x20bL) != 0) {
                if (viewModelCardModel != null) {
                    viewModelEmptyNumberGet = viewModelCardModel.isVerified();
                }
                if ((dirtyFlags & 0x20bL) != 0) {
                    // record which visibility branch was taken
                    if (viewModelEmptyNumberGet) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }
                // The two values are always opposite. For example, verified true gives
                // infoLayout VISIBLE and scrollView GONE, so exactly one of them is shown.
                viewModelEmptyNumberViewViewVISIBLE = (viewModelEmptyNumberGet) ? (View.VISIBLE) : (View.GONE);
                viewModelEmptyNumberViewViewGONE = (viewModelEmptyNumberGet) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x303L) != 0) {
                if (viewModelCardModel != null) {
                    viewModelCardModelFullComplete = viewModelCardModel.isFullComplete();
                }
            }
        }
        // With no presenter or card model, both values stay null and both edit texts are cleared.
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelCardModelRealName);
            TextViewBindingAdapter.setText(this.idNumberEdit, viewModelCardModelIdNumber);
        }
        // Runs only on a full rebind, so the text watchers and click listeners are installed once
        // per invalidateAll rather than on every property change. Only the inverse-listener slot
        // of each watcher is filled.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.idNumberEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, idNumberTextWatcher);
            this.submitButton.setOnClickListener(mCallback1);
            this.frontImage.setOnClickListener(mCallback2);
            this.backImage.setOnClickListener(mCallback3);
            this.handImage.setOnClickListener(mCallback4);
            this.nextButton.setOnClickListener(mCallback5);
        }
        // With a null card model, verified stays false, so infoLayout is GONE and scrollView is
        // VISIBLE.
        if ((dirtyFlags & 0x20bL) != 0) {
            this.infoLayout.setVisibility(viewModelEmptyNumberViewViewVISIBLE);
            this.scrollView.setVisibility(viewModelEmptyNumberViewViewGONE);
        }
        // A missing card model leaves basicComplete false, which disables submitButton.
        if ((dirtyFlags & 0x213L) != 0) {
            this.submitButton.setEnabled(viewModelCardModelBasicComplete);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            CommonBindingAdapters.loadImage(this.frontImage, viewModelCardModelHandIdUrl, getDrawableFromResource(frontImage, R.drawable.card_positive), (Drawable) null, false);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            CommonBindingAdapters.loadImage(this.backImage, viewModelCardModelIdBackPhotoUrl, getDrawableFromResource(backImage, R.drawable.card_opposite), (Drawable) null, false);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            CommonBindingAdapters.loadImage(this.handImage, viewModelCardModelIdentityIdUrl, getDrawableFromResource(handImage, R.drawable.card_hard), (Drawable) null, false);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            this.nextButton.setEnabled(viewModelCardModelFullComplete);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            CommonBindingAdapters.setToolbarTitle(this.toolBar, viewModelCardModelTitle);
        }
    }

    /**
     * Dispatches on the id carried by the ClickHandler. mViewModel is read when the method is
     * entered, and every case skips the call when it is null, so clicks before setViewModel do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int ignoredCallbackId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        IdentityAuthPresenter viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        IdentityAuthPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        IdentityAuthPresenter viewModel3 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel
        IdentityAuthPresenter viewModel2 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;
        // viewModel
        IdentityAuthPresenter viewModel4 = mViewModel;



        switch(ignoredCallbackId) {
            // Id 1 is attached to submitButton.
            case 1: {
                // viewModel.onValidateName(callbackArg_0)

                viewModelJavaLangObjectNull = (viewModel4) != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel4.onValidateName(callbackArg_0);
                }
                break;
            }
            // Id 2 is attached to frontImage.
            case 2: {
                // viewModel.capturePositiveCard(callbackArg_0)

                viewModelJavaLangObjectNull1 = (viewModel) != null;
                if (viewModelJavaLangObjectNull1) {


                    viewModel.capturePositiveCard(callbackArg_0);
                }
                break;
            }
            // Id 5 is attached to nextButton.
            case 5: {
                // viewModel.submitIdentity(callbackArg_0)

                viewModelJavaLangObjectNull2 = (viewModel3) != null;
                if (viewModelJavaLangObjectNull2) {


                    viewModel3.submitIdentity(callbackArg_0);
                }
                break;
            }
            // Id 3 is attached to backImage.
            case 3: {
                // viewModel.captureOppositeCard(callbackArg_0)

                viewModelJavaLangObjectNull3 = (viewModel1) != null;
                if (viewModelJavaLangObjectNull3) {


                    viewModel1.captureOppositeCard(callbackArg_0);
                }
                break;
            }
            // Id 4 is attached to handImage.
            case 4: {
                // viewModel.captureHardCard(callbackArg_0)

                viewModelJavaLangObjectNull4 = (viewModel2) != null;
                if (viewModelJavaLangObjectNull4) {


                    viewModel2.captureHardCard(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Accepts only a root whose tag equals the layout key. Any other tag, including a null tag,
     * throws a RuntimeException that includes the tag it found.
     */
    @NonNull
    public static RealNameActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/real_name_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RealNameActBinding(bindingComponent, view);
    }
}
