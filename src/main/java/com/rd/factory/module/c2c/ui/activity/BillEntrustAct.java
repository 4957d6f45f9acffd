/*
 * Entrust bill screen. Its route arguments, with type under the key "type", are handed to a new
 * EntrustBillPresenter, which the layout binds as its view model.
 */
package com.rd.factory.module.c2c.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.BillEntrustActBinding;
import unnamed.EntrustBillPresenter;

public class BillEntrustAct extends BaseActivity {

    /**
     * The name is given explicitly, so the extra must use the key "type".
     */
    @Autowired(name = "type")
    int type;
    @Autowired
    String baseCurrencyId;
    @Autowired
    String benchmarkingCurrencyId;
    @Autowired
    String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillEntrustActBinding binding = DataBindingUtil.setContentView(this, R.layout.bill_entrust_act);
        // The fields are read once, here. They must already be injected, because the presenter
        // gets copies of their current values.
        binding.setViewModel(new EntrustBillPresenter(type,baseCurrencyId,benchmarkingCurrencyId,title));
    }
}
