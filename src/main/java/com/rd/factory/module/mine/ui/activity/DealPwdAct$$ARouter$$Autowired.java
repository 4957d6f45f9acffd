/*
 * Sets DealPwdAct.pwdType from the intent's "type" string extra when inject receives a DealPwdAct.
 */
package com.rd.factory.module.mine.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class DealPwdAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DealPwdAct substitute = (DealPwdAct) target;
    // An absent extra gives null, so pwdType then stays null.
    substitute.pwdType = substitute.getIntent().getStringExtra("type");
  }

}
