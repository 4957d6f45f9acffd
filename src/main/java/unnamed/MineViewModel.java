/*
 * Backs the profile tab: click handlers route to other screens by ARouter path, and two loaders
 * fill shared state. loadMine fetches the profile record when a user is cached and stores it in
 * mineRec and the certificate status. loadUserInfo puts the cached mobile number into the title.
 * mineRec is passed on to the system settings screen, and the status decides whether the real-name
 * screen opens. The help center link is fetched once and then reused.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.module.mine.dataModel.receive.HelpNews;
import com.rd.factory.module.mine.dataModel.receive.MineRec;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class MineViewModel {

    /**
     * Null until loadMine succeeds with data, so a click on system settings before that passes
     * null as "data".
     */
    MineRec mineRec;
    /**
     * Cache for the help center link; null means it has not been fetched yet or the last response
     * carried no data.
     */
    HelpNews helperCenterInfo;


    CertificateStatusModel infoModel = new CertificateStatusModel();

    public void onSafetyCenterClick(View view) {
        ARouter.getInstance().build("/factory/mine/safetyCenter").navigation();
    }

    public void onSwitchAccountClick(View view) {
        ARouter.getInstance().build("/factory/mine/switchAccount").navigation();
    }

    public void onSystemSetClick(View view) {
        ARouter.getInstance().build("/factory/mine/systemSet")
                .withParcelable("data", mineRec).navigation();
    }

    public void onFundRecordClick(View view) {
        //跳转到钱包界面中的流水记录
        ARouter.getInstance().build("/factory/wallet/fundrecord").navigation();
    }

    public void onHelperCenterClick(View view) {
        // The first click fetches the link and opens it on success; later clicks reuse the cached
        // link without a request.
        if (helperCenterInfo == null) {
            Call<ApiResponse<HelpNews>> call = RetrofitClient.getService(MineService.class).helperCenter();
            LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
            call.enqueue(new ApiCallback<ApiResponse<HelpNews>>() {
                @Override
                public void onSuccess(Call<ApiResponse<HelpNews>> call, Response<ApiResponse<HelpNews>> response) {
                    helperCenterInfo = response.body().getData();
                    // With no data the cache stays null, so the next click fetches again; the
                    // server message is shown instead.
                    if (helperCenterInfo != null) {
                        ARouter.getInstance().build("/factory/common/webView")
                                .withString("title", AppContext.getString(R.string.help_center))
                                .withString("url", helperCenterInfo.getHelper()).navigation();
                    } else {
                        ToastUtils.show(response.body().getMsg());
                    }
                }
            });
        } else {
            ARouter.getInstance().build("/factory/common/webView")
                    .withString("title", AppContext.getString(R.string.help_center))
                    .withString("url", helperCenterInfo.getHelper()).navigation();
        }
    }

    public void onRealNameClick(View view) {
        // open real-name authentication unless the state is "20" or "30"
        if (!"20".equals(infoModel.getStatus())
                && !"30".equals(infoModel.getStatus())) {
            ARouter.getInstance().build("/factory/mine/realName").navigation();
        }
    }

    public void onShareClick(View view) {
        // Logs out first, then sets the ended session's valuation currency back to RMB (the local
        // choice is dropped by logout). Its token is taken before logout clears it.
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        LoginSession.logout(AndroidUtils.getActivity(view));
        requestCurrencyConversion(userInfo == null ? null : userInfo.getToken());
    }

    public void loadMine() {
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        // Without a cached user no request is made and the earlier state remains.
        if (userInfo != null) {
            Call<ApiResponse<MineRec>> call = RetrofitClient.getService(MineService.class).mine();
            LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
            call.enqueue(new ApiCallback<ApiResponse<MineRec>>() {
                @Override
                public void onSuccess(Call<ApiResponse<MineRec>> call, Response<ApiResponse<MineRec>> response) {
                    applyMine(response.body().getData());
                }
            });
        }
    }

    private void requestCurrencyConversion(String token) {
        // The token is passed in because it was read before logout; it is null when no user was
        // cached.
        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).doCurrencyConversion(token, AppConstants.currencyRmb);
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {

            }
        });
    }

    private void applyMine(MineRec data) {
        // A response without data leaves the earlier state in place.
        if (data == null) {
            return;
        }
        mineRec = data;
        // The status drives onRealNameClick: for example, "20" keeps the real-name screen from
        // opening, while any value other than "20" or "30" lets it open.
        infoModel.setStatus(data.getAuthSate());
    }

    public void loadUserInfo() {
        // initial user info
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        if (userInfo != null) {
            infoModel.setTitle(userInfo.getMobile());
        }
    }

    public CertificateStatusModel getInfoModel() {
        return infoModel;
    }

}
