/*
 * Shows the complaint for the injected orderNo through a ComplaintDetail presenter, and closes
 * itself when a screen started with request code 0x12d reports RESULT_OK.
 */
package com.rd.factory.module.currency.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.ComplaintDetail;
import unnamed.CurrencyComplaintDetailBinding;

public class ComplaintDetailAct extends BaseActivity {

    String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrencyComplaintDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_complaint_detail_act);
        // The presenter is created once with orderNo and is not reloaded on resume.
        ComplaintDetail presenter = new ComplaintDetail(orderNo);
        binding.setViewModel(presenter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is never read, so a null data is fine here; a cancel or any other
        // request code leaves this screen open.
        if (requestCode == 0x12d && resultCode == RESULT_OK) {
            finish();
        }
    }
}
