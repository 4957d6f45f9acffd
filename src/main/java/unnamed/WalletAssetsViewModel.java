/*
 * Feeds the wallet assets screen with a valuation summary held in BalanceState and a list of
 * currency accounts shown by an adapter. The constructor creates the asset list, builds the
 * adapter and refresh handler, and then sets the starting flags. Refresh and retry both start
 * loadCoinIndex and loadCurrencies as two independent asynchronous calls. The index result fills
 * BalanceState through its notifying setters, and the account result rebuilds or extends the asset
 * list. loadCurrencies chooses its request argument from balanceVisible at call time, refresh2
 * resets the pager before reloading, and the open methods navigate by route path.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CoinService;
import com.rd.szzc.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WalletAssetsViewModel extends BaseListPage {

    private BalanceState state = new BalanceState();

    private List<AssetItem> assets;

    public WalletAssetsViewModel() {
        // The list must exist before initData runs, because initAdapters gives this exact list to
        // the adapter.
        assets = new ArrayList<AssetItem>();

        initData();
    }

    private void initData() {
        initAdapters();
        // Valuation starts visible, so the balance and change show formatted values instead of the
        // star mask. Balance starts off, so loadCurrencies first asks with "10".
        initState();
    }

    public void loadCoinIndex() {
        Call<ApiResponse<ValuationInfo>> call = RetrofitClient
                .getService(CoinService.class).coinIndex();
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<ValuationInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<ValuationInfo>> call, Response<ApiResponse<ValuationInfo>> resp) {
                setIndexData(resp.body().getData());
            }
        });
    }

    private void setIndexData(ValuationInfo data) {
        // The four values are placed independently and each setter notifies its own id, so their
        // order does not matter. Only the second mark passes through fixYenSymbol before it is
        // stored.
        state.setBalanceValue(data.getFirstValuation());
        state.setChangeValue(data.getSecondValuation());
        state.setTotalValue(data.getFirstMark());
        state.setVolumeValue(CoinUtils.fixYenSymbol(data.getSecondMark()));
    }

    private void initState() {
        state.setBalanceVisible(false);
        state.setValuationVisible(true);
    }

    public void loadCurrencies() {
        Call<ApiResponse<PageResult<CurrencyAccountModel>>> call = RetrofitClient
                .getService(CoinService.class).currencyList(
                        state.isBalanceVisible() ? "20" : "10");
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        // Only the pager is given to this callback, unlike the bill list callback, which also
        // receives the loading state.
        call.enqueue(new ApiCallback<ApiResponse<PageResult<CurrencyAccountModel>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CurrencyAccountModel>>> call, Response<ApiResponse<PageResult<CurrencyAccountModel>>> resp) {
                setAssets(resp.body().getData().getList());
            }
        });
    }

    private void setAssets(List<CurrencyAccountModel> list) {
        // The first page replaces the list and later pages add to it; for example, 5 accounts and
        // then 4 more leave 9 rows.
        if (getPager().isFirstPage()) {
            assets.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            AssetItem item = new AssetItem();
            item.setFrozenMoney(list.get(i).getFrozenMoney());
            item.setAvailableMoney(list.get(i).getAvailableMoney());
            item.setCurrencyName(list.get(i).getCurrencyName());
            assets.add(item);
        }
        // The adapter holds this same list, so only a notify is needed after changing it.
        getAdapter().notifyDataSetChanged();
    }

    private void initAdapters() {
        setSpacing(0);
        BaseItemAdapter adapter = new BaseItemAdapter<AssetItem>(
                R.layout.wallet_assets_detail_item, assets) {
            @Override
            protected void convert(BaseViewHolder helper, AssetItem item) {
                bindItem((BindingViewHolder) helper, item);
            }

            @SuppressWarnings("unchecked")
            protected void bindItem(BindingViewHolder holder, AssetItem item) {
                ViewDataBinding dataBinding = holder.getBinding();
                dataBinding.setVariable(127, item);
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
                // The two requests run independently and each shows the loading dialog, so either
                // one can finish first.
                loadCoinIndex();
                loadCurrencies();
            }

            @Override
            public void onRetry() {
                loadCoinIndex();
                loadCurrencies();
            }
        });
    }

    /**
     * Goes back to the first page and calls loadCurrencies directly.
     */
    public void refresh2(View v) {
        // The pager is reset before the load starts, so the page check in setAssets sees the reset
        // pager when the result arrives.
        getPager().reset();
        loadCurrencies();
    }

    public void showPasswordTipDialog() {
        final Context ct = ActivityHolder.getCurrentActivity();
        AppConfig.dialogType = 2;
        ConfirmDialog2.show(ct, "设置资金密码", AppContext.getString(R.string.wallet_password_tips),
                AppContext.getString(R.string.goto_setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(ct, "您点击了确定按钮", Toast.LENGTH_SHORT).show();
                    }
                }, AppContext.getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(ct, "您点击了取消按钮", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void openTransfer(View v) {
        // The path must match a registered route. The transfer screen is opened with type "1", and
        // the fund record screen is opened with type "10".
        ARouter.getInstance().build("/factory/wallet/transform").withString("type", "1")
                .navigation();
    }

    public void openBillChoose(View v) {
        ARouter.getInstance().build("/factory/c2c/billChoose").navigation();
    }

    public void openFundRecord(View v) {
        ARouter.getInstance().build("/factory/wallet/fundrecord").withString("type", "10")
                .navigation();
    }

    public BalanceState getState() {
        return state;
    }

}
