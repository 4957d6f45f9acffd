/*
 * Drives the first step of password recovery. The bound form holds the login name and a code, the
 * send button asks for an SMS code for that name, and the next button checks both fields before
 * submitting them. A successful response opens the reset page with the login name passed as
 * "data".
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class ForgetPasswordPresenter {

    private LoginFormModel form = new LoginFormModel();

    public void onSendCodeClick(View v) {
        // The cast assumes the clicked view is a TimeButton, which SmsCodeSender uses to start or
        // reset its countdown.
        TimeButton sendButton = (TimeButton) v;
        SmsCodeSender.sendSmsCode(sendButton, form.getLoginName(), "forgetPwd");
    }

    public void onNextClick(View v) {
        String hintTip = AppContext.getString(R.string.input);
        if (TextUtils.isEmpty(form.getLoginName())) {
            ToastUtils.show(hintTip + AppContext.getString(R.string.login_phone));
            return;
        }
        // Here the form's password field carries the entered code, which is why an empty value is
        // reported with the code prompt.
        if (TextUtils.isEmpty(form.getPassword())) {
            ToastUtils.show(hintTip + AppContext.getString(R.string.register_code));
            return;
        }
        submitForgetPassword();
    }

    private void submitForgetPassword() {
        Call<ApiResponse> call = RetrofitClient.getService(UserService.class).preForgetPwd(form.getLoginName(), form.getPassword());
        // The loading dialog is shown before enqueue, so it is already up while the request is in
        // flight.
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Only the success path is overridden, so a failure falls to ApiCallback's default
                // handling and the user stays on this page.
                ARouter.getInstance().build("/factory/user/resetPassword").withString("data", form.getLoginName()).navigation();
            }
        });
    }

    public LoginFormModel getForm() {
        return form;
    }
}
