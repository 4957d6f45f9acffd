/*
 * Copies the "data" Parcelable extra of the launching intent into BindChangeBankCardAct.dataBundle
 * through ARouter's ISyringe hook; it has to run before the activity's onCreate reads that field.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BindChangeBankCardAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindChangeBankCardAct substitute = (BindChangeBankCardAct)target;
    // If the intent has no "data" extra, dataBundle is set to null. The key must match the one the
    // caller puts on the intent.
    substitute.dataBundle = substitute.getIntent().getParcelableExtra("data");
  }
}
