/*
 * Gathers an appeal for an order from screen extras and sends it. The constructor copies the
 * extras into form. sendCode asks for a verification code for the form's verification account, and
 * submitAppeal turns the form into an AppealRequest. The entered verify code is read from form at
 * submit time and is not set by the constructor, so it must be filled in before the submit click.
 * On success the current activity gets RESULT_OK and closes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class AppealSubmit {
    public VerifyFormBasic form;

    /**
     * The extras map like this: "code" is the verify type, "verification" is the account the code
     * goes to, "type" is the appeal direction, "remarks" is the content and "photoPath" is the
     * images. A missing key leaves that field null.
     */
    public AppealSubmit(Bundle extras) {
        this.form = new VerifyFormBasic();
        this.form.setVerifyType(extras.getString("code"));
        this.form.setOrderNo(extras.getString("orderNo"));
        this.form.setVerification(extras.getString("verification"));
        this.form.setAppealDirection(extras.getString("type"));
        this.form.setAppealContent(extras.getString("remarks"));
        this.form.setImages(extras.getString("photoPath"));
    }

    public void onSubmitClick(View v) {
        submitAppeal();
    }

    //发送验证码
    public void sendCode() {

        // Uses the same fbTransaction type that submitAppeal puts on its request, so the code is
        // issued for the action it later confirms.
        RetrofitClient.getService(UserService.class).doSendCode(this.form.getVerification(), AppConstants.fbTransaction).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
            }
        });
    }

    //提交申述
    private void submitAppeal() {

        AppealRequest request = new AppealRequest();
        request.setOrderNo(this.form.getOrderNo());
        request.setAppealDirection(this.form.getAppealDirection());
        request.setType(AppConstants.fbTransaction);
        request.setvCode(this.form.getVerifyCode());
        request.setImages(this.form.getImages());
        // The verify type picks the contact field: "203" fills email and "201" fills phone with
        // the verification account. A null type throws.
        if (this.form.getVerifyType().equals("203")) {
            request.setEmail(this.form.getVerification());
        } else if (this.form.getVerifyType().equals("201")) {
            request.setPhone(this.form.getVerification());
        }
        // Empty remarks leave appealContent unset on the request, so no empty string is sent.
        if (!StringUtils.isEmpty(this.form.getAppealContent())) {
            request.setAppealContent(this.form.getAppealContent());
        }

        RetrofitClient.getService(CurrencyService.class).doAppealAudit(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                // The result is set before finish so the calling screen receives RESULT_OK.
                ActivityHolder.getCurrentActivity().setResult(Activity.RESULT_OK);
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }
}
