/*
 * Edits a payment method that carries an uploaded code image. onCreate builds PaymentCodeCollect
 * from dataBundle and wires the countdown button. onActivityResult routes each result through
 * PhotoPicker and uploads a returned file whose name contains PaymentCodeCollect.photoPrefix.
 * onResume reloads the payment data.
 */
package com.rd.factory.module.currency.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.logic.PhotoPicker;

import java.io.File;

import unnamed.CurrencyChangePaymentInfoBinding;
import unnamed.OnClickAdapter;
import unnamed.PaymentCodeCollect;

public class ChangePaymentInfoAct extends BaseActivity {
    Bundle dataBundle;
    private PaymentCodeCollect viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CurrencyChangePaymentInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_change_payment_info_act);
        viewModel = new PaymentCodeCollect(dataBundle);
        binding.setViewModel(viewModel);
        // Here sendCode runs before the countdown starts, and its result is not checked.
        binding.btnTime.setOnClickListener(new OnClickAdapter() {
            @Override
            public void onClick(View v) {
                viewModel.sendCode();
                binding.btnTime.startCountdown();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked here; every result goes to PhotoPicker, and the only
        // filtering is the file-name test in onResult.
        PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data, 800, 1000, new PhotoPicker.OnPhotoListener() {
            @Override
            public void onResult(File file) {
                // indexOf > -1 accepts the prefix anywhere in the name, not only at its start; a
                // file without it gives -1 and is dropped silently.
                if (file.getName().indexOf(PaymentCodeCollect.photoPrefix) > -1) {
                    // The file and its absolute path are stored on the view model's data before
                    // uploadImage is called.
                    viewModel.data.setImageFile(file);
                    viewModel.data.setImagePath(file.getAbsolutePath());
                    viewModel.uploadImage();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume, so after a photo is picked this reload
        // runs right after the upload is started.
        viewModel.loadInitPayment();
    }
}
