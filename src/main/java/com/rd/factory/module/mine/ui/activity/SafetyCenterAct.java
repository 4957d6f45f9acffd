/*
 * Shows safety_center_act bound to a SecurityCenterViewModel and tells it to reload its status and
 * security-center data each time the activity resumes.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.SafetyCenterActBinding;
import unnamed.SecurityCenterViewModel;

public class SafetyCenterAct extends BaseActivity {

    /**
     * Created in onCreate, which always runs before the first onResume, so it is non-null when
     * onResume uses it.
     */
    SecurityCenterViewModel presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SafetyCenterActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.safety_center_act);
        presenter = new SecurityCenterViewModel();
        actBinding.setViewModel(presenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on the first display and again whenever the user comes back to this
        // screen.
        presenter.loadStatus();
        presenter.loadSecurityCenter();
    }
}
