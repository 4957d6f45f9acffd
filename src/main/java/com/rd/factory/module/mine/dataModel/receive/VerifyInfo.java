/*
 * Read-only result of a two-step verification request. It has no setters, so each getter returns
 * null unless the field was filled from outside the class.
 */
package com.rd.factory.module.mine.dataModel.receive;

/**
 * 二步验证数据
 */

public class VerifyInfo {
	private String code;
	private String mPhone;
	private String msg;
	private String phone;
	private String secretKey;
	private String email;
	//	msg	成功/失败
	//	phone	手机号码
	//	secretKey	谷歌秘钥
	
	public String getCode() {
		return code;
	}
	
	public String getmPhone() {
		return mPhone;
	}
	
	public String getMsg() {
		return msg;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public String getSecretKey() {
		return secretKey;
	}
	
	public String getEmail() {
		return email;
	}
}
