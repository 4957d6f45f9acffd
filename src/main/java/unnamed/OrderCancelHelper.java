/*
 * Cancels an order after the user enters a verification code. The constructor stores the verify
 * type, the account that receives the code, the order id and one more value. sendCode asks the
 * server to send a code to that account, and onCancelClick posts the cancel request with the code
 * the user typed.
 */
package unnamed;

import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class OrderCancelHelper {
    public VerificationInputViewModel state = new VerificationInputViewModel();

    public OrderCancelHelper(String type, String account, String cancelNote, String receipt) {
        state.setVerifyType(type);
        state.setHint(account);
        state.setSecondaryValue(cancelNote);
        state.setCaptchaCode(receipt);
    }

    public void onCancelClick(View view) {
        cancelOrder();
    }

    private void cancelOrder() {
        OrderRequest request = new OrderRequest();
        // The third constructor argument is the value sent as the order id.
        request.setOrderId(state.getSecondaryValue());
        request.setType(AppConstants.fbTransaction);
        // The code is read at click time from the user's input field.
        request.setvCode(state.getInputValue());
        // Type "203" sends the stored account as an email and "201" sends it as a phone number;
        // any other type sends neither.
        if (state.getVerifyType().equals("203")) {
            request.setEmail(state.getHint());
        } else if (state.getVerifyType().equals("201")) {
            request.setPhone(state.getHint());
        }
        RetrofitClient.getService(CurrencyService.class)
                .doCancelOrder(request)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(response.body().getMsg());
                        // On success the server's message is shown and the current activity is
                        // closed.
                        ActivityHolder.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * Uses the same transaction type as the cancel request, so the code that is sent matches the
     * request it will confirm.
     */
    public void sendCode() {
        RetrofitClient.getService(UserService.class)
                .doSendCode(state.getHint(), AppConstants.fbTransaction)
                .enqueue(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                        ToastUtils.show(response.body().getMsg());
                    }
                });
    }
}
