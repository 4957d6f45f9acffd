/*
 * Fetches and shows the deposit address for one coin. loadAddress requests it by coin id.
 * fillAddress stores the returned site, memo and a locked flag in addressInfo and renders the site
 * as a square QR bitmap. Click handlers copy the address or memo, open coin selection or the
 * charge record, or submit the tips text for the coin and reload the address on success.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeAddressViewModel {


    /**
     * Bound state. The coin id lives in its address field, and the fetched deposit address lives
     * in its balance field.
     */
    private WalletAddressModel addressInfo = new WalletAddressModel();

    public RechargeAddressViewModel(String coinId, String coinName) {
        // coinId is kept in the address field. loadAddress, coin selection and submit all read it
        // from there.
        addressInfo.setAddress(coinId);
        addressInfo.setCoinName(coinName);
        init();
    }

    private void init() {
        loadAddress();
    }

    public void loadAddress() {
        Call<ApiResponse<ChargeRecord>> call
                = RetrofitClient.getService(WalletService.class)
                        .getAddress(addressInfo.getAddress());
        LoadingDialog.show(ActivityHolder.getCurrentActivity(),
                           AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<ChargeRecord>>() {
            @Override
            public void onSuccess(Call<ApiResponse<ChargeRecord>> call,
                                  Response<ApiResponse<ChargeRecord>> response) {
                fillAddress(response.body().getData());
            }
        });
    }

    private void fillAddress(ChargeRecord data) {
        // Width and height both come from dimension x218, cast from float to int, so the QR bitmap
        // is square.
        Bitmap qrBitmap = QrCodeUtils.createQrBitmap(data.getChargeSite(),
                                                     (int) AppContext.getContext()
                                                             .getResources()
                                                             .getDimension(R.dimen.x218),
                                                     (int) AppContext.getContext()
                                                             .getResources()
                                                             .getDimension(R.dimen.x218));
        // Tips is emptied on every load, so submit shows the hint until tips is set again.
        addressInfo.setTips("");
        addressInfo.setBalance(data.getChargeSite());
        // locked is true only when isRecharge is exactly "20". Any other value, including null,
        // leaves it false.
        addressInfo.setLocked("20".equals(data.getIsRecharge()));
        addressInfo.setMemo(data.getMemo());
        addressInfo.setIcon(new BitmapDrawable(qrBitmap));
    }


    public void onCopyAddressClick(View view) {
        copyAddress();
    }

    public void onCopyMemoClick(View view) {
        copyMemo();
    }

    public void onSelectCoinClick(View view) {
        ARouter.getInstance()
                .build("/factory/wallet/coin/select")
                .withString("id", addressInfo.getAddress())
                .navigation();
    }

    public void onSubmitAddressClick(View view) {
        // An empty tips value shows a hint toast and sends nothing. Otherwise the coin id and the
        // tips text are submitted together.
        if (StringUtils.isEmpty(addressInfo.getTips())) {
            ToastUtils.show(AppContext.getString(R.string.wallet_recharge_recharge_code_hint));
        }
        else {
            Call<ApiResponse>
                    call = RetrofitClient.getService(WalletService.class)
                            .submitAddress(addressInfo.getAddress(),
                                           addressInfo.getTips());
            LoadingDialog.show(ActivityHolder.getCurrentActivity(),
                               AppContext.getString(R.string.placeholder_load));
            call.enqueue(new ApiCallback<ApiResponse>() {
                @Override
                public void onSuccess(Call<ApiResponse> call,
                                      Response<ApiResponse> response) {
                    ToastUtils.show(response.body().getMsg());
                    // The coin is unlocked now: its address is fetched.
                    loadAddress();
                }
            });
        }
    }

    public void onChargeRecordClick(View view) {
        ARouter.getInstance()
                .build("/factory/wallet/charge/record")
                .navigation();
    }

    private void copyAddress() {
        // Both copy actions set AppConfig.copyMode to 0 before copying. The address copied here is
        // the balance field that fillAddress filled.
        AppConfig.copyMode = 0;
        AndroidUtils.copyToClipboard(addressInfo.getBalance());
        ToastUtils.show(AppContext.getString(R.string.address_copy_ok));
    }

    private void copyMemo() {
        AppConfig.copyMode = 0;
        AndroidUtils.copyToClipboard(addressInfo.getMemo());
        ToastUtils.show(AppContext.getString(R.string.address_copy_ok));
    }

    public WalletAddressModel getAddressInfo() {
        return addressInfo;
    }
}
