/*
 * Drives the ETH/USDT pair detail through the same button twice over. First, with a logged-in
 * session, each tap must change the stub server's favourite list, flip the label between 加自选 (add)
 * and 已自选 (added), and show a toast. After logging out, the same taps must change only the app's
 * local list. The runner is stopped in the finally block, so a failed assertion does not leave it
 * running.
 */
package com.rd.szzc;

import static com.rd.szzc.QuotesDetailDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.CoinUtils;

/** J50: the pair detail's favourite button adds and removes the pair: on the server when logged in, in the local list when not. */
@RunWith(RobolectricTestRunner.class)
public class QuotesFavouriteTest {

    @Test
    public void favouriteButtonAddsAndRemovesOnServerOrLocally() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User demo = Sessions.logIn(state, "13800000000", "Demo1234");
            State.Pair ethUsdt = state.pair("1", "3");
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "ETH/USDT");
            View root = detail.getWindow().getDecorView();

            // logged in: the server's list
            assertTrue(runner.waitUntil(() -> texts(root).contains("3100.00") && texts(root).contains("加自选"), 10_000));
            // The price 3100.00 and the add label awaited just above mean the detail has loaded
            // its data before this first tap.
            Views.tap(Views.text(root, "加自选"));
            assertTrue(runner.waitUntil(() -> state.isFavourite(demo.userId, ethUsdt), 10_000));
            assertTrue(runner.waitUntil(() -> "添加自选成功".equals(ShadowToast.getTextOfLatestToast()) && texts(root).contains("已自选"), 10_000));
            Views.tap(Views.text(root, "已自选"));
            assertTrue(runner.waitUntil(() -> !state.isFavourite(demo.userId, ethUsdt)
                    && "已取消自选".equals(ShadowToast.getTextOfLatestToast()) && texts(root).contains("加自选"), 10_000));

            // logged out: the local list of "coinId/marketId"
            Sessions.logOut();
            Views.tap(Views.text(root, "加自选"));
            // Checked without waiting, because the local list is expected to change during the tap
            // itself, while the label change is only awaited afterwards.
            assertTrue(CoinUtils.hasOptional("3/1"));
            assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
            assertTrue(runner.waitUntil(() -> texts(root).contains("已自选"), 10_000));
            Views.tap(Views.text(root, "已自选"));
            assertFalse(CoinUtils.hasOptional("3/1"));
            assertEquals("已取消自选", ShadowToast.getTextOfLatestToast());
            assertTrue(runner.waitUntil(() -> texts(root).contains("加自选"), 10_000));
            // The server list must still lack the pair, so the logged-out taps touched only the
            // local list.
            assertFalse(state.isFavourite(demo.userId, ethUsdt));
        } finally {
            runner.stop();
        }
    }
}
