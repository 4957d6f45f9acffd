/*
 * Shows the gesture-password check screen for the cached user, or closes at once when no user with
 * an id is cached. The display name falls back to a masked copy of the stored phone. A
 * GestureUnlockController drives the pattern view with that name, the mobile number and allowBack.
 */
package com.rd.factory.module.gesture.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.ActivityHolder;
import unnamed.GestureLockViewModel;
import unnamed.GestureUnlockBinding;
import unnamed.GestureUnlockController;
import unnamed.PreferenceCache;
import unnamed.StringConverter;
import unnamed.UserInfo;

/**
 * 验证手势密码
 */
public class UnlockAct extends BaseActivity {
	boolean allowBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		UserInfo userInfo = PreferenceCache.getInstance().getByType(UserInfo.class);
		if (userInfo == null || TextUtils.isEmpty(userInfo.getUserId())) {
			finish();
			return;
		}
		
		String name = userInfo.getUserName();
		String phone = (String) PreferenceCache.getInstance().getOrDefault("userPhone", "");
		// The masked phone replaces the name only when a phone is stored and the name is empty;
		// otherwise the name is kept, even if empty.
		if (!TextUtils.isEmpty(phone) && TextUtils.isEmpty(name)) {
			name = StringConverter.maskPhone(phone);
		}
		
		GestureUnlockBinding binding = DataBindingUtil.setContentView(this, R.layout.gesture_unlock_act);
		
		GestureLockViewModel viewModel = new GestureLockViewModel(userInfo.getMobile(), name, allowBack);
		binding.setViewModel(new GestureUnlockController(binding.unlockPattern, viewModel, userInfo.getUserId()));
	}
	
	@Override
	public void onBackPressed() {
		// When back is not allowed, pressing it finishes all activities held by ActivityHolder
		// rather than only this one.
		if (allowBack) {
			super.onBackPressed();
		}
		else {
			ActivityHolder.finishAll();
		}
	}
}
