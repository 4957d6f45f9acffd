/*
 * Shows the user's withdrawal records as a paged pull-to-refresh list built on BaseListPage. The
 * constructor wires up the adapter, the copy buttons and the refresh handler. Refresh and retry
 * both call loadExtractLog, which requests the pager's current page and hands the orders to
 * bindLogs. bindLogs turns each order into a row item in the shared items list, which the adapter
 * and the click handler both read.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawRecordPresenter extends BaseListPage {
    /**
     * Backing list handed to the adapter. It is assigned once and then filled in place, so the
     * adapter keeps seeing the same list.
     */
    private List<WithdrawItem> items;

    public WithdrawRecordPresenter() {
        initList();
    }

    public void loadExtractLog() {
        Call<ApiResponse<PageResult<ExtractOrder>>> call = RetrofitClient.getService(WalletService.class)
                .extractLog(getPager().getPageInfo());
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<PageResult<ExtractOrder>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<ExtractOrder>>> call, Response<ApiResponse<PageResult<ExtractOrder>>> response) {
                bindLogs(response.body().getData().getList());
            }
        });
    }

    /**
     * On the first page, existing rows are cleared before the new ones are added; later pages
     * append. An empty first page shows the empty view instead of rows.
     */
    private void bindLogs(List<ExtractOrder> list) {
        // 0 shows the content, 5 the empty view
        setLoadingState(0);
        if (getPager().isFirstPage()) {
            if (list.size() == 0) {
                setLoadingState(5);
                return;
            }
            items.clear();
        }
        // Each order's fields are copied into a new row item; any field not copied here stays
        // unset on the item.
        for (int i = 0; i < list.size(); i++) {
            WithdrawItem item = new WithdrawItem();
            ExtractOrder order = list.get(i);
            item.setExtractNum(order.getExtractNum());
            item.setExtractTime(order.getExtractTime());
            item.setCurrencyName(order.getCurrencyName());
            item.setExtractSite(order.getExtractSite());
            item.setId(order.getId());
            item.setServiceCharge(order.getServiceCharge());
            item.setState(order.getState());
            item.setTxhash(order.getTxhash());
            item.setExtractNumStr(order.getExtractNumStr());
            items.add(item);
        }
        // One full refresh after the whole page is added, rather than one per row.
        getAdapter().notifyDataSetChanged();
    }

    private void initList() {
        items = new ArrayList<>();

        // Rows without spacing. The adapter has no header, so an adapter position equals an index
        // into items, which onItemChildClick relies on.
        setSpacing(0);
        setAdapter(new BaseItemAdapter(R.layout.withdraw_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem((BindingViewHolder) helper, (WithdrawItem) item);
            }

            protected void bindItem(BindingViewHolder helper, WithdrawItem item) {
                ViewDataBinding binding = helper.getBinding();
                // Binds the row to the layout variable with id 127 and registers both copy buttons
                // for child-click callbacks. The bindings are executed now, so the row is filled
                // before it is drawn.
                binding.setVariable(127, item);
                helper.addOnClickListener(R.id.tv_copy_hash);
                helper.addOnClickListener(R.id.tv_copy_receive);
                binding.executePendingBindings();
            }
        });
        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Calls the parent handler first, then reads the row by position and copies either
                // its hash or its receiving address, depending on the tapped view.
                super.onItemChildClick(adapter, view, position);

                WithdrawItem entry = items.get(position);
                switch (view.getId()) {
                    case R.id.tv_copy_hash:
                        AndroidUtils.copyToClipboard(entry.getTxhash());
                        ToastUtils.show(R.string.copy_success);
                        break;
                    case R.id.tv_copy_receive:
                        AndroidUtils.copyToClipboard(entry.getExtractSite());
                        ToastUtils.show(R.string.copy_success);
                        break;
                }
            }
        });

        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Pull-to-refresh and retry both reload through loadExtractLog, with whatever page
                // the pager holds.
                loadExtractLog();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {

            }

            @Override
            public void onRetry() {
                loadExtractLog();
            }
        });
    }
}
