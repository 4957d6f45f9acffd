/*
 * Shows deal_pwd_act and passes both the password type string and the binding itself to
 * SetDealPwdPresenter, which is then set as the layout's view model.
 */
package com.rd.factory.module.mine.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.rd.basic.BaseActivity;
import com.rd.factory.R;

import unnamed.DealPwdActBinding;
import unnamed.SetDealPwdPresenter;

public class DealPwdAct extends BaseActivity {

    SetDealPwdPresenter presenter;

    /**
     * Package-private so the injector in this package can fill it from the "type" extra.
     */
    String pwdType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DealPwdActBinding dealPwdActBinding = DataBindingUtil.setContentView(this, R.layout.deal_pwd_act);
        // pwdType is read here only once; if it was never set, the presenter gets null.
        presenter = new SetDealPwdPresenter(pwdType, dealPwdActBinding);
        dealPwdActBinding.setViewModel(presenter);

    }

}
