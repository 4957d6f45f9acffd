/*
 * Copies the "id" and "data" extras of the launching Intent into WalletRechargeAct's fields during
 * ARouter injection. That activity hands both fields to RechargeAddressViewModel in onCreate, and
 * an absent extra leaves its field null.
 */
package com.rd.factory.module.wallet.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WalletRechargeAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WalletRechargeAct substitute = (WalletRechargeAct)target;
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.data = substitute.getIntent().getStringExtra("data");
    }
}
