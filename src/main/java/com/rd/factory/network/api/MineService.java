package com.rd.factory.network.api;

import com.rd.factory.module.mine.dataModel.receive.AccountInfo;
import com.rd.factory.module.mine.dataModel.receive.HelpNews;
import com.rd.factory.module.mine.dataModel.receive.MineRec;
import com.rd.factory.module.mine.dataModel.receive.VerifyInfo;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import unnamed.ApiResponse;
import unnamed.SetDealPwdRequest;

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

    //安全中心：手机、邮箱、谷歌、资金密码、实名的状态
    @POST("act/userInfo/securityCenter.htm")
    Call<ApiResponse<AccountInfo>> securityCenter();

    //校验登录密码（MD5 大写）
    @FormUrlEncoded
    @POST("act/userInfo/validatePwd.htm")
    Call<ApiResponse> validatePwd(@Field("loginPwd") String loginPwd);

    //绑定手机
    @FormUrlEncoded
    @POST("act/userInfo/bindingPhoneTwo.htm")
    Call<ApiResponse> bindingPhoneTwo(@Field("phone") String phone, @Field("vcode") String vcode);

    //绑定邮箱
    @FormUrlEncoded
    @POST("act/userInfo/bindingMail.htm")
    Call<ApiResponse> bindingMail(@Field("mail") String mail, @Field("vcode") String vcode);

    //资金密码的验证方式（手机或邮箱，不含谷歌）: code 201 手机, 203 邮箱
    @POST("act/userInfo/verificationExceptGoogle.htm")
    Call<ApiResponse<VerifyInfo>> verificationExceptGoogle();

    //设置 / 修改资金密码
    @POST("act/userInfo/setDealPwdTwo.htm")
    Call<ApiResponse> setDealPwdTwo(@Body SetDealPwdRequest request);

    //实名认证：姓名、证件号和三张证件照片（multipart，sign 为 SignUtil.sign 的签名）
    @Multipart
    @POST("act/userInfo/identityAuth.htm")
    Call<ApiResponse> identityAuth(@Part List<MultipartBody.Part> parts, @Header("sign") String sign);
}
