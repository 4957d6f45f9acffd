/*
 * Lists the saved withdrawal addresses for one coin through a WithdrawAddressPresenter built from
 * the coin code, coin id and memo flag in the Intent. The list is refetched in every onResume, so
 * it reloads each time the screen returns to the foreground, not only when it first appears.
 */
package com.rd.factory.module.wallet.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.WithdrawAddressPresenter;

public class SelectAddressAct extends BaseActivity {

    WithdrawAddressPresenter presenter;
    String code;//币种
    String id;//币种id
    boolean needMemo;//比名地址是否需要备注

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.select_address_act);
        // All three fields must already be set by injection at this point.
        presenter = new WithdrawAddressPresenter(code, id, needMemo);
        // 240: id of the view model binding variable
        binding.setVariable(240, presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadAddresses();
    }
}
