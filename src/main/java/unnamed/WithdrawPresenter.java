/*
 * Drives the coin withdrawal screen. The constructor stores the currency id, then loads the coin's
 * limits through loadRemark and the user's verification info; both arrive later into the shared
 * model. refreshFee requests a fee only when the amount differs from the last one it handled, and
 * loadFee drops replies for amounts that have since changed. onWithdrawClick checks the form and
 * requires a fee and a code. verifyThenWithdraw then asks the server whether a trade password is
 * needed, and submitWithdraw posts the request and closes the screen.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.UserService;
import com.rd.factory.network.api.WalletService;
import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawPresenter {
    private WithdrawModel model = new WithdrawModel();

    public WithdrawPresenter(String id) {
        model.setCurrencyId(id);

        loadInitialData();
    }

    private void loadInitialData() {
        loadRemark();
        fetchVerifyInfo();
    }

    /**
     * The returned code becomes the verify type. That type decides where a code is sent (201
     * phone, 203 email) and whether a code is required (not for 204).
     */
    private void fetchVerifyInfo() {
        SmsCodeSender.sendVerification(null, new SmsCodeSender.ResultCallback() {
            @Override
            public void onResult(VerifyInfo info) {
                model.setVerifyType(info.getCode());
                model.setVerifyInfo(info);
            }
        });
    }

    /**
     * When the trade password is required, the withdrawal waits for the dialog, and the trimmed
     * input is sent as the deal password. Otherwise the request is posted at once with no
     * password.
     */
    private void verifyThenWithdraw() {
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(UserService.class).doExtractVerify("30").enqueue(new ApiCallback<ApiResponse<RequirementInfo>>(){
            @Override
            public void onSuccess(Call<ApiResponse<RequirementInfo>> call, Response<ApiResponse<RequirementInfo>> response) {
                // "10": the trade password has to be entered first
                if(response.body().getData().getIsNeed().equals("10")){
                    ConfirmDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.dialog_verify_title),
                            AppContext.getString(R.string.dialog_verify_message), new DialogInputCallback() {
                        @Override
                        public void onConfirm(Dialog fragment, String input) {
                            fragment.dismiss();
                            submitWithdraw(true, input.trim());
                        }
                    });
                }else{
                    submitWithdraw(false, "");
                }
            }});
    }

    public void loadRemark() {
        Call<ApiResponse<CurrencyLimit>> call = RetrofitClient.getService(WalletService.class).withdrawRemark(model.getCurrencyId());
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<CurrencyLimit>>() {
            @Override
            public void onSuccess(Call<ApiResponse<CurrencyLimit>> call, Response<ApiResponse<CurrencyLimit>> response) {
                applyRemark(response.body().getData());
            }
        });
    }

    /**
     * Copies the limits and coin data. The currency id and name are replaced by the server's
     * values, which the later address routes, fee requests and submissions use.
     */
    private void applyRemark(CurrencyLimit limit) {
        model.setTodayMax(limit.getTodayMax());
        model.setWithdrawMax(limit.getWithdrawMax());
        model.setCanWithdraw(limit.getCanWithdraw());
        model.setValuationCurrency(limit.getValuationCurrency());
        model.setWithdrawMin(limit.getWithdrawMin());
        model.setIsExist(limit.getIsExist());

        model.setInitCurrency(limit.getInitCurrency());
        model.setCurrencyName(limit.getCurrencyName());
        model.setCurrencyId(limit.getCurrencyId());
        model.setAvailableMoney(limit.getAvailableMoney());
        model.setSurplusPriceNumber(limit.getSurplusPriceNumber());
        model.setAllPriceNumber(limit.getAllPriceNumber());
        model.setIsNeedMemo(limit.getIsNeedMemo());
    }

    /**
     * Takes getMaxAmount from the model, then lets refreshFee treat it like a typed amount, so a
     * second tap with the same maximum requests no new fee.
     */
    public void useMaxAmount(View v) {
        this.model.setExtractNum(this.model.getMaxAmount());
        refreshFee();
    }

    public void openCoinSelect(View v){
        ARouter.getInstance()
                .build("/factory/wallet/coin/select")
                .withString("id", model.getCurrencyId())
                .navigation();
    }

    /**
     * needMemo is true only when isNeedMemo is exactly "1"; any other value, or null, gives false.
     */
    public void openAddressAdd(View v){
        ARouter.getInstance()
                .build("/factory/wallet/withdraw/address/add")
                .withString("id", model.getCurrencyId())
                .withString("code", model.getCurrencyName())
                .withBoolean("needMemo", "1".equals(model.getIsNeedMemo()))
                .navigation();
    }

    /**
     * For example, an amount of "10" right after "10" returns at once. "12" is recorded as the
     * last amount and the fee is cleared; a new fee is then requested unless canWithdraw is
     * nonzero and below 12. A canWithdraw of 0 skips the cap check.
     */
    public void refreshFee(){
        if(TextUtils.isEmpty(this.model.getExtractNum()) || this.model.getExtractNum().equals(this.model.getLastExtractNum())){
            return;
        }
        this.model.setLastExtractNum(this.model.getExtractNum());
        // The fee held so far belongs to the previous amount.
        this.model.setFee(null);
        if (SafeNumbers.parseDouble(this.model.getCanWithdraw()) < SafeNumbers.parseDouble(this.model.getExtractNum()) && SafeNumbers.parseDouble(this.model.getCanWithdraw()) != 0) {
            ToastUtils.show(R.string.wallet_withdraw_number_over);
            return;
        }

        loadFee();
    }

    public void onWithdrawClick(View v) {
        // Runs first, so a changed amount clears the old fee before the fee check below.
        refreshFee();

        String tip1 = AppContext.getString(R.string.input);
        String tip2 = AppContext.getString(R.string.select);
        // The checks run in a fixed order, and the first failure shows its message and ends the
        // click.
        if (TextUtils.isEmpty(this.model.getExtractSite())) {
            ToastUtils.show(tip2 + AppContext.getString(R.string.wallet_withdraw_account_address));
            return;
        }
        if (TextUtils.isEmpty(this.model.getExtractNum())) {
            ToastUtils.show(tip1 + AppContext.getString(R.string.wallet_withdraw_number));
            return;
        }
        if (SafeNumbers.parseDouble(this.model.getExtractNum()) <= 0) {
            ToastUtils.show(R.string.wallet_withdraw_money_must_plus_zero);
            return;
        }
        if (SafeNumbers.parseDouble(this.model.getCanWithdraw()) < SafeNumbers.parseDouble(this.model.getExtractNum()) && SafeNumbers.parseDouble(this.model.getCanWithdraw()) != 0) {
            ToastUtils.show(R.string.wallet_withdraw_number_over);
            return;
        }
        // An amount below withdrawMin is rejected. An amount equal to it passes.
        if (SafeNumbers.parseDouble(this.model.getWithdrawMin()) > SafeNumbers.parseDouble(this.model.getExtractNum())) {
            ToastUtils.show(R.string.wallet_withdraw_number_buzu);
            return;
        }
        // With no fee held, the click only starts a fee request and ends; the user must tap again
        // after the fee arrives.
        if (TextUtils.isEmpty(this.model.getFee())) {
            loadFee();
            return;
        }
        // verify type 204 needs no code
        if (!"204".equals(this.model.getVerifyType()) && TextUtils.isEmpty(this.model.getVerificationCode())) {
            ToastUtils.show(this.model.getVerifyHint());
            return;
        }

        verifyThenWithdraw();
    }

    /**
     * Reads the verification info set by fetchVerifyInfo's callback. The deal password and the
     * "securityCode" type are added only when verifyThenWithdraw collected a password.
     */
    private void submitWithdraw(boolean hasDeal, String pwd) {
        WithdrawRequest request = new WithdrawRequest();
        request.setVerifyType(this.model.getVerifyType());
        request.setvCode(this.model.getVerificationCode());
        request.setEmail(this.model.getVerifyInfo().getEmail());
        request.setPhone(this.model.getVerifyInfo().getPhone());
        request.setCurrencyId(this.model.getCurrencyId());
        request.setExtractSite(this.model.getExtractSite());
        request.setFee(this.model.getFee());
        request.setExtractNum(this.model.getExtractNum());
        request.setMemo(this.model.getMemo());
        if (hasDeal) {
            request.setDealPwd(pwd);
            request.setType("securityCode");
        }

        Call<ApiResponse> call = RetrofitClient.getService(WalletService.class).withdrawCoin(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.finishCurrentActivity();
            }
        });
    }

    /**
     * The amount is captured before the call. If the model's amount differs when the reply comes,
     * the fee is discarded: a request for "10" answered after the user typed "12" leaves the fee
     * empty.
     */
    public void loadFee() {
        final String amount = this.model.getExtractNum();
        Call<ApiResponse<ChargeInfo>> call = RetrofitClient.getService(WalletService.class)
                .withdrawFee(this.model.getCurrencyId(), amount);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<ChargeInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<ChargeInfo>> call, Response<ApiResponse<ChargeInfo>> response) {
                if (TextUtils.equals(amount, model.getExtractNum())) {
                    model.setFee(response.body().getData().getServiceCharge());
                }
            }
        });
    }

    /**
     * Uses the same target rule as the verify types: phone for 201, email for 203, otherwise an
     * empty target. The view must be a TimeButton.
     */
    public void sendVerifyCode(View v) {
        String to = "";
        if ("201".equals(this.model.getVerifyType())){
            to = this.model.getVerifyInfo().getPhone();
        }
        else if ("203".equals(this.model.getVerifyType())){
            to = this.model.getVerifyInfo().getEmail();
        }

        SmsCodeSender.sendSmsCode((TimeButton)v, to, "extract");
    }

    /**
     * Passes the same extras as openAddressAdd: the currency id, the currency name under "code",
     * and the memo flag.
     */
    public void openAddressSelect(View v) {
        ARouter.getInstance()
                .build("/factory/wallet/withdraw/address/select")
                .withString("id", model.getCurrencyId())
                .withString("code", model.getCurrencyName())
                .withBoolean("needMemo", "1".equals(model.getIsNeedMemo()))
                .navigation();
    }

    public void openRecord(View v){
        ARouter.getInstance()
                .build("/factory/wallet/withdraw/record")
                .navigation();
    }

    public WithdrawModel getModel() {
        return model;
    }
}
