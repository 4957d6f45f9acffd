/*
 * Runs the email-binding screen: inflates bind_email_act, creates one BindEmailPresenter, sends
 * the send-code button's clicks to it and binds the same instance as the layout's view model.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.BindEmailActBinding;
import unnamed.BindEmailPresenter;

public class BindEmailAct extends BaseActivity {

    /**
     * Held in a field so the anonymous click listener and the binding share a single presenter.
     */
    BindEmailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BindEmailActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.bind_email_act);
        presenter = new BindEmailPresenter();
        // The listener is set in code, so taps on this button go to onSendCodeClick together with
        // the tapped view.
        actBinding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSendCodeClick(view);
            }
        });
        actBinding.setViewModel(presenter);

    }
}
