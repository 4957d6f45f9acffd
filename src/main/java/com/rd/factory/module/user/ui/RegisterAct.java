/*
 * Hosts the registration form. A RegisterPresenter receives the whole binding, is set as its view
 * model, and handles the get-code button click.
 */
package com.rd.factory.module.user.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.RegisterPresenter;
import unnamed.UserRegisterActBinding;

public class RegisterAct extends BaseActivity {

    RegisterPresenter registerPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRegisterActBinding binding = DataBindingUtil.setContentView(this, R.layout.user_register_act);
        // The presenter is given the binding itself, so it can reach the form's views directly.
        registerPresenter = new RegisterPresenter(binding);
        // Get-code clicks are forwarded to the presenter along with the clicked view.
        binding.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerPresenter.onSendCodeClick(view);
            }
        });
        binding.setViewModel(registerPresenter);
    }
}
