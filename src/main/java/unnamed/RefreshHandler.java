package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * What a list does when it is pulled down, scrolled to its end, or asked to load its current page
 * (first load, placeholder retry, pager refresh / load-more).
 */
public interface RefreshHandler {

    void onRefresh(PtrFrameLayout frame);

    void onLoadMore(BaseQuickAdapter adapter);

    void onRetry();

    /**
     * The list binding's first load, once the list shows: the current page (BaseListPage leaves it
     * out where the screen has already asked for a page itself).
     */
    default void onFirstLoad() {
        onRetry();
    }
}
