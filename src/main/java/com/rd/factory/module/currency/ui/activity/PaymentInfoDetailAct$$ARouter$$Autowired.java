/*
 * Copies the "type" string extra into PaymentInfoDetailAct.type through ARouter's ISyringe hook,
 * before onCreate builds PaymentChangeHelper.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentInfoDetailAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentInfoDetailAct substitute = (PaymentInfoDetailAct)target;
    // A missing extra leaves type null.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
