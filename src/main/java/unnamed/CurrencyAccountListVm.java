/*
 * Backs a pull-to-refresh list of currency accounts, together with an account summary and three
 * navigation buttons. The refresh handler and the refresh button both end in loadCurrencyList. Its
 * response is copied row by row into accountList, the list the adapter displays. loadAccountInfo
 * separately fills accountInfo, and its enabled flag decides which query string the list request
 * sends. Load-more does nothing, so each response either replaces the rows or extends them,
 * depending on whether the pager reports the first page. The payment-setting button first asks the
 * server for the auth status and navigates only if that status passes a check.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class CurrencyAccountListVm extends BaseListPage {
    /**
     * Rows shown by the adapter. This same instance is handed to the adapter in initViews, so it
     * is cleared and refilled in place and never replaced.
     */
    private List<ConfigHolder> accountList = new ArrayList<>();

    /**
     * Public so layouts can bind to it. Its enabled flag also makes loadCurrencyList send "20"
     * instead of "10".
     */
    public AmountViewModel accountInfo = new AmountViewModel();

    public CurrencyAccountListVm() {
        initViews();
    }

    private void initViews() {
        setSpacing(1);
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout layout) {
                startRefresh(layout);
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRetry() {
                // Retry fetches again directly and leaves the pager unchanged.
                loadCurrencyList();
            }
        });
        // Each row is handed to the item layout's binding. The adapter reads accountList itself,
        // so the fill method calls notifyDataSetChanged after every edit.
        setAdapter(new BaseItemAdapter<ConfigHolder>(R.layout.currency_account_detail_item, accountList) {
            @Override
            protected void convert(BaseViewHolder holder, ConfigHolder item) {
                ((BindingViewHolder) holder).getBinding().setVariable(127, item);
            }
        });
    }

    public void onAuthClick(View view) {
        checkAuthAndOpenPayment();
    }

    public void onTransferClick(View view) {
        ARouter.getInstance().build("/factory/wallet/transform")
                .withString("type", "2")
                .navigation();
    }

    public void onFundRecordClick(View view) {
        ARouter.getInstance().build("/factory/wallet/fundrecord")
                .withString("type", "20")
                .navigation();
    }

    public void onRefreshClick(View view) {
        // The pager is reset before fetching, so the response is judged against a fresh page state
        // when fillCurrencyList asks isFirstPage.
        getPager().reset();
        loadCurrencyList();
    }

    public void loadCurrencyList() {
        CurrencyService service = RetrofitClient.getService(CurrencyService.class);
        // The query string depends only on accountInfo.isEnabled(): "20" when it is true and "10"
        // otherwise. No page number is sent.
        service.getCurrencyList(accountInfo.isEnabled() ? "20" : "10").enqueue(new ApiCallback<ApiResponse<PageResult<CurrencyAccount>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CurrencyAccount>>> call, Response<ApiResponse<PageResult<CurrencyAccount>>> response) {
                fillCurrencyList(response.body().getData().getList());
            }
        });
    }

    public void loadAccountInfo() {
        CurrencyService service = RetrofitClient.getService(CurrencyService.class);
        service.getCurrencyAccountInfo().enqueue(new ApiCallback<ApiResponse<VerificationStatus>>() {
            @Override
            public void onSuccess(Call<ApiResponse<VerificationStatus>> call, Response<ApiResponse<VerificationStatus>> response) {
                fillAccountInfo(response.body().getData());
            }
        });
    }

    public void checkAuthAndOpenPayment() {
        UserService userService = RetrofitClient.getService(UserService.class);
        userService.getAuthInfo().enqueue(new ApiCallback<ApiResponse<AuthStatus>>() {
            @Override
            public void onSuccess(Call<ApiResponse<AuthStatus>> call, Response<ApiResponse<AuthStatus>> response) {
                // Navigation happens only when AuthChecker.checkBasicAuth accepts the returned
                // status; otherwise nothing further happens here.
                if (AuthChecker.checkBasicAuth(response.body().getData()))
                    ARouter.getInstance().build("/factory/currency/PaymentSettingAct")
                            .navigation();
            }
        });
    }

    private void fillAccountInfo(VerificationStatus verificationStatus) {
        // Copies each status field into accountInfo as paired on these lines. Only the second
        // valuation is reformatted, through CoinUtils.fixYenSymbol, before it is stored as the
        // fee.
        accountInfo.setAmount(verificationStatus.getFirstMark());
        accountInfo.setRawAmount(verificationStatus.getFirstValuation());
        accountInfo.setPayMethod(verificationStatus.getIsIdAuth());
        accountInfo.setBankName(verificationStatus.getIsMail());
        accountInfo.setBankAccount(verificationStatus.getIsTradePass());
        accountInfo.setRemark(verificationStatus.getSecondMark());
        accountInfo.setFee(CoinUtils.fixYenSymbol(verificationStatus.getSecondValuation()));
    }

    private void fillCurrencyList(List<CurrencyAccount> list) {
        // For a null or empty list, rows are cleared and loading state 1 is set only on the first
        // page or while accountInfo is enabled. An empty later page with accountInfo disabled
        // leaves the current rows untouched.
        if (list == null || list.size() == 0) {
            if (getPager().isFirstPage() || accountInfo.isEnabled()) {
                accountList.clear();
                setLoadingState(1);
                getAdapter().notifyDataSetChanged();
            }
            return;
        }
        // The first page replaces the rows and later pages append. For example, 5 rows on screen
        // plus 3 returned on a later page gives 8.
        if (getPager().isFirstPage()) {
            accountList.clear();
        }
        setLoadingState(0);
        for (CurrencyAccount item : list) {
            ConfigHolder detail = new ConfigHolder();
            detail.setAvailableMoney(item.getAvailableMoney());
            detail.setAvailableMoneyScale(item.getAvailableMoneyScale());
            detail.setCreateTime(item.getCreateTime());
            detail.setCurrencyId(item.getCurrencyId());
            detail.setCurrencyName(item.getCurrencyName());
            detail.setFrozenMoney(item.getFrozenMoney());
            detail.setFrozenMoneyScale(item.getFrozenMoneyScale());
            detail.setId(item.getId());
            detail.setTotalMoney(item.getTotalMoney());
            detail.setTotalMoneyScale(item.getTotalMoneyScale());
            // getUserAuth and getUserId feed setDeviceId and setAccountNumber. The other fields
            // copy across under matching names.
            detail.setDeviceId(item.getUserAuth());
            detail.setAccountNumber(item.getUserId());
            accountList.add(detail);
        }
        getAdapter().notifyDataSetChanged();
    }
}
