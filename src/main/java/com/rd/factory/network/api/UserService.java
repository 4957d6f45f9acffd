/*
 * Declares the Retrofit endpoints for account actions: registration, login with SMS or Google code
 * checks, token checks and refresh, password reset, verification codes, payment setup and auth
 * status. Every method is a POST. Methods marked FormUrlEncoded send each Field argument as a form
 * pair, and the rest serialize one request object as the body through the Retrofit instance's
 * converter. Each method only builds a Call, so nothing is sent until the caller executes or
 * enqueues it.
 */
package com.rd.factory.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import unnamed.ApiResponse;
import unnamed.AuthStatus;
import unnamed.BankAccountInfo;
import unnamed.LoginRequest;
import unnamed.RegisterRequest;
import unnamed.RequirementInfo;
import unnamed.ResetPasswordRequest;
import unnamed.UserInfo;
import unnamed.UserProfile;
import unnamed.VerificationResult;
import unnamed.VerifyRequest;
import unnamed.VersionInfo;

/**
 * 用户服务API
 */

public interface UserService {
    @POST("userInfo/register.htm")
    Call<ApiResponse<UserInfo>> register(@Body RegisterRequest registerRequest);

    @FormUrlEncoded
    @POST("token/isExist.htm")
    Call<ApiResponse> checkToken(@Field("token") String token);

    /**
     * Posts the login name and code to the first of two password-reset paths; forgetPwd posts a
     * ResetPasswordRequest body to the second.
     */
    @FormUrlEncoded
    @POST("userInfo/forgetPwdOne.htm")
    Call<ApiResponse> preForgetPwd(@Field("loginName") String name, @Field("vcode") String code);

    @POST("userInfo/forgetPwdTwo.htm")
    Call<ApiResponse> forgetPwd(@Body ResetPasswordRequest resetPasswordRequest);


    @FormUrlEncoded
    @POST("userInfo/sendCode.htm")
    Call<ApiResponse> doSendCode(@Field("loginName") String loginName, @Field("type") String type);

    @FormUrlEncoded
    @POST("act/listedOrder/extractVerify.htm")
    Call<ApiResponse<RequirementInfo>> doExtractVerify(@Field("type") String type);

    /**
     * Sends the refresh token as the form field refreshToken and types the reply as UserInfo, the
     * same type that register and the verify calls return.
     */
    @FormUrlEncoded
    @POST("userInfo/autoLogin.htm")
    Call<ApiResponse<UserInfo>> refreshToken(@Field("refreshToken") String token);

    @FormUrlEncoded
    @POST("act/listedOrder/pwdVerify.htm")
    Call<ApiResponse<Object>> doPwdVerify(@Field("dealPwd") String dealPwd);

    @FormUrlEncoded
    @POST("act/userInfo/initPayment.htm")
    Call<ApiResponse<BankAccountInfo>> getInitPayment(@Field("type") String type);


    //获取升级接口
    @POST("/app/open/configParam.htm")
    Call<ApiResponse<VersionInfo>> getUpdateConfig();


    //登录
    @POST("userInfo/login.htm")
    Call<ApiResponse<UserProfile>> login(@Body LoginRequest loginRequest);

    //短信验证码
    @POST("userInfo/login/verify.htm")
    Call<ApiResponse<UserInfo>> verifySms(@Body VerifyRequest verifyRequest);

    //谷歌验证码验证码
    @POST("userInfo/login/verifyGoogle.htm")
    Call<ApiResponse<UserInfo>> verifyGoogle(@Body VerifyRequest verifyRequest);

    //获取auth认证
    @POST("act/french/findAuth.htm")
    Call<ApiResponse<AuthStatus>> getAuthInfo();

    //获取验证信息
    @FormUrlEncoded
    @POST("act/french/verification.htm")
    Call<ApiResponse<VerificationResult>> doVerification(@Field("type") String type);
}
