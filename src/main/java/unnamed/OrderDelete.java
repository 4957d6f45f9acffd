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

/**
 * Cancels an appeal on an order once a verification code is entered, then reports RESULT_OK to the
 * caller.
 */
public class OrderDelete {
    public VerifyForm form;

    public OrderDelete(String verifyType, String hintCode, String value) {
        this.form = new VerifyForm();
        this.form.setVerifyType(verifyType);
        this.form.setHint(hintCode);
        this.form.setCode(value);
    }

    public void onConfirmClick(View v) {

        deleteOrder();
    }


    private void deleteOrder() {
        OrderRequest request = new OrderRequest();
        request.setOrderNo(this.form.getValue());
        request.setType(AppConstants.cancelAppeal);
        request.setvCode(this.form.getVerifyCode());

        // "203" sends the code target as email and "201" as phone. Any other hint sends neither. A
        // null hint throws here.
        if (this.form.getHint().equals("203")) {
            request.setEmail(this.form.getCode());
        } else if (this.form.getHint().equals("201")) {
            request.setPhone(this.form.getCode());
        }


        RetrofitClient.getService(CurrencyService.class).doDelete(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                // The result is set before finish so the caller's result handler receives it.
                ActivityHolder.getCurrentActivity().setResult(Activity.RESULT_OK);
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }

    //发送验证码
    public void sendCode() {

        // Uses the same purpose constant as the request type.
        RetrofitClient.getService(UserService.class).doSendCode(this.form.getCode(), AppConstants.cancelAppeal).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
            }
        });
    }
}
