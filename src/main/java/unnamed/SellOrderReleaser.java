/*
 * Publishes an order for one currency from a form. The constructor records the currency id, starts
 * loading that currency's account figures, and fills the container with protocol links.
 * onReleaseClick validates the form, asks the server whether a security code is required, and
 * prompts for one if so. The order is then posted with type "20". The three requests are
 * asynchronous, each continuing in its callback, and state carries the form values between them.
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

public class SellOrderReleaser {
    /**
     * Shared by the view binding, the validation in onReleaseClick and the request built in
     * releaseOrder. It starts with the account figures loaded in the constructor.
     */
    public ReleaseOrderFormModel state = new ReleaseOrderFormModel();

    public SellOrderReleaser(String currencyId, LinearLayout container) {
        state.setCoinType(currencyId);
        // Reads the coin type set on the previous line, so these two steps must stay in this
        // order.
        loadFindAccount();
        ProtocolLinkHelper.loadProtocols(container, AppConstants.protocolFbRelease);
    }

    public void onReleaseClick(View view) {
        // Only the first failing check shows a message. Zero passes the price and quantity checks,
        // and only negative values are rejected.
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
            // Sending happens only from the verification callback, never directly from here.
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
                        // Fills state once the server answers; the form keeps its earlier values
                        // until then.
                        fillAccount(response.body().getData());
                    }
                });
    }

    /**
     * Sends the fixed argument "30" to learn whether a security code is needed. A flag of "10"
     * opens an input dialog whose trimmed entry becomes the code. Any other flag releases the
     * order directly with an empty code.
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
                                            releaseOrder(value.trim());
                                        }
                                    });
                        } else {
                            // With an empty code, releaseOrder sends the request without a
                            // security code.
                            releaseOrder("");
                        }
                    }
                });
    }

    /**
     * Builds the request from state and sends order type "20", which is the value that separates
     * it from the buy-side releaser's "10". On success the server's message is shown and the
     * current activity closes.
     */
    private void releaseOrder(String code) {
        OrderPublishRequest order = new OrderPublishRequest();
        order.setCurrencyId(state.getCoinType());
        order.setGuadanNumber(state.getQuantity());
        order.setGuadanPrice(state.getPrice());
        order.setOrderType("20");
        order.setPriceMax(state.getMaxLimit());
        order.setPriceMin(state.getMinLimit());
        order.setTotalMoney(state.getTotalAmount());
        // The code is added only when non-empty, so a skipped or blank verification leaves the
        // field unset.
        if (!StringUtils.isEmpty(code)) {
            order.setSecurityCode(code);
        }
        RetrofitClient.getService(CurrencyService.class)
                .doReleaseOrder(order)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(response.body().getMsg());
                        ActivityHolder.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * Maps account fields one by one onto state. The trade price goes into the remark unchanged
     * and, after formatting, into the price field.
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
        // NumberFormatter receives 2 and the trade price, and its result becomes the starting
        // value of the price input.
        String price = NumberFormatter.format(2, account.getTradePrice());
        state.setPrice(price);
    }
}
