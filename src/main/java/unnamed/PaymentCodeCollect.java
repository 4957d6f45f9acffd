package unnamed;

import android.os.Bundle;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RequestSigner;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.logic.PhotoPicker;
import com.rd.szzc.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Collects a payment account and its QR photo. Type "0" saves through saveAliPay; any other type
 * saves through saveWeChat.
 */
public class PaymentCodeCollect {
    /**
     * Photo names are this prefix, the current millis and ".jpg", e.g. "collectCodePhoto123.jpg".
     * The millis keep repeated picks from reusing a name.
     */
    public static String photoPrefix = "collectCodePhoto";

    public PaymentInfoForm data;

    public PaymentCodeCollect(Bundle bundle) {
        this.data = new PaymentInfoForm();
        this.data.setPaymentType(bundle.getString("type"));
        this.data.setVerifyType(bundle.getString("code"));
        this.data.setHint(bundle.getString("verification"));
        this.data.setMode(bundle.getString("mode"));
        // photoPath (saved) and imagePath (shown) both start from the same "photoPath" extra.
        // uploadImage later replaces photoPath with the uploaded image's address.
        this.data.setPhotoPath(bundle.getString("photoPath"));
        this.data.setImagePath(bundle.getString("photoPath"));
        this.data.setAccount(bundle.getString("account"));

    }

    public void onSaveClick(View v) {
        // With the constant first, a null type falls through to saveWeChat instead of throwing.
        if ("0".equals(this.data.getPaymentType())) {
            saveAliPay();
        } else {
            saveWeChat();
        }
    }


    public void onPickPhoto(View v) {
        PhotoPicker.getInstance().show(v, photoPrefix + System.currentTimeMillis() + ".jpg");
    }


    //发送验证码
    public void sendCode() {

        // The code goes to the account doVerification named, under the method's type.
        RetrofitClient.getService(UserService.class).doSendCode(this.data.getHint(), "0".equals(this.data.getPaymentType()) ? AppConstants.setAliPay : AppConstants.setWeChat).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
            }
        });
    }

    //上传图片
    public void uploadImage() {

        // The same map builds the request and is signed, so every entry must be in place before
        // this call.
        Map<String, Object> map = new HashMap<>();
        map.put("file", data.getImageFile());

        RetrofitClient.getService(CurrencyService.class).doImageUpload(RequestSigner.getInstance().buildRequest(map), SignUtil.sign(map)).enqueue(new ApiCallback<ApiResponse<FileInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<FileInfo>> call, Response<ApiResponse<FileInfo>> response) {

                // After upload, photoPath holds the server path that the save sends.
                data.setPhotoPath(response.body().getData().getPath());
            }
        });
    }


    //保存支付宝支付信息
    private void saveAliPay() {

        RetrofitClient.getService(CurrencyService.class).doSetAliPay(this.data.getAccount(), this.data.getRealName(), this.data.getPhotoPath()).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }

    //保存微信支付信息
    private void saveWeChat() {

        RetrofitClient.getService(CurrencyService.class).doSetWeChat(this.data.getAccount(), this.data.getRealName(), this.data.getPhotoPath()).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.getCurrentActivity().finish();
            }
        });
    }


    //加载初始化支付信息
    public void loadInitPayment() {


        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        // Type "0" requests "20"; any other type requests "30".
        RetrofitClient.getService(UserService.class).getInitPayment("0".equals(data.getPaymentType()) ? "20" : "30").enqueue(new ApiCallback<ApiResponse<BankAccountInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<BankAccountInfo>> call, Response<ApiResponse<BankAccountInfo>> response) {
                // realName is only set here. It stays null until loadInitPayment is called,
                // because the constructor does not call it.
                data.setRealName(response.body().getData().getRealName());
            }
        });
    }
}
