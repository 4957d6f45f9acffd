/*
 * Binds a bank card using screen extras plus the user's real name loaded from the server. The
 * constructor fills form and starts loadInitPayment, and that call's reply overwrites the
 * googleCode field. sendCode requests a code for the card binding. bindBankCard reads the bank,
 * branch, card number and entered code back out of form into a BankBindRequest. The bank picker
 * returns its choice to the current activity under request code 401, not to this class.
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
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class BankCardBind {
    public BindVerifyForm form;

    public BankCardBind(Bundle bundle) {

        this.form = new BindVerifyForm();
        this.form.setBindMode(bundle.getString("type"));
        this.form.setVerifyType(bundle.getString("code"));
        this.form.setVerifyCode(bundle.getString("verification"));
        // Holds the "name" extra only until loadInitPayment's reply replaces it with the real
        // name.
        this.form.setGoogleCode(bundle.getString("name"));
        this.form.setBankCode(bundle.getString("bankCode"));
        // Binding a first card comes without a bank: the picker keeps its "select" text.
        if (bundle.getString("bankName") != null) {
            this.form.setBankName(bundle.getString("bankName"));
        }
        // The branch is kept in password and the card number in realName, and bindBankCard reads
        // them back under those same names.
        this.form.setPassword(bundle.getString("accountBranch"));
        this.form.setRealName(bundle.getString("account"));
        // Loads the card holder's name (the verified real name).
        loadInitPayment();
    }

    public void openBankList(View v) {
        ARouter.getInstance().build("/factory/currency/BankListAct")
                .navigation(ActivityHolder.getCurrentActivity(), 401);
    }

    public void submit(View v) {
        bindBankCard();
    }

    //发送验证码
    public void sendCode() {
        // The target is the "verification" extra, which the constructor stored in verifyCode.
        RetrofitClient.getService(UserService.class).doSendCode(this.form.getVerifyCode(), AppConstants.setBankCard).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
            }
        });
    }

    //绑定银行卡
    public void bindBankCard() {

        BankBindRequest request = new BankBindRequest();
        request.setAccountBank(this.form.getBankCode());
        request.setAccountBranch(this.form.getPassword());//开户支行
        // The same value fills both the number and its confirmation, so the two always match.
        request.setBankNumber(this.form.getRealName());
        request.setConfirmNumber(this.form.getRealName());//卡号
        // smsCode is never set in this class, so it must be filled before submit.
        request.setvCode(this.form.getSmsCode());

        RetrofitClient.getService(CurrencyService.class).doSetBankCard(request).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                // Closes the screen without setting a result.
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }


    //加载初始化支付信息
    public void loadInitPayment() {


        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        // "10" is the bank card.
        RetrofitClient.getService(UserService.class).getInitPayment("10").enqueue(new ApiCallback<ApiResponse<BankAccountInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<BankAccountInfo>> call, Response<ApiResponse<BankAccountInfo>> response) {

                form.setGoogleCode(response.body().getData().getRealName());
            }
        });
    }
}
