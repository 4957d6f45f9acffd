package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.BillRecord;
import unnamed.BillRequest;
import unnamed.CodeValue;
import unnamed.CurrencyAccountModel;
import unnamed.CurrencyPairModel;
import unnamed.EntrustBillRequest;
import unnamed.EntrustOrder;
import unnamed.LimitOrderRequest;
import unnamed.MarketOrderRequest;
import unnamed.PageResult;
import unnamed.PrecisionInfo;
import unnamed.PriceCurrencyModel;
import unnamed.TradeFilterRequest;
import unnamed.ValuationInfo;
import unnamed.WithdrawLimitModel;

/**
 * 币币交易服务API
 */

public interface CoinService {
    //交易对精度：价格位数、数量位数、深度合并档位
    @FormUrlEncoded
    @POST("act/coin/findDigit.htm")
    Call<ApiResponse<PrecisionInfo>> getFindDigit(@Field("basicCurrencyId") String basicCurrencyId, @Field("benchmarkingCurrencyId") String benchmarkingCurrencyId);

    //委托列表 type 10 当前委托 / 20 历史委托
    @POST("act/coin/entrustBillList.htm")
    Call<ApiResponse<PageResult<EntrustOrder>>> entrustBillList(@Body EntrustBillRequest entrustBillRequest);

    //撤销委托
    @FormUrlEncoded
    @POST("act/coin/entrustOrderCancel.htm")
    Call<ApiResponse> entrustOrderCancel(@Field("orderNo") String orderNo);

    //限价委托
    @POST("act/coin/deal.htm")
    Call<ApiResponse> doDeal(@Body LimitOrderRequest limitOrderRequest);

    //市价委托
    @POST("act/coin/marketDeal.htm")
    Call<ApiResponse> doMarketDeal(@Body MarketOrderRequest marketOrderRequest);

    //币币账户某币种的可用余额
    @FormUrlEncoded
    @POST("act/coin/availableMoney.htm")
    Call<ApiResponse<WithdrawLimitModel>> getAvailableMoney(@Field("currencyId") String currencyId);

    //价格折合计价货币
    @POST("act/coin/currencyConversion.htm")
    Call<ApiResponse<PriceCurrencyModel>> getCurrencyConversion(@Body TradeFilterRequest tradeFilterRequest);

    //交易对列表：按计价货币分组（第一组为自选）
    @POST("act/coin/currencyList.htm")
    Call<ApiResponse<PageResult<CurrencyPairModel>>> currencyList();

    //币币账户各币种余额 type 10 全部 / 20 隐藏零余额
    @FormUrlEncoded
    @POST("act/coinAccount/currencyList.htm")
    Call<ApiResponse<PageResult<CurrencyAccountModel>>> currencyList(@Field("type") String type);

    //币币账户首页：账户折合估值
    @POST("act/coinAccount/index.htm")
    Call<ApiResponse<ValuationInfo>> coinIndex();

    //账单业务类型列表
    @POST("act/coinAccount/businessList.htm")
    Call<ApiResponse<PageResult<CodeValue>>> businessList();

    //账单时间范围列表
    @POST("act/coinAccount/timeList.htm")
    Call<ApiResponse<PageResult<CodeValue>>> timeList();

    //币币账户账单
    @POST("act/coinAccount/billList.htm")
    Call<ApiResponse<PageResult<BillRecord>>> billList(@Body BillRequest billRequest);
}
