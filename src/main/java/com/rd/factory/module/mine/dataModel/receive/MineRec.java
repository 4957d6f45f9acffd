/*
 * Holds profile and service-contact strings for the mine module and can be passed between
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the nine
 * strings in the same order. Adding, removing or reordering a field in only one of them shifts
 * every later value into the wrong field. CREATOR rebuilds instances through that constructor.
 */
package com.rd.factory.module.mine.dataModel.receive;

import android.os.Parcel;
import android.os.Parcelable;

public class MineRec implements Parcelable {
	
	private String authSate;
	private String loginName;
	private String url;//头像
	private String website;//网址
	private String servicePhone;//客服电话
	private String computationRule;//手续费计算规则
	private String rate;//手续费率
	private String serviceQq;//客服QQ
	private String serviceWechat;//客服微信
	
	public String getAuthSate() {
		return authSate;
	}
	
	public String getLoginName() {
		return loginName;
	}
	
	public String getUrl() {
		return url;
	}
	
	public String getWebsite() {
		return website;
	}
	
	public String getServicePhone() {
		return servicePhone;
	}
	
	public String getComputationRule() {
		return computationRule;
	}
	
	public String getRate() {
		return rate;
	}
	
	public String getServiceQq() {
		return serviceQq;
	}
	
	public String getServiceWechat() {
		return serviceWechat;
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes; a string written as null is read back as
	 * null.
	 */
	protected MineRec(Parcel in) {
		authSate = in.readString();
		loginName = in.readString();
		url = in.readString();
		website = in.readString();
		servicePhone = in.readString();
		computationRule = in.readString();
		rate = in.readString();
		serviceQq = in.readString();
		serviceWechat = in.readString();
	}
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are contained.
		return 0;
	}
	
	public static final Creator<MineRec> CREATOR = new Creator<MineRec>() {
		@Override
		public MineRec createFromParcel(Parcel in) {
			return new MineRec(in);
		}
		
		@Override
		public MineRec[] newArray(int size) {
			return new MineRec[size];
		}
	};
	
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(authSate);
		dest.writeString(loginName);
		dest.writeString(url);
		dest.writeString(website);
		dest.writeString(servicePhone);
		dest.writeString(computationRule);
		dest.writeString(rate);
		dest.writeString(serviceQq);
		dest.writeString(serviceWechat);
	}
	
}
