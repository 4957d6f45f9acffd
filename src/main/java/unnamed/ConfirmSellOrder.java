/*
 * Confirms a sale against a listed order, following the same steps as the buy screen but sending
 * type "20". The constructor stores the order id and starts loading the detail, so form stays
 * partly empty until the reply arrives. Editing the quantity or the amount recomputes the other
 * one from the price. The submit click checks the total against the form's limits and asks whether
 * a security code is needed. submitOrder then posts the request and closes the screen.
 */
package unnamed;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class ConfirmSellOrder {
    public BuyConfirmFormExt form;

    public ConfirmSellOrder(String orderId) {

        // The form type here is BuyConfirmFormExt, not the plain buy form, but the calls on it are
        // the same.
        this.form = new BuyConfirmFormExt();
        this.form.setOrderId(orderId);
        loadDetail();
    }

    public void onSubmitClick(View v) {

        // Both limits are accepted. With limitMin 200 and limitMax 1000, totals of 199 and 1001
        // are rejected, and 200 through 1000 proceed.
        if (SafeNumbers.parseDouble(form.getTotal()) < SafeNumbers.parseDouble(this.form.getLimitMin())) {
            ToastUtils.show(R.string.currency_confirm_buy_low_error);
        } else if (SafeNumbers.parseDouble(form.getTotal()) > SafeNumbers.parseDouble(this.form.getLimitMax())) {
            ToastUtils.show(R.string.currency_confirm_buy_high_error);
        } else {
            verifyAndSubmit();
        }
    }

    //加载详细信息
    public void loadDetail() {

        // Uses form's id for the lookup. The response is applied later through fillDetail.
        RetrofitClient.getService(CurrencyService.class).getBuyOrSellDetail(this.form.getId()).enqueue(new ApiCallback<ApiResponse<OrderDetail>>() {
            @Override
            public void onSuccess(Call<ApiResponse<OrderDetail>> call, Response<ApiResponse<OrderDetail>> response) {
                fillDetail(response.body().getData());
            }
        });
    }

    //提交订单信息
    public void submitOrder(String securityCode) {

        BuyOrSellRequest request = new BuyOrSellRequest();
        request.setId(form.getId());
        request.setNumber(form.getNumber());
        request.setPrice(form.getPrice());
        request.setTotalMoney(form.getTotal());
        // "20" marks a sale; the request is otherwise built the same way as a buy.
        request.setType("20");

        // securityCode is set only when a code was entered or required, so a plain submit sends
        // none.
        if (!StringUtils.isEmpty(securityCode)) {
            request.setSecurityCode(securityCode);
        }

        RetrofitClient.getService(CurrencyService.class).doBuyOrSell(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }

    //发布前验证
    private void verifyAndSubmit() {

        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(UserService.class).doExtractVerify("30").enqueue(new ApiCallback<ApiResponse<RequirementInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<RequirementInfo>> call, Response<ApiResponse<RequirementInfo>> response) {
                // A result of "10" asks for the code in a dialog before submitting. Every other
                // value submits right away, and a null value throws.
                if (response.body().getData().getIsNeed().equals("10")) {
                    ConfirmDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.dialog_verify_title), AppContext.getString(R.string.dialog_verify_message), new DialogInputCallback() {
                        @Override
                        public void onConfirm(Dialog dialog, String input) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request, and the trimmed input
                            // becomes the security code.
                            submitOrder(input.trim());
                        }
                    });
                } else {
                    submitOrder("");
                }
            }
        });
    }

    //根据数量计算成交金额
    public void onTotalChanged(Editable s) {
        if (form.isAmountEnabled()) {

            // Total is the edited text times the price, formatted to 2 places. For example, 4 at a
            // price of 2.25 gives 9.0, shown with two decimals.
            String number = String.valueOf(SafeNumbers.parseDouble(s.toString()) * SafeNumbers.parseDouble(form.getPrice()));
            number = NumberFormatter.format(2, number);
            this.form.setTotal(number);
        }
    }

    //根据成交金额计算数量
    public void onNumberChanged(Editable s) {
        if (form.isNumberEnabled()) {

            // Number is the edited text divided by the price, formatted to numAccuracy places. For
            // example, 9 at a price of 2.25 gives 4.0. Double division by a zero price yields
            // Infinity, or NaN for 0/0.
            String total = String.valueOf(SafeNumbers.parseDouble(s.toString()) / SafeNumbers.parseDouble(form.getPrice()));
            total = NumberFormatter.format(SafeNumbers.parseInt(this.form.getNumAccuracy()), total);
            this.form.setNumber(total);
        }
    }

    //填充详细信息与支付方式
    private void fillDetail(OrderDetail orderDetail) {

        // Takes the payment-method flags and order values unchanged from the detail response.
        this.form.setAliPay(orderDetail.isAliPay());
        this.form.setBankCard(orderDetail.isBankCard());
        this.form.setWeChat(orderDetail.isWeChat());

        this.form.setCompletionRate(orderDetail.getCompletionRate());
        this.form.setGuadanNumber(orderDetail.getGuadanNumber());
        this.form.setGuadanPrice(orderDetail.getGuadanPrice());
        this.form.setOrderQuantity(orderDetail.getOrderQuantity());
        this.form.setOrderType(orderDetail.getOrderType());
        this.form.setPriceMax(orderDetail.getPriceMax());
        this.form.setPriceMin(orderDetail.getPriceMin());
        this.form.setRealName(orderDetail.getRealName());
        this.form.setUsableNumber(orderDetail.getUsableNumber());
        this.form.setUsablePrice(orderDetail.getUsablePrice());
        this.form.setCurrencyName(orderDetail.getCurrencyName());
        this.form.setNumAccuracy(orderDetail.getNumAccuracy());

    }
}
