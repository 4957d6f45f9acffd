package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.AddAddressRequest;
import unnamed.ApiResponse;
import unnamed.ChargeInfo;
import unnamed.ChargeRecord;
import unnamed.CoinAccount;
import unnamed.CoinBalance;
import unnamed.CoinInfo;
import unnamed.CoinSettings;
import unnamed.CodeValue;
import unnamed.CurrencyLimit;
import unnamed.DeleteAddressRequest;
import unnamed.ExtractOrder;
import unnamed.FundsItem;
import unnamed.FundsRequest;
import unnamed.PageInfo;
import unnamed.PageResult;
import unnamed.TransactionRecord;
import unnamed.TransferInfo;
import unnamed.WithdrawAddress;
import unnamed.WithdrawRequest;

/**
 * 用户钱包服务api
 */

public interface WalletService {

    //获取钱包首页信息
    @POST("act/wallet/index.htm")
    Call<ApiResponse<CoinSettings>> walletIndex();

    //账户列表
    @POST("act/account/list.htm")
    Call<ApiResponse<PageResult<CodeValue>>> accountList();

    //账户余额
    @FormUrlEncoded
    @POST("act/walletAccount/currencyList.htm")
    Call<ApiResponse<PageResult<CoinAccount>>> currencyList(@Field("type") String type);

    //币种列表
    @FormUrlEncoded
    @POST("act/currency/likeList.htm")
    Call<ApiResponse<PageResult<CoinInfo>>> likeList(@Field("type") String type);

    //业务列表
    @POST("act/funds/businessList.htm")
    Call<ApiResponse<PageResult<CodeValue>>> businessList();

    //资金流水
    @POST("act/funds/logList.htm")
    Call<ApiResponse<PageResult<FundsItem>>> fundsList(@Body FundsRequest fundsRequest);

    //获取充币地址

    @FormUrlEncoded
    @POST("act/chargeSite/getAdress.htm")
    Call<ApiResponse<ChargeRecord>> getAddress(@Field("currencyId") String currencyId);

    //提交充值地址

    @FormUrlEncoded
    @POST("act/chargeLog/canRecharge.htm")
    Call<ApiResponse> submitAddress(@Field("currencyId") String currencyId, @Field("currencyCode") String currencyCode);

    //充值记录

    @POST("act/chargeLog/page.htm")
    Call<ApiResponse<PageResult<TransactionRecord>>> chargeLog(@Body PageInfo pageInfo);

    //提币地址接口

    @FormUrlEncoded
    @POST("act/apiExtractSite/getList.htm")
    Call<ApiResponse<PageResult<WithdrawAddress>>> getWithdrawAddressList(@Field("currencyId") String currencyId);

    //提币提示

    @FormUrlEncoded
    @POST("act/apiExtractSite/getRemark.htm")
    Call<ApiResponse<CurrencyLimit>> withdrawRemark(@Field("currencyId") String currencyId);

    //提币币保存或者修改

    @POST("act/apiExtractSite/saveOrUpdate.htm")
    Call<ApiResponse> addAddress(@Body AddAddressRequest addAddressRequest);
    //删除提币地址

    @POST("act/apiExtractSite/delete.htm")
    Call<ApiResponse> deleteAddress(@Body DeleteAddressRequest deleteAddressRequest);

    //提币手续费加载

    @FormUrlEncoded
    @POST("act/user/transactionAccount/calculationFee.htm")
    Call<ApiResponse<ChargeInfo>> withdrawFee(@Field("id") String id, @Field("extractNum") String extractNum);


    //提币接口
    @POST("act/user/transactionAccount/extractCoin.htm")
    Call<ApiResponse> withdrawCoin(@Body WithdrawRequest withdrawRequest);


    //账户流水获取（提币）
    @POST("act/user/extractMoneyLogList.htm")
    Call<ApiResponse<PageResult<ExtractOrder>>> extractLog(@Body PageInfo pageInfo);


    //内部转账
    @POST("act/apiRansferLog/save.htm")
    Call<ApiResponse> transferSub(@Body TransferInfo transferInfo);

    //内部转账查询
    @FormUrlEncoded
    @POST("act/apiRansferLog/find.htm")
    Call<ApiResponse<CoinBalance>> transferLog(@Field("currencyId") String currencyId, @Field("type") String type);
}
