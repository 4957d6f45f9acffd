/*
 * Validates a phone binding form and submits it. onSendCodeClick requests a code for a valid
 * number under the "bindPhone" type. onSubmitClick requires a non-empty number, a non-empty code
 * and a valid number before calling bindingPhoneTwo. The form's email field carries the entered
 * code: it is sent as the second argument and triggers the code hint when empty. On success the
 * server message is shown and the activity closes.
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

public class BindPhonePresenter {

    private ContactFormModel bindModel = new ContactFormModel();

    /**
     * The order of checks decides which hint appears; for example, with both fields empty only the
     * number hint is shown.
     */
    public void onSubmitClick(View view) {
        if (TextUtils.isEmpty(bindModel.getMobile())) {
            ToastUtils.show(R.string.bind_phone_no_hint);
        } else if (TextUtils.isEmpty(bindModel.getEmail())) {
            ToastUtils.show(R.string.bind_phone_code_hint);
        } else if (!PasswordValidator.isValidPhone(bindModel.getMobile())) {
            ToastUtils.show(R.string.bind_phone_rule_error);
        } else {
            requestBindPhone();
        }
    }

    public void onSendCodeClick(View view) {
        if (!PasswordValidator.isValidPhone(bindModel.getMobile())) {
            ToastUtils.show(R.string.bind_phone_rule_error);
            // The click disabled the button; give it back so the number can be corrected.
            ((TimeButton) view).reset();
        } else {
            SmsCodeSender.sendSmsCode((TimeButton) view, bindModel.getMobile(), "bindPhone");
        }
    }

    private void requestBindPhone() {
        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).bindingPhoneTwo(bindModel.getMobile(), bindModel.getEmail());
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.finishCurrentActivity();
            }
        });
    }

    public ContactFormModel getBindModel() {
        return bindModel;
    }
}
