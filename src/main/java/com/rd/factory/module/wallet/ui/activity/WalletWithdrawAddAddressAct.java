/*
 * Runs the form for adding a withdrawal address for one coin through an AddAddressPresenter built
 * from the coin id, code and memo flag in the Intent. The send-code button asks the presenter to
 * send a verification code. A "selectCoin" broadcast, accepted only from senders holding the app's
 * broadcast permission, switches the form's coin name and id without clearing any other field. The
 * receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.rd.factory.module.wallet.ui.activity;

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
import com.rd.factory.common.AppConstants;

import unnamed.AddAddressPresenter;
import unnamed.WalletWithdrawAddressAddActBinding;

public class WalletWithdrawAddAddressAct extends BaseActivity {

    private AddAddressPresenter presenter;
    String code;//币种
    String id;//币种id
    boolean needMemo;//比名地址是否需要备注

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments go in the order id, code, needMemo, which differs from SelectAddressAct's
        // presenter, where code comes first.
        presenter = new AddAddressPresenter(id, code, needMemo);
        WalletWithdrawAddressAddActBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_withdraw_address_add_act);
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.sendVerifyCode(view);

            }
        });
        binding.setViewModel(presenter);
        registerReceiver(receiver, new IntentFilter("selectCoin"), AppConstants.broadcastPermission, null);
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.getModel().setCurrencyName(intent.getStringExtra("code"));
            presenter.getModel().setCurrencyId(intent.getStringExtra("data"));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
