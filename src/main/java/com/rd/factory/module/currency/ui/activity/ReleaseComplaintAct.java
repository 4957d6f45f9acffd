/*
 * Shows the arbitration complaint screen, bound to a ComplaintPhotoPresenter built from the order
 * type and number taken from the Intent, and routes activity results. Request 301 with RESULT_OK
 * closes the screen. Every other result goes to PhotoPicker, and the returned file is attached to
 * the presenter's complaint and uploaded only when its name contains the presenter's photo prefix.
 */
package com.rd.factory.module.currency.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.logic.PhotoPicker;

import java.io.File;

import unnamed.ComplaintActBinding;
import unnamed.ComplaintPhotoPresenter;

/**
 * 发起仲裁页
 */
public class ReleaseComplaintAct extends BaseActivity {
	String orderType;
	String orderNo;
	private ComplaintPhotoPresenter complaintModel;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComplaintActBinding binding = DataBindingUtil.setContentView(this, R.layout.currency_release_complaint_act);
		// orderType and orderNo must already be filled from the Intent here, otherwise the
		// presenter receives null for them.
		complaintModel = new ComplaintPhotoPresenter(orderType, orderNo);
		binding.setViewModel(complaintModel);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 301 && resultCode == RESULT_OK) {
			finish();
		}
		else {
			PhotoPicker.getInstance().onActivityResult(this, requestCode, resultCode, data, 800, 1000, new PhotoPicker.OnPhotoListener() {
				@Override
				public void onResult(File file) {
					if (file.getName().indexOf(ComplaintPhotoPresenter.photoPrefix) > -1) {
						complaintModel.complaint.setScreenshot(file);
						complaintModel.complaint.setFilePath(file.getAbsolutePath());
						complaintModel.uploadPhoto();
					}
				}
			});
		}
	}
}
