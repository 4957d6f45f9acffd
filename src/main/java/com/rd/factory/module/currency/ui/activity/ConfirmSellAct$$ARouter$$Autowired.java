package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "id" string extra into ConfirmSellAct.id through ARouter's ISyringe hook, before
 * onCreate builds ConfirmSellOrder.
 */
public class ConfirmSellAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmSellAct substitute = (ConfirmSellAct)target;
    // A missing extra leaves id null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
