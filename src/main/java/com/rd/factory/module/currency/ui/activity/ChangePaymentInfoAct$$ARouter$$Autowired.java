package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.Router;

public class ChangePaymentInfoAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Copies the "data" Parcelable extra into dataBundle; null if absent.
   */
  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    ChangePaymentInfoAct substitute = (ChangePaymentInfoAct)target;
    substitute.dataBundle = substitute.getIntent().getParcelableExtra("data");
  }
}
