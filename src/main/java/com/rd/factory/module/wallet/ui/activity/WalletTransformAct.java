/*
 * Runs the coin transfer screen through a CoinTransferPresenter built from the coin type in the
 * Intent. A "selectCoin" broadcast, accepted only from senders holding the app's broadcast
 * permission, switches the transfer to another coin, clears the amount and reloads the transfer
 * log. An input filter on addressInput caps the digits after the dot at eight. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.rd.factory.module.wallet.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.factory.common.AppConstants;

import unnamed.CoinTransferPresenter;
import unnamed.WalletTransformActBinding;

public class WalletTransformAct extends BaseActivity {

    private CoinTransferPresenter presenter;
    String type;//要转账的币种类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CoinTransferPresenter(type);
        WalletTransformActBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_transform_act);
        binding.setViewModel(presenter);
        registerReceiver(receiver, new IntentFilter("selectCoin"), AppConstants.broadcastPermission, null);
        // reject input into the decimal part once it already has 8 digits
        binding.addressInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (dest.toString().contains(".")) {
                    String[] c = dest.toString().split("\\.");
                    // Example: with dest "3.12345678", a key typed at dstart 5 (past the dot at
                    // index 1) is dropped, while one typed at dstart 1, in the integer part,
                    // passes. "3." splits to a single element because split discards trailing
                    // empty strings, so no limit applies yet. Deletions have an empty source, so
                    // returning "" leaves them unaffected.
                    if (c.length > 1 && c[1].length() >= 8 && dstart > dest.toString().indexOf(".")) {
                        source = "";
                    }
                }
                return source;
            }
        }});
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            presenter.getModel().setCurrencyName(intent.getStringExtra("code"));//币种
            presenter.getModel().setCurrencyId(intent.getStringExtra("data"));//币种地址
            // The amount typed for the previous coin is cleared before the log reloads for the new
            // one.
            presenter.getModel().setAmount("");
            presenter.loadTransferLog();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


}
