/*
 * Shows the wallet home screen, backed by a WalletViewModel bound into the layout. The view model
 * is created once in onCreate, while its wallet summary and its currency list are both reloaded in
 * every onResume, including the first one.
 */
package com.rd.factory.module.wallet.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.WalletViewModel;

public class WalletIndexAct extends BaseActivity {

    private WalletViewModel presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_index);
        presenter= new WalletViewModel();
        // 240: id of the view model binding variable
        binding.setVariable(240, presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadWalletIndex();
        presenter.loadCurrencyList();

    }


}
