/*
 * Copies the "data" Parcelable extra into ChangePaymentInfoAct.dataBundle through ARouter's
 * ISyringe hook, before the activity builds PaymentCodeCollect from it.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChangePaymentInfoAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangePaymentInfoAct substitute = (ChangePaymentInfoAct)target;
    // A missing extra gives null, which is then passed as is to the view model's constructor.
    substitute.dataBundle = substitute.getIntent().getParcelableExtra("data");
  }
}
