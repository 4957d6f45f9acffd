/*
 * Completes a login that needs a second step. It holds the account, login name and type code given
 * by its caller and sends the typed code to an SMS/email check or a Google-authenticator check,
 * depending on the type. Both checks end the same way, starting the session for the stored account
 * through LoginSession.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyPresenter {
  LoginVerifyViewModel viewModel;
  String account, loginName, verifyType;

  public VerifyPresenter(String account, String loginName, String verifyType) {
    this.account = account;
    this.loginName = loginName;
    this.verifyType = verifyType;
    viewModel = new LoginVerifyViewModel();
    // The type is also given to the view model, whose getLoginTypeText supplies the hint shown
    // when the code is empty.
    viewModel.setLoginType(verifyType);
  }

  public void onVerifyClick(View view) {
    if (TextUtils.isEmpty(viewModel.getCode())) {
      ToastUtils.show(viewModel.getLoginTypeText());
    } else {
      submitVerify();
    }
  }

  public void onSendCodeClick(View view) {
    // The code is sent to loginName with the "login" purpose.
    SmsCodeSender.sendSmsCode((TimeButton) view, loginName, "login");
  }

  public void onBackClick(View view) {
    ActivityHolder.finishCurrentActivity();
  }

  private void submitVerify() {
    VerifyRequest request = new VerifyRequest();
    request.setLoginName(loginName);
    request.setType(verifyType);
    request.setVcode(viewModel.getCode());
    // Types "201" and "203" use verifySms; any other type, "202" included, uses verifyGoogle and
    // also sends loginName as the secret key.
    if ("201".equals(verifyType) || "203".equals(verifyType)) {
        Call<ApiResponse<UserInfo>> call =
          RetrofitClient.getService(UserService.class).verifySms(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<UserInfo>>() {
          @Override
          public void onSuccess(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
            UserInfo userInfo = response.body().getData();
            // The session is started with the account field, not with loginName.
            LoginSession.loginSuccess(ActivityHolder.getCurrentActivity(), userInfo, account);
            ToastUtils.show(response.body().getMsg());
          }
        });
    } else {
      request.setSecretKey(loginName);
      Call<ApiResponse<UserInfo>> call =
        RetrofitClient.getService(UserService.class).verifyGoogle(request);
      LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
      call.enqueue(new ApiCallback<ApiResponse<UserInfo>>() {
        @Override
        public void onSuccess(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
          UserInfo userInfo = response.body().getData();
          LoginSession.loginSuccess(ActivityHolder.getCurrentActivity(), userInfo, account);
          ToastUtils.show(response.body().getMsg());
        }
      });
    }
  }

  public LoginVerifyViewModel getViewModel() {
    return viewModel;
  }
}
