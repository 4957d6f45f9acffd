package com.rd.factory.network.api;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.ApiResponse;
import unnamed.AppealInfo;
import unnamed.AppealRequest;
import unnamed.BankBindRequest;
import unnamed.BuyOrSellRequest;
import unnamed.BuySellOrder;
import unnamed.CurrencyAccount;
import unnamed.CurrencyBalance;
import unnamed.CurrencyConfig;
import unnamed.DictItem;
import unnamed.FileInfo;
import unnamed.OrderDetail;
import unnamed.OrderDetail2;
import unnamed.OrderPublishRequest;
import unnamed.OrderQuery2;
import unnamed.OrderRequest;
import unnamed.PageResult;
import unnamed.PaymentMethods;
import unnamed.TransactionRecord2;
import unnamed.TransactionRecord3;
import unnamed.ValidatedPageResult;
import unnamed.VerificationStatus;

/**
 * 法币(场外)交易服务API
 */

public interface CurrencyService {
    //法币币种列表
    @POST("act/french/frenchList.htm")
    Call<ApiResponse<PageResult<CurrencyConfig>>> getFrenchList();

    //购买/出售列表(他人挂单，按限额和支付方式筛选)
    @POST("act/listedOrder/buyOrSellList.htm")
    Call<ApiResponse<ValidatedPageResult<BuySellOrder>>> getBuyOrSellList(@Body OrderQuery2 orderQuery);

    //我的挂单
    @FormUrlEncoded
    @POST("act/listedOrder/listedOrderList.htm")
    Call<ApiResponse<PageResult<OrderDetail2>>> getListedOrder(@Field("currencyId") String currencyId, @Field("currentPage") int page);

    //法币账户列表 type: "10" 全部, "20" 隐藏零余额
    @FormUrlEncoded
    @POST("act/french/currencyList.htm")
    Call<ApiResponse<PageResult<CurrencyAccount>>> getCurrencyList(@Field("type") String type);

    //法币账户总估值
    @POST("act/french/accountInfo.htm")
    Call<ApiResponse<VerificationStatus>> getCurrencyAccountInfo();

    //挂单详情(购买/出售确认页)
    @FormUrlEncoded
    @POST("act/listedOrder/buyOrSellDetail.htm")
    Call<ApiResponse<OrderDetail>> getBuyOrSellDetail(@Field("id") String id);

    //购买/出售(按挂单下单)
    @POST("act/listedOrder/buyOrSell.htm")
    Call<ApiResponse> doBuyOrSell(@Body BuyOrSellRequest request);

    //撤销挂单
    @POST("act/listedOrder/cancelOrder.htm")
    Call<ApiResponse> doCancelOrder(@Body OrderRequest request);

    //发布挂单
    @POST("act/listedOrder/releaseOrder.htm")
    Call<ApiResponse> doReleaseOrder(@Body OrderPublishRequest request);

    //发布挂单时的账户余额和参考价
    @FormUrlEncoded
    @POST("act/listedOrder/findAccount.htm")
    Call<ApiResponse<CurrencyBalance>> getFindAccount(@Field("currencyId") String currencyId);

    //订单管理 status: "10" 进行中, "20" 已完成, "30" 已取消
    @FormUrlEncoded
    @POST("act/transactionOrder/list.htm")
    Call<ApiResponse<PageResult<TransactionRecord2>>> getListedTransactionOrder(@Field("currencyId") String currencyId, @Field("status") String status, @Field("currentPage") int page);

    //订单详情
    @FormUrlEncoded
    @POST("act/transactionOrder/detail.htm")
    Call<ApiResponse<TransactionRecord3>> getOrderDetail(@Field("id") String id);

    //取消订单
    @POST("act/transactionOrder/cancel.htm")
    Call<ApiResponse> doCancel(@Body OrderRequest request);

    //确认付款
    @POST("act/transactionOrder/confirmPay.htm")
    Call<ApiResponse> doConfirmPay(@Body OrderRequest request);

    //确认收款并放行
    @POST("act/transactionOrder/confirmPass.htm")
    Call<ApiResponse> doConfirmPass(@Body OrderRequest request);

    //申诉
    @POST("act/appeal/appealAudit.htm")
    Call<ApiResponse> doAppealAudit(@Body AppealRequest request);

    //申诉详情
    @FormUrlEncoded
    @POST("act/appeal/appealDetail.htm")
    Call<ApiResponse<AppealInfo>> getComplaintDetail(@Field("orderNo") String orderNo);

    //取消申诉
    @POST("act/appeal/cancelAppeal.htm")
    Call<ApiResponse> doDelete(@Body OrderRequest request);

    //上传图片(申诉截图、收款码)
    @Multipart
    @POST("act/upload/imageUpload.htm")
    Call<ApiResponse<FileInfo>> doImageUpload(@Part List<MultipartBody.Part> parts, @Header("sign") String sign);

    //收款方式
    @POST("act/french/paymentInfo.htm")
    Call<ApiResponse<PaymentMethods>> getPaymentInfo();

    //设置支付宝
    @FormUrlEncoded
    @POST("act/french/setAliPay.htm")
    Call<ApiResponse> doSetAliPay(@Field("accountNumber") String account, @Field("realName") String realName, @Field("accountImage") String image);

    //设置微信
    @FormUrlEncoded
    @POST("act/french/setWeChat.htm")
    Call<ApiResponse> doSetWeChat(@Field("accountNumber") String account, @Field("realName") String realName, @Field("accountImage") String image);

    //绑定/修改银行卡
    @POST("act/french/setBankCard.htm")
    Call<ApiResponse> doSetBankCard(@Body BankBindRequest request);

    //银行列表(数据字典)
    @FormUrlEncoded
    @POST("act/dict/list.htm")
    Call<ApiResponse<PageResult<DictItem>>> getBankList(@Field("type") String type);
}
