package com.rd.factory.network.api;

import com.rd.factory.module.mine.dataModel.receive.HelpNews;
import com.rd.factory.module.mine.dataModel.receive.MineRec;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import unnamed.ApiResponse;

/**
 * 我的服务API
 */

public interface MineService {
    //设置计价货币 RMB / USDT
    @FormUrlEncoded
    @POST("act/userInfo/currencyConversion.htm")
    Call<ApiResponse> doCurrencyConversion(@Field("currency") String currency);

    /**
     * The same, for the session of the given token (sent even when no session is stored any more).
     */
    @FormUrlEncoded
    @POST("act/userInfo/currencyConversion.htm")
    Call<ApiResponse> doCurrencyConversion(@Header("token") String token, @Field("currency") String currency);

    //我的：实名认证状态、客服信息、手续费
    @POST("act/userInfo/mine.htm")
    Call<ApiResponse<MineRec>> mine();

    //帮助中心
    @POST("act/userInfo/helperCenter.htm")
    Call<ApiResponse<HelpNews>> helperCenter();
}
