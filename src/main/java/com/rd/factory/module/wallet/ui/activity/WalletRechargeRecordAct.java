/*
 * Shows the recharge record list in the shared recycler-view layout. It sets the toolbar's back
 * icon and title and binds a new ChargeLogViewModel as the view model. It reads no Intent extras
 * and keeps no reference to the view model.
 */
package com.rd.factory.module.wallet.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.AppContext;
import unnamed.ChargeLogViewModel;
import unnamed.CommonRecyclerViewBinding;

public class WalletRechargeRecordAct extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
        binding.toolBar.setLeftImage(AppContext.getDrawable(R.drawable.icon_toolbar_back));
        binding.toolBar.setTitle(R.string.wallet_recharge_record_title);
        binding.setViewModel(new ChargeLogViewModel());


    }



}
