package unnamed;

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

/**
 * Backs the "mine" screen: navigation targets, the helper-centre link and the real-name state.
 */
public class MineViewModel {

    MineRec mineRec;
    HelpNews helperCenterInfo;


    CertificateStatusModel infoModel = new CertificateStatusModel();

    public void onSafetyCenterClick(View view) {
        Router.getInstance().build("/factory/mine/safetyCenter").navigate();
    }

    public void onSwitchAccountClick(View view) {
        Router.getInstance().build("/factory/mine/switchAccount").navigate();
    }

    public void onSystemSetClick(View view) {
        // mineRec is null until the first loadMine response arrives.
        Router.getInstance().build("/factory/mine/systemSet")
                .withValue("data", mineRec).navigate();
    }

    public void onFundRecordClick(View view) {
        //跳转到钱包界面中的流水记录
        Router.getInstance().build("/factory/wallet/fundrecord").navigate();
    }

    public void onHelperCenterClick(View view) {
        // After the first successful fetch the link is cached, and later taps skip the request.
        if (helperCenterInfo == null) {
            Call<ApiResponse<HelpNews>> call = RetrofitClient.getService(MineService.class).helperCenter();
            LoadingDialog.show(ActivityHolder.getCurrent(), AppContext.getString(R.string.placeholder_load));
            call.enqueue(new ApiCallback<ApiResponse<HelpNews>>() {
                @Override
                public void onSuccess(Call<ApiResponse<HelpNews>> call, Response<ApiResponse<HelpNews>> response) {
                    helperCenterInfo = response.body().getData();
                    if (helperCenterInfo != null) {
                        Router.getInstance().build("/factory/common/webView")
                                .withValue("title", AppContext.getString(R.string.help_center))
                                .withValue("url", helperCenterInfo.getHelper()).navigate();
                    } else {
                        // Null data leaves the cache empty, so the next tap fetches again.
                        ToastUtils.show(response.body().getMsg());
                    }
                }
            });
        } else {
            Router.getInstance().build("/factory/common/webView")
                    .withValue("title", AppContext.getString(R.string.help_center))
                    .withValue("url", helperCenterInfo.getHelper()).navigate();
        }
    }

    public void onRealNameClick(View view) {
        // open real-name authentication unless the state is "20" or "30"
        if (!"20".equals(infoModel.getStatus())
                && !"30".equals(infoModel.getStatus())) {
            Router.getInstance().build("/factory/mine/realName").navigate();
        }
    }

    public void onShareClick(View view) {
        // Logs out first, then sends a currency-conversion request for RMB.
        LoginSession.logout(AndroidUtils.getActivity(view));
        requestCurrencyConversion();
    }

    public void loadMine() {
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        // The request is only made when cached user info exists. Without it the screen keeps its
        // earlier state.
        if (userInfo != null) {
            Call<ApiResponse<MineRec>> call = RetrofitClient.getService(MineService.class).mine();
            LoadingDialog.show(ActivityHolder.getCurrent(), AppContext.getString(R.string.placeholder_load));
            call.enqueue(new ApiCallback<ApiResponse<MineRec>>() {
                @Override
                public void onSuccess(Call<ApiResponse<MineRec>> call, Response<ApiResponse<MineRec>> response) {
                    applyMine(response.body().getData());
                }
            });
        }
    }

    private void requestCurrencyConversion() {
        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).doCurrencyConversion(AppConstants.currencyRmb);
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {

            }
        });
    }

    private void applyMine(MineRec data) {
        mineRec = data;
        // This assumes the response carries data. A null body data throws here.
        infoModel.setStatus(data.getAuthSate());
    }

    public void loadUserInfo() {
        // initial user info
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        if (userInfo != null) {
            // The stored mobile number is used as the title.
            infoModel.setTitle(userInfo.getMobile());
        }
    }

    public CertificateStatusModel getInfoModel() {
        return infoModel;
    }

}
