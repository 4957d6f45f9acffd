/*
 * Backs a list of trade orders filtered by a status and a currency, both fixed at construction. A
 * refresh through the pager and a retry both end in loadOrders. loadOrders sends the pager's
 * current page and maps each returned record into orderList, the adapter's backing list. Load-more
 * does nothing. Tapping a row opens the order detail screen with that row's order id.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencyOrderListVm extends BaseListPage {
    /**
     * Passed in as ser and sent unchanged as the status filter on every request.
     */
    private String status;
    private String currencyId;

    private List<TradeOrderRow> orderList;

    public CurrencyOrderListVm(String ser, String currencyId) {
        this.currencyId = currencyId;
        this.status = ser;

        orderList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        setSpacing(0);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout layout) {
                // The pull indicator is closed at once, before the refresh starts, and not when
                // data arrives.
                layout.refreshComplete();
                startRefresh(layout);
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRetry() {
                // Retry reuses the pager's current page without resetting it.
                loadOrders();
            }
        });
        setAdapter(new BaseItemAdapter<TradeOrderRow>(R.layout.currency_order_item, orderList) {
            @Override
            protected void convert(BaseViewHolder holder, TradeOrderRow item) {
                ((BindingViewHolder) holder).getBinding().setVariable(127, item);
            }
        });
        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes orderList directly, which matches the adapter because both
                // share the same list.
                ARouter.getInstance().build("/factory/currency/OrderDetailAct")
                        .withString("id", orderList.get(position).getOrderId())
                        .navigation();
            }
        });
    }

    private void loadOrders() {
        CurrencyService service = RetrofitClient.getService(CurrencyService.class);
        // The page number is read from the pager at the moment of the call.
        service.getListedTransactionOrder(currencyId, status, getPager().getCurrentPage()).enqueue(new ApiCallback<ApiResponse<PageResult<TransactionRecord2>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<TransactionRecord2>>> call, Response<ApiResponse<PageResult<TransactionRecord2>>> response) {
                fillOrders(response.body().getData().getList());
            }
        });

    }

    private void fillOrders(List<TransactionRecord2> list) {
        if (list == null || list.size() == 0) {
            // An empty first page clears the rows and sets loading state 1. An empty later page
            // leaves the rows as they are.
            if (getPager().isFirstPage()) {
                orderList.clear();
                getAdapter().notifyDataSetChanged();
                setLoadingState(1);
            }
        } else {
            // The first page replaces the rows; later pages append to them.
            if (getPager().isFirstPage()) {
                orderList.clear();
            }
            setLoadingState(0);

            for (TransactionRecord2 item : list) {
                TradeOrderRow tradeOrderRow = new TradeOrderRow();
                tradeOrderRow.setOrderId(item.getId()); // id

                tradeOrderRow.setFiatName(item.getCurrencyName());
                // Fields pair as written: the deal time goes to setOrdinalNo, the order state to
                // setFee and the state text to setAmount.
                tradeOrderRow.setOrdinalNo(item.getDealTime());

                tradeOrderRow.setFee(item.getOrderState());
                tradeOrderRow.setAmount(item.getStateStr());
                tradeOrderRow.setPrice(item.getTotalAmount()); // 成交总额 totalAmount

                tradeOrderRow.setCoinName(item.getTranOpposite()); // 交易对手户名 tranOpposite
                tradeOrderRow.setChannel(item.getTransactionTime()); // 交易时间 transactionTime
                tradeOrderRow.setSortTag(item.getTranType()); // 交易类型 tranType
                // getTranTypeState feeds setDirection, next to the transaction type stored as the
                // sort tag.
                tradeOrderRow.setDirection(item.getTranTypeState());
                orderList.add(tradeOrderRow);
            }
            // A single notify after the loop redraws all appended rows at once.
            getAdapter().notifyDataSetChanged();
        }
    }
}
