/*
 * Sets LoginAct.loginType from the launching intent's "type" string extra. LoginAct passes it to
 * its presenter in onCreate.
 */
package com.rd.factory.module.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LoginAct act = (LoginAct) target;
        // If the extra is missing, loginType is null, because getStringExtra returns null for an
        // absent key.
        act.loginType = act.getIntent().getStringExtra("type");
    }
}
