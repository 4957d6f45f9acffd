/*
 * Hosts the reset-password form. A ResetPasswordPresenter is built from the binding and the
 * injected verifyData, set as the view model, and handles the time button.
 */
package com.rd.factory.module.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.ResetPasswordPresenter;
import unnamed.ResetPwdActBinding;

public class ResetPwdAct extends BaseActivity {

    ResetPasswordPresenter resetPwdPresenter;

    String verifyData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResetPwdActBinding binding = DataBindingUtil.setContentView(this, R.layout.reset_pwd_act);
        // verifyData must already be injected here, since the presenter receives its value at
        // construction.
        resetPwdPresenter = new ResetPasswordPresenter(binding, verifyData);
        // Time-button clicks are forwarded to the presenter with the clicked view.
        binding.timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwdPresenter.onSendCodeClick(v);
            }
        });
        binding.setViewModel(resetPwdPresenter);
    }
}
