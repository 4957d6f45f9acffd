/*
 * Binds the home fragment layout to a HomePresenter. It drives a notice banner, a notice wheel, a
 * refresh layout, a recycler view, an avatar, a verification-dependent layout and a login action,
 * plus an included info layout that receives the presenter. The presenter itself is observed as
 * local field 0, and the account-info model it returns as local field 1. Their change ids map to
 * bits 1 to 256, and 512 means refresh everything. executeBindings() takes and clears the bits,
 * re-reads the presenter values whose masks they hit, writes the matching views, and ends by
 * running the included binding's own pending pass.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rd.szzc.R;
import com.rd.views.NoDoubleClickTextView;
import com.rd.views.appbar.ToolBar;
import com.rd.views.spinnerwheel.WheelListener;
import com.rd.views.spinnerwheel.WheelVerticalView;
import com.rd.views.textBanner.OnItemClickListener;
import com.rd.views.textBanner.TextBannerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

public class HomeFragBinding extends android.databinding.ViewDataBinding implements ClickHandler.ClickCallback {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The include record is sized for the 10 binding slots; the layout included inside slot
        // 2's view is bound into slot 9. With no ids map, every bound view here is found through
        // its tag.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] { "home_frag_info" }, new int[] { 9 }, new int[] { R.layout.home_frag_info });
        sViewsWithIds = null;
    }
    
    @Nullable
    private HomePresenter mViewModel;
    /**
     * Child binding from the include. It is invalidated, checked for pending work and executed
     * together with this binding.
     */
    @Nullable
    private final HomeFragInfoBinding mHomeFragInfo;
    @NonNull
    private final LinearLayout mContentLayout;
    @NonNull
    private final ImageView mAvatarView;
    @NonNull
    private final NoDoubleClickTextView mActionText;
    @Nullable
    private final View.OnClickListener mCallback;
    
    /**
     * Bits: 1 presenter set or changed as a whole, 2 info model replaced, 4 to 64 one per watched
     * presenter field, 128 and 256 one per watched info field, 512 everything.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextBannerView bannerView;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    public final PtrClassicFrameLayout refreshLayout;
    @NonNull
    public final ToolBar toolBar;
    @NonNull
    public final WheelVerticalView wheelView;
    
    public HomeFragBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 the presenter, 1 the info model.
        super(bindingComponent, root, 2);
        // Set before any view lookup; invalidateAll() at the end narrows it to the full-refresh
        // bit.
        mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bannerView = (TextBannerView) bindings[3];
        this.bannerView.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[2];
        this.mContentLayout.setTag(null);
        this.mHomeFragInfo = (HomeFragInfoBinding) bindings[9];
        // Links the included binding to this parent so it is treated as part of this binding.
        setContainedBinding(this.mHomeFragInfo);
        this.mAvatarView = (ImageView) bindings[5];
        this.mAvatarView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[7];
        this.mRelativeLayout.setTag(null);
        this.mActionText = (NoDoubleClickTextView) bindings[8];
        this.mActionText.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.toolBar = (ToolBar) bindings[0];
        this.toolBar.setTag(null);
        this.wheelView = (WheelVerticalView) bindings[4];
        this.wheelView.setTag(null);
        setRootTag(root);
        // A single handler with id 1; it is attached to the action text only on a full refresh.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 512 (0x200) is in every mask in executeBindings(), so it alone forces a full re-apply. The
            // included binding is marked dirty too, so both sides refresh.
            mDirtyFlags = 512L;
        }
        this.mHomeFragInfo.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a caller waiting on this binding also waits for
        // the included layout.
        if (this.mHomeFragInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 240 is the binding id of the view model variable
        if (240 == variableId) {
            setViewModel((HomePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(@Nullable HomePresenter ViewModel) {
        // Registering in slot 0 makes the presenter's own change notices reach onFieldChange();
        // passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter registered in setViewModel(); slot 1 is the info model
        // registered in executeBindings().
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomePresenter) object, fieldId);
            case 1:
                return onChangeInfo((AccountInfoViewModel) object, fieldId);
        }
        return false;
    }
    
    /**
     * Presenter ids 0, 250, 128, 130, 172 and 129 map to bits 1, 4, 8, 16, 32 and 64; any other id
     * marks nothing and returns false.
     */
    private boolean onChangeViewModel(HomePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 250) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Info-model ids 0, 111 and 132 map to bits 2, 128 and 256; others mark nothing.
     */
    private boolean onChangeInfo(AccountInfoViewModel Info, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WheelListener viewModelWheelViewListener = null;
        String infoTitle = null;
        boolean viewModelInfoTitleInfoVerifiedInt0ViewOVERLAYINVISIBLE = false;
        RecyclerView.Adapter viewModelAdapter = null;
        int viewModelInfoTitleInfoVerifiedInt8VISIBLE0 = 0;
        HomePresenter viewModel = mViewModel;
        OnItemClickListener viewModelNoticeListener = null;
        NoticeWheelAdapter viewModelNoticeAdapter = null;
        RecyclerView.OnItemTouchListener viewModelAdapterListener = null;
        AccountInfoViewModel viewModelInfo = null;
        RefreshHandler viewModelRefreshHandler = null;
        int viewModelSpanCount = 0;
        List<String> viewModelNoticeContents = null;
        int viewModelDecorations = 0;
        boolean stringUtilsJavaLangStringStringInfoTitle2 = false;
        
        // Example: info field 132 sets 256, and 256 & 0x3ff passes. The info block's mask 0x383
        // contains it, so the info model is re-read and re-registered. Of its inner masks only
        // 0x303 does, so only verification and the relative layout's visibility update.
        if ((dirtyFlags & 0x3ffL) != 0) {
            
            
            // 0x201 holds no field bit, so the wheel listener, notice adapter and refresh handler
            // are re-read only when the presenter is set or on a full refresh.
            if ((dirtyFlags & 0x201L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.wheelViewListener
                        viewModelWheelViewListener = viewModel.getWheelViewListener();
                        // read viewModel.noticeAdapter
                        viewModelNoticeAdapter = viewModel.getNoticeAdapter();
                        // read viewModel.refreshHandler
                        viewModelRefreshHandler = viewModel.getRefreshHandler();
                    }
            }
            // 0x279 is 0x201 plus bits 8, 16, 32 and 64, so a change to any of those four
            // presenter fields re-reads all four recycler inputs together.
            if ((dirtyFlags & 0x279L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.adapterListener
                        viewModelAdapterListener = viewModel.getTouchListener();
                        // read viewModel.spanCount
                        viewModelSpanCount = viewModel.getSpacing();
                        // read viewModel.decoration
                        viewModelDecorations = viewModel.getLayoutType();
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                    }
            }
            // 0x205 adds bit 4 for the notice listener and titles.
            if ((dirtyFlags & 0x205L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.noticeListener
                        viewModelNoticeListener = viewModel.getNoticeListener();
                        // read viewModel.noticeContents
                        viewModelNoticeContents = viewModel.getNoticeTitles();
                    }
            }
            if ((dirtyFlags & 0x383L) != 0) {
                
                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo = viewModel.getViewModel();
                    }
                    // Registering on each pass moves observation to whatever info model the
                    // presenter now returns; a null model stops observing slot 1.
                    updateRegistration(1, viewModelInfo);
                
                if ((dirtyFlags & 0x303L) != 0) {
                    
                            // read viewModel.info.verified
                            viewModelInfoTitleInfoVerifiedInt0ViewOVERLAYINVISIBLE = viewModelInfo != null ? viewModelInfo.isVerified() : false;
                    // A null info model counts as not verified.
                    if((dirtyFlags & 0x303L) != 0) {
                        if(viewModelInfoTitleInfoVerifiedInt0ViewOVERLAYINVISIBLE) {
                                dirtyFlags |= 2048L;
                        } else {
                                dirtyFlags |= 1024L;
                        }
                    }
                
                        // Verified hides the relative layout (GONE); not verified shows it
                        // (VISIBLE).
                        viewModelInfoTitleInfoVerifiedInt8VISIBLE0 = viewModelInfoTitleInfoVerifiedInt0ViewOVERLAYINVISIBLE ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // With a null info model the title stays null, and avatar visibility follows
                // StringUtils.isEmpty(null).
                if ((dirtyFlags & 0x283L) != 0) {
                    
                            if (viewModelInfo != null) {
                                // read viewModel.info.title
                                infoTitle = viewModelInfo.getTitle();
                            }
                            // read !StringUtils.isEmpty(viewModel.info.title)
                            stringUtilsJavaLangStringStringInfoTitle2 = !StringUtils.isEmpty(infoTitle);
                }
            }
        }
        if ((dirtyFlags & 0x205L) != 0) {
            
            CommonBindingAdapters.setTexts(this.bannerView, viewModelNoticeContents, viewModelNoticeListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            
            // The presenter itself, not the info model, is handed to the included binding under
            // 0x201.
            this.mHomeFragInfo.setInfo(viewModel);
            RecyclerBindings.setRefreshHandler(this.refreshLayout, viewModelRefreshHandler);
            CommonBindingAdapters.setWheelAdapter(this.wheelView, viewModelNoticeAdapter, viewModelWheelViewListener);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            
            // The avatar is visible only when the title is non-empty; the title is also the image
            // source, with home_default as both fallback drawables.
            CommonBindingAdapters.setVisible(this.mAvatarView, stringUtilsJavaLangStringStringInfoTitle2);
            CommonBindingAdapters.loadImage(this.mAvatarView, infoTitle, getDrawableFromResource(this.mAvatarView, R.drawable.home_default), getDrawableFromResource(this.mAvatarView, R.drawable.home_default), false);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            
            // The fixed alpha range and the click listener are applied only on a full refresh; the
            // handler looks up mViewModel when clicked.
            CommonBindingAdapters.setAlphaRange(this.mAvatarView, 0.0f, 0.3f);
            this.mActionText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x279L) != 0) {
            
            // The 0 and the null refresh handler are fixed arguments; the presenter's refresh
            // handler goes to refreshLayout instead.
            RecyclerBindings.setupRecyclerView(this.recyclerView, viewModelAdapter, viewModelSpanCount, viewModelDecorations, 0, viewModelAdapterListener, (RefreshHandler)null);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            
            this.mRelativeLayout.setVisibility(viewModelInfoTitleInfoVerifiedInt8VISIBLE0);
        }
        // Runs last so the child's pass sees the presenter passed by setInfo() earlier in this
        // pass.
        executeBindingsOn(this.mHomeFragInfo);
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        HomePresenter viewModel = mViewModel;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null presenter the click is ignored; otherwise it goes to onLoginClick().
        if (viewModelJavaLangObjectNull) {
            
            viewModel.onLoginClick(callbackArg_0);
        }
    }
    
    @NonNull
    public static HomeFragBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included,
        // throws.
        if ("layout/home_frag_0".equals(view.getTag())) {
            return new HomeFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    
    
}
