/*
 * Shows a fund record list for the record type passed in the Intent, with a FundRecordPresenter
 * bound as the layout's view model.
 */
package com.rd.factory.module.wallet.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.FundRecordPresenter;
import unnamed.WalletFundRecordActBinding;

public class WalletFundRecordAct extends BaseActivity {

    private FundRecordPresenter presenter;
    String type;//账单类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type must already be injected here. Creating the presenter before the layout is inflated
        // causes no problem, because it is only bound to the layout afterwards.
        presenter = new FundRecordPresenter(type);
        WalletFundRecordActBinding binding = DataBindingUtil.setContentView(this, R.layout.wallet_fund_record_act);
        // 240: id of the view model binding variable
        binding.setVariable(240,presenter);
    }

}
