/*
 * Payment confirmation screen that builds an OrderConfirmPay presenter from the injected code,
 * verification and id, binds it, and wires the countdown button to request a verification code.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyConfirmPaymentActBinding;
import unnamed.OnClickAdapter;
import unnamed.OrderConfirmPay;

public class ConfirmPaymentAct extends BaseActivity {

    String code;
    String verification;

    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before setContentView; that is safe because the injected fields
        // are already set and binding comes after.
        final OrderConfirmPay presenter = new OrderConfirmPay(code, verification, id);
        final CurrencyConfirmPaymentActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_confirm_payment_act);
        binding.setViewModel(presenter);
        binding.countdownButton.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                // The countdown starts first and does not depend on sendCode succeeding.
                binding.countdownButton.startCountdown();
                presenter.sendCode();
            }
        });
    }
}
