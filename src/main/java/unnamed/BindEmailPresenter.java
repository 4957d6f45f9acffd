/*
 * Validates an e-mail binding form and submits it. onSendCodeClick checks the address format
 * before asking SmsCodeSender for a code under the "bindMail" type. onSubmitClick checks for an
 * empty address, then an empty code, then the format, and only then calls the binding service. A
 * successful call shows the server message and closes the current activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class BindEmailPresenter {

    /**
     * Form state bound to the view: account holds the e-mail address and verifyCode holds the
     * entered code.
     */
    private PasswordFormModel bindModel = new PasswordFormModel();

    public void onSubmitClick(View view) {
        if (TextUtils.isEmpty(bindModel.getAccount())) {
            ToastUtils.show(R.string.bind_email_no_hint);
        } else if (TextUtils.isEmpty(bindModel.getVerifyCode())) {
            ToastUtils.show(R.string.bind_email_code_hint);
        } else if (!NumericCheck.isValidEmail(bindModel.getAccount())) {
            ToastUtils.show(R.string.bind_email_rule_error);
        } else {
            requestBindEmail();
        }
    }

    public void onSendCodeClick(View view) {
        if (!NumericCheck.isValidEmail(bindModel.getAccount())) {
            ToastUtils.show(R.string.bind_email_rule_error);
            // The clicked view must be a TimeButton; reset returns it to its idle state so a
            // corrected address can be sent.
            TimeButton btn = (TimeButton) view;
            btn.reset();
        } else {
            SmsCodeSender.sendSmsCode((TimeButton) view, bindModel.getAccount(), "bindMail");
        }
    }

    private void requestBindEmail() {
        // Built from the form values as they are at submit time, after all three checks have
        // passed.
        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).bindingMail(bindModel.getAccount(), bindModel.getVerifyCode());
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.finishCurrentActivity();
            }
        });
    }


    public PasswordFormModel getBindModel() {
        return bindModel;
    }
}
