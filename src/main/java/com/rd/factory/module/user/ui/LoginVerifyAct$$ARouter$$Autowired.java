/*
 * Fills LoginVerifyAct's loginName, verifyData and verifyType from the launching intent's string
 * extras "loginName", "data" and "type". Each one is null if its extra is absent.
 */
package com.rd.factory.module.user.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginVerifyAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast fails with ClassCastException if the target is any other type.
        LoginVerifyAct act = (LoginVerifyAct) target;
        act.loginName = act.getIntent().getStringExtra("loginName");
        act.verifyData = act.getIntent().getStringExtra("data");
        act.verifyType = act.getIntent().getStringExtra("type");
    }
}
