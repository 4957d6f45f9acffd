/*
 * Order detail screen whose OrderOperator, built from the injected id, reloads the order on every
 * resume.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyOrderDetailActBinding;
import unnamed.OrderOperator;

public class OrderDetailAct extends BaseActivity {

    String id;
    /**
     * Kept as a field because onResume needs the same instance that onCreate bound.
     */
    private OrderOperator viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyOrderDetailActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_order_detail_act);
        viewModel = new OrderOperator(id);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the order after any action taken on a screen opened from this
        // one.
        viewModel.loadOrderDetail();
    }
}
