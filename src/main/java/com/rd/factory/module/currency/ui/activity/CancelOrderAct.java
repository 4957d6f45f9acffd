/*
 * Order cancellation screen that builds an OrderCancel presenter from the injected code,
 * verification and id, binds it to the layout, and wires the countdown button to request a
 * verification code.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyCancelOrderActBinding;
import unnamed.OnClickAdapter;
import unnamed.OrderCancel;

public class CancelOrderAct extends BaseActivity {

    /**
     * Filled from intent extras of the same names before onCreate; they are copied into the
     * presenter once there, so later changes have no effect.
     */
    String code;
    String verification;

    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyCancelOrderActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_cancel_order_act);
        final OrderCancel presenter = new OrderCancel(code, verification, id);
        binding.setViewModel(presenter);
        binding.timeButton.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the code request, and nothing waits for sendCode's
                // result.
                binding.timeButton.startCountdown();
                presenter.sendCode();
            }
        });
    }
}
