/*
 * Copies the string extras "baseCurrencyId", "benchmarkingCurrencyId" and "title" from the
 * launching intent into the same-named fields of the QuotesDetailAct passed in. That activity
 * reads them in onCreate, so they must be filled before it runs.
 */
package com.rd.factory.module.quotation.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class QuotesDetailAct$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The cast fails with ClassCastException if inject is handed any other object.
        QuotesDetailAct act = (QuotesDetailAct) target;
        // An absent extra leaves the field null, because getStringExtra returns null for a missing
        // key.
        act.baseCurrencyId = act.getIntent().getStringExtra("baseCurrencyId");
        act.benchmarkingCurrencyId = act.getIntent().getStringExtra("benchmarkingCurrencyId");
        act.title = act.getIntent().getStringExtra("title");
    }
}
