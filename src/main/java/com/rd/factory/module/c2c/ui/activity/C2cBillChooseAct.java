package com.rd.factory.module.c2c.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.BillChooseActBinding;
import unnamed.BillNavigator;

/**
 * Bill choice screen. It inflates its layout and gives the clicks to a BillNavigator, bound as the
 * layout's handler rather than as a view model.
 */
public class C2cBillChooseAct extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillChooseActBinding binding = DataBindingUtil.setContentView(this, R.layout.c2c_bill_choose_act);
        binding.setHandler(new BillNavigator());
    }
}
