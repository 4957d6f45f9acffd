/*
 * Shows an order's appeal text and images and starts cancelling the appeal. The constructor builds
 * imageList and the adapter that wraps it before loadDetail runs, because bindDetail fills that
 * same list and calls getAdapter(). The submit click asks doVerification for a cancelAppeal code
 * and then opens the cancel screen with that code.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rd.basic.RecyclerViewModel;
import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ComplaintDetail extends RecyclerViewModel {
    public ObservableField<String> appealContent;

    private String orderNo;
    /**
     * The adapter holds this same list, so bindDetail adds to it directly and then notifies the
     * adapter.
     */
    private List<SelectableOption> imageList;

    public ComplaintDetail(String orderNo) {
        this.orderNo = orderNo;
        this.appealContent = new ObservableField<>();
        this.imageList = new ArrayList<>();
        initAdapter();
        loadDetail();
    }

    private void initAdapter() {
        setSpacing(3);
        setSelectedIndex(3);
        setProgress(4);
        setAdapter(new BaseItemAdapter(R.layout.currency_release_complaint_item, imageList) {


            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // Items must be a SelectableOption inside a BindingViewHolder; any other type
                // throws ClassCastException.
                bindItem((BindingViewHolder) helper, (SelectableOption) item);
            }

            protected void bindItem(BindingViewHolder helper, SelectableOption item) {

                helper.getBinding().setVariable(127, item);
                // Taps on the delete icon are reported through the adapter's item-child click
                // listener, not through a listener on the view.
                helper.addOnClickListener(R.id.delete_img);
                ViewGroup.LayoutParams layoutParams = helper.getBinding().getRoot().getLayoutParams();

                // Each tile is a square a quarter of the width left after 56 and 75 are taken off.
                // For a width of 1080 that gives 949 / 4 = 237.25, cut to 237 for both sides.
                float realWidth = DimenUtils.getScreenWidth(ActivityHolder.getCurrentActivity()) - 56.0F - 75.0F;

                layoutParams.height = (int) (realWidth / 4);
                layoutParams.width = (int) (realWidth / 4);
            }
        });
    }

    public void onSubmitClick(View v) {
        openCancelComplaint();
    }

    //加载申诉信息
    private void loadDetail() {


        RetrofitClient.getService(CurrencyService.class).getComplaintDetail(orderNo).enqueue(new ApiCallback<ApiResponse<AppealInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<AppealInfo>> call, Response<ApiResponse<AppealInfo>> response) {
                bindDetail(response.body().getData());
            }
        });
    }

    //验证取消申诉
    private void openCancelComplaint() {


        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        RetrofitClient.getService(UserService.class).doVerification(AppConstants.cancelAppeal).enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
            @Override
            public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {

                // The server's code and verification are passed on together with orderNo. The
                // result comes back to the current activity under request code 301.
                ARouter.getInstance().build("/factory/currency/CancelComplaintAct")
                        .withString("code", response.body().getData().getCode())
                        .withString("verification", response.body().getData().getVerification())
                        .withString("orderNo", orderNo)
                        .navigation(ActivityHolder.getCurrentActivity(), 301);
            }
        });
    }

    //绑定申诉信息
    private void bindDetail(AppealInfo appealInfo) {

        // Each image path becomes an unselected option with code "1". Entries are appended without
        // clearing the list first.
        for (String value : appealInfo.getImageList()) {
            SelectableOption option = new SelectableOption();
            option.setCode("1");
            option.setLabel(value);
            option.setSelected(false);
            imageList.add(option);
        }

        appealContent.set(appealInfo.getAppealContent());

        // Needed because the list was changed directly, and the adapter does not detect that on
        // its own.
        getAdapter().notifyDataSetChanged();
    }
}
