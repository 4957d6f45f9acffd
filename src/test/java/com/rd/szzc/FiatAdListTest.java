package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rd.factory.MainActivity;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Views;
import com.rd.views.PlaceholderLayout;
import com.rd.views.textView.DrawableWithContentTextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FiatMarket;
import stubserver.State;

/** J36: the fiat tab's buy and sell ad lists: each ad once, the limit and payment filters, the login gate. */
@RunWith(RobolectricTestRunner.class)
public class FiatAdListTest {

    @Test
    public void adListsLoadOnceFilterAndCoverTheRowsWhenEmpty() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            runner.launch(() -> runner.current() instanceof MainActivity);
            MainActivity main = (MainActivity) runner.current();
            Views.tap(Views.text(main.getWindow().getDecorView(), runner.app.getString(R.string.tab_currency)));

            // the buy page lists each sell ad once, cheapest first
            assertTrue(runner.waitUntil(() -> FiatTestSupport.advertisers(FiatTestSupport.adLists(main).get(0)).size() >= 2, 10_000));
            runner.waitUntil(() -> false, 1000); // time for a second first-page reply
            RecyclerView buy = FiatTestSupport.adLists(main).get(0);
            assertEquals(List.of("王强", "李娜"), FiatTestSupport.advertisers(buy));

            // payment filter WeChat: only 李娜 offers it
            filter(runner, buy, 1, "微信");
            assertTrue(runner.waitUntil(() -> FiatTestSupport.advertisers(buy).equals(List.of("李娜")), 10_000));

            // a limit no ad meets: the empty text covers the list, and a tap where a row was reaches no row
            filter(runner, buy, 0, "20000以上");
            assertTrue(runner.waitUntil(() -> placeholder(buy) != null && covers(placeholder(buy), buy), 10_000));
            PlaceholderLayout empty = placeholder(buy);
            assertEquals(runner.app.getString(R.string.placeholder_empty), Views.first(empty, TextView.class).getText().toString());
            assertEquals(255, ((ColorDrawable) empty.getBackground()).getAlpha());
            int[] at = new int[2];
            buy.getLocationInWindow(at);
            QuotesDetailDriver.tapAt(main.getWindow().getDecorView(), at[0] + buy.getWidth() / 2f, at[1] + 20);
            runner.step();
            assertSame(main, runner.current());

            // the sell page loads as it shows, so an ad published meanwhile is there: the buy ads, dearest first;
            // a logged-out tap on one asks for login
            State state = runner.server.state();
            state.fiat().publish(state.userByPhone("13900000002"), state.coinByName("USDT").id, FiatMarket.BUY, "7.10", "100", "100", "710");
            ((View) Views.text(main.getWindow().getDecorView(), "出售").getParent()).performClick(); // its tab
            RecyclerView sell = FiatTestSupport.adLists(main).get(1);
            assertTrue(runner.waitUntil(() -> FiatTestSupport.advertisers(sell).size() >= 2, 10_000));
            assertEquals(List.of("李娜", "张伟"), FiatTestSupport.advertisers(sell).subList(0, 2));
            ListTaps.tap(sell, sell.getChildAt(0));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 10_000));
        } finally {
            runner.stop();
        }
    }

    /** Opens the list's filter (0 limit, 1 payment) and picks the option. */
    private static void filter(AppRunner runner, RecyclerView list, int which, String option) {
        View page = list.getRootView().findViewById(com.rd.factory.R.id.pager);
        Views.tap(Views.all(page, v -> v instanceof DrawableWithContentTextView && v.isShown()).get(which));
        runner.step();
        RecyclerView options = Views.first(shadowOf(runner.app).getLatestPopupWindow().getContentView(), RecyclerView.class);
        runner.waitUntil(() -> false, 400); // further apart than a double tap
        ListTaps.tap(options, FiatTestSupport.row(options, option));
        runner.step();
    }

    /** The list's placeholder, when it shows. */
    private static PlaceholderLayout placeholder(RecyclerView list) {
        List<View> shown = Views.all((View) list.getParent().getParent(), v -> v instanceof PlaceholderLayout && v.isShown());
        return shown.isEmpty() ? null : (PlaceholderLayout) shown.get(0);
    }

    private static boolean covers(View cover, View list) {
        int[] a = new int[2], b = new int[2];
        cover.getLocationInWindow(a);
        list.getLocationInWindow(b);
        return a[0] <= b[0] && a[1] <= b[1] && a[0] + cover.getWidth() >= b[0] + list.getWidth()
                && a[1] + cover.getHeight() >= b[1] + list.getHeight();
    }
}
