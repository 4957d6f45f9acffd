/*
 * Copies the "code", "id" and "needMemo" extras of the launching Intent into SelectAddressAct's
 * fields during ARouter injection. inject has to run before SelectAddressAct.onCreate builds its
 * presenter from these fields.
 */
package com.rd.factory.module.wallet.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAddressAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SelectAddressAct substitute = (SelectAddressAct)target;
        substitute.code = substitute.getIntent().getStringExtra("code");
        substitute.id = substitute.getIntent().getStringExtra("id");
        // The field's current value is the default, so a missing "needMemo" extra leaves it false.
        substitute.needMemo = substitute.getIntent().getBooleanExtra("needMemo", substitute.needMemo);
    }
}
