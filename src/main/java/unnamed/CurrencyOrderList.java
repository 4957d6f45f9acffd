/*
 * Shows one currency's listed trade orders in a paged list and lets a row be revoked. The handler
 * set in setupListeners routes refresh to startRefresh and retry to loadOrders. loadOrders fetches
 * the pager's current page for currencyId and hands the rows to bindOrders, which rebuilds or
 * extends the orders list that the adapter shows. Tapping a row's cancel button first requests a
 * verification for AppConstants.fbTransaction; on success it opens the revoke route with the
 * response's code and verification, the order id and a tips text. setCurrencyId switches currency
 * by refreshing the pager.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 交易订单列表
 */
public class CurrencyOrderList extends BaseListPage {
    private List<TradeOrderItem> orders;
    private String               currencyId;

    public CurrencyOrderList(String currencyId) {
        // orders is created before setupListeners because setAdapter there is given this very
        // list; bindOrders later edits it in place and then calls notifyDataSetChanged.
        this.currencyId = currencyId;
        orders = new ArrayList<>();
        setupListeners();
    }


    private void setupListeners() {
        setSpacing(0);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                startRefresh(frame);
            }

            // Does nothing, so a load-more event fetches no further page here.
            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {

            }

            @Override
            public void onRetry() {
                // Each request reads the current page index from the pager through loadOrders.
                // Only a logged-in user has orders; logged out, the load ends at once, empty.
                if (LoginSession.isLoggedIn()) {
                    loadOrders();
                } else {
                    getPager().finish(true, true);
                }
            }
        });
        setAdapter(new BaseItemAdapter(R.layout.currency_transaction_order_item, orders) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bind(((BindingViewHolder) helper), (TradeOrderItem) item);
            }

            protected void bind(BindingViewHolder holder, TradeOrderItem item) {
                // Registers the cancel button for child clicks; the OnItemChildClickListener set
                // below receives only clicks on views registered this way.
                holder.addOnClickListener(R.id.transition_order_item_cancel_btn);
                holder.getBinding().setVariable(127, item);
            }
        });
        setTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tips text is formatted with the row's avatarUrl and updateTime, which
                // bindOrders filled from the detail's withdrawableStr and freezeNumber. position
                // indexes orders directly, so it holds only while orders is the adapter's data.
                String tips = AppContext.getString(R.string.currency_transaction_order_revoke_tips, orders.get(position).getAvatarUrl(), orders.get(position).getUpdateTime());
                revokeOrder(tips, orders.get(position).getOrderId());
            }
        });
    }

    /**
     * 获取订单类容
     */
    public void loadOrders() {
        final Call<ApiResponse<PageResult<OrderDetail2>>> getListedOrder = RetrofitClient.getService(CurrencyService.class).getListedOrder(currencyId, getPager().getCurrentPage());
        // The callback is built with the pager here, but without it in revokeOrder; onSuccess
        // itself only hands the page's list to bindOrders.
        getListedOrder.enqueue(new ApiCallback<ApiResponse<PageResult<OrderDetail2>>>(getPager()) {
                @Override
                public void onSuccess(Call<ApiResponse<PageResult<OrderDetail2>>> call, Response<ApiResponse<PageResult<OrderDetail2>>> response) {
                    bindOrders(response.body().getData().getList());
                }
            });
    }


    /**
     * 打开撤销订单页
     *
     * @param orderId 订单Id
     */
    private void revokeOrder(final String tips, final String orderId) {
        // The revoke screen opens only after this request succeeds, because its code and
        // verification extras come from the response's data.
        final Call<ApiResponse<VerificationResult>> doVerification = RetrofitClient.getService(UserService.class).doVerification(AppConstants.fbTransaction);
        doVerification.enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
                @Override
                public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {
                    ARouter.getInstance().build("/factory/currency/RevokeOrderAct")
                                .withString("code", response.body().getData().getCode())
                                .withString("verification", response.body().getData().getVerification())
                                .withString("id", orderId)
                                .withString("tips", tips)
                                .navigation();
                }
            });

    }

    private void bindOrders(List<OrderDetail2> entities) {
        // A null or empty page clears the rows and sets loading state 1 only on the first page; an
        // empty later page returns at once and keeps the rows already shown.
        if (entities == null || entities.size() == 0) {
            if (getPager().isFirstPage()) {
                orders.clear();
                getAdapter().notifyDataSetChanged();
                setLoadingState(1);
            }
            return;
        }

        // The first page replaces the rows and later pages append. Example: page one with 10 rows,
        // then page two with 5, gives 15 rows.
        if (getPager().isFirstPage()) {
            orders.clear();
        }

        for (OrderDetail2 detail : entities) {
            // Each detail becomes one TradeOrderItem, with detail getters mapped onto item setters
            // exactly as paired below; the row layout and the revoke tips read these item fields.
            TradeOrderItem item = new TradeOrderItem();
            item.setCoinIcon(detail.getCurrencyId());
            item.setUserName(detail.getCurrencyName());
            item.setPayMethod(detail.getDealNumStr());
            item.setFiatAmount(detail.getGuadanNumber());
            item.setUnitPrice(detail.getGuadanPrice());
            item.setOrderId(detail.getId());
            item.setCoinName(detail.getOrderNo());
            item.setStatus(detail.getOrderState());
            item.setDirection(detail.getOrderType());
            item.setTotalAmount(detail.getPriceMax());
            item.setCoinAmount(detail.getPriceMin());
            item.setStatusText(detail.getOrderStateStr());
            item.setCreateTime(detail.getGuadanTime());
            item.setRemark(detail.getCancelNumber());
            item.setUpdateTime(detail.getFreezeNumber());
            item.setAvatarUrl(detail.getWithdrawableStr());
            orders.add(item);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Refreshing the pager makes the new currency start at the first page, so bindOrders drops the
     * previous currency's rows (loaded only when logged in).
     */
    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
        getPager().refresh();
    }
}
