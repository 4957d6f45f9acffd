/*
 * Sets LockAct's setupMode from the launching Intent's boolean extra "type". When the extra is
 * missing, the field keeps its current value, which is false unless set earlier.
 */
package com.rd.factory.module.gesture.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LockAct$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LockAct substitute = (LockAct) target;
    substitute.setupMode = substitute.getIntent().getBooleanExtra("type", substitute.setupMode);


  }

}
