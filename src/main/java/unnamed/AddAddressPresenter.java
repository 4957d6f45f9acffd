/*
 * Drives the form for adding a withdrawal address. The constructor records the coin and whether a
 * memo is required, then fetches the user's verification info in the background; the code in that
 * info becomes the verify type. submitAddress checks the form fields in a fixed order. Only when
 * every check passes does requestAddAddress post them, together with the phone and email from that
 * verification info, and close the current screen on success. sendVerifyCode picks the phone or
 * the email by verify type, and every method reads the one model the bound view fills.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.szzc.R;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class AddAddressPresenter {
    private AddressAddModel model = new AddressAddModel();

    public AddAddressPresenter(String currencyId, String currencyName, boolean needMemo) {
        model.setCurrencyId(currencyId);
        model.setCurrencyName(currencyName);
        model.setNeedMemo(needMemo);

        fetchVerifyInfo();
    }

    /**
     * Runs once, from the constructor. The model gets its verify type and info only when this
     * callback fires, and requestAddAddress and sendVerifyCode both read that info.
     */
    private void fetchVerifyInfo(){
        SmsCodeSender.sendVerification(null,new SmsCodeSender.ResultCallback() {
            @Override
            public void onResult(VerifyInfo info) {
                model.setVerifyType(info.getCode());
                model.setVerifyInfo(info);
            }
        });
    }

    /**
     * Each failed check shows its hint and stops, so only the first missing field is reported. The
     * memo is demanded only when the constructor was told it is needed.
     */
    public void submitAddress(View v) {
        if (TextUtils.isEmpty(model.getCurrencyName())) {
            ToastUtils.show(AppContext.getString(R.string.wallet_recharge_choose_coin_hint));
            return;
        }
        if (TextUtils.isEmpty(model.getRemark())) {
            ToastUtils.show(AppContext.getString(R.string.string_remark_hint));
            return;
        }
        if (TextUtils.isEmpty(model.getExtractSite())) {
            ToastUtils.show(AppContext.getString(R.string.withdraw_address_hint));
            return;
        }

        if (model.isNeedMemo() && StringUtils.isEmpty(model.getMemo())) {
            ToastUtils.show(AppContext.getString(R.string.withdraw_memo_hint));
            return;
        }

        // verify type 204 needs no code
        if (!"204".equals(model.getVerifyType()) && TextUtils.isEmpty(model.getVCode())) {
            ToastUtils.show(model.getVerifyHint());
            return;
        }

        requestAddAddress();
    }

    /**
     * Reached only after submitAddress passed. The email and phone sent here come from the fetched
     * verification info, not from the form.
     */
    private void requestAddAddress() {
        AddAddressRequest request = new AddAddressRequest();
        request.setCurrencyId(model.getCurrencyId());
        request.setEmail(model.getVerifyInfo().getEmail());
        request.setPhone(model.getVerifyInfo().getPhone());
        request.setExtractSite(model.getExtractSite());
        request.setRemark(model.getRemark());
        request.setvCode(model.getVCode());
        request.setVerifyType(model.getVerifyType());
        request.setMemo(model.getMemo());

        Call<ApiResponse> call = RetrofitClient.getService(WalletService.class).addAddress(request);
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
     * Type 201 sends to the phone, 203 to the email, and any other type to an empty target. The
     * view must be a TimeButton, because it is cast to one.
     */
    public void sendVerifyCode(View v) {
        String to = "";
        if ("201".equals(model.getVerifyType())) {
            to = model.getVerifyInfo().getPhone();
        } else if ("203".equals(model.getVerifyType())) {
            to = model.getVerifyInfo().getEmail();
        }

        SmsCodeSender.sendSmsCode((TimeButton)v, to, "extractSite");
    }

    public AddressAddModel getModel() {
        return model;
    }
}
