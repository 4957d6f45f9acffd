/*
 * Copies the "type" extra of the launching Intent into WalletTransformAct.type during ARouter
 * injection. That activity builds its presenter from the field in onCreate; without the extra the
 * field stays null.
 */
package com.rd.factory.module.wallet.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class WalletTransformAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WalletTransformAct substitute = (WalletTransformAct)target;
        substitute.type = substitute.getIntent().getStringExtra("type");
    }
}
