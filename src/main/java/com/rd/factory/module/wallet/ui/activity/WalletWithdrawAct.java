/*
 * Runs the withdrawal form for one coin through a WithdrawPresenter built from the coin id in the
 * Intent. Taps on the toolbar action, taps on timeButton and focus changes on emailInput are
 * forwarded to the presenter to open records, send a verification code and refresh the fee. Three
 * receivers, each accepting broadcasts only from senders holding the app's broadcast permission,
 * keep the form in step with other screens. A coin change resets the form, a chosen address fills
 * it in, and a deleted address clears it when it is the one in use.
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
import unnamed.WalletWithdrawActBinding;
import unnamed.WithdrawPresenter;

public class WalletWithdrawAct extends BaseActivity {

    private WithdrawPresenter presenter;
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WalletWithdrawActBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_withdraw_act);
        // These listeners read presenter only when they fire, so assigning it further down in
        // onCreate works as long as no event arrives before then.
        binding.toolBar.addAction(new ToolBar.TextAction(AppContext.getString(R.string.wallet_withdraw_record)) {
            @Override
            public void performAction(View view) {
                presenter.openRecord(view);
            }
        });
        binding.timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                presenter.sendVerifyCode(view);

            }
        });

        binding.emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, because hasFocus is not checked.
                presenter.refreshFee();
            }
        });
        presenter=new WithdrawPresenter(id);
        binding.setViewModel(presenter);
        // Each of the three registrations is paired with an unregisterReceiver call in onDestroy.
        registerReceiver(coinReceiver, new IntentFilter("selectCoin"), AppConstants.broadcastPermission, null);
        registerReceiver(addressReceiver, new IntentFilter("selectAddress"), AppConstants.broadcastPermission, null);
        registerReceiver(deleteReceiver, new IntentFilter("deleteAddress"), AppConstants.broadcastPermission, null);
        // Applies the pending binding updates now, so the views reflect the presenter straight
        // away.
        binding.executePendingBindings();

    }


    BroadcastReceiver coinReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.getModel().setCurrencyName(intent.getStringExtra("code"));
            presenter.getModel().setCurrencyId(intent.getStringExtra("data"));
            // The address, amount, fee and memo belong to the previous coin, so they are blanked
            // before loadRemark fetches data for the new one.
            presenter.getModel().setExtractSite("");
            presenter.getModel().setExtractNum("");
            presenter.getModel().setFee("");
            presenter.getModel().setMemo("");
            presenter.loadRemark();
        }
    };

    BroadcastReceiver addressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Overwrites both address and memo; a missing "memo" extra sets the memo to null.
            presenter.getModel().setExtractSite(intent.getStringExtra("data"));
            presenter.getModel().setMemo(intent.getStringExtra("memo"));
        }
    };

    BroadcastReceiver deleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("data");
            // The form is cleared only when the deleted address equals the one currently entered;
            // deleting any other saved address leaves the form unchanged.
            if (code.equals(presenter.getModel().getExtractSite())) {
                presenter.getModel().setExtractSite("");
                presenter.getModel().setMemo("");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(coinReceiver);
        unregisterReceiver(addressReceiver);
        unregisterReceiver(deleteReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadRemark();
    }
}
