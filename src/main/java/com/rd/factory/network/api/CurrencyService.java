package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.BuySellOrder;
import unnamed.CurrencyConfig;
import unnamed.OrderDetail2;
import unnamed.OrderQuery2;
import unnamed.PageResult;
import unnamed.ValidatedPageResult;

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
}
