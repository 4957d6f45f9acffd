/*
 * Fills ReleaseOrderAct's currencyPairName and currencyId from the launching Intent's string
 * extras of the same names, which the activity then hands to its pager; an absent extra yields
 * null.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseOrderAct$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseOrderAct substitute = (ReleaseOrderAct) target;
    substitute.currencyPairName = substitute.getIntent().getStringExtra("currencyPairName");
    substitute.currencyId = substitute.getIntent().getStringExtra("currencyId");


  }

}
