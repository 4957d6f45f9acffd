/*
 * Backs the wallet home screen. A summary from walletIndex is copied into walletInfo, and the
 * per-currency balances from currencyList become AssetItem rows for the adapter. Pull refresh and
 * retry start both requests at once, and their results land independently. Click handlers navigate
 * with ARouter. Charge and withdraw use the first loaded currency or, when there are no rows, the
 * summary's currency, and withdraw first checks the status codes in walletInfo. onResume records
 * the wallet tab in AppConfig.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.view.View;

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

public class WalletViewModel extends BaseListPage {

    /**
     * Summary fields plus display switches. It starts with hideZero false and amountsShown true,
     * set in initWalletInfo.
     */
    private MaskedAddressModel walletInfo = new MaskedAddressModel();
    /**
     * Balance rows shown by the adapter. The first entry picks the currency for charge and
     * withdraw.
     */
    private List<AssetItem> assetItems = new ArrayList<>();

    public WalletViewModel() {
        init();
    }

    /**
     * setupAdapter runs first. No request is made here.
     */
    private void init() {
        setupAdapter();
        initWalletInfo();
    }


    public void loadWalletIndex() {
        Call<ApiResponse<CoinSettings>> call
                = RetrofitClient.getService(WalletService.class).walletIndex();
        LoadingDialog.show(ActivityHolder.getCurrentActivity(),
                           AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<CoinSettings>>() {
            @Override
            public void onSuccess(Call<ApiResponse<CoinSettings>> call,
                                  Response<ApiResponse<CoinSettings>> response) {
                fillWalletInfo(response.body().getData());
            }
        });
    }

    /**
     * hideZero chooses the code sent: true sends "20" and false sends "10". The flag is read at
     * call time, so changing it affects the list only on the next load.
     */
    public void loadCurrencyList() {
        Call<ApiResponse<PageResult<CoinAccount>>> call
                = RetrofitClient.getService(WalletService.class)
                        .currencyList(walletInfo.isHideZero() ? "20" : "10");
        LoadingDialog.show(ActivityHolder.getCurrentActivity(),
                           AppContext.getString(R.string.placeholder_load));
        // This callback receives the pager; the walletIndex callback does not.
        call.enqueue(new ApiCallback<ApiResponse<PageResult<CoinAccount>>>(getPager()) {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<CoinAccount>>> call,
                                  Response<ApiResponse<PageResult<CoinAccount>>> response) {
                onCurrencyListLoaded(response.body().getData().getList());
            }
        });
    }

    /**
     * Copies the summary field by field. Only secondMark is altered, passed through
     * CoinUtils.fixYenSymbol. The status codes copied here decide the path onWithdrawClick takes.
     */
    private void fillWalletInfo(CoinSettings data) {
        walletInfo.setFirstValuation(data.getFirstValuation());
        walletInfo.setSecondValuation(data.getSecondValuation());
        walletInfo.setFirstMark(data.getFirstMark());
        walletInfo.setSecondMark(CoinUtils.fixYenSymbol(data.getSecondMark()));
        walletInfo.setExist(data.getIsExist());
        walletInfo.setIdAuth(data.getIsIdAuth());
        walletInfo.setMail(data.getIsMail());
        walletInfo.setTradePass(data.getIsTradePass());
        walletInfo.setCurrencyId(data.getCurrencyId());
        walletInfo.setCurrencyName(data.getCurrencyName());
        walletInfo.setExtract(data.getIsExtract());
    }

    /**
     * Replaces the rows on the first page and appends on later pages. This method does not change
     * the loading state, and it chooses no empty state.
     */
    private void onCurrencyListLoaded(List<CoinAccount> remoteList) {
        if (getPager().isFirstPage()) {
            assetItems.clear();
        }
        for (int i = 0; i < remoteList.size(); i++) {
            AssetItem ai = new AssetItem();
            ai.setFrozenMoney(remoteList.get(i).getFrozenMoney());
            ai.setAvailableMoney(remoteList.get(i).getAvailableMoney());
            ai.setCurrencyName(remoteList.get(i).getCurrencyName());
            ai.setCurrencyId(remoteList.get(i).getCurrencyId());
            assetItems.add(ai);
        }
        getAdapter().notifyDataSetChanged();
    }

    private void initWalletInfo() {
        walletInfo.setHideZero(false);
        walletInfo.setAmountsShown(true);
    }


    /**
     * Only the currency list reloads here. The walletIndex summary stays as it was last loaded.
     */
    public void onRefresh(View view) {
        getPager().getPageInfo().refresh();
        loadCurrencyList();
    }


    /**
     * When balances are loaded, charge opens for the first listed currency with its name.
     * Otherwise it uses the walletIndex currency id and name, held in limit and memo.
     */
    public void onChargeClick(View view) {
        if (assetItems.size() > 0) {
            ARouter.getInstance()
                    .build("/factory/wallet/charge")
                    .withString("id", assetItems.get(0).getCurrencyId())
                    .withString("data", assetItems.get(0).getCurrencyName())
                    .navigation();
        }
        else {
            ARouter.getInstance()
                    .build("/factory/wallet/charge")
                    .withString("id", walletInfo.getCurrencyId())
                    .withString("data", walletInfo.getCurrencyName())
                    .navigation();
        }
    }


    /**
     * The checks run in order and the first match wins. Extract "20" blocks with a toast; then
     * idAuth "10" or "20", mail "10" or "20" and tradePass "20" each show their own dialog. Only
     * when none match does withdraw open. The values are compared as strings, so null or any other
     * value matches nothing and falls through. Example: idAuth "30" with mail "20" shows the email
     * dialog and never reaches the password check.
     */
    public void onWithdrawClick(View view) {
        if ("20".equals(walletInfo.getExtract())) {
            ToastUtils.show(AppContext.getString(R.string.wallet_forbid_withdraw));
        }
        else if ("10".equals(walletInfo.getIdAuth())) {
            // This dialog's button routes to the real-name page before dismissing. The mail "10"
            // and tradePass "20" dialogs also route, while the idAuth "20" and mail "20" dialogs
            // only dismiss.
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "",
                                AppContext.getString(R.string.wallet_real_name_tips),
                                AppContext.getString(R.string.goto_auth),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int which) {
                                        ARouter.getInstance()
                                                .build("/factory/mine/realName")
                                                .navigation();
                                        dialog.dismiss();
                                    }
                                });
        }
        else if ("20".equals(walletInfo.getIdAuth())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "",
                                AppContext.getString(R.string.wallet_real_name_ing_tips),
                                AppContext.getString(R.string.dialog_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
        }
        else if ("10".equals(walletInfo.getMail())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "",
                                AppContext.getString(R.string.wallet_email_tips),
                                AppContext.getString(R.string.goto_bind),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int which) {
                                        ARouter.getInstance()
                                                .build("/factory/mine/bindEmail")
                                                .navigation();
                                        dialog.dismiss();
                                    }
                                });
        }
        else if ("20".equals(walletInfo.getMail())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "",
                                AppContext.getString(R.string.wallet_email_ing_tips),
                                AppContext.getString(R.string.dialog_confirm),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
        }
        else if ("20".equals(walletInfo.getTradePass())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "",
                                AppContext.getString(R.string.wallet_password_tips),
                                AppContext.getString(R.string.goto_setting),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface
                                                                dialog, int which) {
                                        ARouter.getInstance()
                                                .build("/factory/mine/dealPwd")
                                                .navigation();
                                        dialog.dismiss();
                                    }
                                });
        }
        else if (assetItems.size() > 0) {
            ARouter.getInstance()
                    .build("/factory/wallet/withdraw")
                    .withString("id", assetItems.get(0).getCurrencyId())
                    .navigation();
        }
        else {
            ARouter.getInstance()
                    .build("/factory/wallet/withdraw")
                    .withString("id", walletInfo.getCurrencyId())
                    .navigation();
        }
    }


    /**
     * Transform opens with the fixed type "0", and fund records opens with the fixed type "00".
     */
    public void onTransformClick(View view) {
        ARouter.getInstance()
                .build("/factory/wallet/transform")
                .withString("type", "0")
                .navigation();
    }


    public void onFundRecordClick(View view) {
        ARouter.getInstance()
                .build("/factory/wallet/fundrecord")
                .withString("type", "00")
                .navigation();
    }


    /**
     * Rows bind AssetItem models, and the adapter is built with assetItems.
     */
    private void setupAdapter() {
        setLoadingState(0);
        setAdapter(new BaseItemAdapter(R.layout.wallet_assets_detail_item, assetItems) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object data) {
                bindItem((BindingViewHolder) baseViewHolder, (AssetItem) data);
            }

            protected void bindItem(BindingViewHolder baseViewHolder, AssetItem data) {
                ViewDataBinding binding = baseViewHolder.getBinding();
                // 127 is the generated binding id of the item variable
                binding.setVariable(127, data);
                binding.executePendingBindings();
            }
        });
        setRefreshHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Both requests go out together and may finish in either order. Each fills its own
                // state, so neither waits on the other.
                loadWalletIndex();
                loadCurrencyList();
            }

            @Override
            public void onLoadMore(BaseQuickAdapter adapter) {
            }

            @Override
            public void onRetry() {
                loadWalletIndex();
                loadCurrencyList();
            }
        });
    }

    public void onResume() {
        ActivityHolder.getCurrentActivity();
        // Records tab 2 as the selected tab in AppConfig every time the screen resumes.
        AppConfig.selectedTab = 2;
    }

    /**
     * Returns the live walletInfo, so the bound view sees the fields filled by fillWalletInfo and
     * the two display switches.
     */
    public MaskedAddressModel getWalletInfo() {
        return walletInfo;
    }
}
