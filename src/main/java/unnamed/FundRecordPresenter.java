/*
 * Drives a fund record list that can be filtered by currency, business type and account through
 * three drop-down popups. A refresh fetches the option lists. The account response fills
 * accountItems, may preselect the account whose code equals the constructor's dealCode, and then
 * calls loadFunds. loadFunds builds its request from the filters held in query plus the pager's
 * current page, and the results become FundItemViewModel rows in fundRecords. Picking a popup item
 * writes that option's code and name into query and asks the pager to refresh, so query is the
 * state the popups, the requests and the bound view all share.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FundRecordPresenter extends BaseListPage {

    GenericListPopup currencyPopup;
    GenericListPopup accountPopup;
    GenericListPopup businessPopup;
    /**
     * Holds filter state under reused setters. The currency code and name go through address and
     * amount, the business code and name through memo and remark, and the account code and name
     * through balance and available. Each popup's open flag is kept in checked, verified and
     * enabled.
     */
    private WithdrawFormModel query = new WithdrawFormModel();
    /**
     * Rows given to the adapter. They are replaced on the first page and appended to on later
     * pages.
     */
    List<FundItemViewModel> fundRecords = new ArrayList<>();
    List<CoinSelectViewModel> businessItems = new ArrayList<>();
    List<CoinSelectViewModel> currencyItems = new ArrayList<>();
    List<CoinSelectViewModel> accountItems = new ArrayList<>();
    /**
     * Holds the constructor's dealCode. onAccountItemsLoaded compares it with account option
     * codes, not with currency codes.
     */
    String selectedCurrencyCode;

    public FundRecordPresenter(String dealCode) {
        this.selectedCurrencyCode = dealCode;
        init();
    }

    /**
     * The three display names start as the "all" label, so each filter shows that text until a
     * choice or a preselection replaces it.
     */
    private void init() {
        query.setAmount(AppContext.getString(R.string.fund_record_all));
        query.setRemark(AppContext.getString(R.string.fund_record_all));
        query.setAvailable(AppContext.getString(R.string.fund_record_all));
        setupAdapter();
        initPopups();
    }

    private void initPopups() {
        currencyPopup = new GenericListPopup<>(currencyItems, R.layout.list_popup_window_warp,
                               R.layout.list_popup_window_warp_item);
        currencyPopup.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the whole list first leaves exactly one marked item in this popup.
                // query is updated before the pager refresh, so any reload that follows reads the
                // new currency code. The open flag is set false here and again by the dismiss
                // listener; the two writes agree.
                clearSelection(currencyItems);
                query.setChecked(false);
                currencyItems.get(position).setSelected(true);
                currencyItems.get(position).setChecked(true);
                query.setAddress(currencyItems.get(position).getCode());
                query.setAmount(currencyItems.get(position).getName());
                currencyPopup.dismiss();
                getPager().refresh();
            }
        });

        businessPopup = new GenericListPopup<>(businessItems, R.layout.list_popup_window_warp,
                               R.layout.list_popup_window_warp_item);
        businessPopup.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same steps as the currency popup; the business code and name are written through
                // memo and remark.
                clearSelection(businessItems);
                query.setVerified(false);
                businessItems.get(position).setSelected(true);
                businessItems.get(position).setChecked(true);
                query.setMemo(businessItems.get(position).getCode());
                query.setRemark(businessItems.get(position).getName());
                businessPopup.dismiss();
                getPager().refresh();
            }
        });

        accountPopup = new GenericListPopup<>(accountItems, R.layout.list_popup_window_warp,
                               R.layout.list_popup_window_warp_item);
        accountPopup.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same steps again for accounts, with the code and name written through balance
                // and available.
                clearSelection(accountItems);
                query.setEnabled(false);
                accountItems.get(position).setSelected(true);
                accountItems.get(position).setChecked(true);
                query.setBalance(accountItems.get(position).getCode());
                query.setAvailable(accountItems.get(position).getName());
                accountPopup.dismiss();
                getPager().refresh();
            }
        });
        // A PopupWindow dismiss listener fires however the popup closes, including after an item
        // click. Each listener clears the flag that the matching show method set.
        accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                query.setEnabled(false);
            }
        });
        businessPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                query.setVerified(false);
            }
        });
        currencyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                query.setChecked(false);
            }
        });
    }

    /**
     * Starts the three option requests together. Only the account response goes on to call
     * loadFunds, so the fund list waits for the account options and any dealCode preselection.
     * Each loader replaces its option list.
     */
    private void loadFilterOptions() {
        Call<ApiResponse<PageResult<CodeValue>>> businessCall = RetrofitClient.getService(WalletService.class)
                                                                        .businessList();
        businessCall.enqueue(new ApiCallback<ApiResponse<PageResult<CodeValue>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CodeValue>>> call,
                                  Response<ApiResponse<PageResult<CodeValue>>> response) {
                onBusinessItemsLoaded(response.body().getData().getList());
            }
        });

        // The currency request sends the literal "10". Its callback receives the pager, as the
        // account callback does; the business callback does not.
        Call<ApiResponse<PageResult<CoinInfo>>> currencyCall = RetrofitClient.getService(WalletService.class)
                                                                       .likeList("10");
        currencyCall.enqueue(new ApiCallback<ApiResponse<PageResult<CoinInfo>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CoinInfo>>> call,
                                  Response<ApiResponse<PageResult<CoinInfo>>> response) {
                onCurrencyItemsLoaded(response.body().getData().getList());
            }
        });

        Call<ApiResponse<PageResult<CodeValue>>> accountCall = RetrofitClient.getService(WalletService.class)
                                                                       .accountList();
        accountCall.enqueue(new ApiCallback<ApiResponse<PageResult<CodeValue>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CodeValue>>> call,
                                  Response<ApiResponse<PageResult<CodeValue>>> response) {
                onAccountItemsLoaded(response.body().getData().getList());
            }
        });
    }

    /**
     * Filters not yet chosen are sent as whatever query currently holds. Before any selection or
     * preselection, that is query's initial value for currency, type and account.
     */
    public void loadFunds() {
        FundsRequest request = new FundsRequest();
        request.setCurrencyId(query.getAddress());
        request.setType(query.getMemo());
        request.setAccountType(query.getBalance());
        request.setCurrent(getPager().getCurrentPage());
        Call<ApiResponse<PageResult<FundsItem>>> call = RetrofitClient.getService(WalletService.class).fundsList(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<PageResult<FundsItem>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<FundsItem>>> call,
                                  Response<ApiResponse<PageResult<FundsItem>>> response) {
                onFundsLoaded(response.body().getData().getList());
            }
        });
    }

    /**
     * Clears the rows before the empty check. An empty first page therefore empties the list, sets
     * state 5, runs no loop and still notifies the adapter. Example: a first page of 0 items after
     * 4 were shown leaves 0 rows, and a later page of 3 added to 10 rows gives 13.
     */
    private void onFundsLoaded(List<FundsItem> fundList) {
        setLoadingState(0);
        if (getPager().isFirstPage()) {
            fundRecords.clear();
            if (fundList.size() == 0) {
                setLoadingState(5);
            }
        }
        for (int i = 0; i < fundList.size(); i++) {
            FundItemViewModel vmItem = new FundItemViewModel();
            FundsItem remote = fundList.get(i);
            // Display values come from the *Str getters. changeNumber is copied both raw and as a
            // string, and the raw dealType is kept as the code.
            vmItem.setAccountType(remote.getAccountTypeStr());
            vmItem.setDealType(remote.getApiDealTypeStr());
            vmItem.setBalance(remote.getBalanceStr());
            vmItem.setChangeNumber(remote.getChangeNumber());
            vmItem.setChangeNumberStr(remote.getChangeNumberStr());
            vmItem.setCreateTime(remote.getCreateTime());
            vmItem.setCurrencyId(remote.getCurrencyId());
            vmItem.setCurrencyName(remote.getCurrencyName());
            vmItem.setDealTypeCode(remote.getDealType());
            vmItem.setFee(remote.getFeeStr());
            vmItem.setColorType(remote.getColortype());
            fundRecords.add(vmItem);
        }
        getAdapter().notifyDataSetChanged();
    }


    /**
     * Rebuilds the currency options from scratch. Each option's code is the coin id, which the
     * popup click writes into query and loadFunds sends as the currency id.
     */
    private void onCurrencyItemsLoaded(List<CoinInfo> remoteList) {
        currencyItems.clear();
        for (int i = 0; i < remoteList.size(); i++) {
            CoinSelectViewModel model = new CoinSelectViewModel();
            model.setName(remoteList.get(i).getName());
            model.setCode(remoteList.get(i).getId());
            currencyItems.add(model);
        }
    }

    /**
     * Replaces the account options. For any code equal to selectedCurrencyCode, it writes that
     * option's value and code into query; with several matches the last one wins, and a null
     * selectedCurrencyCode matches none. The matched option is not marked selected in the list.
     * loadFunds runs after the loop on every success, even when the list is empty.
     */
    private void onAccountItemsLoaded(List<CodeValue> list) {
        accountItems.clear();
        for (int i = 0; i < list.size(); i++) {
            CoinSelectViewModel model = new CoinSelectViewModel();
            model.setName(list.get(i).getValue());
            model.setCode(list.get(i).getCode());
            if (list.get(i)
                    .getCode()
                    .equals(selectedCurrencyCode)) {
                query.setAvailable(list.get(i).getValue());
                query.setBalance(list.get(i).getCode());
            }
            accountItems.add(model);
        }
        loadFunds();
    }


    private void onBusinessItemsLoaded(List<CodeValue> list) {
        // A null list keeps the previous business options instead of clearing them.
        if (list != null) {
            businessItems.clear();
            for (int i = 0; i < list.size(); i++) {
                CoinSelectViewModel model = new CoinSelectViewModel();
                model.setCode(list.get(i).getCode());
                model.setName(list.get(i).getValue());
                businessItems.add(model);
            }
        }
    }

    /**
     * Rows bind a FundItemViewModel, and the adapter is built with fundRecords, the list
     * onFundsLoaded fills.
     */
    private void setupAdapter() {
        setLoadingState(0);
        setAdapter(new BaseItemAdapter(R.layout.wallet_fund_item, fundRecords) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object data) {
                bindItem((BindingViewHolder) baseViewHolder, (FundItemViewModel) data);
            }

            protected void bindItem(BindingViewHolder baseViewHolder, FundItemViewModel data) {
                ViewDataBinding binding = baseViewHolder.getBinding();
                // 127 is the generated binding id of the item variable
                binding.setVariable(127, data);
                binding.executePendingBindings();
            }
        });
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // A pull refresh always refetches all three option lists, and the account response
                // then reloads the funds.
                loadFilterOptions();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {

            }

            @Override
            public void onRetry() {
                // The first load also fetches the options (and applies the dealCode preselection);
                // later loads fetch the pager's current page with the filters already in query.
                if (accountItems.isEmpty()) {
                    loadFilterOptions();
                } else {
                    loadFunds();
                }
            }
        });
    }

    /**
     * The open flag is set before the popup shows. The popup's dismiss listener resets it.
     */
    public void showCurrencyPopup(View anchor) {
        query.setChecked(true);
        currencyPopup.showAsDropDown(anchor);
    }

    public void showBusinessPopup(View anchor) {
        query.setVerified(true);
        businessPopup.showAsDropDown(anchor);
    }

    public void showAccountPopup(View anchor) {
        query.setEnabled(true);
        accountPopup.showAsDropDown(anchor);
    }

    /**
     * Resets both selected and checked on every option, so the next choice is the only marked one.
     */
    private void clearSelection(List<CoinSelectViewModel> items) {
        for (CoinSelectViewModel item : items) {
            item.setSelected(false);
            item.setChecked(false);
        }
    }

    /**
     * Returns the live query object, so the view and these handlers see the same filter values.
     */
    public WithdrawFormModel getQuery() {
        return query;
    }
}
