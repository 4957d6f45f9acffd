/*
 * Release confirmation screen that builds an OrderConfirmPass presenter from the injected code,
 * verification and id, binds it, and wires the countdown button to request a verification code.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyConfirmDischargedBinding;
import unnamed.OnClickAdapter;
import unnamed.OrderConfirmPass;

public class ConfirmDischargedAct extends BaseActivity {

    /**
     * Filled by the ARouter injector before onCreate and read only once there.
     */
    String code;
    String verification;

    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyConfirmDischargedBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_confirm_discharged_act);
        final OrderConfirmPass presenter = new OrderConfirmPass(code, verification, id);
        binding.setViewModel(presenter);
        binding.timeButton.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                // The timer starts before the request is sent, and it keeps running whatever
                // sendCode does.
                binding.timeButton.startCountdown();
                presenter.sendCode();
            }
        });
    }
}
