/*
 * Shows a bank list in the shared recycler-view layout, binds a new BankSelectFragment as its view
 * model, and sets the toolbar title and back icon.
 */
package com.rd.factory.module.currency.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.AppContext;
import unnamed.BankSelectFragment;
import unnamed.CommonRecyclerViewBinding;

public class BankListAct extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
        binding.setViewModel(new BankSelectFragment());
        // The common_recycler_view layout is shared, so this screen's title and back icon are set
        // in code.
        binding.toolBar.setTitle(R.string.currency_bank_list_title);
        binding.toolBar.setLeftImage(AppContext.getDrawable(R.drawable.app_bar_back));
    }
}
