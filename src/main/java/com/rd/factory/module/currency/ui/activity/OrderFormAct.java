/*
 * Order management screen that links the tab layout to its view pager and binds an OrderTabs
 * object built from the support fragment manager and the injected currencyId.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyOrderFormActBinding;
import unnamed.OrderTabs;

// 订单管理
public class OrderFormAct extends BaseActivity {
    String currencyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyOrderFormActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_order_form_act);
        // The tabs are linked to the pager before the view model is bound.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // getSupportFragmentManager is passed in, so the pages OrderTabs provides are managed by
        // this activity.
        binding.setViewModel(new OrderTabs(getSupportFragmentManager(), currencyId));
    }
}
