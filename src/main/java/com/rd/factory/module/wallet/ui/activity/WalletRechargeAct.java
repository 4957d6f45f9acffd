/*
 * Shows the deposit address for one coin through a RechargeAddressViewModel built from the coin id
 * and name in the Intent. A toolbar text action forwards taps to the view model to open the
 * recharge records. The activity listens for "selectCoin" broadcasts, accepted only from senders
 * holding the app's broadcast permission. Each one switches the coin shown and reloads its
 * address. The receiver is registered in onCreate and unregistered in onDestroy.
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
import com.rd.views.appbar.ToolBar;

import unnamed.AppContext;
import unnamed.RechargeAddressViewModel;
import unnamed.WalletRechargeActBinding;

public class WalletRechargeAct extends BaseActivity {


    private RechargeAddressViewModel presenter;
    String id;//币种id
    String data;//币种名称

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletRechargeActBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_recharge_act);
        // presenter is still null at this point, but the action only reads it when tapped, which
        // happens after onCreate has assigned it.
        binding.toolBar.addAction(new ToolBar.TextAction(AppContext.getString(R.string.wallet_recharge_record)) {
            @Override
            public void performAction(View view) {
                presenter.onChargeRecordClick(view);
            }
        });
        binding.toolBar.setActionTextColor(0, R.color.recharge_color);
        presenter = new RechargeAddressViewModel(id, data);
        // 240: id of the view model binding variable
        binding.setVariable(240, presenter);
        registerReceiver(receiver, new IntentFilter("selectCoin"), AppConstants.broadcastPermission, null);

    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            // Both values must be set before loadAddress runs, so that it fetches for the newly
            // chosen coin.
            presenter.getAddressInfo().setCoinName(intent.getStringExtra("code"));//币种
            presenter.getAddressInfo().setAddress(intent.getStringExtra("data"));//币种id
            presenter.loadAddress();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


}
