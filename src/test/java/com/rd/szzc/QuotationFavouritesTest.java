package com.rd.szzc;

import static com.rd.szzc.QuotationTabTest.onQuotationTab;
import static com.rd.szzc.QuotationTabTest.rows;
import static com.rd.szzc.QuotationTabTest.selectTab;
import static com.rd.szzc.QuotationTabTest.shows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rd.factory.MainActivity;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

/** J49: the favourites tab lists the locally kept pairs when logged out, the server's favourites of the user when logged in. */
@RunWith(RobolectricTestRunner.class)
public class QuotationFavouritesTest {

    @Test
    public void favouritesTabShowsLocalPairsLoggedOutAndTheServersLoggedIn() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // logged out: ETH/USDT starred on its detail is kept locally
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "ETH/USDT");
            View screen = detail.getWindow().getDecorView();
            assertTrue(runner.waitUntil(() -> QuotesDetailDriver.texts(screen).contains("加自选"), 10_000));
            Views.tap(Views.text(screen, "加自选"));
            detail.onBackPressed();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 10_000));
            View root = runner.current().getWindow().getDecorView();

            // the favourites tab shows it, with its ticker
            selectTab(root, "自选");
            assertTrue(onQuotationTab(runner, root, () -> shows(rows(root), List.of("ETH / USDT 量 "))
                    && rows(root).get(0).contains(" 3100.00 ")));

            // logged in: the user's favourites on the server, whatever is kept locally
            State.User demo = Sessions.logIn(state, "13800000000", "Demo1234");
            state.addFavourite(demo, "1", "2");
            state.addFavourite(demo, "2", "4");
            selectTab(root, "USDT");
            selectTab(root, "自选");
            assertTrue(runner.waitUntil(() -> shows(rows(root), List.of("BTC / USDT 量 ", "LTC / BTC 量 ")), 10_000));
        } finally {
            runner.stop();
        }
    }
}
