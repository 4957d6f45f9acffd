/*
 * Sets ResetPwdAct.verifyData from the launching intent's "data" string extra. The activity passes
 * it to its presenter.
 */
package com.rd.factory.module.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ResetPwdAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ResetPwdAct act = (ResetPwdAct) target;
        // If there is no "data" extra, verifyData is null, since getStringExtra returns null for
        // an absent key.
        act.verifyData = act.getIntent().getStringExtra("data");
    }
}
