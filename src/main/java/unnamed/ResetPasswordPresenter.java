/*
 * Backs the reset-password screen for one account. That account is kept in the form's token field
 * and used both as the SMS target and as the login name in the request. The form's phone field
 * carries the new password and its verifyCode field the confirmation, and a toolbar icon switches
 * both fields between shown and hidden text. On success it broadcasts "forgetPwd" and closes the
 * current activity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class ResetPasswordPresenter {
  ResetPwdActBinding binding;
  private PhoneVerifyViewModel form = new PhoneVerifyViewModel();

  public ResetPasswordPresenter(final ResetPwdActBinding binding, String account) {
    // The account given by the caller becomes the login name sent by onSendCodeClick and
    // doResetPassword.
    form.setToken(account);
    this.binding = binding;
    binding.toolBar.addAction(new ToolBar.ImageAction(R.drawable.ico_bkj) {
      @Override
      public void performAction(View v) {
        // Each press flips the checked flag and applies the matching icon and transformation to
        // both fields, with the caret kept at the end.
        if (form.isChecked()) {
          ((ImageView) v).setImageResource(R.drawable.ico_bkj);
          form.setChecked(false);
          binding.phoneEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
          binding.phoneEdit.setSelection(binding.phoneEdit.getText().length());
          binding.verifyCodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
          binding.verifyCodeEdit.setSelection(binding.verifyCodeEdit.getText().length());
        } else {
          ((ImageView) v).setImageResource(R.drawable.ico_kj);
          form.setChecked(true);
          binding.phoneEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          binding.phoneEdit.setSelection(binding.phoneEdit.getText().length());
          binding.verifyCodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
          binding.verifyCodeEdit.setSelection(binding.verifyCodeEdit.getText().length());
        }
      }
    });
  }

  public void onSendCodeClick(View view) {
    SmsCodeSender.sendSmsCode((TimeButton) view, form.getToken(), "forgetPwd");
  }

  /**
   * Both fields must be non-empty first, then each must pass PasswordValidator; the same hint is
   * shown whichever of the two fails.
   */
  public void onSubmitClick(View view) {
    String hintPrefix = AppContext.getString(R.string.input);
    if (TextUtils.isEmpty(form.getPhone())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.reset_login_pwd));
    } else if (TextUtils.isEmpty(form.getVerifyCode())) {
      ToastUtils.show(hintPrefix + AppContext.getString(R.string.reset_confirm_pwd));
    } else if (!PasswordValidator.isValid(form.getPhone())) {
      ToastUtils.show(AppContext.getString(R.string.register_login_pwd_hint));
    } else if (!PasswordValidator.isValid(form.getVerifyCode())) {
      ToastUtils.show(AppContext.getString(R.string.register_login_pwd_hint));
    } else {
      doResetPassword();
    }
  }

  private void doResetPassword() {
    ResetPasswordRequest request = new ResetPasswordRequest();
    // Mapping: verifyCode goes to confirmPwd, the token to loginName, and the phone field to
    // newPwd.
    request.setConfirmPwd(form.getVerifyCode());
    request.setLoginName(form.getToken());
    request.setNewPwd(form.getPhone());
    Call<ApiResponse> call =
      RetrofitClient.getService(UserService.class).forgetPwd(request);
    LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
    call.enqueue(new ApiCallback<ApiResponse>() {
      @Override
      public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The broadcast is sent before the activity finishes.
        AppContext.getContext().sendBroadcast(new Intent("forgetPwd"));
        ActivityHolder.finishCurrentActivity();
      }
    });
  }

  public PhoneVerifyViewModel getForm() {
    return form;
  }
}
