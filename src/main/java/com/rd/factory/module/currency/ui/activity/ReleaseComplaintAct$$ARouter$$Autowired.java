/*
 * Copies the launching Intent's "type" and "orderNo" string extras into ReleaseComplaintAct's
 * orderType and orderNo fields; an absent extra leaves the field null.
 */
package com.rd.factory.module.currency.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseComplaintAct$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseComplaintAct substitute = (ReleaseComplaintAct) target;
    substitute.orderType = substitute.getIntent().getStringExtra("type");
    substitute.orderNo = substitute.getIntent().getStringExtra("orderNo");


  }

}
