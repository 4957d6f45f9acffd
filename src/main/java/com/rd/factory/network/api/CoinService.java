package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.EntrustBillRequest;
import unnamed.EntrustOrder;
import unnamed.LimitOrderRequest;
import unnamed.MarketOrderRequest;
import unnamed.PageResult;
import unnamed.PrecisionInfo;
import unnamed.PriceCurrencyModel;
import unnamed.TradeFilterRequest;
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
}
