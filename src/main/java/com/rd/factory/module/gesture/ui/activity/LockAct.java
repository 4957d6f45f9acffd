/*
 * Shows the gesture-password setup screen. It hands the small lock preview, the pattern view, the
 * cached user's id and setupMode to a GestureSetupController.
 */
package com.rd.factory.module.gesture.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.GestureLockBinding;
import unnamed.GestureSetupController;
import unnamed.PreferenceCache;
import unnamed.UserInfo;

/**
 * 设置手势密码
 */
public class LockAct extends BaseActivity {
	boolean setupMode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GestureLockBinding binding = DataBindingUtil.setContentView(this, R.layout.gesture_lock_act);
		// A cached UserInfo must exist before this screen opens, since its user id is read
		// directly.
		binding.setViewModel(
				new GestureSetupController(binding.lockSmall, binding.gesturePattern, PreferenceCache.getInstance().getByType(UserInfo.class).getUserId(), setupMode)
		);
	}
}
