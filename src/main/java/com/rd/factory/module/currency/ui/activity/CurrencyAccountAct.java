/*
 * Account information screen whose CurrencyAccountListVm reloads both the currency list and the
 * account info each time the activity resumes.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyAccountActBinding;
import unnamed.CurrencyAccountListVm;

//账户信息
public class CurrencyAccountAct extends BaseActivity {
    /**
     * Created in onCreate, which always runs before onResume, so it is set by the time either load
     * is called.
     */
    private CurrencyAccountListVm viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrencyAccountActBinding binding =
            DataBindingUtil.setContentView(this, R.layout.currency_account_act);
        viewModel = new CurrencyAccountListVm();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Two separate loads run on every resume, including the first, so returning from another
        // screen shows fresh data.
        viewModel.loadCurrencyList();
        viewModel.loadAccountInfo();
    }
}
