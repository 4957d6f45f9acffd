/*
 * Screen to withdraw a complaint: onCreate passes the three injected strings to an OrderDelete
 * presenter bound to the layout. The code button starts its countdown and then asks the presenter
 * to send a verification code.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyCancelComplaintActBinding;
import unnamed.OnClickAdapter;
import unnamed.OrderDelete;

public class CancelComplaintAct extends BaseActivity {

    /**
     * These three fields are filled by the ARouter injector and read once in onCreate, so changing
     * them later does not reach the presenter.
     */
    String code;
    String verification;
    String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyCancelComplaintActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_cancel_complaint_act);
        final OrderDelete presenter = new OrderDelete(code, verification, orderNo);
        binding.setViewModel(presenter);
        binding.codeButton.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                // The countdown starts before sendCode, the reverse of the bank card screens, so
                // the timer runs even if sending fails.
                binding.codeButton.startCountdown();
                presenter.sendCode();
            }
        });
    }
}
