/*
 * Backs a paged list of buy offers for one currency, with limit and payment filters chosen from a
 * drop-down popup. All query parameters live in request. Filter and currency changes edit it,
 * reset its page to 1 and ask the pager to refresh, while retry copies the pager's page into it
 * before loadBuyOrSellList sends it. Each response sets needFbValidate and is mapped into
 * itemList, the adapter's backing list. Tapping a row requires a login; it then either shows a
 * toast or, when the server's flag allows, checks auth and opens the confirm-buy screen.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.databinding.ObservableField;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class CurrencyBuyListVm extends BaseListPage {
    /**
     * Overwritten by every list response. While it is false, tapping a row only shows a toast that
     * names the row's currency.
     */
    public boolean needFbValidate;

    /**
     * Texts on the two filter buttons. They start at the "all" strings and then follow the chosen
     * option.
     */
    public ObservableField<String> limitLabel = new ObservableField<>(AppContext.getString(R.string.currency_all_limit));
    public ObservableField<String> payLabel = new ObservableField<>(AppContext.getString(R.string.currency_all_option));

    private CurrencyLimitPopup filterPopup = new CurrencyLimitPopup();

    /**
     * Public query state, built with page 1 and the fixed strings "10", "10", "10".
     * CurrencySellListVm builds the same object with "20" as the fourth argument.
     */
    public OrderQuery2 request;

    private List<BuySellItem> itemList = new ArrayList<>();

    public CurrencyBuyListVm(String currencyId) {
        request = new OrderQuery2(currencyId, 1, "10", "10", "10");
        initViews();
    }

    private void initViews() {
        filterPopup.setListener(new CurrencyLimitPopup.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int which, int position) {
                // A which of 0 means the limit list; any other value means the payment list. Each
                // label array and its value array are indexed by the same position, so they must
                // keep the same order and length. For example, position 2 shows entry 2 of
                // currency_limit_types and sends entry 2 of currency_limit_types_values.
                if (which == 0) {
                    limitLabel.set(AppContext.getContext().getResources().getStringArray(R.array.currency_limit_types)[position]);
                    request.setLimitPrice(AppContext.getContext().getResources().getStringArray(R.array.currency_limit_types_values)[position]);
                } else {
                    payLabel.set(AppContext.getContext().getResources().getStringArray(R.array.currency_pay_types)[position]);
                    request.setPayment(AppContext.getContext().getResources().getStringArray(R.array.currency_pay_types_values)[position]);
                }
                // The page goes back to 1 so that the query sent next asks for the first page with
                // the new filter, and only then is the pager refreshed.
                request.setCurrentPage(1);
                getPager().refresh();
            }
        });


        setSpacing(0);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout layout) {
                startRefresh(layout);
            }

            @Override
            public void onRetry() {
                // Retry resends whatever page the pager is on, which keeps request in step with
                // the pager.
                request.setCurrentPage(getPager().getCurrentPage());
                loadBuyOrSellList();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter quickAdapter) {
               // Load-more only advances the pager; request is not edited here.
               getPager().loadMore();
            }
        });
        setAdapter(new BaseItemAdapter<BuySellItem>(R.layout.currency_sell_buy_item, itemList) {
            @Override
            protected void convert(BaseViewHolder holder, BuySellItem item) {
                ((BindingViewHolder) holder).getBinding().setVariable(127, item);
            }
        });
        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A logged-out tap opens the login screen and stops there.
                if (!LoginSession.isLoggedIn()) {
                    ARouter.getInstance().build("/factory/user/login")
                            .navigation();
                    return;
                }

                if (!needFbValidate) {
                    // When the last response disallowed the deal, the toast names the row's
                    // currency through getNote, which holds getCurrencyName.
                    ToastUtils.show(AppContext.getString(R.string.currency_buy_sell_validate_tips, itemList.get(position).getNote()));
                } else {
                    openConfirmBuy(itemList.get(position).getItemId());
                }
            }
        });
    }

    public void onLimitClick(View view) {
        // The popup is switched to the limit options before it is shown under the tapped view.
        filterPopup.showLimitOptions();
        filterPopup.showAsDropDown(view);
    }

    public void onPayClick(View view) {
        filterPopup.showPayOptions();
        filterPopup.showAsDropDown(view);
    }

    public void loadBuyOrSellList() {
        CurrencyService service = RetrofitClient.getService(CurrencyService.class);
        service.getBuyOrSellList(request).enqueue(new ApiCallback<ApiResponse<ValidatedPageResult<BuySellOrder>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<ValidatedPageResult<BuySellOrder>>> call, Response<ApiResponse<ValidatedPageResult<BuySellOrder>>> response) {
                // Set from every response, empty pages included, before the rows are mapped.
                needFbValidate = response.body().getData().isValidateFbDeal();
                fillBuyOrSellList(response.body().getData().getList());
            }
        });
    }

    private void fillBuyOrSellList(List<BuySellOrder> list) {
        // An empty first page clears the rows and sets loading state 1. An empty later page
        // changes nothing, so the rows already loaded stay.
        if (list == null || list.size() == 0) {
            if (getPager().isFirstPage()) {
                itemList.clear();
                getAdapter().notifyDataSetChanged();
                setLoadingState(1);
            }
        } else {
            // The first page replaces the rows; later pages append after those already shown.
            if (getPager().isFirstPage()) {
                itemList.clear();
            }
            setLoadingState(0);
            for (BuySellOrder item : list) {
                BuySellItem buyOrSell = new BuySellItem();
                buyOrSell.setItemId(item.getId());
                buyOrSell.setName(item.getRealName());
                buyOrSell.setCode(item.getDealNumber());
                buyOrSell.setSymbol(item.getCompletionRate());

                buyOrSell.setSelected(item.isBankCard()); // 银行卡
                buyOrSell.setVisible(item.isAliPay()); // 支付宝
                buyOrSell.setEditable(item.isWeChat()); // 微信


                buyOrSell.setRate(item.getGuadanPrice()); // 挂单单价
                buyOrSell.setMinAmount(item.getPriceMin());
                buyOrSell.setMaxAmount(item.getPriceMax());
                buyOrSell.setPriceRange(item.getGuadanNumber());
                buyOrSell.setRemark(item.getUsableNumber()); // 可用
                buyOrSell.setCount(item.getWithdrawableStr()); // 可撤回
                buyOrSell.setPrice(item.getOrderQuantity()); // 总量
                buyOrSell.setNote(item.getCurrencyName()); // 币种
                itemList.add(buyOrSell);
            }
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Switching currency keeps the chosen filters. Only the currency id and the page change before
     * the refresh.
     */
    public void onCurrencyChanged(String currencyId) {
        request.setCurrencyId(currencyId);
        request.setCurrentPage(1);
        getPager().refresh();
    }

    public void openConfirmBuy(final String id) {
        UserService userService = RetrofitClient.getService(UserService.class);
        userService.getAuthInfo().enqueue(new ApiCallback<ApiResponse<AuthStatus>>() {
            @Override
            public void onSuccess(Call<ApiResponse<AuthStatus>> call, Response<ApiResponse<AuthStatus>> response) {
                // The confirm screen opens only if AuthChecker.checkAuth passes, and it receives
                // the row id captured at tap time as "id".
                if (AuthChecker.checkAuth(response.body().getData()))
                    ARouter.getInstance().build("/factory/currency/ConfirmBuyAct")
                            .withString("id", id)
                            .navigation();
            }
        });
    }
}
