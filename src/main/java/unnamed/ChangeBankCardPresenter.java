/*
 * Drives the change-bank-card screen in two steps. loadInitPayment shows a loading dialog,
 * requests the current payment account and copies its fields into bankInfo. On submit, a
 * verification request runs; its code and verification are bundled with the bankInfo fields and
 * sent through ARouter to the bind screen.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeBankCardPresenter {

    /**
     * OrderDetail3 serves as the holder: title holds the real name, value the bank number,
     * subtitle the account bank, hint the bank name and note the branch.
     */
    public OrderDetail3 bankInfo = new OrderDetail3();

    /**
     * Submit does not wait for loadInitPayment; if it runs first, the bundle carries bankInfo's
     * initial values.
     */
    public void onSubmitClick(View v) {
        verifyAndBind();
    }

    public void loadInitPayment() {
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(UserService.class).getInitPayment("10")
                .enqueue(new ApiCallback<ApiResponse<BankAccountInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<BankAccountInfo>> call, Response<ApiResponse<BankAccountInfo>> response) {
                        fillBankInfo(response.body().getData());
                    }
                });
    }

    private void verifyAndBind() {
        RetrofitClient.getService(UserService.class).doVerification(AppConstants.setBankCard)
                .enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {
                        Bundle data = new Bundle();
                        // The type is fixed to "1" here, while the code and verification are taken
                        // from the verification response.
                        data.putString("type", "1");
                        data.putString("code", response.body().getData().getCode());
                        data.putString("verification", response.body().getData().getVerification());
                        data.putString("name", bankInfo.getTitle());
                        data.putString("account", bankInfo.getValue());
                        data.putString("bankCode", bankInfo.getSubtitle());
                        data.putString("bankName", bankInfo.getHint());
                        data.putString("accountBranch", bankInfo.getNote());
                        ARouter.getInstance().build("/factory/currency/BindChangeBankCardAct").withBundle("data", data).navigation();
                    }
                });
    }

    /**
     * The fields are overwritten one by one on the existing bankInfo instance rather than
     * replacing it, so references to that object stay valid.
     */
    private void fillBankInfo(BankAccountInfo data) {
        bankInfo.setSubtitle(data.getAccountBank());
        bankInfo.setHint(data.getAccountBankName());
        bankInfo.setNote(data.getAccountBranch());
        bankInfo.setValue(data.getBankNumber());
        bankInfo.setTitle(data.getRealName());
    }
}
