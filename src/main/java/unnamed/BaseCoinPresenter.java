package unnamed;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Bindable state of the coin-to-coin trade screen's two lists: the paged list of current entrusts
 * (the page's own list, with its pager and refresh handler) and the depth book beside the form.
 */
public class BaseCoinPresenter extends BaseListPage {

    private BaseQuickAdapter depthAdapter;
    private RecyclerView.OnItemTouchListener depthTouchListener;
    private int depthLayoutType = -1;
    private int depthSpanCount;

    /**
     * The depth book is a list of spanCount columns.
     */
    public void initDepthList(int spanCount) {
        this.depthSpanCount = spanCount;
        notifyChange();
    }

    public BaseQuickAdapter getDepthAdapter() {
        return depthAdapter;
    }

    public void setDepthAdapter(BaseQuickAdapter depthAdapter) {
        this.depthAdapter = depthAdapter;
        notifyChange();
    }

    public RecyclerView.OnItemTouchListener getDepthTouchListener() {
        return depthTouchListener;
    }

    /**
     * Clicks on views inside a depth row (OnItemChildClickListener).
     */
    public void setDepthItemChildClickListener(RecyclerView.OnItemTouchListener depthTouchListener) {
        this.depthTouchListener = depthTouchListener;
        notifyChange();
    }

    public int getDepthLayoutType() {
        return depthLayoutType;
    }

    public int getDepthSpanCount() {
        return depthSpanCount;
    }
}
