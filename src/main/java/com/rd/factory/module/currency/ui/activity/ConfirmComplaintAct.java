/*
 * Complaint submission screen: it reads a Bundle from the "data" extra, builds AppealSubmit from
 * it, binds that presenter, and wires the countdown button to request a verification code.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.AppealSubmit;
import unnamed.CurrencyConfirmComplaintBinding;
import unnamed.OnClickAdapter;

public class ConfirmComplaintAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read straight from the intent, with no ARouter field; it is null if the extra is
        // missing, and that null goes to AppealSubmit.
        Bundle bundle = getIntent().getBundleExtra("data");
        // The presenter is created before the layout is inflated; this order is fine because it is
        // only bound afterwards.
        final AppealSubmit presenter = new AppealSubmit(bundle);
        final CurrencyConfirmComplaintBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_confirm_complaint_act);
        binding.setViewModel(presenter);
        binding.timeButton.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                // The countdown starts before sendCode, and the request's outcome is not awaited.
                binding.timeButton.startCountdown();
                presenter.sendCode();
            }
        });
    }
}
