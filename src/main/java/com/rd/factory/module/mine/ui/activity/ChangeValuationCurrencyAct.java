/*
 * Inflates mine_change_valuation_currency_act and binds a newly made CurrencySwitchPresenter to
 * it; the activity keeps no reference to that presenter.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyValuationActBinding;
import unnamed.CurrencySwitchPresenter;

public class ChangeValuationCurrencyAct extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CurrencyValuationActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.mine_change_valuation_currency_act);
        // A fresh presenter is built on every onCreate, including when the activity is recreated.
        actBinding.setViewModel(new CurrencySwitchPresenter());
    }
}
