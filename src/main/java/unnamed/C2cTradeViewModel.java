/*
 * Drives a paged bill list that is filtered by currency pair, business type and time range, each
 * picked from a dropdown popup. The constructor sets the starting labels and creates the lists,
 * the adapter and the popups; whether a pair was passed in decides firstLoad. refreshOptions loads
 * the filter options with three separate asynchronous requests. When no pair is known yet, the
 * currency-group callback chooses a default pair and starts loadBills. Every pick writes its code
 * and label into the shared TradeState and then calls getPager().refresh(). loadBills builds its
 * request from that state, and setBills rebuilds or appends billItems, which is the list the
 * adapter holds.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;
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

public class C2cTradeViewModel extends BaseListPage {
    /**
     * Shared filter state: the popup handlers write into it, loadBills reads from it, and its
     * label and expanded setters notify bound views.
     */
    TradeState state = new TradeState();

    /**
     * These lists are created once in initData and afterwards refilled in place. The adapter and
     * popups are given these same instances, so replacing a list with a new object would cut it
     * off from the UI.
     */
    List<BillItem> billItems;
    List<CoinSelectViewModel> currencyGroups;
    List<CoinSelectViewModel> businessItems;
    List<CoinSelectViewModel> timeItems;
    CoinTypePopup currencyPopup;
    GenericListPopup businessPopup;
    GenericListPopup timePopup;
    /**
     * True until a currency pair is known, either passed to the constructor or chosen in
     * setCurrencyGroups. While it is true, refresh and retry skip loadBills.
     */
    private boolean firstLoad = true;


    public C2cTradeViewModel(String primaryCurrencyId, String secondCurrencyId, String currencyLabel) {
        // With no primary id, the label shows the "all" string and the pair is left for
        // setCurrencyGroups to choose. With one, the ids go straight into state and firstLoad is
        // cleared, so the next refresh or retry loads bills at once.
        if (StringUtils.isEmpty(primaryCurrencyId)) {
            state.setCurrencyLabel(AppContext.getString(R.string.all));
        } else {
            state.setCurrencyLabel(currencyLabel);
            state.setBaseCurrencyId(primaryCurrencyId);
            state.setBenchmarkCurrencyId(secondCurrencyId);
            firstLoad = false;
        }
        initData();
    }

    private void initData() {
        state.setBusinessLabel(AppContext.getString(R.string.all));
        state.setTimeLabel(AppContext.getString(R.string.all));
        // The lists must exist before initAdapters and initListeners run, because those methods
        // hand these exact instances to the adapter and the popups.
        billItems = new ArrayList<BillItem>();
        currencyGroups = new ArrayList<CoinSelectViewModel>();
        businessItems = new ArrayList<CoinSelectViewModel>();
        timeItems = new ArrayList<CoinSelectViewModel>();
        initAdapters();
        initListeners();
    }

    /**
     * Clears both selected and checked on every item, so after a click handler marks the new
     * choice, only one entry appears chosen.
     */
    private void resetSelection(List<CoinSelectViewModel> itemlists) {
        for (CoinSelectViewModel item : itemlists) {
            item.setSelected(false);
            item.setChecked(false);
        }
    }

    /**
     * Three independent requests; their callbacks may arrive in any order. Each setter refills its
     * list in place.
     */
    public void refreshOptions() {
        Call<ApiResponse<PageResult<CodeValue>>> call1 = RetrofitClient.getService(CoinService.class).businessList();
        call1.enqueue(new ApiCallback<ApiResponse<PageResult<CodeValue>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CodeValue>>> call, Response<ApiResponse<PageResult<CodeValue>>> response) {
                setBusinessItems(response.body().getData().getList());
            }
        });
        Call<ApiResponse<PageResult<CodeValue>>> call2 = RetrofitClient.getService(CoinService.class).timeList();
        // A single loading dialog is shown for all three option requests, before the time request
        // is enqueued.
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call2.enqueue(new ApiCallback<ApiResponse<PageResult<CodeValue>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CodeValue>>> call, Response<ApiResponse<PageResult<CodeValue>>> response) {
                setTimeItems(response.body().getData().getList());
            }
        });
        Call<ApiResponse<PageResult<CurrencyPairModel>>> call3 = RetrofitClient.getService(CoinService.class).currencyList();
        call3.enqueue(new ApiCallback<ApiResponse<PageResult<CurrencyPairModel>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CurrencyPairModel>>> call, Response<ApiResponse<PageResult<CurrencyPairModel>>> response) {
                setCurrencyGroups(response.body().getData().getList());
            }
        });

    }

    public void loadBills() {
        BillRequest request = new BillRequest();
        // State values are copied as they are, so an unset id or code is sent as null.
        request.setBaseCurrencyId(state.getBaseCurrencyId());
        request.setBenchmarkingCurrencyId(state.getBenchmarkCurrencyId());
        request.setType(state.getTypeCode());
        request.setTimeType(state.getTimeType());
        // The page number comes from the pager, so the pager decides which slice of bills a call
        // fetches.
        request.setCurrent(getPager().getCurrentPage());
        Call<ApiResponse<PageResult<BillRecord>>> call = RetrofitClient.getService(CoinService.class).billList(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        // Unlike the option requests, this callback is given the pager and the loading state.
        call.enqueue(new ApiCallback<ApiResponse<PageResult<BillRecord>>>(getPager(), getLoadingState()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<BillRecord>>> call, Response<ApiResponse<PageResult<BillRecord>>> response) {
                setBills(response.body().getData().getList());
            }
        });
    }

    /**
     * 交易列表
     */
    private void setCurrencyGroups(List<CurrencyPairModel> currencyList) {
        // Each group becomes a parent entry whose children are its pairs. A child keeps the base
        // currency id as code and the benchmark id separately, and the detail click copies both
        // into TradeState. The list is refilled in place, so a refresh does not repeat the groups.
        currencyGroups.clear();
        for (int i = 0; i < currencyList.size(); i++) {
            CoinSelectViewModel model = new CoinSelectViewModel();
            List<CoinSelectViewModel> secondList = new ArrayList<CoinSelectViewModel>();
            List<CurrencyPairModel> detailLists = currencyList.get(i).getCurrencyRelationModels();
            // Each pair becomes a child whose name is the pair text, for example a group with
            // pairs X and Y yields two children named X and Y.
            for (int j = 0; j < detailLists.size(); j++) {
                CoinSelectViewModel secondModel = new CoinSelectViewModel();
                secondModel.setName(detailLists.get(j).getCurrencyPair());
                secondModel.setCode(detailLists.get(j).getBasicCurrencyId());
                secondModel.setBenchmarkingCurrencyId(detailLists.get(j).getBenchmarkingCurrencyId());
                secondList.add(secondModel);
            }
            model.setChildren(secondList);
            model.setName(currencyList.get(i).getName());
            currencyGroups.add(model);
        }

        // The popup was built while this list was still empty, so it is handed the list again
        // after every refill.
        currencyPopup.setTypes(currencyGroups);
        // When the group list is empty, firstLoad stays true and no bills load until a later
        // response brings groups. Otherwise firstLoad is cleared even if the second group has no
        // children, and loadBills then runs with whatever ids state already holds. Example: groups
        // [A, B] where B has pairs [X, Y] puts X's code, benchmark id and name into state, then
        // bills load.
        if (firstLoad && !currencyGroups.isEmpty()) {
            // the second group supplies the default currency pair
            if (currencyGroups.size() > 1 && currencyGroups.get(1).getChildren().size() > 0) {
                state.setBaseCurrencyId(((CoinSelectViewModel) currencyGroups.get(1).getChildren().get(0)).getCode());
                state.setBenchmarkCurrencyId(((CoinSelectViewModel) currencyGroups.get(1).getChildren().get(0)).getBenchmarkingCurrencyId());
                state.setCurrencyLabel(((CoinSelectViewModel) currencyGroups.get(1).getChildren().get(0)).getName());
            }
            firstLoad = false;
            loadBills();
        }
    }

    /**
     * 交易类型列表
     */
    private void setBusinessItems(List<CodeValue> businessList) {
        // A null list leaves the options unchanged; otherwise they are refilled in place.
        if (businessList != null) {
            businessItems.clear();
            for (int i = 0; i < businessList.size(); i++) {
                CoinSelectViewModel model = new CoinSelectViewModel();
                model.setCode(businessList.get(i).getCode());
                model.setName(businessList.get(i).getValue());
                businessItems.add(model);
            }
        }
    }

    /**
     * 时间类型列表
     */
    private void setTimeItems(List<CodeValue> timeList) {
        // Same pattern as the business options: a null list keeps the old entries, and any other
        // list replaces them in place.
        if (timeList != null) {
            timeItems.clear();
            for (int i = 0; i < timeList.size(); i++) {
                CoinSelectViewModel model = new CoinSelectViewModel();
                model.setCode(timeList.get(i).getCode());
                model.setName(timeList.get(i).getValue());
                timeItems.add(model);
            }
        }
    }

    /**
     * On the first page the list is rebuilt. An empty first page sets page state 5 (the adapter
     * still learns that the rows are gone). Later pages only append, so an empty later page adds
     * nothing.
     */
    private void setBills(List<BillRecord> recordList) {
        // The page state is reset to 0 before each result is handled, so a 5 left over from an
        // earlier empty page does not stay once rows arrive.
        setLoadingState(0);
        if (getPager().isFirstPage()) {
            billItems.clear();
            if (recordList.size() <= 0) {
                setLoadingState(5);
                getAdapter().notifyDataSetChanged();
                return;
            }
        }

        // On later pages the records are added after the existing rows; for example, a first page
        // of 10 records followed by a second page of 3 leaves 13 items.
        for (int i = 0; i < recordList.size(); i++) {
            BillItem item = new BillItem();
            BillRecord record = recordList.get(i);
            item.setBalance(record.getBalance());
            item.setChangeNum(record.getChangeNum());
            item.setCreateTime(record.getCreateTime());
            item.setFee(record.getFee());
            item.setTitle(record.getTitle());
            item.setType(record.getType());
            billItems.add(item);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void initAdapters() {
        setSpacing(0);
        setLayoutType(2);

        // The adapter holds billItems itself, so setBills only changes that list and then calls
        // notifyDataSetChanged.
        BaseItemAdapter adapter = new BaseItemAdapter<BillItem>(R.layout.c2c_bill_item, billItems) {
            @Override
            protected void convert(BaseViewHolder helper, BillItem item) {
                // This relies on BaseItemAdapter creating BindingViewHolder instances; any other
                // holder type would make the cast fail.
                bindItem((BindingViewHolder) helper, item);
            }

            @SuppressWarnings("unchecked")
            protected void bindItem(BindingViewHolder holder, BillItem item) {
                ViewDataBinding dataBinding = holder.getBinding();
                dataBinding.setVariable(127, item);
                // Applies the new item to the binding at once rather than on the next frame, so a
                // recycled row is filled before it is drawn.
                dataBinding.executePendingBindings();
            }
        };
        setAdapter(adapter);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Options are fetched again on every pull. Bills load here only once a pair is
                // known; otherwise setCurrencyGroups starts them when the groups arrive.
                refreshOptions();
                if (!firstLoad) {
                    loadBills();
                }
            }

            @Override
            public void onRetry() {
                // The first load comes here too: until the filter options are in, they are fetched
                // as on a pull, and setCurrencyGroups starts the bill load while no pair is known.
                if (currencyGroups.isEmpty()) {
                    refreshOptions();
                }
                if (!firstLoad) {
                    loadBills();
                }
            }
        });
    }

    private void initListeners() {
        currencyPopup = new CoinTypePopup(currencyGroups);
        currencyPopup.getTypeRecycler().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // businessIndex receives the clicked currency group's position, and the detail
                // click reads it back to find that group.
                state.setBusinessIndex(position);
                for (int i = 0; i < currencyGroups.size(); i++) {
                    if (position == i) {
                        currencyGroups.get(i).setSelected(true);
                    } else {
                        currencyGroups.get(i).setSelected(false);
                    }
                }
                // The children of the newly opened group are cleared, so no pair looks chosen
                // until the user clicks one.
                for (int j = 0; j < currencyGroups.get(position).getChildren().size(); j++) {
                    ((CoinSelectViewModel) currencyGroups.get(position).getChildren().get(j)).setSelected(false);
                }
                currencyPopup.setTypes(currencyGroups);
                currencyPopup.setDetails(currencyGroups.get(position).getChildren());
            }
        });
        currencyPopup.getDetailRecycler().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // timeIndex receives the clicked pair's position; nothing else in this class reads
                // it.
                state.setTimeIndex(position);
                // Uses the group stored by the last group click. businessIndex starts at 0, so
                // without any group click the first group's children are used.
                List<CoinSelectViewModel> itemList = currencyGroups.get(state.getBusinessIndex()).getChildren();
                for (int i = 0; i < itemList.size(); i++) {
                    if (position == i) {
                        itemList.get(i).setSelected(true);
                    } else {
                        itemList.get(i).setSelected(false);
                    }
                }
                currencyPopup.setDetails(itemList);
                // The name, base id and benchmark id go into state exactly as setCurrencyGroups
                // does for the default pair.
                state.setCurrencyLabel(((CoinSelectViewModel) currencyGroups.get(state.getBusinessIndex()).getChildren().get(position)).getName());
                state.setBaseCurrencyId(((CoinSelectViewModel) currencyGroups.get(state.getBusinessIndex()).getChildren().get(position)).getCode());
                state.setBenchmarkCurrencyId(((CoinSelectViewModel) currencyGroups.get(state.getBusinessIndex()).getChildren().get(position)).getBenchmarkingCurrencyId());
                currencyPopup.dismiss();
                state.setCurrencyExpanded(false);
                // State is updated before the refresh is called, so the reload uses the newly
                // chosen pair.
                getPager().refresh();
            }
        });
        businessPopup = new GenericListPopup(businessItems, R.layout.list_popup_window_warp, R.layout.list_popup_window_warp_item);
        businessPopup.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                resetSelection(businessItems);
                businessItems.get(position).setSelected(true);
                businessItems.get(position).setChecked(true);
                // typeCode is the value loadBills sends as the request type.
                state.setTypeCode(businessItems.get(position).getCode());
                state.setBusinessLabel(businessItems.get(position).getName());
                businessPopup.dismiss();
                state.setBusinessExpanded(false);
                getPager().refresh();
            }
        });
        timePopup = new GenericListPopup(timeItems, R.layout.list_popup_window_warp, R.layout.list_popup_window_warp_item);
        timePopup.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                resetSelection(timeItems);
                timeItems.get(position).setSelected(true);
                timeItems.get(position).setChecked(true);
                // timeType is the value loadBills sends as the request time type.
                state.setTimeType(timeItems.get(position).getCode());
                state.setTimeLabel(timeItems.get(position).getName());
                timePopup.dismiss();
                state.setTimeExpanded(false);
                getPager().refresh();
            }
        });
        // These listeners also run when a popup is closed without a pick, for example by touching
        // outside it. That keeps the expanded flags from staying on after the popup closes.
        timePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                state.setTimeExpanded(false);
            }
        });
        businessPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                state.setBusinessExpanded(false);
            }
        });
        currencyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                state.setCurrencyExpanded(false);
            }
        });
    }

    public void showCurrencyPopup(View v) {
        // The flag is raised before the popup is shown, and the dismiss listeners lower it again.
        state.setCurrencyExpanded(true);
        currencyPopup.showAsDropDown(v);
    }

    public void showBusinessPopup(View v) {
        state.setBusinessExpanded(true);
        businessPopup.showAsDropDown(v);
    }

    public void showTimePopup(View v) {
        state.setTimeExpanded(true);
        timePopup.showAsDropDown(v);
    }

    public TradeState getState() {
        return state;
    }
}
