/*
 * Drives a security settings screen through one shared SecurityStatusModel. loadSecurityCenter
 * fetches account state and copies it in, and loadStatus reads the current user's gesture
 * LockConfig into gestureConfig. The bind, wallet and gesture click handlers branch on those
 * values. The gesture actions first ask for the login password in a dialog, send its MD5 hash to
 * validatePwd, and report the result through a VerifyCallback. loadStatus must have run before the
 * gesture handlers, which treat a null gestureConfig as "gesture not enabled".
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.rd.factory.MyApplication;
import com.rd.factory.module.mine.dataModel.receive.AccountInfo;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.MineService;
import com.rd.logic.LockManager;
import com.rd.szzc.R;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityCenterViewModel {


    /**
     * Bound state for the screen. Every handler reads it, and the layout shows its getters.
     */
    SecurityStatusModel statusModel;
    /**
     * Labels for the time picker. Both the picker's selected index and LockConfig's time index are
     * used to index into this array.
     */
    String[] gestureTimeOptions;
    OptionsPickerView pickerView;
    /**
     * Lock config of the cached user. It is set by loadStatus and nulled when the gesture is
     * switched off; null makes both gesture click handlers show a toast instead.
     */
    LockConfig gestureConfig;

    public SecurityCenterViewModel() {
        statusModel = new SecurityStatusModel();
        gestureTimeOptions = AppContext.getContext().getResources().getStringArray(R.array.gesture_time);

        // The picker is built against whichever activity is current when this view model is
        // constructed.
        pickerView = new OptionsPickerView<>(new OptionsPickerView.Builder(ActivityHolder.getCurrentActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {

                // options1 is the first-column index. Example: picking index 2 shows
                // gestureTimeOptions[2] and stores 2 as the config's time index.
                statusModel.setGestureTime(gestureTimeOptions[options1]);
                // With no loaded config the label changes, but nothing is saved.
                if(gestureConfig != null) {
                    gestureConfig.setTimeIndex(options1);
                    LockManager.getInstance().saveConfig(gestureConfig);
                }
                // Runs after the save, so the new time index is already stored when the timer is
                // reconfigured.
                MyApplication.getInstance().configureLockTimer();
            }
        }));
        // The picker's options come from the same array as the labels, so picker index and label
        // index always agree.
        pickerView.setPicker(Arrays.asList(gestureTimeOptions));

    }

    public void loadStatus() {
        // Needs a cached UserInfo, whose user id selects the per-user lock config.
        UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
        gestureConfig = LockManager.getInstance().getLockConfig(userInfo.getUserId());

        if(gestureConfig != null) {
            statusModel.setGestureEnabled(true);
            statusModel.setGestureTimeIndex(gestureConfig.getTimeIndex());
            // The stored time index is used directly as an array index, so it must lie within
            // gestureTimeOptions.
            statusModel.setGestureTime(gestureTimeOptions[gestureConfig.getTimeIndex()]);
        } else {
            statusModel.setGestureEnabled(false);
        }
    }

    public SecurityStatusModel getStatusModel() {
        return statusModel;
    }

    public void onBindPhoneClick(View view) {
        // Only phone states "40" and "10" lead to the bind screen. Any other state makes the tap
        // do nothing.
        if("40".equals(statusModel.getPhoneState()) || "10".equals(statusModel.getPhoneState())) {
            ARouter.getInstance()
                    .build("/factory/mine/bindPhone")
                    .navigation();
        }
    }

    public void onBindEmailClick(View view) {
        // Same rule as the phone handler: only mail states "40" and "10" open the bind-email
        // screen.
        if("40".equals(statusModel.getMailState()) || "10".equals(statusModel.getMailState())) {
            ARouter.getInstance()
                    .build("/factory/mine/bindEmail")
                    .navigation();
        }
    }

    public void onWalletClick(View view) {
        // Checks run in order: mail state first, then phone state. Only when neither needs action
        // does the tap open the deal-password screen with dealPwdState as its type. Example: mail
        // "30" with phone "20" shows the phone-pending dialog.
        if("10".equals(statusModel.getMailState()) || "40".equals(statusModel.getMailState())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.wallet_email_tips), AppContext.getString(R.string.goto_bind), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ARouter.getInstance()
                            .build("/factory/mine/bindEmail")
                            .navigation();
                    dialogInterface.dismiss();
                }
            });
        } else if("20".equals(statusModel.getMailState())) {
            // The pending-mail dialog only informs the user. Its button just dismisses it.
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.wallet_email_ing_tips), AppContext.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        } else if("10".equals(statusModel.getPhoneState()) || "40".equals(statusModel.getPhoneState())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.wallet_phone_tips), AppContext.getString(R.string.goto_bind), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ARouter.getInstance()
                            .build("/factory/mine/bindPhone")
                            .navigation();
                    dialogInterface.dismiss();
                }
            });
        } else if("20".equals(statusModel.getPhoneState())) {
            ConfirmDialog2.show(ActivityHolder.getCurrentActivity(), "", AppContext.getString(R.string.wallet_phone_ing_tips), AppContext.getString(R.string.dialog_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        } else {
            ARouter.getInstance()
                    .build("/factory/mine/dealPwd")
                    .withString("type", statusModel.getDealPwdState())
                    .navigation();
        }
    }

    /**
     * Its methods have empty bodies, so each caller overrides only the outcomes it handles. The
     * gesture click handlers override onVerified alone, which makes cancel and failure no-ops for
     * them.
     */
    public class VerifyCallback {
        void onCancelled() {}
        void onVerified() {}
        void onFailed() {}
    }

    public void onVerifyClick(View view) {
        verifyPassword(view, new VerifyCallback() {
            @Override
            public void onCancelled() {
                // re-notify so the switch shows the stored state again
                statusModel.setGestureEnabled(statusModel.isGestureEnabled());
            }

            @Override
            public void onVerified() {
                // Enabled: verifying turns the gesture off. It clears the flag and label, deletes
                // the stored config for the cached user, and nulls gestureConfig so later gesture
                // taps show the toast. Disabled: it only navigates to the gesture lock route and
                // leaves the flag as it is.
                if(statusModel.isGestureEnabled()) {
                    statusModel.setGestureEnabled(false);
                    statusModel.setGestureTime("");

                    UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
                    LockManager.getInstance().removeConfig(userInfo.getUserId());
                    gestureConfig = null;
                } else {
                    ARouter.getInstance()
                            .build("/factory/common/gestureLock")
                            .navigation();
                }
            }

            @Override
            public void onFailed() {
                // A wrong password or a network error re-signals the unchanged value, the same as
                // a cancel, so the switch stays at its stored state.
                statusModel.setGestureEnabled(statusModel.isGestureEnabled());
            }
        });
    }

    private void verifyPassword(View view, final VerifyCallback callback) {
        ConfirmDialog.show(
                view.getContext(),
                AppContext.getString(R.string.safety_verify),
                AppContext.getString(R.string.safety_verify_tips),
                AppContext.getString(R.string.dialog_confirm),
                new DialogInputCallback() {
                    @Override
                    public void onConfirm(Dialog dialog, String password) {

                        // The typed password is MD5-hashed and upper-cased before the call; the
                        // plain text is not sent.
                        Call<ApiResponse> call = RetrofitClient
                                .getService(MineService.class)
                                .validatePwd(Digest.hash(Digest.Algorithm.MD5, password).toUpperCase());
                        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
                        call.enqueue(new ApiCallback<ApiResponse>() {
                            @Override
                            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {

                                // Success is decided only by which ApiCallback method runs. The
                                // response body is not inspected.
                                if (callback != null) {
                                    callback.onVerified();
                                }
                            }

                            @Override
                            public void onFailedResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                                // The base handler runs before the caller's failure hook.
                                super.onFailedResponse(call, response);

                                if (callback != null) {
                                    callback.onFailed();
                                }
                            }

                            @Override
                            public void onFailure(Call<ApiResponse> call, Throwable t) {
                                super.onFailure(call, t);

                                if (callback != null) {
                                    callback.onFailed();
                                }
                            }
                        });
                        // The input dialog closes right after enqueueing, before the result
                        // arrives. The outcome reaches the caller only through the callback.
                        dialog.dismiss();
                    }
                },
                AppContext.getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (callback != null) {
                            // Cancelling sends no request and reports onCancelled, so callers can
                            // restore the switch state.
                            callback.onCancelled();
                        }
                        dialog.dismiss();
                    }
                }).setDefaultInputHint(AppContext.getString(R.string.safety_verify_hint));
    }

    public void onGestureClick(View view) {
        // Without a config the user is told to enable the gesture first. Otherwise the password is
        // verified before the unlock screen opens with type true.
        if(gestureConfig == null) {
            ToastUtils.show(R.string.open_gesture_tips);
        } else {

            verifyPassword(view, new VerifyCallback() {
                @Override
                public void onVerified() {
                    ARouter.getInstance()
                            .build("/factory/common/gestureUnlock")
                            .withBoolean("type", true)
                            .navigation();
                }
            });
        }
    }

    public void onGestureOpenClick(View view) {
        if(gestureConfig == null) {
            ToastUtils.show(R.string.open_gesture_tips);
        } else {
            verifyPassword(view, new VerifyCallback() {
                @Override
                public void onVerified() {

                    // The picker appears only after verification. A choice then runs the select
                    // listener set up in the constructor.
                    pickerView.show();
                }
            });
        }
    }

    public void loadSecurityCenter() {
        Call<ApiResponse<AccountInfo>> call = RetrofitClient
                .getService(MineService.class)
                .securityCenter();
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<AccountInfo>>() {
            @Override
            public void onSuccess(Call<ApiResponse<AccountInfo>>call, Response<ApiResponse<AccountInfo>> response) {

                // The data payload is passed on as it is; a null payload is handled in
                // applySecurityState.
                applySecurityState(response.body().getData());
            }
        });
    }

    private void applySecurityState(AccountInfo accountInfo) {
        // A response without data leaves the earlier state in place.
        if (accountInfo == null) {
            return;
        }

        // setDealPwdState signals no change. The value is read only when onWalletClick needs it.
        statusModel.setDealPwdState(accountInfo.getDealPwdState());
        statusModel.setMailbox(accountInfo.getMailbox());
        statusModel.setPhone(accountInfo.getPhone());

        // Each state is set after its matching phone or mailbox value, so the derived text, which
        // reads both, is already correct when the state change is signalled.
        statusModel.setPhoneState(accountInfo.getPhoneState());
        statusModel.setMailState(accountInfo.getMailState());

        statusModel.setGoogleState(accountInfo.getGoogleState());
    }
}
