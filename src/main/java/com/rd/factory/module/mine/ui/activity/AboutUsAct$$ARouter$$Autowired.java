/*
 * Copies the intent's Parcelable "data" extra into AboutUsAct.mineRec when inject is given that
 * activity; the target cast throws ClassCastException for any other object.
 */
package com.rd.factory.module.mine.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.rd.factory.module.mine.dataModel.receive.MineRec;

import com.alibaba.android.arouter.launcher.ARouter;

public class AboutUsAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AboutUsAct substitute = (AboutUsAct) target;
    // When the extra is absent, getParcelableExtra returns null, so mineRec stays null.
    substitute.mineRec = (MineRec) substitute.getIntent().getParcelableExtra("data");
  }

}
