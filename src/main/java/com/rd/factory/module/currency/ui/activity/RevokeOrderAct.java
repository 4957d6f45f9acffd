/*
 * Shows the order-cancellation screen, bound to an OrderCancelHelper built from the four values
 * taken from the Intent. Tapping the timer button starts its countdown and then asks the helper to
 * send a verification code.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyRevokeOrderActBinding;
import unnamed.OnClickAdapter;
import unnamed.OrderCancelHelper;

/**
 * 撤销订单
 */
public class RevokeOrderAct extends BaseActivity {
	String verifyCode;
	String verification;
	String orderId;
	String tips;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrencyRevokeOrderActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_revoke_order_act);
		final OrderCancelHelper helper = new OrderCancelHelper(verifyCode, verification, orderId, tips);
		binding.setViewModel(helper);
		
		binding.timeButton.setOnClickListener(new OnClickAdapter() {
			@Override
			public void onClick(View v) {
				// The countdown starts before sendCode is called, and nothing here ties it to that
				// call's outcome.
				binding.timeButton.startCountdown();
				helper.sendCode();
			}
		});
	}
}
