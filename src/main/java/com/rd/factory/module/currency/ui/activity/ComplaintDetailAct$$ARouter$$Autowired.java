/*
 * Copies the "orderNo" string extra into ComplaintDetailAct.orderNo through ARouter's ISyringe
 * hook, so onCreate can build its presenter from it.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ComplaintDetailAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ComplaintDetailAct substitute = (ComplaintDetailAct)target;
    // A missing extra leaves orderNo null, and ComplaintDetail is then built with null.
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");
  }
}
