package com.rd.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.module.common.ui.SplashAct;
import com.rd.factory.module.common.ui.WebViewAct;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.DatabaseManager;

/** J1's first part: the app's start (MyApplication in the main process) and the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startInitialisesTheAppThenTheSplashOpensMainAfterTwoSecondsUnlessLeftBefore() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // preferences: no user is stored, so the login flag is written false into strange_params
        assertFalse(app.getSharedPreferences("strange_params", Context.MODE_PRIVATE).getBoolean("isLand", true));
        // database: factory_db is open through greenDAO
        assertEquals(0, DatabaseManager.getDaoSession().getSearchBeanDao().count());
        // router: a path the code builds resolves to its activity
        Postcard card = ARouter.getInstance().build("/factory/common/webView");
        LogisticsCenter.completion(card);
        assertEquals(WebViewAct.class, card.getDestination());

        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // back pressed on the splash before its two seconds: nothing opens afterwards
        ActivityController<SplashAct> left = Robolectric.buildActivity(SplashAct.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
