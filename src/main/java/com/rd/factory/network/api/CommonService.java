package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.CurrencyPairDto;
import unnamed.PageResult;

/**
 * 公共服务API
 */

public interface CommonService {
    //按关键字模糊查询交易对
    @FormUrlEncoded
    @POST("act/currency/queryByblurStrList.htm")
    Call<ApiResponse<PageResult<CurrencyPairDto>>> getQueryByblurStrList(@Field("keyword") String keyword);
}
