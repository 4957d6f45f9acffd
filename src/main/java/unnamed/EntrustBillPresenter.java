/*
 * Drives the entrust-order bill screen: it loads currency groups, fills a two-level filter popup
 * with them, and pages entrust orders for the chosen pair and tab into a list adapter. The
 * BillFilter selection is the shared state: the tabs set its tip and visibility, the popup sets
 * its symbol, label and hint, and loadEntrustOrders reads label, hint and tip into each request.
 * When the constructor gets no label, firstLoad stays true and the first order load waits for
 * bindCurrencies to pick a default pair. Network calls run asynchronously, and each success
 * callback either binds data or reloads the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CoinService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EntrustBillPresenter extends BaseListPage {

    /**
     * 0 for the first tab and 1 for the second; each bound row is stamped with it as its page
     * index.
     */
    private int tabType;

    /**
     * Its label and hint become the request's basic and benchmarking currency ids, and its tip
     * becomes the request type.
     */
    private BillFilter selection = new BillFilter();

    /**
     * Built in initPopupListeners around currencyGroups, so it holds the same list that
     * bindCurrencies refills.
     */
    private CoinTypePopup filterPopup;

    private List<CoinSelectViewModel> currencyGroups;

    /**
     * Backs the adapter directly; bindEntrustOrders changes this list and then notifies the
     * adapter.
     */
    private List<CoinOrder> entrustOrders;


    /**
     * True until a pair is settled, either by the constructor or by bindCurrencies; while it is
     * true, refresh and retry skip the order load.
     */
    private boolean firstLoad = true;

    /**
     * A non-empty label means a pair was chosen beforehand: code becomes the shown symbol, label
     * and hint become the two currency ids, and the default pick in bindCurrencies is skipped.
     * Otherwise the symbol shows the "all" string and the ids are not set here.
     */
    public EntrustBillPresenter(int type, String label, String hint, String code) {
        tabType = type;

        if (!StringUtils.isEmpty(label)) {
            selection.setSymbol(code);
            selection.setLabel(label);
            selection.setHint(hint);

            firstLoad = false;
        } else {
            selection.setSymbol(AppContext.getString(R.string.all));
        }

        initData();
    }

    /**
     * Tab 0 leaves visibility as it is and uses tip "10"; any other value turns visibility on and
     * uses "20".
     */
    private void initData() {
        if (tabType == 0) {
            selection.setTip("10");
        } else {
            selection.setVisible(true);
            selection.setTip("20");
        }
        // Both lists must exist before initAdapter and initPopupListeners, which hand them to the
        // adapter and the popup by reference.
        entrustOrders = new ArrayList<>();
        currencyGroups = new ArrayList<>();


        initAdapter();

        initPopupListeners();
    }


    /**
     * Switches to tab 0 and reloads at the pager's current page, keeping the same pair.
     */
    public void onFirstTabClick(View v) {
        selection.setVisible(false);
        selection.setTip("10");
        tabType = 0;
        loadEntrustOrders();

    }

    /**
     * Same as the first tab, but with tab 1, tip "20" and visibility on.
     */
    public void onSecondTabClick(View v) {
        selection.setVisible(true);
        selection.setTip("20");
        tabType = 1;
        loadEntrustOrders();
    }

    /**
     * Marks the filter as selected while the popup is open; a detail pick or the dismiss listener
     * clears the mark.
     */
    public void onFilterClick(View v) {
        selection.setSelected(true);
        filterPopup.showAsDropDown(v);
    }

    public void onBackClick(View view) {
        ActivityHolder.finishCurrentActivity();
    }

    /**
     * 获取币种类型
     */
    public void loadCurrencies() {
        // Unlike the order calls, this callback is given no pager or loading state.
        Call<ApiResponse<PageResult<CurrencyPairModel>>> call = RetrofitClient.getService(CoinService.class).currencyList();
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<PageResult<CurrencyPairModel>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CurrencyPairModel>>> call, Response<ApiResponse<PageResult<CurrencyPairModel>>> response) {
                bindCurrencies(response.body().getData().getList());
            }
        });
    }

    /**
     * 获取委托单列表
     */
    public void loadEntrustOrders() {
        EntrustBillRequest request = new EntrustBillRequest();
        request.setBasicCurrencyId(selection.getLabel());
        request.setBenchmarkingCurrencyId(selection.getHint());
        request.setType(selection.getTip());
        // The page number comes from the shared pager, and bindEntrustOrders checks that same
        // pager for first-page handling.
        request.setCurrent(getPager().getCurrentPage());
        Call<ApiResponse<PageResult<EntrustOrder>>> call = RetrofitClient.getService(CoinService.class).entrustBillList(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<PageResult<EntrustOrder>>>(getPager(), getLoadingState()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<EntrustOrder>>> call, Response<ApiResponse<PageResult<EntrustOrder>>> response) {
                bindEntrustOrders(response.body().getData().getList());
            }
        });
    }

    /**
     * 撤销未成交委托订单
     */
    public void cancelOrder(String orderId) {
        Call<ApiResponse> call = RetrofitClient.getService(CoinService.class).entrustOrderCancel(orderId);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>(getPager(), getLoadingState()) {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // After a cancel, the list reloads at the pager's current page, so the rows show
                // the server's data.
                loadEntrustOrders();
            }
        });
    }

    private void bindEntrustOrders(List<EntrustOrder> list) {
        setLoadingState(0);
        // The first page replaces the list, and later pages append to it. An empty first page sets
        // state 5; the adapter still learns that the rows are gone.
        if (getPager().isFirstPage()) {
            entrustOrders.clear();

            if (list.size() <= 0) {
                setLoadingState(5);
                getAdapter().notifyDataSetChanged();
                return;
            }
        }

        for (int i = 0; i < list.size(); i++) {
            // Each server order is copied into a CoinOrder for the row layout using the fixed
            // pairing below; for example, getOrderNo goes into setPayMethod, which the revoke
            // handler later reads to cancel the order.
            CoinOrder order = new CoinOrder();
            EntrustOrder entrustOrder = list.get(i);
            order.setOrderNo(entrustOrder.getBasicCurrencyName());
            order.setCoinName(entrustOrder.getBenchmarkingCurrencyName());
            order.setCreateTime(entrustOrder.getDealNumber());
            order.setTotalAmount(entrustOrder.getDealNumberStr());
            order.setOrderType(entrustOrder.getEntryOrderType());
            order.setUnitPrice(entrustOrder.getGuadanNumber());
            order.setFilledAmount(entrustOrder.getGuadanPrice());
            order.setCurrencyCode(entrustOrder.getGuadanTime());
            order.setRemark(entrustOrder.getId());
            order.setTradeType(entrustOrder.getMarketCode());
            order.setPayMethod(entrustOrder.getOrderNo());
            order.setOrderState(entrustOrder.getOrderState());
            order.setBenchmarkCode(entrustOrder.getOrderStateStr());
            order.setFeeText(entrustOrder.getTotalAmount());
            order.setStatusText(entrustOrder.getTotalEntrustment());
            order.setAccountName(entrustOrder.getTransactionQuantity());
            order.setDirection(entrustOrder.getTransactionType());
            order.setDisplayText(entrustOrder.getAveragePriceStr());
            order.setAmountText(entrustOrder.getGuadanPriceScale());
            order.setPriceText(entrustOrder.getGuadanNumScale());
            order.setStateLabel(entrustOrder.getTotalEntrustmentScale());
            order.setHint(entrustOrder.getDealNumberScale());
            order.setSubHint(entrustOrder.getTransactionQuantityScale());
            order.setBalanceText(entrustOrder.getAveragePriceScale());
            order.setSummary(entrustOrder.getTotalAmountScale());

            // Records which tab, 0 or 1, the row was loaded under.
            order.setPageIndex(tabType);
            entrustOrders.add(order);
        }
        // A later page with zero items still reaches this line and notifies with nothing added.
        getAdapter().notifyDataSetChanged();

    }

    private void bindCurrencies(List<CurrencyPairModel> list) {
        // Each entry becomes a group whose children are its pairs. The shared list that the popup
        // already holds is refilled in place, so a refresh does not repeat the groups.
        currencyGroups.clear();
        for (int i = 0; i < list.size(); i++) {
            CoinSelectViewModel curGroup = new CoinSelectViewModel();
            List<CoinSelectViewModel> selectViewModelList = new ArrayList<>();
            List<CurrencyPairModel> currencyPairModels = list.get(i).getCurrencyRelationModels();
            for (int j = 0; j < currencyPairModels.size(); j++) {
                CoinSelectViewModel currencyModel = new CoinSelectViewModel();
                currencyModel.setName(currencyPairModels.get(j).getCurrencyPair());
                currencyModel.setCode(currencyPairModels.get(j).getBasicCurrencyId());
                currencyModel.setBenchmarkingCurrencyId(currencyPairModels.get(j).getBenchmarkingCurrencyId());
                selectViewModelList.add(currencyModel);
            }
            curGroup.setChildren(selectViewModelList);
            curGroup.setName(list.get(i).getName());
            currencyGroups.add(curGroup);
        }
        filterPopup.setTypes(currencyGroups);

        // Runs only when no pair was passed in and at least one group arrived. With groups [A, B]
        // where B holds p1 and p2, p1 supplies label, hint and symbol. With only one group, or an
        // empty second group, the selection stays as the constructor set it. With no groups,
        // firstLoad stays true and no orders load.
        if (firstLoad && !currencyGroups.isEmpty()) {
            // the first pair of the second group is the default selection
            if (currencyGroups.size() > 1 && currencyGroups.get(1).getChildren().size() > 0) {
                selection.setLabel(currencyGroups.get(1).getChildren().get(0).getCode());
                selection.setHint(currencyGroups.get(1).getChildren().get(0).getBenchmarkingCurrencyId());
                selection.setSymbol(currencyGroups.get(1).getChildren().get(0).getName());
            }
            // Cleared before the load, so later refreshes fetch orders themselves and this default
            // pick never runs again.
            firstLoad = false;
            loadEntrustOrders();
        }

    }

    private void initPopupListeners() {
        // The popup receives the same list object that bindCurrencies clears and refills.
        filterPopup = new CoinTypePopup(currencyGroups);
        filterPopup.getTypeRecycler().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the group index; the detail click reads it back to find whose children
                // are shown.
                selection.setPosition(position);
                for (int i = 0; i < currencyGroups.size(); i++) {
                    if (position == i) {
                        currencyGroups.get(i).setSelected(true);
                    } else {
                        currencyGroups.get(i).setSelected(false);
                    }
                }
                // Child marks are cleared on every group switch, so no pair shows as chosen until
                // the user picks one.
                for (int i = 0; i < currencyGroups.get(position).getChildren().size(); i++) {
                    currencyGroups.get(position).getChildren().get(i).setSelected(false);
                }

                filterPopup.setTypes(currencyGroups);
                filterPopup.setDetails(currencyGroups.get(position).getChildren());

            }
        });

        filterPopup.getDetailRecycler().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child index is stored as the filter's count.
                selection.setCount(position);

                // Finds the children under the group index stored by the last group click.
                List<CoinSelectViewModel> coinSelectViewModels = currencyGroups.get(selection.getPosition()).getChildren();

                for (int i = 0; i < coinSelectViewModels.size(); i++) {
                    if (position == i) {
                        coinSelectViewModels.get(i).setSelected(true);
                    } else {
                        coinSelectViewModels.get(i).setSelected(false);
                    }
                }
                filterPopup.setDetails(coinSelectViewModels);
                // Symbol, label and hint come from the picked child's name, basic currency id and
                // benchmarking currency id.
                selection.setSymbol(currencyGroups.get(selection.getPosition()).getChildren().get(position).getName());
                selection.setLabel(currencyGroups.get(selection.getPosition()).getChildren().get(position).getCode());
                selection.setHint(currencyGroups.get(selection.getPosition()).getChildren().get(position).getBenchmarkingCurrencyId());

                // Closes the popup and clears the selected mark, then reloads orders for the new
                // pair.
                filterPopup.dismiss();
                selection.setSelected(false);

                loadEntrustOrders();
            }
        });

        // Clears the selected mark set in onFilterClick, however the popup is closed.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selection.setSelected(false);
            }
        });

    }

    public void initAdapter() {
        setSpacing(0);
        setLayoutType(-1);
        // The adapter holds entrustOrders by reference, so notifying after the list changes
        // updates the rows.
        setAdapter(new BaseItemAdapter<CoinOrder>(R.layout.bill_entrust_item, entrustOrders) {

            @Override
            protected void convert(BaseViewHolder helper, CoinOrder item) {
                bindRow((BindingViewHolder) helper, item);
            }

            // Puts the row's CoinOrder into the binding, registers the revoke button for child
            // clicks, and runs pending bindings at once so the row is filled now.
            protected void bindRow(BindingViewHolder holder, CoinOrder order) {
                ViewDataBinding binding = holder.getBinding();
                binding.setVariable(127, order);
                holder.addOnClickListener(R.id.revoke_order);
                binding.executePendingBindings();
            }
        });
        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);

                switch (view.getId()) {
                    case R.id.revoke_order:
                        // The order is taken at tap time and held by the dialog callback, so the
                        // id sent is the one shown then, even if the list reloads before the user
                        // confirms.
                        final CoinOrder order = entrustOrders.get(position);
                        ConfirmDialog2.show(view.getContext(), "", AppContext.getString(R.string.confirm_revoke_order_tip), AppContext.getString(R.string.confirm_revoke_order), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // payMethod holds the server's order number, copied in
                                // bindEntrustOrders.
                                cancelOrder(order.getPayMethod());
                            }
                        });
                        break;
                }
            }
        });
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // A pull always reloads the currency groups; orders load here only once a pair is
                // settled, otherwise bindCurrencies starts them.
                loadCurrencies();
                if (!firstLoad) {
                    loadEntrustOrders();
                }
            }

            // Requests no further page.
            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRetry() {
                // The first load comes here too: until the pairs are in, they are fetched as on a
                // pull, and bindCurrencies starts the order load while no pair is settled.
                if (currencyGroups.isEmpty()) {
                    loadCurrencies();
                }
                if (!firstLoad) {
                    loadEntrustOrders();
                }
            }
        });
    }

    /**
     * Returns the live filter object, so callers see its later changes.
     */
    public BillFilter getSelection() {
        return selection;
    }
}
