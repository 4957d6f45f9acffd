/*
 * Search screen, registered with ARouter at the path that Coin2CoinFrag's search action opens. It
 * binds a fresh CurrencySearchViewModel to its layout.
 */
package com.rd.factory.module.common.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.CurrencySearchViewModel;
import unnamed.SearchActBinding;

@Route(path = "/factory/common/SearchAct")
public class SearchAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchActBinding binding = DataBindingUtil.setContentView(this, R.layout.search_act);
        binding.setViewModel(new CurrencySearchViewModel());
    }
}
