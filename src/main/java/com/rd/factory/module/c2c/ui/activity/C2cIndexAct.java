package com.rd.factory.module.c2c.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.IndexActBinding;
import unnamed.WalletAssetsViewModel;

/**
 * C2C home screen. It binds one WalletAssetsViewModel and asks it to load the coin index and
 * currencies each time the screen resumes.
 */
public class C2cIndexAct extends BaseActivity {

    WalletAssetsViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IndexActBinding binding = DataBindingUtil.setContentView(this, R.layout.c2c_index_act);

        viewModel = new WalletAssetsViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every resume, including the first after onCreate, so the data is refetched
        // after returning from any other screen.
        viewModel.loadCoinIndex();
        viewModel.loadCurrencies();
    }
}
