package unnamed;

import android.databinding.BaseObservable;
import android.databinding.ObservableInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.views.PlaceholderLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Bindable state of a pull-to-refresh list screen: adapter, touch listener, refresh handler, the
 * three layout ints of the list (spacing, layout type, span count), the placeholder state and the
 * pager that tracks which page is being loaded.
 */
public class BaseListPage extends BaseObservable {

    private BaseQuickAdapter adapter;
    private RecyclerView.OnItemTouchListener touchListener;
    private RefreshHandler refreshHandler;
    private int spacing;
    private int layoutType = -1;
    private int spanCount;
    /**
     * Placeholder state (PlaceholderLayout: 0 content, 1 empty, 2 loading, 3 error; lists also use
     * 5 and 6 for empty).
     */
    private final ObservableInt loadingState = new ObservableInt(PlaceholderLayout.STATE_CONTENT);
    private final Pager pager = new Pager();

    /**
     * What the list binding calls: a pull first resets the pager, then reaches the screen's own
     * handler; end-of-list goes to that handler, which pages on with Pager.loadMore.
     */
    private final RefreshHandler pagedHandler = new RefreshHandler() {
        @Override
        public void onRefresh(PtrFrameLayout frame) {
            pager.refreshLayout = frame;
            pager.reset();
            if (adapter != null) {
                adapter.setEnableLoadMore(true);
            }
            if (refreshHandler != null) {
                refreshHandler.onRefresh(frame);
            }
        }

        @Override
        public void onLoadMore(BaseQuickAdapter adapter) {
            if (refreshHandler != null) {
                refreshHandler.onLoadMore(adapter);
            }
        }

        @Override
        public void onRetry() {
            if (refreshHandler != null) {
                refreshHandler.onRetry();
            }
        }

        @Override
        public void onFirstLoad() {
            if (!pager.requested) {
                onRetry();
            }
        }
    };

    private final PlaceholderLayout.PlaceholderListener placeholderListener = new PlaceholderLayout.PlaceholderListener() {
        @Override
        public void onRetry(View view) {
            pager.refresh();
        }
    };

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        notifyChange();
    }

    public RecyclerView.OnItemTouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Item clicks (OnItemClickListener) and item child clicks (OnItemChildClickListener) alike.
     */
    public void setTouchListener(RecyclerView.OnItemTouchListener touchListener) {
        this.touchListener = touchListener;
        notifyChange();
    }

    public RefreshHandler getRefreshHandler() {
        return pagedHandler;
    }

    public void setRefreshHandler(RefreshHandler refreshHandler) {
        this.refreshHandler = refreshHandler;
        notifyChange();
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        notifyChange();
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        notifyChange();
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        notifyChange();
    }

    public boolean isClipToPadding() {
        return true;
    }

    public ObservableInt getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(int state) {
        loadingState.set(state);
    }

    public PlaceholderLayout.PlaceholderListener getPlaceholderListener() {
        return placeholderListener;
    }

    public Pager getPager() {
        return pager;
    }

    /**
     * The first page number (1 unless set).
     */
    public void setStartPage(int startPage) {
        pager.startPage = startPage;
        pager.reset();
    }

    /**
     * A pull-to-refresh began on frame: back to the first page, which is then loaded.
     */
    public void startRefresh(PtrFrameLayout frame) {
        pager.refreshLayout = frame;
        pager.refresh();
    }

    /**
     * Which page of the list is loaded next, and the end of a load (pull header, load-more,
     * placeholder). Page numbers live in its PageInfo, which list requests send as is.
     */
    public class Pager {

        private final PageInfo pageInfo = new PageInfo();
        private int startPage = 1;
        private PtrFrameLayout refreshLayout;
        /**
         * Set once a request of the list has gone out (ApiCallback), so the binding's first load
         * does not ask for the page again.
         */
        private boolean requested;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public int getCurrentPage() {
            return pageInfo.getCurrent();
        }

        /**
         * True while the page being loaded is the first one, whose rows replace the list.
         */
        public boolean isFirstPage() {
            return pageInfo.getCurrent() == startPage;
        }

        public void setRequested() {
            requested = true;
        }

        /**
         * Back to the first page without loading.
         */
        public void reset() {
            pageInfo.setCurrent(startPage);
        }

        /**
         * Back to the first page, then loads it through the refresh handler's onRetry.
         */
        public void refresh() {
            reset();
            pagedHandler.onRetry();
        }

        /**
         * On to the next page, then loads it through the refresh handler's onRetry.
         */
        public void loadMore() {
            pageInfo.setCurrent(pageInfo.getCurrent() + 1);
            pagedHandler.onRetry();
        }

        /**
         * Ends a load: closes the pull header and sets the placeholder of a first page (content,
         * empty, or error); lets the adapter ask for more unless the page came back empty. A failed
         * later page is asked for again next time.
         */
        public void finish(boolean succeeded, boolean empty) {
            if (refreshLayout != null) {
                refreshLayout.refreshComplete();
            }
            if (isFirstPage()) {
                loadingState.set(!succeeded ? PlaceholderLayout.STATE_ERROR
                        : empty ? PlaceholderLayout.STATE_EMPTY : PlaceholderLayout.STATE_CONTENT);
            } else if (!succeeded) {
                pageInfo.setCurrent(pageInfo.getCurrent() - 1);
            }
            if (adapter != null) {
                if (succeeded && empty) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }
    }
}
