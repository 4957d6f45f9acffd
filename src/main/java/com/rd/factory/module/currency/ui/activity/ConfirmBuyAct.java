/*
 * Buy confirmation form with two inputs whose focus flags live in ConfirmBuyOrder's form. Touching
 * the account field marks the first field focused and the second not focused, and touching the
 * amount field does the reverse. After any touch, exactly one flag is true.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.ConfirmBuyOrder;
import unnamed.CurrencyConfirmBuyActBinding;

public class ConfirmBuyAct extends BaseActivity {

    String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyConfirmBuyActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_confirm_buy_act);
        final ConfirmBuyOrder viewModel = new ConfirmBuyOrder(id);
        binding.setViewModel(viewModel);
        // The listener fires on each motion event (down, move, up), so the same flags are set
        // again and again. Returning false leaves the touch unconsumed, so the field still takes
        // focus and places the cursor.
        binding.etAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The other flag is cleared first, so bound views never see both flags true at the
                // same moment.
                viewModel.form.setSecondFieldFocused(false);
                viewModel.form.setFirstFieldFocused(true);
                return false;
            }
        });
        // This mirrors the account listener, with the second field as the focused one.
        binding.etAmount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewModel.form.setSecondFieldFocused(true);
                viewModel.form.setFirstFieldFocused(false);
                return false;
            }
        });
    }
}
