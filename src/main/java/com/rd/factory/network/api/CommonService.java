package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;

import unnamed.ApiResponse;
import unnamed.CodeValue;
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

    //发送短信/邮箱验证码 type: register, login, forgetPwd, bindPhone, bindMail, dealPwd, extract, extractSite, deleteExtractSite
    @FormUrlEncoded
    @POST("userInfo/getSmsCode.htm")
    Call<ApiResponse> getSmsCode(@Field("mobile") String mobile, @Field("type") String type);

    //注册协议与发布订单服务协议
    @POST("app/open/protocolList.htm")
    Call<ApiResponse<CodeValue>> protocolList();

    //二步验证方式: code 201 手机, 202 谷歌, 203 邮箱, 204 无需验证
    @POST("act/userInfo/verification.htm")
    Call<ApiResponse<VerifyInfo>> verification();
}
