/*
 * Shows the about_us_act layout bound to a ServiceContactModel built from mineRec, which the
 * injector in this package reads from the "data" extra.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.factory.module.mine.dataModel.receive.MineRec;

import unnamed.AboutUsActBinding;
import unnamed.ServiceContactModel;

public class AboutUsAct extends BaseActivity {

    /**
     * Package-private so AboutUsAct$$ARouter$$Autowired can assign it; onCreate reads it once, so
     * it has to be set before then or null reaches the model.
     */
    MineRec mineRec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AboutUsActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.about_us_act);
        actBinding.setViewModel(new ServiceContactModel(mineRec));
    }
}
