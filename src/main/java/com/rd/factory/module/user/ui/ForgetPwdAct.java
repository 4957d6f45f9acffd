/*
 * Hosts the forgot-password form, bound to a ForgetPasswordPresenter that also handles the code
 * button. The screen closes itself when an intent with action "forgetPwd" is broadcast. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.rd.factory.module.user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.ForgetPasswordPresenter;
import unnamed.ForgetPwdActBinding;

public class ForgetPwdAct extends BaseActivity {

    ForgetPasswordPresenter forgetPwdPresenter;
    /**
     * Any broadcast matching the filter closes this screen, whatever extras the intent carries.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ForgetPwdActBinding binding = DataBindingUtil.setContentView(this, R.layout.forget_pwd_act);
        forgetPwdPresenter = new ForgetPasswordPresenter();
        // Clicks on the code button are forwarded to the presenter, together with the clicked
        // view.
        binding.codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forgetPwdPresenter.onSendCodeClick(view);
            }
        });
        binding.setViewModel(forgetPwdPresenter);
        // This registration is paired with the unregister in onDestroy. Unregistering a receiver
        // that was never registered throws IllegalArgumentException, so the two calls must stay
        // matched.
        registerReceiver(finishReceiver, new IntentFilter("forgetPwd"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }
}
