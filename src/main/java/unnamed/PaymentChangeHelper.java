/*
 * Shows and edits one payment account, chosen by the method code passed to the constructor.
 * loadPaymentInfo fetches that account and stores its image, name and number in state.
 * onSubmitClick requests verification, then opens the change screen in mode "0" with those stored
 * values, expecting a result under request code 201.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentChangeHelper {
    public PaymentInfoViewModel state = new PaymentInfoViewModel();

    public PaymentChangeHelper(String methodType) {
        state.setPayMethodCode(methodType);
    }

    public void onSubmitClick(View view) {
        submitChange();
    }

    private void submitChange() {
        RetrofitClient.getService(UserService.class)
                .doVerification(state.getPayMethodCode().equals("0") ? AppConstants.setAliPay : AppConstants.setWeChat)
                .enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {
                        Bundle data = new Bundle();
                        data.putString("type", state.getPayMethodCode());
                        data.putString("code", response.body().getData().getCode());
                        data.putString("verification", response.body().getData().getVerification());
                        data.putString("mode", "0");
                        data.putString("name", state.getAccountName());
                        // The stored values are read when the callback runs. If loadPaymentInfo
                        // has not completed, they are whatever state held before.
                        data.putString("photoPath", state.getQrCodeUrl());
                        data.putString("account", state.getAccountNumber());
                        ARouter.getInstance().build("/factory/currency/ChangePaymentInfoAct")
                                .withBundle("data", data)
                                .navigation(ActivityHolder.getCurrentActivity(), 201);
                    }
                });
    }

    public void loadPaymentInfo() {
        RetrofitClient.getService(UserService.class)
                .getInitPayment(state.getPayMethodCode().equals("0") ? "20" : "30")
                .enqueue(new ApiCallback<ApiResponse<BankAccountInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<BankAccountInfo>> call, Response<ApiResponse<BankAccountInfo>> response) {
                        fillPaymentInfo(response.body().getData());
                    }
                });
    }

    private void fillPaymentInfo(BankAccountInfo account) {
        state.setQrCodeUrl(account.getAccountImage());
        state.setAccountName(account.getRealName());
        state.setAccountNumber(account.getAccountNumber());
    }
}
