/*
 * Publishes an order for one currency from a form. The constructor stores the currency id, starts
 * loading that currency's account figures into state, and fills the container with protocol links.
 * onReleaseClick validates the entered price, quantity and limits, then asks the server whether a
 * security code is needed. If one is needed the user is prompted for it, and the order is then
 * posted with type "10". Each network step is asynchronous and continues in its own callback, and
 * state is the one object shared by the form, the checks and the request builder.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class BuyOrderReleaser {
    /**
     * Holds both the user's entries (price, quantity, limits, total) and the account figures
     * loaded from the server. It is public so the view layer can bind to it directly.
     */
    public ReleaseOrderViewModel state = new ReleaseOrderViewModel();

    public BuyOrderReleaser(String currencyId, LinearLayout container) {
        state.setCoinType(currencyId);
        // The coin type must be set before this call, because loadFindAccount reads it to build
        // its request.
        loadFindAccount();
        ProtocolLinkHelper.loadProtocols(container, AppConstants.protocolFbRelease);
    }

    public void onReleaseClick(View view) {
        // The checks run in order and only the first failing one shows its message. A negative
        // price or quantity is rejected, but zero passes both checks.
        if (SafeNumbers.parseDouble(state.getPrice()) < 0) {
            ToastUtils.show(R.string.currency_release_order_error_1);
        } else if (SafeNumbers.parseDouble(state.getQuantity()) < 0) {
            ToastUtils.show(R.string.currency_release_order_error_2);
        } else if (SafeNumbers.parseDouble(state.getMinLimit()) > SafeNumbers.parseDouble(state.getMaxLimit())) {
            ToastUtils.show(R.string.currency_release_order_error_3);
        } else if (SafeNumbers.parseDouble(state.getMaxLimit()) > SafeNumbers.parseDouble(state.getTotalAmount())) {
            ToastUtils.show(R.string.currency_release_order_error_4);
        } else if (SafeNumbers.parseDouble(state.getMinLimit()) > SafeNumbers.parseDouble(state.getMaxLimit())) {
            ToastUtils.show(R.string.currency_release_order_error_3);
        } else {
            // Reached only when every check passes. The order itself is sent later, from the
            // verification callback.
            checkVerification();
        }
    }

    private void loadFindAccount() {
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(CurrencyService.class)
                .getFindAccount(state.getCoinType())
                .enqueue(new ApiCallback<ApiResponse<CurrencyBalance>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<CurrencyBalance>> call, Response<ApiResponse<CurrencyBalance>> response) {
                        // Copies the server's account figures into state once they arrive. Until
                        // then the form shows whatever state held before.
                        fillAccount(response.body().getData());
                    }
                });
    }

    /**
     * Asks the server, with the fixed argument "30", whether a security code is required. When the
     * returned flag equals "10" the user is prompted through an input dialog. Any other flag
     * releases the order at once with an empty code.
     */
    private void checkVerification() {
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(UserService.class)
                .doExtractVerify("30")
                .enqueue(new ApiCallback<ApiResponse<RequirementInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<RequirementInfo>> call, Response<ApiResponse<RequirementInfo>> response) {
                        if (response.body().getData().getIsNeed().equals("10")) {
                            ConfirmDialog.show(ActivityHolder.getCurrentActivity(),
                                    AppContext.getString(R.string.dialog_verify_title),
                                    AppContext.getString(R.string.dialog_verify_message), new DialogInputCallback() {
                                        @Override
                                        public void onConfirm(Dialog dialog, String value) {
                                            dialog.dismiss();
                                            // The entry is trimmed, so surrounding spaces never
                                            // reach the request.
                                            releaseOrder(value.trim());
                                        }
                                    });
                        } else {
                            // An empty code makes releaseOrder leave the security code unset.
                            releaseOrder("");
                        }
                    }
                });
    }

    /**
     * Builds the publish request from the current state and the given code. The order type "10" is
     * the one value that differs from the sell-side releaser, which sends "20".
     */
    private void releaseOrder(String code) {
        OrderPublishRequest order = new OrderPublishRequest();
        order.setCurrencyId(state.getCoinType());
        order.setGuadanNumber(state.getQuantity());
        order.setGuadanPrice(state.getPrice());
        order.setOrderType("10");
        order.setPriceMax(state.getMaxLimit());
        order.setPriceMin(state.getMinLimit());
        order.setTotalMoney(state.getTotalAmount());
        // A code is attached only when non-empty. The request carries no security code when
        // verification was not required or the user confirmed a blank entry.
        if (!StringUtils.isEmpty(code)) {
            order.setSecurityCode(code);
        }
        RetrofitClient.getService(CurrencyService.class)
                .doReleaseOrder(order)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(response.body().getMsg());
                        // Closing the current activity ends the form once the server has accepted
                        // the order and its message has been shown.
                        ActivityHolder.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * Copies each account field onto a state field. The trade price is stored twice: raw in the
     * remark and formatted as the starting price.
     */
    private void fillAccount(CurrencyBalance account) {
        state.setMinAmount(account.getAvailableMoney());
        state.setCollectPercent(account.getCollectPercent());
        state.setPayMethodId(account.getCompletionRate());
        state.setOrderNumber(account.getCurrencyName());
        state.setMaxAmount(account.getFrozenMoney());
        state.setCoinDesc(account.getOrderQuantity());
        state.setPriceUnit(account.getPriceAccuracy());
        state.setRemark(account.getTradePrice());
        // The trade price passes through NumberFormatter with 2 as its first argument, and the
        // result pre-fills the price input, so the user starts from the server's trade price.
        String price = NumberFormatter.format(2, account.getTradePrice());
        state.setPrice(price);
    }
}
