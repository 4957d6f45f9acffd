/*
 * Deletes an order once a verification code is entered. sendCode requests a code for the hint
 * account. The confirm click sends the order number, the entered code and the matching contact.
 * Both calls use the cancelAppeal type, not fbTransaction. On success the screen reports RESULT_OK
 * and closes.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDelete {
    public VerifyForm form;

    /**
     * value becomes the order number. hintCode is the code target and the contact that is sent.
     */
    public OrderDelete(String verifyType, String hintCode, String value) {
        this.form = new VerifyForm();
        this.form.setVerifyType(verifyType);
        this.form.setHint(hintCode);
        this.form.setValue(value);
    }

    public void onConfirmClick(View v) {

        deleteOrder();
    }


    private void deleteOrder() {
        OrderRequest request = new OrderRequest();
        // The value goes in orderNo, while the cancel, pass and pay requests put it in orderId.
        request.setOrderNo(this.form.getValue());
        request.setType(AppConstants.cancelAppeal);
        // The verify code is read from form when the user confirms; the constructor does not set
        // it.
        request.setvCode(this.form.getVerifyCode());

        // "203" sends the code target as email and "201" as phone. Any other type sends neither. A
        // null type throws here.
        if (this.form.getVerifyType().equals("203")) {
            request.setEmail(this.form.getHint());
        } else if (this.form.getVerifyType().equals("201")) {
            request.setPhone(this.form.getHint());
        }


        RetrofitClient.getService(CurrencyService.class).doDelete(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                // The result is set before finish so the caller learns that the delete succeeded.
                ActivityHolder.getCurrentActivity().setResult(Activity.RESULT_OK);
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }

    //发送验证码
    public void sendCode() {

        // Uses the same cancelAppeal type as deleteOrder, so the code matches the delete request.
        RetrofitClient.getService(UserService.class).doSendCode(this.form.getHint(), AppConstants.cancelAppeal).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
            }
        });
    }
}
