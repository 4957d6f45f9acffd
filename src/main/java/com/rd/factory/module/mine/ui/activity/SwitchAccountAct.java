/*
 * Shows switch_account_act with an AccountSwitchFragment instance as its view model and refreshes
 * that instance's accounts on each resume.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.AccountSwitchFragment;
import unnamed.SwitchAccountActBinding;

public class SwitchAccountAct extends BaseActivity {
    /**
     * Constructed directly and used only as the binding's view model; no FragmentManager adds it
     * here.
     */
    AccountSwitchFragment presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SwitchAccountActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.switch_account_act);
        presenter = new AccountSwitchFragment();
        actBinding.setViewModel(presenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on first display too, since onResume follows onCreate.
        presenter.refreshAccounts();
    }
}
