/*
 * Lists the saved withdrawal addresses of one currency and handles picking, adding and deleting
 * them. The constructor builds the adapter and a code dialog and asks SmsCodeSender which
 * verification applies; the answer fills verifyState, whose code decides each delete. With "204"
 * the delete runs at once. "201" and "203" send a code to the phone or email, and "202" hides the
 * send button. A row tap broadcasts the address and memo and closes the screen. A successful
 * delete reloads the list and broadcasts the removed address.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rd.basic.RecyclerViewModel;
import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.WalletService;
import com.rd.factory.views.SendCodeDialog;
import com.rd.szzc.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawAddressPresenter extends RecyclerViewModel {

    /**
     * The adapter holds this same list object, so showAddresses clears and refills it in place;
     * reassigning it would leave the adapter on the old list.
     */
    private List<CoinAddressItem> addresses = new ArrayList<>();
    /**
     * Holds the verification code and contact info from SmsCodeSender, plus the isSent flag from
     * the constructor that onAddClick passes on as needMemo.
     */
    CodeVerifyState verifyState = new CodeVerifyState();
    String coinId;
    String currencyCode;

    /**
     * Row whose delete view was tapped last; deleteAddress2 reads its id and address, so it must
     * be set before any delete runs.
     */
    CoinAddressItem selectedAddress;


    public WithdrawAddressPresenter(String currencyCode, String coinId, boolean isSent) {
        this.verifyState.setSent(isSent);
        this.coinId = coinId;
        this.currencyCode = currencyCode;
        // Nothing here fetches addresses; the public loadAddresses must be called to fill the
        // list.
        initAdapter();
        initDialog();
    }

    SendCodeDialog dialog;

    private void initDialog() {
        // The answer arrives later through the callback. Until then verifyState has no code, and a
        // delete tap matches no branch and shows the dialog with no title or hint set.
        SmsCodeSender.sendVerification(null, new SmsCodeSender.ResultCallback() {
            @Override
            public void onResult(VerifyInfo response) {
                verifyState.setCode(response.getCode());
                verifyState.setInfo(response);
            }
        });
        dialog = new SendCodeDialog(ActivityHolder.getCurrentActivity(), R.style.dealing_dialog)
                .setTimeButtonVisible(true)
                .setNegativeText(AppContext.getString(R.string.dialog_cancel))
                .setPositiveText(AppContext.getString(R.string.delete_address))
                .setTimeButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code goes to the phone for "201", to the email for "203", and to an
                        // empty string for any other code.
                        String me = "";
                        if ("201".equals(verifyState.getCode())) {
                            me = verifyState.getInfo().getPhone();
                        } else if ("203".equals(verifyState.getCode())) {
                            me = verifyState.getInfo().getEmail();
                        }
                        // Uses the same type string that deleteAddress2 puts on the request.
                        SmsCodeSender.sendSmsCode(dialog.getTimeButton(),
                                me, "deleteExtractSite");

                    }
                })
                .setNegativeListener(new OnClickAdapter() {
                    @Override
                    public void onClick(View v) {
                        // The same dialog instance is shown again for later deletes, so it is
                        // reset before hiding.
                        dialog.reset();
                        dialog.dismiss();
                    }
                })
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty input only toasts the hint; the request goes out only after
                        // some code is typed.
                        if (TextUtils.isEmpty(dialog.getInput()))
                            ToastUtils.show(dialog.getHint());
                        else {
                            deleteAddress2();
                        }
                    }
                });
    }

    public void loadAddresses() {
        Call<ApiResponse<PageResult<WithdrawAddress>>> call =
                RetrofitClient.getService(WalletService.class).getWithdrawAddressList(coinId);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse<PageResult<WithdrawAddress>>>() {
            @Override
            public void onSuccess(Call<ApiResponse<PageResult<WithdrawAddress>>> call, Response<ApiResponse<PageResult<WithdrawAddress>>> response) {
                showAddresses(response.body().getData().getList());
            }
        });
    }

    /**
     * Email and phone are copied only once contact info has arrived. The typed code is attached
     * for every code except "204", the case where the dialog was skipped. For example, code "201"
     * with input 123456 sends type deleteExtractSite, vCode 123456, the row id and verifyType 201.
     */
    private void deleteAddress2() {
        DeleteAddressRequest request = new DeleteAddressRequest();
        if (verifyState.getInfo() != null) {
            request.setEmail(verifyState.getInfo().getEmail());
            request.setPhone(verifyState.getInfo().getPhone());
        }
        request.setType("deleteExtractSite");
        if (!"204".equals(verifyState.getCode()))
            request.setvCode(dialog.getInput());
        request.setId(selectedAddress.getId());
        request.setVerifyType(verifyState.getCode());

        Call<ApiResponse> call =
                RetrofitClient.getService(WalletService.class).deleteAddress(request);
        LoadingDialog.show(ActivityHolder.getCurrentActivity(), AppContext.getString(R.string.placeholder_load));
        call.enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(Call<ApiResponse> call, Response<ApiResponse> response) {
                dialog.dismiss();
                // The list is fetched again rather than the row being removed locally, so
                // addresses matches the server afterwards.
                loadAddresses();
                Intent intent = new Intent();
                // selectedAddress still refers to the removed row, so its address is what goes out
                // under deleteAddress.
                intent.putExtra("data", selectedAddress.getAddress());
                intent.setAction("deleteAddress");//action与接收器相同
                intent.setPackage(ActivityHolder.getCurrentActivity().getPackageName());
                ActivityHolder.getCurrentActivity().sendBroadcast(intent);
            }
        });
    }

    private void showAddresses(List<WithdrawAddress> data) {
        // State 0 is set first and 5 only when there are no rows, so a non-empty response leaves
        // 0.
        setLoadingState(0);
        addresses.clear();

        // Rows were already cleared above, so a null or empty response also removes rows shown
        // earlier.
        if (data == null || data.size() == 0) {
            // 空列表状态
            setLoadingState(5);
            getAdapter().notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            CoinAddressItem item = new CoinAddressItem();
            item.setAddress(data.get(i).getExtractSite());
            item.setId(data.get(i).getId());
            item.setRemark(data.get(i).getRemark());
            item.setMemo(data.get(i).getMemo());
            addresses.add(item);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void onAddClick(View view) {
        // needMemo carries verifyState.isSent(), which is the isSent value given to the
        // constructor.
        ARouter.getInstance().build("/factory/wallet/withdraw/address/add").
                withString("id", coinId).withString("code", currencyCode).withBoolean("needMemo", verifyState.isSent())
                .navigation();

    }


    private void initAdapter() {
        setSpacing(0);
        BaseItemAdapter adapter = new BaseItemAdapter(R.layout.coin_address_item, addresses) {

            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                bind((BindingViewHolder) helper, (CoinAddressItem) item);
            }

            // Registering tv_delete as a child click target is what routes its taps to
            // onItemChildClick instead of onSimpleItemClick.
            protected void bind(BindingViewHolder holder, CoinAddressItem item) {
                ViewDataBinding binding = holder.getBinding();
                binding.setVariable(127, item);
                holder.addOnClickListener(R.id.tv_delete);
                binding.executePendingBindings();
            }
        };
        setAdapter(adapter);
        setTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoinAddressItem item = addresses.get(position);
                Intent intent = new Intent();
                intent.putExtra("data", item.getAddress());
                intent.putExtra("memo", item.getMemo());
                intent.setAction("selectAddress");//action与接收器相同
                intent.setPackage(ActivityHolder.getCurrentActivity().getPackageName());
                ActivityHolder.getCurrentActivity().sendBroadcast(intent);
                ActivityHolder.finishCurrentActivity();

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Stored before branching, because both the direct delete and the dialog's
                // positive button read it.
                selectedAddress = addresses.get(position);
                if ("204".equals(verifyState.getCode())) {
                    deleteAddress2();
                } else {
                    if ("201".equals(verifyState.getCode())) {
                        dialog.setDialogTitle(AppContext.getString(R.string.delete_address_sms_title));
                        dialog.setHint(AppContext.getString(R.string.delete_address_sms_hint));

                    } else if ("203".equals(verifyState.getCode())) {
                        dialog.setDialogTitle(AppContext.getString(R.string.delete_address_email_title));
                        dialog.setHint(AppContext.getString(R.string.delete_address_email_hint));
                    } else if ("202".equals(verifyState.getCode())) {
                        // Only this branch changes the send button's visibility; the other codes
                        // leave it as it already is.
                        dialog.setTimeButtonVisible(false);
                        dialog.setDialogTitle(AppContext.getString(R.string.delete_address_google_title));
                        dialog.setHint(AppContext.getString(R.string.delete_address_google_hint));
                    }
                    dialog.show();
                }

            }
        });
    }

}
