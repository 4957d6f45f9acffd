/*
 * Copies the "code", "verification" and "id" string extras of the launching intent into
 * CancelOrderAct's package-private fields, ready for onCreate to hand them to OrderCancel.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CancelOrderAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelOrderAct substitute = (CancelOrderAct)target;
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.verification = substitute.getIntent().getStringExtra("verification");
    // The extra "id" is the order identifier field of the activity; a missing extra leaves it
    // null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
