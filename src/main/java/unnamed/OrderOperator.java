/*
 * Backs an order detail screen. loadOrderDetail fetches the order and copies its fields, and any
 * attached payment accounts, into state. The toggle methods flip flags, while the copy and image
 * methods act on the account values that were filled in. onActionClick sends a verification
 * request whose type depends on the action, then routes to the matching screen. The click handlers
 * read values stored by fillOrderDetail, so their results depend on that callback having run.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.rd.factory.common.AppConstants;
import com.rd.factory.network.ApiCallback;
import com.rd.factory.network.RetrofitClient;
import com.rd.factory.network.api.CurrencyService;
import com.rd.factory.network.api.UserService;
import com.rd.factory.views.BigImageDialog;
import com.rd.szzc.R;

import retrofit2.Call;
import retrofit2.Response;

public class OrderOperator {
    public OrderDetailViewModel state = new OrderDetailViewModel();
    /**
     * Created with whichever activity is current when this object is built, and reused for every
     * image shown.
     */
    private BigImageDialog dialog = new BigImageDialog(ActivityHolder.getCurrentActivity(), R.style.dealing_dialog);

    public OrderOperator(String orderId) {
        state.setOrderId(orderId);
    }

    /**
     * Each of the three toggle methods only flips one boolean in state and sends nothing to the
     * server.
     */
    public void toggleAlipay(View view) {
        state.setPaid(!state.isPaid());
    }

    public void toggleBank(View view) {
        state.setDisputed(!state.isDisputed());
    }

    public void toggleWechat(View view) {
        state.setConfirmed(!state.isConfirmed());
    }

    /**
     * Options 0 and 1 verify with the transaction type, and options 2 and 3 with the appeal type;
     * any other option does nothing. The option is passed on so the callback can pick the
     * destination.
     */
    public void onActionClick(View view, int option) {
        if (option == 0) {
            verifyAndNavigate(AppConstants.fbTransaction, option);
        } else if (option == 1) {
            verifyAndNavigate(AppConstants.fbTransaction, option);
        } else if (option == 2) {
            verifyAndNavigate(AppConstants.applyAppeal, option);
        } else if (option == 3) {
            verifyAndNavigate(AppConstants.applyAppeal, option);
        }
    }

    public void onComplaintClick(View view) {
        // The complaint screen with type "10" opens only when the order status is "10" and the
        // trade type is "20"; otherwise the complaint detail screen opens. Both receive the order
        // number, which fillOrderDetail stores in the payment-type field.
        if (state.getOrderStatus().equals("10") && state.getTradeType().equals("20")) {
            ARouter.getInstance().build("/factory/currency/ReleaseComplaintAct")
                    .withString("type", "10")
                    .withString("orderNo", state.getPaymentType())
                    .navigation();
        } else {
            ARouter.getInstance().build("/factory/currency/ComplaintDetailAct")
                    .withString("orderNo", state.getPaymentType())
                    .navigation();
        }
    }

    /**
     * Options 0, 1 and 2 copy the Alipay account number, the WeChat account number and the bank
     * card number stored by fillOrderDetail. The success toast is shown after every option.
     */
    public void onCopyClick(View view, int option) {
        if (option == 0) {
            AndroidUtils.copyToClipboard(state.getPayProof());
        } else if (option == 1) {
            AndroidUtils.copyToClipboard(state.getReceiptProof());
        } else if (option == 2) {
            AndroidUtils.copyToClipboard(state.getAppealProof());
        }
        ToastUtils.show(R.string.copy_success);
    }

    /**
     * Option 0 shows the Alipay account image, and every other option shows the WeChat account
     * image, both as stored by fillOrderDetail.
     */
    public void showPaymentQr(View view, int option) {
        if (option == 0) {
            dialog.setImage(state.getPaidTime());
            dialog.show();
        } else {
            dialog.setImage(state.getAppealNote());
            dialog.show();
        }
    }

    public void loadOrderDetail() {
        RetrofitClient.getService(CurrencyService.class)
                .getOrderDetail(state.getOrderId())
                .enqueue(new ApiCallback<ApiResponse<TransactionRecord3>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<TransactionRecord3>> call, Response<ApiResponse<TransactionRecord3>> response) {
                        fillOrderDetail(response.body().getData());
                    }
                });
    }

    /**
     * Options 0, 1 and 3 pass the returned code and verification, together with the order id, to
     * the cancel, confirm-payment and confirm-discharged screens. Option 2 uses none of the
     * verification result and opens the complaint screen with type "20" and the order number.
     */
    private void verifyAndNavigate(String type, int option) {
        RetrofitClient.getService(UserService.class)
                .doVerification(type)
                .enqueue(new ApiCallback<ApiResponse<VerificationResult>>() {
                    @Override
                    public void onSuccess(Call<ApiResponse<VerificationResult>> call, Response<ApiResponse<VerificationResult>> response) {
                        if (option == 0) {
                            ARouter.getInstance().build("/factory/currency/CancelOrderAct")
                                    .withString("code", response.body().getData().getCode())
                                    .withString("verification", response.body().getData().getVerification())
                                    .withString("id", state.getOrderId())
                                    .navigation();
                        } else if (option == 1) {
                            ARouter.getInstance().build("/factory/currency/ConfirmPaymentAct")
                                    .withString("code", response.body().getData().getCode())
                                    .withString("verification", response.body().getData().getVerification())
                                    .withString("id", state.getOrderId())
                                    .navigation();
                        } else if (option == 2) {
                            ARouter.getInstance().build("/factory/currency/ReleaseComplaintAct")
                                    .withString("type", "20")
                                    .withString("orderNo", state.getPaymentType())
                                    .navigation();
                        } else if (option == 3) {
                            ARouter.getInstance().build("/factory/currency/ConfirmDischargedAct")
                                    .withString("code", response.body().getData().getCode())
                                    .withString("verification", response.body().getData().getVerification())
                                    .withString("id", state.getOrderId())
                                    .navigation();
                        }
                    }
                });
    }

    /**
     * Copies order fields into state under the field names the handlers read; for example, the
     * order number goes into the payment-type field. Each payment account block is copied only
     * when that account is present, so a missing account leaves those state fields as they were.
     */
    private void fillOrderDetail(TransactionRecord3 order) {
        state.setOrderStatus(order.getTranTypeState());
        state.setPrice(order.getCurrencyName());
        state.setPaymentType(order.getOrderNo());
        state.setNoteDraft(order.getNumber());
        state.setTradeType(order.getOrderState());
        state.setFee(order.getPrice());
        state.setBuyerName(order.getStateStr());
        state.setTotalAmount(order.getTotalAmount());
        state.setSellerName(order.getTransactionTime());
        state.setQuantity(order.getTranType());
        state.setUserId(order.getAppealUserId());
        state.setRemark(order.getNumberStr());
        // Alipay values feed option 0 of both the copy handler and the image handler.
        if (order.getUserAliPay() != null) {
            state.setPayProof(order.getUserAliPay().getAccountNumber());
            state.setSellerNickname(order.getUserAliPay().getRealName());
            state.setPaidTime(order.getUserAliPay().getAccountImage());
        }
        // WeChat values feed copy option 1 and every non-zero option of the image handler.
        if (order.getUserWechat() != null) {
            state.setReceiptProof(order.getUserWechat().getAccountNumber());
            state.setBuyerNickname(order.getUserWechat().getRealName());
            state.setAppealNote(order.getUserWechat().getAccountImage());
        }
        // Of the bank values, only the card number is used here, by copy option 2.
        if (order.getUserBank() != null) {
            state.setRefundProof(order.getUserBank().getAccountBranch());
            state.setAppealProof(order.getUserBank().getBankNumber());
            state.setCompleteTime(order.getUserBank().getAccountBankName());
            state.setCounterpartyNickname(order.getUserBank().getRealName());
        }
    }
}
