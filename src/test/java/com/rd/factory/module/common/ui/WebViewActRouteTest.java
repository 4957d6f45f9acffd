package com.rd.factory.module.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.R;
import com.rd.szzc.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 4's route table: the web-page path the home, mine and protocol links build opens WebViewAct with its extras injected. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActRouteTest {

    @Test
    public void webViewPathOpensThePageWithItsTitleAndUrl() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/factory/common/webView")
                .withString("title", "Help centre")
                .withString("url", "https://help.example/page.html")
                .navigation();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewAct.class.getName(), started.getComponent().getClassName());
        WebViewAct page = Robolectric.buildActivity(WebViewAct.class, started).setup().get();

        // WebViewAct$$ARouter$$Autowired filled title and url: the tool bar shows the title, the page loads the url
        assertTrue(AppRunner.visibleTexts(page).contains("Help centre"));
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("https://help.example/page.html", shadowOf(webView).getLastLoadedUrl());
    }
}
