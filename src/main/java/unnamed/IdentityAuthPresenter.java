/*
 * Drives a real-name verification screen with a name check, three photo captures and a signed
 * submission. The model's verified flag acts as the step switch. It is true after construction,
 * set false by onValidateName once the name passes, and updateLoading either finishes the activity
 * while it is true or flips it back. submitIdentity copies model values into an
 * IdentityAuthRequest and turns it into a field map. That map is passed both through
 * RequestSigner.buildRequest and to SignUtil for the signature.
 */
package unnamed;

import android.view.View;

import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RequestSigner;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;
import com.rd.logic.PhotoPicker;
import com.rd.szzc.R;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IdentityAuthPresenter {

    /**
     * File name prefixes; each capture appends the current millisecond count and ".jpg", so
     * repeated captures get distinct names.
     */
    public static String hardCardPrefix = "cardHard";
    public static String oppositeCardPrefix = "cardOpposite";
    public static String positiveCardPrefix = "cardPositive";

    private RealNameModel cardModel = new RealNameModel();

    public IdentityAuthPresenter() {
        cardModel.setVerified(true);
    }

    /**
     * While verified is false, a call hides the keyboard and sets the flag back to true instead of
     * finishing; a further call then finishes the activity.
     */
    public void updateLoading() {
        if (cardModel.isVerified()) {
            ActivityHolder.finishCurrentActivity();
        } else {
            AndroidUtils.hideKeyboard();
            cardModel.setVerified(true);
        }
    }

    public void captureHardCard(View view) {
        PhotoPicker.getInstance().show(view, hardCardPrefix + System.currentTimeMillis() + ".jpg");
    }

    public void captureOppositeCard(View view) {
        PhotoPicker.getInstance().show(view, oppositeCardPrefix + System.currentTimeMillis() + ".jpg");
    }

    public void capturePositiveCard(View view) {
        PhotoPicker.getInstance().show(view, positiveCardPrefix + System.currentTimeMillis() + ".jpg");
    }

    public void onValidateName(View view) {
        if (!PasswordValidator.isValidName(cardModel.getRealName())) {
            ToastUtils.show(R.string.real_name_error);
        } else {
            AndroidUtils.hideKeyboard();
            cardModel.setVerified(false);
        }
    }


    public void submitIdentity(View view) {
        IdentityAuthRequest request = new IdentityAuthRequest();
        request.setHandImage(cardModel.getFrontImage());
        request.setIdNo(cardModel.getIdNumber());
        request.setRealName(cardModel.getRealName());
        request.setBackImage(cardModel.getBackImage());
        request.setFrontImage(cardModel.getHandImage());

        // The same map feeds both the request and its signature, so both are derived from
        // identical field values.
        Map<String, Object> map = CoinUtils.toFieldMap(request);

        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).identityAuth(RequestSigner.getInstance().buildRequest(map), SignUtil.sign(map));
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.finishCurrentActivity();
            }
        });
    }

    public RealNameModel getCardModel() {
        return cardModel;
    }
}
