/*
 * Backs the registration screen: it checks the account, password and code fields of a
 * RegisterViewModel, sends a register request and, when it succeeds, starts a session through
 * LoginSession. The SMS button sends a "register" code to the typed account, and the layout's
 * protocol links are loaded when the presenter is built.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPresenter {
  UserRegisterActBinding binding;
  private RegisterViewModel form = new RegisterViewModel();

  public RegisterPresenter(UserRegisterActBinding binding) {
    this.binding = binding;
    ProtocolLinkHelper.loadProtocols(binding.layoutProtocol, AppConstants.protocolRegister);
  }

  /**
   * Shows or hides the etCode field's text and keeps the caret at its end.
   */
  public void onPasswordVisibilityChanged(final View view, Boolean visible) {
    if (visible) {
      binding.etCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      binding.etCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
    binding.etCode.setSelection(binding.etCode.getText().length());
  }

  public void onSendCodeClick(View view) {
    SmsCodeSender.sendSmsCode((TimeButton) view, form.getAccount(), "register");
  }

  /**
   * Checks run in order: empty account, empty password, password rejected by PasswordValidator,
   * then an empty confirmPassword field, whose value is what doRegister sends as vcode.
   */
  public void onRegisterClick(View view) {
    String hintPrefix = AppContext.getString(R.string.input);
    if (TextUtils.isEmpty(form.getAccount())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.login_phone));
    } else if (TextUtils.isEmpty(form.getPassword())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.login_pwd));
    } else if (!PasswordValidator.isValid(form.getPassword())) {
      ToastUtils.show(AppContext.getString(R.string.register_login_pwd_hint));
    } else if (TextUtils.isEmpty(form.getConfirmPassword())) {
      ToastUtils.show(AppContext.getString(R.string.register_code_hint));
    } else {
      doRegister();
    }
  }

  public void onBackClick(View view) {
    ActivityHolder.finishCurrentActivity();
  }

  private void doRegister() {
    RegisterRequest request = new RegisterRequest();
    request.setLoginName(form.getAccount());
    request.setLoginPwd(form.getPassword());
    // The confirmPassword field is sent as the verification code.
    request.setVcode(form.getConfirmPassword());
    Call<ApiResponse<UserInfo>> call =
      RetrofitClient.getService(UserService.class).register(request);
    LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
    call.enqueue(new ApiCallback<ApiResponse<UserInfo>>() {
      @Override
      public void onSuccess(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
        // The returned user data and the typed account are passed on to LoginSession.loginSuccess
        // before the server message is shown.
        UserInfo user = response.body().getData();
        LoginSession.loginSuccess(ActivityHolder.getCurrentActivity(), user, form.getAccount());
        ToastUtils.show(response.body().getMsg());
      }
    });
  }

  public RegisterViewModel getForm() {
    return form;
  }
}
