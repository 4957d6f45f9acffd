/*
 * Checks that tapping a notice in the Home tab's banner opens the web page screen with that
 * notice's title and its page on the stub server. Back first walks the page's history and only
 * then closes the screen. flipper and find locate the banner's ViewFlipper with a depth-first
 * search of the view tree.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.WebViewAct;
import com.rd.views.textBanner.TextBannerView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.State;

/** J6: a notice tapped on the Home tab opens /factory/common/webView with its title and url; back goes back in the page first. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aTappedNoticeOpensItsPageAndBackLeavesThePageHistoryFirst() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // Waiting until the flipper has one child per notice ensures the current view shows a
            // loaded notice.
            runner.launch(() -> runner.current() instanceof MainActivity && flipper(runner.current()) != null
                    && flipper(runner.current()).getChildCount() == state.notices().size());
            Activity main = runner.current();
            ViewFlipper banner = flipper(main);
            String title = ((TextView) banner.getCurrentView()).getText().toString();
            // The notice is matched by the title the banner shows now; get() fails the test if
            // none matches.
            State.Notice notice = state.notices().stream().filter(n -> n.title.equals(title)).findFirst().get();
            banner.performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WebViewAct, 5000));

            // the page shows the notice's title and loads its page on the server
            Activity page = runner.current();
            assertTrue(AppRunner.visibleTexts(page).contains(notice.title));
            WebView webView = page.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(webView);
            // The expected page is the base URL plus "static/notice/", the notice id and ".htm"; a
            // 200 response confirms the server serves it.
            String url = runner.server.baseUrl() + "static/notice/" + notice.id + ".htm";
            assertEquals(url, shadow.getLastLoadedUrl());
            HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, served.getResponseCode());

            // the user follows a link in the page: back returns to the notice, a second back leaves
            shadow.pushEntryToHistory(url);
            String news = runner.server.baseUrl() + "static/news.htm";
            shadow.pushEntryToHistory(news);
            page.onBackPressed();
            runner.step();
            assertFalse(page.isFinishing());
            assertEquals(url, webView.getUrl());
            page.onBackPressed();
            runner.step();
            // A second back, with no earlier page, finishes the screen and the same main activity
            // is current again.
            assertTrue(page.isFinishing());
            assertSame(main, runner.current());
        } finally {
            runner.stop();
        }
    }

    private static ViewFlipper flipper(Activity activity) {
        TextBannerView banner = find(activity.getWindow().getDecorView(), TextBannerView.class);
        // Null while no banner exists, so the launch condition keeps waiting.
        return banner == null ? null : find(banner, ViewFlipper.class);
    }

    /**
     * Pre-order depth-first search that checks the view itself first and returns null when nothing
     * matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
