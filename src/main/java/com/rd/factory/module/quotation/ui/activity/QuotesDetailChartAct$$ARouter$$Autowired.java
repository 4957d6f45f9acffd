/*
 * Copies the launching intent's extras into a QuotesDetailChartAct: three string extras for the
 * pair ids and title, and the int extra "type" into timeShareIndex. The chart screen reads all
 * four in onCreate.
 */
package com.rd.factory.module.quotation.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QuotesDetailChartAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        QuotesDetailChartAct act = (QuotesDetailChartAct) target;
        act.baseCurrencyId = act.getIntent().getStringExtra("baseCurrencyId");
        act.benchmarkingCurrencyId = act.getIntent().getStringExtra("benchmarkingCurrencyId");
        act.title = act.getIntent().getStringExtra("title");
        // The field's current value is the default, so without a "type" extra timeShareIndex keeps
        // its initial value (0 for an uninitialized int), which selects the first period.
        act.timeShareIndex = act.getIntent().getIntExtra("type", act.timeShareIndex);
    }
}
