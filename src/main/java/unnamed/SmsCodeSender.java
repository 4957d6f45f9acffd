/*
 * Sends SMS-code and verification requests and keeps a countdown button in step with the result.
 * Success starts the countdown, while a failed response or a network failure resets the button
 * after ApiCallback's default handling. sendSmsCode checks the mobile number first, and
 * sendVerification accepts a null button or callback. Both enqueue the request and return at once.
 */
package unnamed;

import android.text.TextUtils;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CommonService;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class SmsCodeSender {
    public static void sendSmsCode(TimeButton sendButton, String mobile, String type) {
        if (TextUtils.isEmpty(mobile)) {
            // No request is made for a null or empty number, and the button is reset so it can be
            // pressed again.
            ToastUtils.show(R.string.validate_phone);
            sendButton.reset();
            return;
        }

        Call<ApiResponse> call = RetrofitClient.getService(CommonService.class).getSmsCode(mobile, type);
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The countdown starts only here, after the server accepted the request.
                sendButton.startCountdown();
                ApiResponse<Void> result = response.body();
                ToastUtils.show(result.getMsg());
            }

            @Override
            public void onFailedResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // super runs first, so ApiCallback's own failure handling happens before the
                // button is reset.
                super.onFailedResponse(call, response);
                sendButton.reset();
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                super.onFailure(call, t);
                sendButton.reset();
            }
        });
    }

    public static void sendVerification(TimeButton sendButton, ResultCallback callback) {
        Call<ApiResponse<VerifyInfo>> call = RetrofitClient.getService(CommonService.class).verification();
        call.enqueue(new ApiCallback<ApiResponse<VerifyInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<VerifyInfo>> call, Response<ApiResponse<VerifyInfo>> response) {
                // The button is optional; callers that pass null get only the callback.
                if (sendButton != null) {
                    sendButton.startCountdown();
                }
                if(callback != null) {
                    // Only the data part of the body is passed on; the rest of the response is
                    // not.
                    callback.onResult(response.body().getData());
                }
            }

            @Override
            public void onFailedResponse(Call<ApiResponse<VerifyInfo>> call, Response<ApiResponse<VerifyInfo>> response) {
                super.onFailedResponse(call, response);
                if (sendButton != null) {
                    sendButton.reset();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<VerifyInfo>> call, Throwable t) {
                super.onFailure(call, t);
                if (sendButton != null) {
                    sendButton.reset();
                }
            }
        });
    }

    /**
     * Receives the VerifyInfo from a successful sendVerification; it is not called on a failure
     * path.
     */
    public interface ResultCallback {
        public void onResult(VerifyInfo data);
    }
}
