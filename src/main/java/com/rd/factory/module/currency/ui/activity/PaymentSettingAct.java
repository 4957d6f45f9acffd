/*
 * Payment settings screen that binds a PaymentMethodHelper and reloads the list of payment methods
 * each time the activity resumes.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencyPaymentSettingActBinding;
import unnamed.PaymentMethodHelper;

//支付信息
public class PaymentSettingAct extends BaseActivity {
    /**
     * Created in onCreate, so it is set by the time onResume calls it.
     */
    private PaymentMethodHelper viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyPaymentSettingActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_payment_setting_act);
        viewModel = new PaymentMethodHelper();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume shows payment methods added or changed on screens opened from here.
        viewModel.loadPaymentMethods();
    }
}
