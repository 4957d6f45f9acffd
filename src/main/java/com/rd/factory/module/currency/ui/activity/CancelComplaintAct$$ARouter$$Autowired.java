/*
 * Copies the "code", "verification" and "orderNo" string extras of the launching intent into the
 * matching fields of CancelComplaintAct, which passes them to its presenter in onCreate.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CancelComplaintAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CancelComplaintAct substitute = (CancelComplaintAct)target;
    // Each key must match the one used by the caller; any missing extra leaves its field null
    // rather than failing.
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.verification = substitute.getIntent().getStringExtra("verification");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
