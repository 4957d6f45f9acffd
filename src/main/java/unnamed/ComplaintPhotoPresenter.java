/*
 * Manages a grid of complaint photos and then hands the complaint on to a confirmation screen.
 * items starts with one placeholder whose code is "0"; tapping it opens the photo picker. Each
 * successful uploadPhoto inserts a code "1" entry holding the server path just before the
 * placeholder. When the list already has ten entries, the placeholder itself becomes the photo
 * instead. Tapping an item's delete icon removes that photo and restores the placeholder if it had
 * been used up. submitComplaint first obtains a verification result, then routes to the
 * confirmation screen with the photo paths joined by semicolons.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RequestSigner;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.logic.PhotoPicker;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ComplaintPhotoPresenter extends BaseListPage {
    /**
     * Start of each picked photo's file name. The current time in milliseconds is appended so
     * separate picks get different names.
     */
    public static String photoPrefix = "complaintPhoto";
    public ComplaintViewModel complaint = new ComplaintViewModel();
    /**
     * Backing list of the grid adapter. Code "0" marks the add placeholder and code "1" an
     * uploaded photo whose label is its server path. Entries are changed in place and the adapter
     * is notified afterwards.
     */
    private List<SelectableOption> items = new ArrayList<>();

    /**
     * The role and order number are kept in the complaint model and forwarded unchanged in the
     * bundle built by submitComplaint.
     */
    public ComplaintPhotoPresenter(String role, String orderNo) {
        complaint.setComplainantRole(role);
        complaint.setContactName(orderNo);
        initList();
    }

    private void initList() {
        SelectableOption item = new SelectableOption();
        item.setCode("0");
        item.setSelected(false);
        items.add(item);

        setSpacing(3);
        setLayoutType(3);
        setSpanCount(4);

        setAdapter(new BaseItemAdapter(R.layout.currency_release_complaint_item, items) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bindItem((BindingViewHolder) helper, (SelectableOption) item);
            }

            protected void bindItem(BindingViewHolder helper, SelectableOption item) {
                helper.getBinding().setVariable(127, item);
                // Registering the delete icon routes its taps to onItemChildClick rather than
                // onSimpleItemClick.
                helper.addOnClickListener(R.id.delete_img);
                ViewGroup.LayoutParams params = helper.getBinding().getRoot().getLayoutParams();
                // Square cells: four columns across the screen width minus the fixed margins
                float width = (DimenUtils.getScreenWidth(ActivityHolder.getCurrentActivity()) - 56.0F - 75.0F) / 4.0F;
                // Example: on a screen 1080 pixels wide the side is (1080 - 56 - 75) / 4 = 237.25,
                // which the int cast truncates to 237 for both height and width.
                params.height = (int) width;
                params.width = (int) width;
            }
        });

        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the placeholder opens the picker; a tap on an uploaded photo does nothing.
                if (items.get(position).getCode().equals("0")) {
                    takePhoto(view);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A full list has no add placeholder; put it back before removing a photo
                if (items.size() == 10 && "1".equals(items.get(9).getCode())) {
                    SelectableOption newItem = new SelectableOption();
                    newItem.setCode("0");
                    newItem.setSelected(false);
                    items.add(newItem);
                }
                // position is read after the possible append, which only adds at the end, so it
                // still points at the tapped item. Example: with ten photos, deleting the one at
                // index 3 first appends a placeholder (eleven entries), then removes index 3,
                // leaving nine photos plus the placeholder.
                SelectableOption item = items.get(position);
                // A tap on the placeholder removes nothing, but the adapter is still refreshed.
                if (item.getCode().equals("1")) {
                    items.remove(item);
                }
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    public void takePhoto(View view) {
        // Only opens the picker; items is not changed here. The grid changes in uploadPhoto, which
        // uploads the screenshot value held by the complaint model.
        PhotoPicker.getInstance().show(view, photoPrefix + System.currentTimeMillis() + ".jpg");
    }

    public void onSubmitClick(View view) {
        submitComplaint();
    }

    /**
     * Requests a verification result of the appeal type. The photo list and complaint fields are
     * read only when that result arrives, so edits made while waiting are included.
     */
    private void submitComplaint() {
        RetrofitClient.getService(UserService.class)
                .doVerification(AppConstants.applyAppeal)
                .enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {
                        StringBuilder path = new StringBuilder();
                        // Only entries with a non-empty label contribute, so the placeholder is
                        // skipped. Paths a and b give "a;b;", with a trailing separator.
                        for (SelectableOption item : items) {
                            if (!StringUtils.isEmpty(item.getLabel())) {
                                path.append(item.getLabel()).append(";");
                            }
                        }
                        Bundle data = new Bundle();
                        data.putString("code", response.body().getData().getCode());
                        data.putString("verification", response.body().getData().getVerification());
                        data.putString("type", complaint.getComplainantRole());
                        data.putString("orderNo", complaint.getContactName());
                        data.putString("remarks", complaint.getContactInfo());
                        data.putString("photoPath", path.toString());
                        ARouter.getInstance().build("/factory/currency/ConfirmComplaintAct")
                                .withBundle("data", data)
                                .navigation(ActivityHolder.getCurrentActivity(), 301);
                    }
                });
    }

    /**
     * Uploads the complaint's screenshot as the "file" parameter, sending the signed request body
     * together with its signature. On success the returned path is recorded in the grid.
     */
    public void uploadPhoto() {
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        Map<String, Object> params = new HashMap<>();
        params.put("file", complaint.getScreenshot());
        RetrofitClient.getService(CurrencyService.class)
                .doImageUpload(RequestSigner.getInstance().buildRequest(params), SignUtil.sign(params))
                .enqueue(new ApiCallback<ApiResponse<FileInfo>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<FileInfo>> call, Response<ApiResponse<FileInfo>> response) {
                        // With ten entries the last one is the placeholder, so it is turned into
                        // the tenth photo. The grid then has no placeholder until a deletion
                        // restores it.
                        if (items.size() == 10) {
                            SelectableOption item = items.get(items.size() - 1);
                            item.setCode("1");
                            item.setLabel(response.body().getData().getPath());
                            item.setSelected(true);
                        } else {
                            SelectableOption item = new SelectableOption();
                            item.setCode("1");
                            item.setLabel(response.body().getData().getPath());
                            item.setSelected(true);
                            // Inserting at size - 1 keeps the placeholder last. With three entries
                            // the new photo goes to index 2 and the placeholder moves to index 3.
                            items.add(items.size() - 1, item);
                        }
                        getAdapter().notifyDataSetChanged();
                    }
                });
    }
}
