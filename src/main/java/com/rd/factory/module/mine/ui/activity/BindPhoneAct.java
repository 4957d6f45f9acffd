/*
 * Runs the phone-binding screen: bind_phone_act is inflated, a BindPhonePresenter is made once,
 * and it both receives the send-code button's clicks and serves as the layout's view model.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.BindPhoneActBinding;
import unnamed.BindPhonePresenter;

public class BindPhoneAct extends BaseActivity {

    /**
     * Shared by the click listener below and the binding, so both act on one presenter.
     */
    BindPhonePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BindPhoneActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.bind_phone_act);
        presenter = new BindPhonePresenter();
        // Clicks are passed on together with the tapped view; onCreate always sets presenter
        // before the listener can fire.
        actBinding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSendCodeClick(view);
            }
        });
        actBinding.setViewModel(presenter);

    }
}
