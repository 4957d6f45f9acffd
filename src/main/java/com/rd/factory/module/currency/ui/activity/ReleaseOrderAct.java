/*
 * Shows the order-posting screen. A ReleaseOrderPager, built from the injected currency id and
 * pair name plus the support fragment manager, serves as the view model, and the ViewPager is
 * linked to the tab bar. A page listener recolours the tabs on each page change, using the up
 * colour for the first page (buy) and the down colour for the second (sell).
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.AppContext;
import unnamed.OrderActBinding;
import unnamed.ReleaseOrderPager;

/**
 * 发起挂单
 */
public class ReleaseOrderAct extends BaseActivity {
	String currencyPairName;
	String currencyId;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OrderActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_release_order_act);
		binding.setViewModel(new ReleaseOrderPager(currencyId, currencyPairName, getSupportFragmentManager()));
		
		binding.tabs.setupWithViewPager(binding.viewPager);
		binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				// Only positions 0 and 1 are handled, so any other page keeps the current colours.
				// onPageSelected is not called for the page shown at start, so that tab keeps the
				// layout's colours until the user switches.
				if (position == 0) {
					//买入
					binding.tabs.setTabTextColors(AppContext.getColor(R.color.text_black), AppContext.getColor(R.color.up_color));
					binding.tabs.setSelectedTabIndicatorColor(AppContext.getColor(R.color.up_color));
				}
				else if (position == 1) {
					//卖出
					binding.tabs.setTabTextColors(AppContext.getColor(R.color.text_black), AppContext.getColor(R.color.down_color));
					binding.tabs.setSelectedTabIndicatorColor(AppContext.getColor(R.color.down_color));
				}
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
	}
}
