/*
 * Shows one kind of payment information, selected by the injected type, through a
 * PaymentChangeHelper that reloads on every resume.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyPaymentInfoDetailActBinding;
import unnamed.PaymentChangeHelper;

public class PaymentInfoDetailAct extends BaseActivity {
    String type;

    /**
     * Kept as a field so onResume reloads the same helper that onCreate bound.
     */
    private PaymentChangeHelper viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyPaymentInfoDetailActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_payment_info_detail_act);
        viewModel = new PaymentChangeHelper(type);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not only at creation, shows edits made on screens opened from
        // here.
        viewModel.loadPaymentInfo();
    }
}
