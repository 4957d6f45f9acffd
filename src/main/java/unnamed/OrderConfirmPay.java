/*
 * Confirms payment for an order once a verification code is entered. sendCode requests a code for
 * the hint account. confirmPay sends the order id, the entered code and the email or phone that
 * matches the verify type. Both calls use the fbTransaction type.
 */
package unnamed;

import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class OrderConfirmPay {
    public VerifyFormAlt form;

    /**
     * code becomes the order id. hintCode is the account that receives the code and is sent as the
     * contact.
     */
    public OrderConfirmPay(String verifyType, String hintCode, String code) {
        this.form = new VerifyFormAlt();
        this.form.setVerifyType(verifyType);
        this.form.setHint(hintCode);
        this.form.setValue(code);
    }

    public void onSubmitClick(View v) {
        confirmPay();
    }

    //确认支付
    public void confirmPay() {
        OrderRequest request = new OrderRequest();
        request.setOrderId(this.form.getValue());
        request.setType(AppConstants.fbTransaction);
        // The verify code comes from form; nothing in the constructor sets it.
        request.setvCode(this.form.getVerifyCode());
        // "203" fills email and "201" fills phone. Other types leave both unset, and a null type
        // throws.
        if (this.form.getVerifyType().equals("203")) {
            request.setEmail(this.form.getHint());
        } else if (this.form.getVerifyType().equals("201")) {
            request.setPhone(this.form.getHint());
        }

        RetrofitClient.getService(CurrencyService.class).doConfirmPay(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Closes without a toast or a result, unlike the pass confirmation, which shows
                // the message first.
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }

    //发送验证码
    public void sendCode() {

        RetrofitClient.getService(UserService.class).doSendCode(this.form.getHint(), AppConstants.fbTransaction).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
            }
        });
    }
}
