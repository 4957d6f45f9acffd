/*
 * Hosts the login form, bound to a LoginPresenter built with the binding and the injected
 * loginType. An intent broadcast with action "loginStatusChanged" closes the screen. The back
 * button is routed to the presenter instead of the default behavior.
 */
package com.rd.factory.module.user.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.LoginPresenter;
import unnamed.UserLoginActBinding;

public class LoginAct extends BaseActivity {

    LoginPresenter loginPresenter;

    String loginType;

    /**
     * Finishes this screen on any broadcast matching the "loginStatusChanged" filter registered in
     * onCreate.
     */
    private BroadcastReceiver loginStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLoginActBinding binding = DataBindingUtil.setContentView(this, R.layout.user_login_act);
        // loginType must already be set when this runs, since the presenter receives its value at
        // construction.
        loginPresenter = new LoginPresenter(binding, loginType);
        binding.setViewModel(loginPresenter);
        // This is paired with the unregister in onDestroy. Both calls need to stay in place, or
        // the receiver stays registered or unregistering throws.
        registerReceiver(loginStatusReceiver, new IntentFilter("loginStatusChanged"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginStatusReceiver);
    }

    /**
     * super is not called, so the default finish on back never runs. What happens on back depends
     * entirely on goToMain.
     */
    @Override
    public void onBackPressed() {
        loginPresenter.goToMain();
    }
}
