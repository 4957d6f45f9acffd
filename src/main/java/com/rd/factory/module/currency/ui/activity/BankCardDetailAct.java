/*
 * Shows bank card details through a ChangeBankCardPresenter that is built once in onCreate and
 * asked to reload its payment data on each onResume.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.BankCardDetailBinding;
import unnamed.ChangeBankCardPresenter;

//银行
public class BankCardDetailAct extends BaseActivity {
    /**
     * Set in onCreate, which always runs before onResume, so onResume never sees it null.
     */
    private ChangeBankCardPresenter viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BankCardDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_bank_card_detail_act);
        viewModel = new ChangeBankCardPresenter();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not just once, refreshes the screen after the user comes back
        // from another activity.
        viewModel.loadInitPayment();
    }
}
