package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.HomeData;

/**
 * 首页服务API
 */

public interface HomeService {
    //首页资产估值和公告
    @POST("act/home/index.htm")
    Call<ApiResponse<HomeData>> home();
}
