/*
 * Bank card binding form: onCreate wraps the injected dataBundle in a BankCardBind view model and
 * wires the countdown button to request a verification code. onActivityResult copies the chosen
 * bank's name and code back into the view model's form.
 */
package com.rd.factory.module.currency.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.BankCardBind;
import unnamed.BindChangeBankcardBinding;
import unnamed.OnClickAdapter;

//银行绑定
public class BindChangeBankCardAct extends BaseActivity {
    private BankCardBind viewModel;
    /**
     * Package-private so the ARouter injector can assign it; it is null when the "data" extra is
     * absent, and that null goes straight into BankCardBind.
     */
    Bundle dataBundle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final BindChangeBankcardBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_bind_change_bankcard_act);
        viewModel = new BankCardBind(dataBundle);
        binding.setViewModel(viewModel);
        binding.timeButton.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                // The code is requested first, and the countdown then starts unconditionally;
                // sendCode's outcome is not checked here.
                viewModel.sendCode();
                binding.timeButton.startCountdown();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0x191 with RESULT_OK and a non-null intent updates the form. A cancel
        // or another request code keeps the bank chosen earlier, while a missing extra sets that
        // form field to null.
        if (requestCode == 0x191 && resultCode == RESULT_OK && data != null) {
            viewModel.form.setBankName(data.getStringExtra("bankName"));
            viewModel.form.setBankCode(data.getStringExtra("bankCode"));
        }
    }
}
