/*
 * Drives a layout of two clickable label views and a RecyclerView inside a PtrClassicFrameLayout
 * from a CurrencySellListVm. Four objects are observed: the presenter itself in slot 2, its
 * payLabel and limitLabel ObservableFields in slots 0 and 1, and the ObservableInt from
 * getLoadingState in slot 3. Their callbacks set bits in dirtyFlags, and executeBindings turns the
 * pending bits into a small set of re-reads and view updates, re-registering each child observable
 * whenever its branch runs. Clicks on the two labels return through _internalCallbackOnClick to
 * onLimitClick or onPayClick.
 */
package unnamed;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.views.PlaceholderLayout;
import com.rd.views.textView.DrawableWithContentTextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CurrencySellFragBinding extends ViewDataBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Text comes from presenter.limitLabel (bit 0x2); clicks go to onLimitClick.
     */
    @NonNull
    public final DrawableWithContentTextView limitView;
    @NonNull
    private final LinearLayout root;
    /**
     * Text comes from presenter.payLabel (bit 0x1); clicks go to onPayClick.
     */
    @NonNull
    private final DrawableWithContentTextView payView;
    /**
     * Receives the presenter's refresh handler whenever the presenter is set, notifies fieldId 0,
     * or everything is invalidated (mask 0x804).
     */
    @NonNull
    private final PtrClassicFrameLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    private final View.OnClickListener limitClickListener;
    @Nullable
    private final View.OnClickListener payClickListener;
    /**
     * Registered as observable slot 2 by setPresenter, so its property notifications arrive in
     * onChangePresenter.
     */
    @Nullable
    private CurrencySellListVm presenter;
    /**
     * Bit map: 0x1 pay label, 0x2 limit label, 0x4 presenter replaced or fully changed, 0x8
     * loading-state value, 0x10 to 0x400 field ids 48, 128, 129, 130, 172, 176 and 208, 0x800
     * everything.
     */
    private long dirtyFlags = -1L;

    public CurrencySellFragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.limitView = (DrawableWithContentTextView) bindings[1];
        this.limitView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.payView = (DrawableWithContentTextView) bindings[2];
        this.payView.setTag(null);
        this.refreshLayout = (PtrClassicFrameLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the limit view from the pay view.
        this.limitClickListener = new ClickHandler(this, 1);
        this.payClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is in every mask below, so one full pass re-reads every value and attaches the
            // click listeners.
            dirtyFlags = 0x800L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (240 == variableId) {
            setPresenter((CurrencySellListVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable CurrencySellListVm Presenter) {
        // Registration comes before the assignment; passing null removes the listener from the
        // previous presenter. Bit 0x4 is in every presenter-derived mask, so the next pass
        // re-reads all its values.
        updateRegistration(2, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterPayLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePresenterLimitLabel((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePresenter((CurrencySellListVm) object, fieldId);
            case 3:
                return onChangePresenterState((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterPayLabel(ObservableField<String> PresenterPayLabel, int fieldId) {
        // An ObservableField reports its own value change with fieldId 0, so any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterLimitLabel(ObservableField<String> PresenterLimitLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(CurrencySellListVm Presenter, int fieldId) {
        // fieldId 0 dirties every presenter-derived value. The other ids set one bit each; tracing
        // the masks, 48 only affects clipToPadding (0x814), 176 only the placeholder (0xa0c), and
        // 128, 129, 130, 172 and 208 redo the RecyclerView setup (0xde4). Unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 172) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 176) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterState(ObservableInt PresenterState, int fieldId) {
        // Bit 0x8 is only in mask 0xa0c, so a new loading-state value re-binds only the
        // placeholder.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so changes made during this pass are kept for the
            // next one.
            this.dirtyFlags = 0;
        }
        RefreshHandler presenterOnRefresh = null;
        ObservableField<String> presenterPayLabel = null;
        CurrencySellListVm presenter = this.presenter;
        String presenterPayLabelGet = null;
        RecyclerView.OnItemTouchListener presenterOnTouch = null;
        int presenterSpanCount = 0;
        int presenterSpacing = 0;
        String presenterLimitLabelGet = null;
        ObservableField<String> presenterLimitLabel = null;
        RecyclerView.Adapter presenterAdapter = null;
        PlaceholderLayout.PlaceholderListener presenterOnCreateViewHolder = null;
        ObservableInt presenterState = null;
        int presenterLayoutType = 0;
        boolean presenterRecyclerViewClipToPadding = false;
        int presenterStateGet = 0;

        if ((dirtyFlags & 0xfffL) != 0) {

                // All six RecyclerView inputs share one mask, so a change to any one of them
                // re-reads all six and calls setupRecyclerView again.
                if ((dirtyFlags & 0xde4L) != 0) {
                    if (presenter != null) {
                        // read presenter.onRefresh
                        presenterOnRefresh = presenter.getRefreshHandler();
                        // read presenter.onTouch
                        presenterOnTouch = presenter.getTouchListener();
                        // read presenter.spanCount
                        presenterSpacing = presenter.getSpacing();
                        // read presenter.padding
                        presenterSpanCount = presenter.getSpanCount();
                        // read presenter.horizontalSpacing
                        presenterLayoutType = presenter.getLayoutType();
                        // read presenter.adapter
                        presenterAdapter = presenter.getAdapter();
                        }
                }

                if ((dirtyFlags & 0x805L) != 0) {


                            if (presenter != null) {
                                // read presenter.payLabel
                                presenterPayLabel = presenter.payLabel;
                                }
                    // Moves the slot 0 listener to whatever payLabel field the presenter holds
                    // now, or clears it if that field or the presenter is null; a null field binds
                    // null text.
                    updateRegistration(0, presenterPayLabel);
                    if (presenterPayLabel != null) {
                        presenterPayLabelGet = presenterPayLabel.get();
                    }
                                }
                if ((dirtyFlags & 0x806L) != 0) {


                            if (presenter != null) {
                                // read presenter.limitLabel
                                presenterLimitLabel = presenter.limitLabel;
                                }
                    // Same re-registration as for slot 0, applied to the limit label in slot 1.
                    updateRegistration(1, presenterLimitLabel);
                    if (presenterLimitLabel != null) {
                        presenterLimitLabelGet = presenterLimitLabel.get();
                    }
                                }
                if ((dirtyFlags & 0xa0cL) != 0) {


                            if (presenter != null) {
                                // read presenter.state
                                presenterState = presenter.getLoadingState();
                                // read presenter.onCreateViewHolder
                                presenterOnCreateViewHolder = presenter.getPlaceholderListener();
                                }
                    // The loading state is a getter result, so it is re-registered whenever this
                    // branch runs; a null state binds 0 as the value.
                    updateRegistration(3, presenterState);

                    if (presenterState != null) {
                        // read presenter.state.get()
                        presenterStateGet = presenterState.get();
                    }
                                }
                if ((dirtyFlags & 0x814L) != 0) {


                            if (presenter != null) {
                                // read presenter.recyclerViewClipToPadding
                                presenterRecyclerViewClipToPadding = presenter.isClipToPadding();
                                }
                        }
                    }
        // Click listeners are set only on a full invalidate; the handlers read presenter at click
        // time, so replacing the presenter needs no new listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            this.limitView.setOnClickListener(limitClickListener);
            this.payView.setOnClickListener(payClickListener);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            TextViewBindingAdapter.setText(this.limitView, presenterLimitLabelGet);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.payView, presenterPayLabelGet);
        }
        // Every bit of 0x804 is also in 0xde4, so the refresh handler read above is current
        // whenever this runs.
        if ((dirtyFlags & 0x804L) != 0) {
            RecyclerBindings.setRefreshHandler(this.refreshLayout, presenterOnRefresh);
        }
        if ((dirtyFlags & 0x814L) != 0) {
            this.recyclerView.setClipToPadding(presenterRecyclerViewClipToPadding);
        }
        if ((dirtyFlags & 0xde4L) != 0) {
            RecyclerBindings.setupRecyclerView(this.recyclerView, presenterAdapter, presenterSpacing, presenterLayoutType, presenterSpanCount, presenterOnTouch, presenterOnRefresh);
        }
        if ((dirtyFlags & 0xa0cL) != 0) {
            // Example: a presenter notification with field id 176 sets 0x200; of the view masks
            // only 0xa0c contains it, so the state and placeholder listener are re-read and only
            // setPlaceholder runs.
            RecyclerBindings.setPlaceholder(this.recyclerView, presenterStateGet, presenterOnCreateViewHolder);
        }
        }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Any other sourceId falls through the switch and the click is ignored; a null presenter
        // also drops the click.
        switch(sourceId) {
            case 1:
        {
            CurrencySellListVm presenter = this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.onLimitClick(callbackArg_0);
            }
            break;
        }
        case 2:
        {
            CurrencySellListVm presenter = this.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {


                presenter.onPayClick(callbackArg_0);
            }
            break;
        }
    }
    }
    @NonNull
    public static CurrencySellFragBinding bind(@NonNull View root, @Nullable DataBindingComponent component) {

        // A null or different tag fails equals, so the method throws with the tag it found.
        if ("layout/currency_sell_frag_0".equals(root.getTag())) {
            return new CurrencySellFragBinding(component, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }
}
