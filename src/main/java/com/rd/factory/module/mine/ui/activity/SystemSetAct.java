/*
 * Shows system_set_act bound to a MineInfoViewModel built from the injected MineRec, and on each
 * resume sets the model's title to the label of the valuation currency held in PreferenceCache.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;
import com.rd.factory.common.AppConstants;
import com.rd.factory.module.mine.dataModel.receive.MineRec;

import unnamed.AppContext;
import unnamed.MineInfoViewModel;
import unnamed.PreferenceCache;
import unnamed.SystemSetActBinding;

public class SystemSetAct extends BaseActivity {

    private MineInfoViewModel presenter;


    /**
     * Package-private so the injector can fill it from the "data" extra before onCreate builds the
     * view model.
     */
    MineRec mineRec;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemSetActBinding actBinding = DataBindingUtil.setContentView(this, R.layout.system_set_act);
        presenter = new MineInfoViewModel(mineRec);
        actBinding.setViewModel(presenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast assumes a String is stored; when "valuationCurrency" is unset,
        // AppConstants.currencyRmb is used, giving the RMB label.
        String currency = (String) PreferenceCache.getInstance().getOrDefault("valuationCurrency", AppConstants.currencyRmb);
        if (currency.equals(AppConstants.currencyRmb)) {
            presenter.title.set(AppContext.getString(R.string.mine_switch_valuation_currency_rmb));
        } else {
            presenter.title.set(AppContext.getString(R.string.mine_switch_valuation_currency_usdt));
        }
    }
}
