/*
 * Copies the "currencyId" string extra into OrderFormAct.currencyId through ARouter's ISyringe
 * hook, so onCreate can pass it to OrderTabs.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrderFormAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderFormAct substitute = (OrderFormAct)target;
    // A missing extra leaves currencyId null.
    substitute.currencyId = substitute.getIntent().getStringExtra("currencyId");
  }
}
