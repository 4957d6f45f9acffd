/*
 * Hosts the login verification form. A VerifyPresenter is built from the three injected strings,
 * bound as the view model, and handles the send-code text.
 */
package com.rd.factory.module.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.UserLoginVerifyActBinding;
import unnamed.VerifyPresenter;

public class LoginVerifyAct extends BaseActivity {

    VerifyPresenter verifyPresenter;

    String loginName;
    String verifyData;
    String verifyType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLoginVerifyActBinding binding = DataBindingUtil.setContentView(this, R.layout.user_login_verify_act);
        // The three fields must be injected before this runs, because their values are fixed in
        // the presenter here.
        verifyPresenter = new VerifyPresenter(loginName, verifyData, verifyType);
        // Tapping the send-code text hands the clicked view to the presenter.
        binding.sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyPresenter.onSendCodeClick(view);
            }
        });
        binding.setViewModel(verifyPresenter);
    }
}
