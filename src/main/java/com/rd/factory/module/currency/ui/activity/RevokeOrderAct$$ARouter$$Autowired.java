/*
 * Copies the launching Intent's "code", "verification", "id" and "tips" string extras into
 * RevokeOrderAct's four fields, which onCreate passes to OrderCancelHelper. The keys "code" and
 * "id" differ from the names of the fields they fill.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class RevokeOrderAct$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RevokeOrderAct substitute = (RevokeOrderAct) target;
    substitute.verifyCode = substitute.getIntent().getStringExtra("code");
    substitute.verification = substitute.getIntent().getStringExtra("verification");
    substitute.orderId = substitute.getIntent().getStringExtra("id");
    substitute.tips = substitute.getIntent().getStringExtra("tips");


  }

}
