/*
 * Read-only pair of received strings, helper and news.
 */
package com.rd.factory.module.mine.dataModel.receive;

public class HelpNews {
	private String helper;
	private String news;
	
	public String getHelper() {
		return helper;
	}
	
	public String getNews() {
		return news;
	}
}
