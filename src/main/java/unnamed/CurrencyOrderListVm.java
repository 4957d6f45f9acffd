package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists orders filtered by status and currency. Load more does nothing, so only the page the
 * refresh helper reports is fetched.
 */
public class CurrencyOrderListVm extends BaseListPage {
    private String status;
    private String currencyId;

    private List<TradeOrderRow> orderList;

    /**
     * ser is kept as the status value sent with every order query.
     */
    public CurrencyOrderListVm(String ser, String currencyId) {
        this.currencyId = currencyId;
        this.status = ser;

        orderList = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        setListMode(0);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onPullRefresh(PtrFrameLayout layout) {
                layout.d();
                startRefresh(layout);
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void loadData() {
                loadOrders();
            }
        });
        setAdapter(new BaseItemAdapter<TradeOrderRow>(R.layout.currency_order_item, orderList) {
            @Override
            protected void convert(BindingViewHolder holder, TradeOrderRow item) {
                holder.getBinding().setVariable(127, item);
            }
        });
        setOnItemClickListener(new SimpleItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the order detail by the row's order id.
                Router.create().path("/factory/currency/OrderDetailAct")
                        .withString("id", orderList.get(position).getOrderId())
                        .navigate();
            }
        });
    }

    private void loadOrders() {
        CurrencyService service = RetrofitClient.getService(CurrencyService.class);
        // The page number comes from the refresh helper at call time.
        service.getListedTransactionOrder(currencyId, status, getRefreshHelper().getCurrentPage()).enqueue(new ApiCallback<ApiResponse<PageResult<TransactionRecord2>>>(getRefreshHelper()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<TransactionRecord2>>> call, Response<ApiResponse<PageResult<TransactionRecord2>>> response) {
                fillOrders(response.body().getData().getList());
            }
        });

    }

    /**
     * A refresh replaces the rows and any other load appends. An empty result clears the rows and
     * sets the empty state only while refreshing.
     */
    private void fillOrders(List<TransactionRecord2> list) {
        if (list == null || list.size() == 0) {
            if (getRefreshHelper().isRefreshing()) {
                orderList.clear();
                setEmptyState(1);
            }
        } else {
            if (getRefreshHelper().isRefreshing()) {
                orderList.clear();
            }
            setEmptyState(0);

            for (TransactionRecord2 item : list) {
                TradeOrderRow tradeOrderRow = new TradeOrderRow();
                // Setter names differ from the record fields, and this mapping decides what each
                // row holds.
                tradeOrderRow.setOrderId(item.getId()); // id

                tradeOrderRow.setFiatName(item.getCurrencyName());
                tradeOrderRow.setOrdinalNo(item.getDealTime());

                tradeOrderRow.setFee(item.getOrderState());
                tradeOrderRow.setAmount(item.getStateStr());
                tradeOrderRow.setPrice(item.getTotalAmount()); // 成交总额 totalAmount

                tradeOrderRow.setCoinName(item.getTranOpposite()); // 交易对手户名 tranOpposite
                tradeOrderRow.setChannel(item.getTransactionTime()); // 交易时间 transactionTime
                tradeOrderRow.setSortTag(item.getTranType()); // 交易类型 tranType
                tradeOrderRow.setDirection(item.getTranTypeState());
                orderList.add(tradeOrderRow);
            }
            getAdapter().notifyDataSetChanged();
        }
    }
}
