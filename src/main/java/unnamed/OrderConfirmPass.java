/*
 * Confirms an order as passed once a verification code is entered. sendCode requests a code for
 * the hint account. The submit click sends an OrderRequest holding the order id, the entered code
 * and the matching contact. Both calls use the fbTransaction type, and a successful reply shows
 * the server message and closes the screen.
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

public class OrderConfirmPass {
    public VerifyFormSimple form;

    /**
     * code is stored as value and later sent as the order id. hintCode is both the code target and
     * the contact.
     */
    public OrderConfirmPass(String verifyType, String hintCode, String code) {
        this.form = new VerifyFormSimple();
        this.form.setVerifyType(verifyType);
        this.form.setHint(hintCode);
        this.form.setValue(code);
    }

    public void onSubmitClick(View v) {
        confirmPass();
    }

    private void confirmPass() {
        OrderRequest request = new OrderRequest();
        request.setOrderId(this.form.getValue());
        request.setType(AppConstants.fbTransaction);
        // The verify code is read when the user submits, because the constructor does not set it.
        request.setvCode(this.form.getVerifyCode());

        // "203" fills email and "201" fills phone. Other types send neither contact, and a null
        // type throws.
        if (this.form.getVerifyType().equals("203")) {
            request.setEmail(this.form.getHint());
        } else if (this.form.getVerifyType().equals("201")) {
            request.setPhone(this.form.getHint());
        }

        RetrofitClient.getService(CurrencyService.class).doConfirmPass(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                // Shows the server message, then closes without setting a result.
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
