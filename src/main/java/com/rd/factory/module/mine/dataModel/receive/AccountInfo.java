/*
 * Read-only holder of a user account's details: identifiers, mailbox, phone, and state strings for
 * the trade password, Google verification, identity, mail and phone. It has no setters or
 * constructor arguments, so every getter returns null unless the field was filled from outside the
 * class. The states are plain strings, not booleans.
 */
package com.rd.factory.module.mine.dataModel.receive;

/**
 * 账户实体
 */

public class AccountInfo {
	private String account;
	private String authLevel;
	private String clientId;
	private String dealPwd;
	private String dealPwdState;
	private String googleOnOff;
	private String googleState;
	private String idState;
	private String mailState;
	private String mailbox;
	private String phone;
	private String phoneState;
	private String registAddress;
	
	public String getAccount() {
		return account;
	}
	
	public String getAuthLevel() {
		return authLevel;
	}
	
	public String getClientId() {
		return clientId;
	}
	
	public String getDealPwd() {
		return dealPwd;
	}
	
	public String getDealPwdState() {
		return dealPwdState;
	}
	
	public String getGoogleOnOff() {
		return googleOnOff;
	}
	
	public String getGoogleState() {
		return googleState;
	}
	
	public String getIdState() {
		return idState;
	}
	
	public String getMailState() {
		return mailState;
	}
	
	public String getMailbox() {
		return mailbox;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public String getPhoneState() {
		return phoneState;
	}
	
	public String getRegistAddress() {
		return registAddress;
	}
}
