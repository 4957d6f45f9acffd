/*
 * Marks the demo user's identity as passed on the stub server, then logs in and opens the mine tab
 * through MineScreens. It waits for the certified text and the phone number to show. Then it taps
 * the help centre entry and checks that WebViewAct opens with that title and loads the server's
 * help page.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.rd.factory.module.common.ui.WebViewAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** J16: the mine tab of a logged-in user: the phone as title, the real-name state, the help centre page. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void titleRealNameStateAndHelpCentre() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // Set before startOnMineTab, so the user data the mine tab loads already carries the
            // passed state.
            state.setIdState(state.userByPhone("13800000000"), State.ID_PASSED);
            Activity mine = MineScreens.startOnMineTab(runner, "13800000000", "Demo1234");
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(mine).contains(runner.app.getString(R.string.certificate_already)), 5000));
            assertTrue(AppRunner.visibleTexts(mine).contains("13800000000"));

            MineScreens.clickText(mine, runner.app.getString(R.string.help_center));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WebViewAct, 5000));
            Activity page = runner.current();
            assertTrue(AppRunner.visibleTexts(page).contains(runner.app.getString(R.string.help_center)));
            WebView webView = page.findViewById(R.id.webView);
            // Robolectric's WebView shadow records the last URL passed to loadUrl.
            assertEquals(runner.server.baseUrl() + "static/help.htm", shadowOf(webView).getLastLoadedUrl());
        } finally {
            runner.stop();
        }
    }
}
