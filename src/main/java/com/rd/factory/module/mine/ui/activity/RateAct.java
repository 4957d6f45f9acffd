/*
 * Shows rate_act with a RateInfoPresenter made from the MineRec that the injector copies in from
 * the "data" extra.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.factory.module.mine.dataModel.receive.MineRec;

import unnamed.RateActBinding;
import unnamed.RateInfoPresenter;

public class RateAct extends BaseActivity {

    /**
     * Package-private so RateAct$$ARouter$$Autowired can write it; it has to hold the record
     * before onCreate builds the presenter.
     */
    MineRec mineRec;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        RateActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.rate_act);
        actBinding.setViewModel(new RateInfoPresenter(mineRec));


    }
}
