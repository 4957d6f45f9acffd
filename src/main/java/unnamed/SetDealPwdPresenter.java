/*
 * Drives the screen for setting a trading password. The constructor loads which verification
 * channel applies, wires the code button, and adds a toolbar action that toggles both password
 * fields between hidden and shown text. loadVerification stores the channel code as the model's
 * type along with the contact details, which onSendCodeClick later uses to pick the phone number
 * or e-mail address. onSubmitClick checks the password, its confirmation and the code before
 * submitDealPwd sends them.
 */
package unnamed;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;
import com.rd.szzc.R;
import com.rd.views.appbar.ToolBar;
import com.rd.views.textView.TimeButton;

import retrofit2.Call;
import retrofit2.Response;

public class SetDealPwdPresenter {
    /**
     * Form state: address holds the new password, memo the confirmation, amount the verification
     * code and type the channel code.
     */
    private AddressEditModel model;

    public SetDealPwdPresenter(String subject, final DealPwdActBinding binding) {
        this.model = new AddressEditModel(subject);
        // Runs asynchronously, so type and detail info are filled only when the response arrives.
        loadVerification();
        binding.codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendCodeClick(v);
            }
        });
        binding.toolBar.addAction(new ToolBar.ImageAction(R.drawable.ico_bkj) {

            @Override
            public void performAction(View view) {
                ImageView iv = (ImageView) view;
                // selected means the passwords are shown; each tap flips it and swaps the icon to
                // match.
                if (model.isSelected()) {
                    iv.setImageResource(R.drawable.ico_bkj);
                    model.setSelected(false);
                    binding.newPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Setting a transformation method resets the cursor, so it is put back at the
                    // end of each field.
                    binding.newPwdEdit.setSelection(binding.newPwdEdit.getText().length());
                    binding.oldPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.oldPwdEdit.setSelection(binding.oldPwdEdit.getText().length());
                } else {
                    iv.setImageResource(R.drawable.ico_kj);
                    model.setSelected(true);
                    binding.newPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.newPwdEdit.setSelection(binding.newPwdEdit.getText().length());
                    binding.oldPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.oldPwdEdit.setSelection(binding.oldPwdEdit.getText().length());
                }
            }
        });
    }

    public void onSubmitClick(View view) {
        // Checks run in order and stop at the first failure; for example, 12345 with a matching
        // confirmation still fails at the length check with deal_pwd_error.
        String head = AppContext.getString(R.string.input);
        if (TextUtils.isEmpty(model.getAddress())) {
            ToastUtils.show(head + AppContext.getString(R.string.deal_pwd));
        } else if (model.getAddress().length() < 6) {
            ToastUtils.show(AppContext.getString(R.string.deal_pwd_error));
        } else if (TextUtils.isEmpty(model.getMemo())) {
            ToastUtils.show(head + AppContext.getString(R.string.detail_pwd_confirm));
        } else if (model.getMemo().length() < 6) {
            ToastUtils.show(AppContext.getString(R.string.deal_pwd_comfirm_error));
        } else if (!model.getAddress().equals(model.getMemo())) {
            ToastUtils.show(AppContext.getString(R.string.deal_pwd_not_same));
        } else if (TextUtils.isEmpty(model.getAmount())) {
            ToastUtils.show(head + AppContext.getString(R.string.register_code));
        } else {
            submitDealPwd();
        }
    }

    public void submitDealPwd() {
        SetDealPwdRequest request = new SetDealPwdRequest();
        request.setConfirmPwd(model.getMemo());
        request.setDealPwd(model.getAddress());
        request.setType(model.getType());
        request.setVcode(model.getAmount());
        Call<ApiResponse> call = RetrofitClient.getService(MineService.class).setDealPwdTwo(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                ToastUtils.show(response.body().getMsg());
                ActivityHolder.finishCurrentActivity();
            }
        });
    }

    public void loadVerification() {
        final Call<ApiResponse<VerifyInfo>> call = RetrofitClient.getService(MineService.class).verificationExceptGoogle();
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<VerifyInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<VerifyInfo>> call, Response<ApiResponse<VerifyInfo>> response) {
                VerifyInfo info = response.body().getData();
                // The channel code chooses the branch in onSendCodeClick, and the stored info
                // supplies the phone number or e-mail address.
                model.setType(info.getCode());
                model.setDetailInfo(info);
            }
        });
    }

    public void onSendCodeClick(View view) {
        String account = "";
        // "201": verify by phone, "203": verify by e-mail
        if ("201".equals(model.getType())) {
            account = model.getDetailInfo().getPhone();
        } else if ("203".equals(model.getType())) {
            account = model.getDetailInfo().getEmail();
        }
        // For any other type the account stays empty and is still passed on under the "dealPwd"
        // type.
        SmsCodeSender.sendSmsCode((TimeButton) view, account, "dealPwd");
    }


    public AddressEditModel getModel() {
        return model;
    }

}
