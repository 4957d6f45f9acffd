/*
 * Drives transfers between the user's own accounts. The page type ("0", "1" or "2") is fixed in
 * the constructor and decides three things: the default source account, the two accounts the
 * picker offers and the account code sent when fetching balances. loadTransferLog fetches the
 * balances, and applyBalance caches all three in the model and picks the one that limits the
 * transfer. toggleDirection re-picks from that cache without a request. submitTransfer checks the
 * amount against that balance before sendTransfer maps account names to codes and posts, and all
 * of these read and write the one model the view binds to.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CoinTransferPresenter {
    private TransferModel model = new TransferModel();

    public CoinTransferPresenter(String pageType) {
        model.setType(pageType);
        initTitle();
    }

    /**
     * An unknown page type leaves the from account unset. The selected index starts at "0", and
     * the balances are requested at once, so building the presenter starts a network call.
     */
    private void initTitle() {
        if ("0".equals(model.getType())) {
            model.setFromAccount(AppContext.getString(R.string.home_coin2coin_account));
        } else if ("1".equals(model.getType())) {
            model.setFromAccount(AppContext.getString(R.string.home_wallet));
        } else if ("2".equals(model.getType())) {
            model.setFromAccount(AppContext.getString(R.string.home_wallet));
        }

        model.setSelectedIndex("0");
        loadTransferLog();
    }

    public void openCoinSelect(View v) {
        ARouter.getInstance()
                .build("/factory/wallet/coin/select")
                .withString("id", model.getCurrencyId())
                .navigation();
    }

    /**
     * Each page type offers two accounts, and the first entry of each list is the default that
     * initTitle sets. The picked entry's display text, not a code, becomes the from account, and
     * the index is stored as a string (index 1 becomes "1"). Later balance and account-code
     * choices compare against these same localized strings.
     */
    public void showCoinPicker(View v) {
        AppConfig.selectMode = 1;
        final List<String> data = new ArrayList<>();
        if ("0".equals(model.getType())) {
            data.add(AppContext.getString(R.string.home_coin2coin_account));
            data.add(AppContext.getString(R.string.home_currency_account));
        } else if ("1".equals(model.getType())) {
            data.add(AppContext.getString(R.string.home_wallet));
            data.add(AppContext.getString(R.string.home_currency_account));
        } else if ("2".equals(model.getType())) {
            data.add(AppContext.getString(R.string.home_wallet));
            data.add(AppContext.getString(R.string.home_coin2coin_account));
        }
        ListDialogHelper.show((AppCompatActivity) ActivityHolder.getCurrentActivity(), data, new OnItemSelectListener() {
            @Override
            public void onItemSelected(String item, int index) {
                model.setSelectedIndex(index + "");
                model.setFromAccount(item);
                // The balances are fetched again: reversed, the picked account is the one that pays.
                loadTransferLog();
            }
        }, false);
    }

    /**
     * The code depends only on the page type (0 gives "10", 1 gives "20", 2 gives "30"), not on
     * the picked account or the direction. applyBalance reads all three balances from the one
     * reply.
     */
    public void loadTransferLog() {
        String fromAccount = "";
        if ("0".equals(model.getType())) {
            fromAccount = "10";
        } else if ("1".equals(model.getType())) {
            fromAccount = "20";
        } else if ("2".equals(model.getType())) {
            fromAccount = "30";
        }
        Call<ApiResponse<CoinBalance>> call = RetrofitClient.getService(WalletService.class).transferLog(model.getCurrencyId(), fromAccount);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<CoinBalance>>() {
            @Override
            public void onSuccess(Call<ApiResponse<CoinBalance>> call, Response<ApiResponse<CoinBalance>> response) {
                applyBalance(response.body().getData());
            }
        });
    }

    /**
     * The currency name and id are taken from the reply, so later requests use the returned id.
     * When not reversed, each type uses one fixed amount: type 0 the wallet amount, type 1
     * getAvailableMoney, type 2 getFrenchAvailableMoney. When reversed, the amount follows the
     * picked account. For example, type 1 with the currency account picked is not the wallet
     * string, so the French amount is used. All three amounts are cached for toggleDirection.
     */
    private void applyBalance(CoinBalance balance) {
        model.setCurrencyName(balance.getCurrencyName());
        model.setCurrencyId(balance.getCurrencyId());

        if ("0".equals(model.getType())) {
            if (model.isReversed()) {
                model.setBalance(model.getFromAccount().equals(AppContext.getString(R.string.home_coin2coin_account)) ?
                        balance.getAvailableMoney() : balance.getFrenchAvailableMoney());
            } else {
                model.setBalance(balance.getWalletAvailableMoney());
            }
        } else if ("1".equals(model.getType())) {
            if (model.isReversed()) {
                model.setBalance(model.getFromAccount().equals(AppContext.getString(R.string.home_wallet)) ?
                        balance.getWalletAvailableMoney() : balance.getFrenchAvailableMoney());
            } else {
                model.setBalance(balance.getAvailableMoney());
            }
        } else if ("2".equals(model.getType())) {
            if (model.isReversed()) {
                model.setBalance(model.getFromAccount().equals(AppContext.getString(R.string.home_wallet)) ?
                        balance.getWalletAvailableMoney() : balance.getAvailableMoney());
            } else {
                model.setBalance(balance.getFrenchAvailableMoney());
            }
        }
        model.setAvailableMoney(balance.getAvailableMoney());
        model.setFrenchAvailableMoney(balance.getFrenchAvailableMoney());
        model.setWalletAvailableMoney(balance.getWalletAvailableMoney());
    }

    /**
     * Copies the picked balance text unchanged, so the amount sits exactly at the
     * not-above-balance limit that submitTransfer checks.
     */
    public void fillMaxAmount(View v) {
        model.setAmount(model.getBalance());
    }

    /**
     * Flips the direction and clears the amount, because an amount typed for one source may exceed
     * the other's balance. The balance is re-picked from the amounts applyBalance last cached,
     * using the same rules as applyBalance, so no request is made.
     */
    public void toggleDirection(View v) {
        model.setReversed(!model.isReversed());
        model.setAmount("");
        if ("0".equals(model.getType())) {
            if (model.isReversed()) {
                model.setBalance(model.getFromAccount().equals(AppContext.getString(R.string.home_coin2coin_account)) ?
                        model.getAvailableMoney() : model.getFrenchAvailableMoney());
            } else {
                model.setBalance(model.getWalletAvailableMoney());
            }
        } else if ("1".equals(model.getType())) {
            if (model.isReversed()) {
                model.setBalance(model.getFromAccount().equals(AppContext.getString(R.string.home_wallet)) ?
                        model.getWalletAvailableMoney() : model.getFrenchAvailableMoney());
            } else {
                model.setBalance(model.getAvailableMoney());
            }
        } else if ("2".equals(model.getType())) {
            if (model.isReversed()) {
                model.setBalance(model.getFromAccount().equals(AppContext.getString(R.string.home_wallet)) ?
                        model.getWalletAvailableMoney() : model.getAvailableMoney());
            } else {
                model.setBalance(model.getFrenchAvailableMoney());
            }
        }
    }

    /**
     * Checks in order: a coin is chosen, an amount is entered, the amount is above zero, and the
     * amount is not above the picked balance. For example, a balance of "5" accepts "5" but
     * rejects "5.01". The first failure shows its message and nothing is sent.
     */
    public void submitTransfer(View v) {
        if (TextUtils.isEmpty(model.getCurrencyName())) {
            ToastUtils.show(R.string.wallet_recharge_choose_coin_hint);
            return;
        }
        if (TextUtils.isEmpty(model.getAmount())) {
            ToastUtils.show(R.string.transform_money_amount_hint);
            return;
        }
        if (SafeNumbers.parseDouble(model.getAmount()) <= 0) {
            ToastUtils.show(R.string.transform_money_must_plus_zero);
            return;
        }
        if (SafeNumbers.parseDouble(model.getAmount()) > SafeNumbers.parseDouble(model.getBalance())) {
            ToastUtils.show(R.string.transform_money_balance_low);
            return;
        }

        sendTransfer();
    }

    /**
     * When reversed, the picked from account pays (changeOut) and the to account receives
     * (changeInto). When not reversed, the two roles swap.
     */
    private void sendTransfer() {
        TransferInfo transferInfo = new TransferInfo();
        transferInfo.setCurrencyId(model.getCurrencyId());
        transferInfo.setRansferNum(model.getAmount());
        // account codes: 00 wallet, 10 coin-to-coin account, anything else 20
        if (model.isReversed()) {
            if (AppContext.getString(R.string.home_wallet).equals(model.getFromAccount())) {
                transferInfo.setChangeOut("00");
            } else if (AppContext.getString(R.string.home_coin2coin_account).equals(model.getFromAccount())) {
                transferInfo.setChangeOut("10");
            } else {
                transferInfo.setChangeOut("20");
            }
            if (AppContext.getString(R.string.home_wallet).equals(model.getToAccount())) {
                transferInfo.setChangeInto("00");
            } else if (AppContext.getString(R.string.home_coin2coin_account).equals(model.getToAccount())) {
                transferInfo.setChangeInto("10");
            } else {
                transferInfo.setChangeInto("20");
            }
        } else {
            if (AppContext.getString(R.string.home_wallet).equals(model.getFromAccount())) {
                transferInfo.setChangeInto("00");
            } else if (AppContext.getString(R.string.home_coin2coin_account).equals(model.getFromAccount())) {
                transferInfo.setChangeInto("10");
            } else {
                transferInfo.setChangeInto("20");
            }
            if (AppContext.getString(R.string.home_wallet).equals(model.getToAccount())) {
                transferInfo.setChangeOut("00");
            } else if (AppContext.getString(R.string.home_coin2coin_account).equals(model.getToAccount())) {
                transferInfo.setChangeOut("10");
            } else {
                transferInfo.setChangeOut("20");
            }
        }

        Call<ApiResponse> call = RetrofitClient.getService(WalletService.class).transferSub(transferInfo);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // On success the server's message is shown and a "loginStatusChanged" broadcast is
                // sent through the application context, before the screen closes.
                ToastUtils.show(response.body().getMsg());
                AppContext.getContext().sendBroadcast(new Intent("loginStatusChanged"));
                ActivityHolder.finishCurrentActivity();
            }
        });
    }

    public TransferModel getModel() {
        return model;
    }
}
