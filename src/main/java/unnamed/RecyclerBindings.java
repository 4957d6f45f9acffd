package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.szzc.R;
import com.rd.views.PlaceholderLayout;
import com.rd.views.recyclerView.SpacingItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding adapters of the lists: layout, adapter, item spacing and touch listener of a RecyclerView, the pull-to-refresh
 * frame around it, and the placeholder shown while it has no content.
 */
public class RecyclerBindings {

    /** Layout type of a grid; any other value is a vertical list. */
    public static final int LAYOUT_GRID = 3;

    /**
     * Sets the item spacing in dp (0 keeps the spacing as it is), the layout manager (by layoutType: a grid of
     * spanCount columns or a vertical list), the touch listener and the adapter; a BaseQuickAdapter
     * given a refresh handler asks it for the next page when its last row shows.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter, int spacing,
                                         int layoutType, int spanCount, RecyclerView.OnItemTouchListener touchListener,
                                         final RefreshHandler refreshHandler) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (layoutType == LAYOUT_GRID) {
            int span = Math.max(1, spanCount);
            if (!(manager instanceof GridLayoutManager) || ((GridLayoutManager) manager).getSpanCount() != span) {
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), span));
            }
        } else {
            if (!(manager instanceof LinearLayoutManager) || manager instanceof GridLayoutManager
                    || ((LinearLayoutManager) manager).getOrientation() != LinearLayoutManager.VERTICAL) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            }
        }
        if (spacing > 0) {
            setItemSpacing(recyclerView, spacing);
        }
        Object oldListener = recyclerView.getTag(R.id.adapter_touch_listener);
        if (oldListener != touchListener) {
            if (oldListener != null) {
                recyclerView.removeOnItemTouchListener((RecyclerView.OnItemTouchListener) oldListener);
            }
            if (touchListener != null) {
                recyclerView.addOnItemTouchListener(touchListener);
            }
            recyclerView.setTag(R.id.adapter_touch_listener, touchListener);
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
            if (adapter instanceof BaseQuickAdapter && refreshHandler != null) {
                final BaseQuickAdapter quickAdapter = (BaseQuickAdapter) adapter;
                quickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        refreshHandler.onLoadMore(quickAdapter);
                    }
                }, recyclerView);
            }
        }
    }

    /**
     * A pull refreshes through the handler. A new handler also makes the list's first load (onFirstLoad), once the
     * frame shows. Without a handler the frame cannot be pulled.
     */
    public static void setRefreshHandler(final PtrFrameLayout refreshLayout, final RefreshHandler refreshHandler) {
        if (refreshLayout.getTag(R.id.adapter_refresh_handler) == refreshHandler) {
            return;
        }
        refreshLayout.setTag(R.id.adapter_refresh_handler, refreshHandler);
        refreshLayout.setEnabled(refreshHandler != null);
        if (refreshHandler == null) {
            return;
        }
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshHandler.onRefresh(frame);
            }
        });
        // The first load waits until the list is on screen (not a pager's page beside the shown one, nor a hidden tab):
        // a screen that loads its list itself, as it shows, has asked by then.
        refreshLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (refreshLayout.isShown() && refreshLayout.getGlobalVisibleRect(new Rect())) {
                    refreshLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    refreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshHandler.onFirstLoad();
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * Shows the list's placeholder in the given state (PlaceholderLayout.setState) over the list, or over the
     * pull-to-refresh frame holding it; a retry on it goes to the listener. The placeholder is a PlaceholderLayout
     * beside the list in the layout, else one put over it the first time one is needed.
     */
    public static void setPlaceholder(RecyclerView recyclerView, int state, PlaceholderLayout.PlaceholderListener listener) {
        View target = recyclerView.getParent() instanceof PtrFrameLayout ? (View) recyclerView.getParent() : recyclerView;
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup host = (ViewGroup) target.getParent();
        PlaceholderLayout placeholder = null;
        for (int i = 0; i < host.getChildCount() && placeholder == null; i++) {
            if (host.getChildAt(i) instanceof PlaceholderLayout) {
                placeholder = (PlaceholderLayout) host.getChildAt(i);
            }
        }
        if (placeholder == null) {
            if (state == PlaceholderLayout.STATE_CONTENT || state == View.INVISIBLE) {
                return;
            }
            placeholder = new PlaceholderLayout(recyclerView.getContext());
            if (host instanceof FrameLayout) {
                host.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                // The list and its placeholder share a frame that takes the list's place.
                int index = host.indexOfChild(target);
                ViewGroup.LayoutParams params = target.getLayoutParams();
                host.removeViewAt(index);
                FrameLayout frame = new FrameLayout(recyclerView.getContext());
                frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                frame.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                host.addView(frame, index, params);
            }
        }
        placeholder.setPlaceholderListener(listener);
        placeholder.setState(state);
    }

    /** Leaves spacing dp between neighbouring items; 0 or less removes the spacing. */
    public static void setItemSpacing(RecyclerView recyclerView, int spacing) {
        SpacingItemDecoration decoration = null;
        for (int i = 0; i < recyclerView.getItemDecorationCount() && decoration == null; i++) {
            if (recyclerView.getItemDecorationAt(i) instanceof SpacingItemDecoration) {
                decoration = (SpacingItemDecoration) recyclerView.getItemDecorationAt(i);
            }
        }
        if (spacing <= 0) {
            if (decoration != null) {
                recyclerView.removeItemDecoration(decoration);
            }
            return;
        }
        if (decoration == null) {
            // The decoration's HORIZONTAL puts the gap below each item, as a vertical list needs.
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            boolean horizontalList = manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                    && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
            decoration = new SpacingItemDecoration(horizontalList ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
            recyclerView.addItemDecoration(decoration);
        }
        decoration.setSpacing(Math.round(spacing * recyclerView.getResources().getDisplayMetrics().density));
        recyclerView.invalidateItemDecorations();
    }

    public static void setItemViewCacheSize(RecyclerView recyclerView, int size) {
        recyclerView.setItemViewCacheSize(size);
    }
}
