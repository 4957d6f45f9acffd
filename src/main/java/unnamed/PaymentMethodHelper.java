/*
 * Shows the user's three payment methods and routes each tap. loadPaymentMethods fills state with
 * each method's status and account details. A tap whose status is still empty only reloads. A
 * status of "10" leads through an auth check and a verification to an edit screen, and any other
 * status opens that method's detail screen. checkAuthThenEdit and verifyAndEdit chain two
 * requests, so an edit screen opens only after both have succeeded.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentMethodHelper {
    public PaymentSettingViewModel state = new PaymentSettingViewModel();

    /**
     * Reads the bank card status and leads to the bank card screens, passing path "3" so that
     * verifyAndEdit takes its bank card branch.
     */
    public void onAlipayClick(View view) {
        // An empty status, as before the first load completes, makes the tap only reload; a later
        // tap acts on the loaded result.
        if (StringUtils.isEmpty(state.getBankCardStatus())) {
            loadPaymentMethods();
        } else if (state.getBankCardStatus().equals("10")) {
            checkAuthThenEdit(AppConstants.setBankCard, "3");
        } else {
            ARouter.getInstance().build("/factory/currency/BankCardDetailAct").navigation();
        }
    }

    /**
     * Reads the Alipay status, passing path "0" for editing and type "0" for the detail screen.
     */
    public void onBankClick(View view) {
        if (StringUtils.isEmpty(state.getAlipayStatus())) {
            loadPaymentMethods();
        } else if (state.getAlipayStatus().equals("10")) {
            checkAuthThenEdit(AppConstants.setAliPay, "0");
        } else {
            ARouter.getInstance().build("/factory/currency/PaymentInfoDetailAct")
                    .withString("type", "0")
                    .navigation();
        }
    }

    /**
     * Reads the WeChat status, passing path "1" for editing and type "1" for the detail screen.
     */
    public void onWechatClick(View view) {
        if (StringUtils.isEmpty(state.getWechatStatus())) {
            loadPaymentMethods();
        } else if (state.getWechatStatus().equals("10")) {
            checkAuthThenEdit(AppConstants.setWeChat, "1");
        } else {
            ARouter.getInstance().build("/factory/currency/PaymentInfoDetailAct")
                    .withString("type", "1")
                    .navigation();
        }
    }

    public void loadPaymentMethods() {
        RetrofitClient.getService(CurrencyService.class)
                .getPaymentInfo()
                .enqueue(new ApiCallback<ApiResponse<PaymentMethods>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<PaymentMethods>> call, Response<ApiResponse<PaymentMethods>> response) {
                        fillPaymentMethods(response.body().getData());
                    }
                });
    }

    /**
     * Paths "0" and "1" open the payment-info change screen in mode "1", with the path as its
     * type. Any other path opens the bank card change screen with type "0". Both bundles carry the
     * code and verification returned by the request.
     */
    private void verifyAndEdit(String type, String path) {
        RetrofitClient.getService(UserService.class)
                .doVerification(type)
                .enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {
                        if (path.equals("0") || path.equals("1")) {
                            Bundle data = new Bundle();
                            data.putString("type", path);
                            data.putString("code", response.body().getData().getCode());
                            data.putString("verification", response.body().getData().getVerification());
                            data.putString("mode", "1");
                            ARouter.getInstance().build("/factory/currency/ChangePaymentInfoAct")
                                    .withBundle("data", data)
                                    .navigation();
                        } else {
                            Bundle data = new Bundle();
                            data.putString("type", "0");
                            data.putString("code", response.body().getData().getCode());
                            data.putString("verification", response.body().getData().getVerification());
                            ARouter.getInstance().build("/factory/currency/BindChangeBankCardAct")
                                    .withBundle("data", data)
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * verifyAndEdit runs only when AuthChecker accepts the returned auth details; otherwise the
     * chain stops here.
     */
    public void checkAuthThenEdit(String verifyType, String verifyState) {
        RetrofitClient.getService(UserService.class)
                .getAuthInfo()
                .enqueue(new ApiCallback<ApiResponse<AuthStatus>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<AuthStatus>> call, Response<ApiResponse<AuthStatus>> response) {
                        AuthStatus details = response.body().getData();
                        if (AuthChecker.checkBasicAuth(details)) {
                            verifyAndEdit(verifyType, verifyState);
                        }
                    }
                });
    }

    /**
     * Statuses are always copied. Each account detail is copied only when its object is present,
     * so an absent method keeps its earlier account values in state.
     */
    private void fillPaymentMethods(PaymentMethods methods) {
        state.setAlipayStatus(methods.getAlipayState());
        state.setBankCardStatus(methods.getBankCardState());
        state.setWechatStatus(methods.getWechatState());
        if (methods.getBankCard() != null) {
            state.setBankCardNumber(methods.getBankCard().getBankNumber());
        }
        if (methods.getAliPay() != null) {
            state.setAlipayAccount(methods.getAliPay().getAccountNumber());
        }
        if (methods.getWeChat() != null) {
            state.setWechatAccount(methods.getWeChat().getAccountNumber());
            state.setWechatQr(methods.getWeChat().getAccountImage());
        }
    }
}
