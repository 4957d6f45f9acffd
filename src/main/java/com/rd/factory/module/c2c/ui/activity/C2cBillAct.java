/*
 * C2C bill screen. It passes the base currency id, benchmarking currency id and title, read from
 * its route arguments, into a C2cTradeViewModel bound to the layout.
 */
package com.rd.factory.module.c2c.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.C2cBillActBinding;
import unnamed.C2cTradeViewModel;

public class C2cBillAct extends BaseActivity {
    @Autowired
    String baseCurrencyId;
    @Autowired
    String benchmarkingCurrencyId;
    @Autowired
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C2cBillActBinding binding = DataBindingUtil.setContentView(this, R.layout.c2c_bill_act);
        // The presenter receives the field values as they stand at this point, so later changes to
        // the fields do not reach it.
        binding.setViewModel(new C2cTradeViewModel(baseCurrencyId,benchmarkingCurrencyId,title));
    }
}
