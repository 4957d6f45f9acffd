/*
 * Fetches the protocol list and fills a container with clickable protocol titles that open in the
 * web view screen. loadProtocols picks the entry by type. The register type shows the returned
 * entry itself, the feedback-release type builds an entry from its fb name and url, and any other
 * type adds nothing. addProtocolViews then lays the titles out in horizontal rows, wrapping when
 * the next title would not fit the screen width minus the side margins.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CommonService;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ProtocolLinkHelper {

    /**
     * The container must belong to an activity, because row creation, inflation and the width
     * lookup all resolve the activity from it.
     */
    public static void loadProtocols(final LinearLayout container, final String protocolType) {
        Call<ApiResponse<CodeValue>> call = RetrofitClient.getService(CommonService.class).protocolList();
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<CodeValue>>() {
            @Override
            public void onSuccess(Call<ApiResponse<CodeValue>> call, Response<ApiResponse<CodeValue>> response) {
                // equals is called on protocolType, so it must not be null.
                if (protocolType.equals(AppConstants.protocolRegister)) {
                    showSingleProtocol(response.body().getData(), container, protocolType);
                } else if (protocolType.equals(AppConstants.protocolFbRelease)) {
                    showFeedbackProtocol(response.body().getData(), container, protocolType);
                }
            }
        });

    }

    private static void showSingleProtocol(CodeValue data, LinearLayout container, final String protocolType) {
        List<CodeValue> userName = new ArrayList<>();
        userName.add(data);
        addProtocolViews(userName, container);
    }

    private static void showFeedbackProtocol(CodeValue data, LinearLayout container, final String protocolType) {
        List<CodeValue> userName = new ArrayList<>();
        // A new CodeValue is built so that the click handler can read the fb name and url through
        // the same getName and getUrl calls.
        CodeValue temp = new CodeValue();
        temp.setName(data.getFbName());
        temp.setUrl(data.getFbUrl());
        userName.add(temp);
        addProtocolViews(userName, container);
    }

    /**
     * Fills rows greedily: restWidth starts at the full row width and each title's measured width
     * is subtracted. Example: with a 1000 px row and titles of 400, 400 and 300, the first two fit
     * and leave 200. The third gives 200 - 300 < 0, so the filled row is added and the third title
     * starts a new row with 700 left.
     */
    private static void addProtocolViews(List<CodeValue> userName, LinearLayout container) {
        LinearLayout linearLayout = createRowLayout(container);
        int restWidth = getRowWidth(container);
        for (int i = 0; i < userName.size(); i++) {
            System.out.println("name" + userName.get(i).getName());
            String suffix = userName.get(i).getName();

            // Inflated without a parent, so it is measured on its own before being placed in a
            // row.
            ProtocolItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(AndroidUtils.getActivity(container)), R.layout.item_protocol, null, false);
            // The name is wrapped in 《 》 brackets; for example, Terms becomes 《Terms》.
            binding.setProtocolText("《" + suffix + "》");
            OnClickAdapter adapter = new OnClickAdapter() {
                @Override
                public void onClick(View v) {
                    // Reads the CodeValue stored by setItem below, so each handler opens its own
                    // entry.
                    CodeValue codeValue = (CodeValue) getItem();
                    ARouter.getInstance().build("/factory/common/webView")
                            .withString("title", codeValue.getName())
                            .withString("url", codeValue.getUrl())
                            .navigation();
                }
            };
            adapter.setItem(userName.get(i));
            binding.getRoot().setOnClickListener(adapter);
            // Bindings are applied now so that the measured width includes the bracketed text.
            binding.executePendingBindings();
            int width = measureViewWidth(binding.getRoot());
            // start a new row when the item no longer fits into the current one
            if (restWidth - width < 0) {
                // The new row's budget is reset before this title is subtracted. A title wider
                // than a whole row still gets a row to itself, and if it comes first, an empty row
                // is added before it.
                restWidth = getRowWidth(container);
                container.addView(linearLayout);
                linearLayout = createRowLayout(container);
            }
            restWidth -= width;
            linearLayout.addView(binding.getRoot());
            System.out.println("width" + restWidth);
        }
        // The last row is added after the loop, so an empty list still adds one empty row.
        container.addView(linearLayout);
    }

    private static LinearLayout createRowLayout(LinearLayout container) {
        LinearLayout layout = new LinearLayout(AndroidUtils.getActivity(container));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    private static int getRowWidth(LinearLayout container) {
        WindowManager wm = (WindowManager) AndroidUtils.getActivity(container).getSystemService(Context.WINDOW_SERVICE);
        // The display width minus twice the x20 dimension; for example, a 1080 px display and a 30
        // px dimension give 1020.
        return wm.getDefaultDisplay().getWidth() - (int) container.getRootView().getContext().getResources().getDimension(R.dimen.x20) * 2;
    }

    private static int measureViewWidth(View view) {
        // Unspecified specs of size 0 let the view report its natural width without any limit.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }
}
