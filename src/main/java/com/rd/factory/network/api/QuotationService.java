package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.CoinDetail;
import unnamed.CoinSummary;
import unnamed.PageResult;

/**
 * 行情服务API
 */

public interface QuotationService {
    //按条件查询币种（行情页签、币币交易的基础币种）
    @POST("act/currency/queryCurrency.htm")
    Call<ApiResponse<PageResult<CoinSummary>>> getQueryCurrency(@Body CoinDetail coinDetail);

    //添加自选
    @FormUrlEncoded
    @POST("act/optional/save.htm")
    Call<ApiResponse> doSave(@Field("basicCurrencyId") String basicCurrencyId, @Field("benchmarkingCurrencyId") String benchmarkingCurrencyId);

    //删除自选
    @FormUrlEncoded
    @POST("act/optional/delete.htm")
    Call<ApiResponse> doDelete(@Field("basicCurrencyId") String basicCurrencyId, @Field("benchmarkingCurrencyId") String benchmarkingCurrencyId);
}
