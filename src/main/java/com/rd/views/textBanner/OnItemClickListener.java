/*
 * Callback that receives a tapped banner string and its index.
 */
package com.rd.views.textBanner;

/**
 * Item点击监听
 * 
 */
public interface OnItemClickListener {
	public void onItemClick(String data, int position);
}
