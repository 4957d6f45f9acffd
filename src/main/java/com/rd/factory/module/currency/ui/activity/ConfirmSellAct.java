/*
 * Sell confirmation form built on ConfirmSellOrder. Touching the price input marks the form's
 * first field focused, and touching the quantity input marks the second. Each touch clears the
 * other flag first, so at most one flag is true at a time.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.ConfirmSellOrder;
import unnamed.CurrencyConfirmSellActBinding;

// 卖出
public class ConfirmSellAct extends BaseActivity {
    /**
     * Kept as a field so both touch listeners update the same form instance.
     */
    private ConfirmSellOrder viewModel;
    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyConfirmSellActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_confirm_sell_act);
        viewModel = new ConfirmSellOrder(id);
        binding.setViewModel(viewModel);

        // Returning false leaves the event to the EditText, so it still gains focus; the flags are
        // set again on every down, move and up event.
        binding.priceInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewModel.form.setSecondFieldFocused(false);
                viewModel.form.setFirstFieldFocused(true);
                return false;
            }
        });

        // This mirrors the price listener, with quantity as the second field.
        binding.quantityInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewModel.form.setSecondFieldFocused(true);
                viewModel.form.setFirstFieldFocused(false);
                return false;
            }
        });
    }
}
