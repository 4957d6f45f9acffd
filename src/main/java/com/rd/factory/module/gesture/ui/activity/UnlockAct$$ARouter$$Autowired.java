/*
 * Sets UnlockAct's allowBack from the launching Intent's boolean extra "type". Without that extra
 * the field stays false by default, so back navigation is blocked.
 */
package com.rd.factory.module.gesture.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class UnlockAct$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnlockAct substitute = (UnlockAct) target;
    substitute.allowBack = substitute.getIntent().getBooleanExtra("type", substitute.allowBack);


  }

}
