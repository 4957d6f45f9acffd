package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.rd.factory.MainActivity;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Views;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.State;
import unnamed.NumberFormatter;

/** J35: the fiat tab: its pair, the price pushed for it, the buy / sell / my-ads pages, the pair picker. */
@RunWith(RobolectricTestRunner.class)
public class FiatMarketTabTest {

    @Test
    public void theTabShowsThePushedPriceOfThePickedPairAndItsAds() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // the tab opened before the push channel is up: its price request is lost, ¥0.00 stays
            runner.server.setPushListening(false);
            runner.launch(() -> runner.current() instanceof MainActivity);
            MainActivity main = (MainActivity) runner.current();
            Views.tap(Views.text(main.getWindow().getDecorView(), runner.app.getString(R.string.tab_currency)));
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(main).containsAll(List.of("USDT/CNY", "¥0.00", "购买", "出售", "我的挂单"))
                    && FiatTestSupport.advertisers(FiatTestSupport.adLists(main).get(0)).size() == 2
                    && ShadowLog.getLogsForTag("NettyClient").stream().anyMatch(log -> log.msg.startsWith("connect Exception")), 10_000));
            assertEquals(List.of("王强", "李娜"), FiatTestSupport.advertisers(FiatTestSupport.adLists(main).get(0)));

            // the channel back, the tab shown again asks for its pair's price: the pushed one replaces ¥0.00
            runner.server.setPushListening(true);
            reconnect(runner);
            assertTrue(runner.waitUntil(AppRunner::pushReady, 10_000));
            Views.tap(Views.text(main.getWindow().getDecorView(), runner.app.getString(R.string.tab_home)));
            Views.tap(Views.text(main.getWindow().getDecorView(), runner.app.getString(R.string.tab_currency)));
            String usdtPrice = price(state, "USDT");
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(main).contains(usdtPrice), 10_000));

            // the pair picker: BTC's price and its one sell ad
            Views.tap(Views.text(main.getWindow().getDecorView(), "USDT/CNY"));
            runner.step();
            RecyclerView pairs = Views.first(shadowOf(runner.app).getLatestPopupWindow().getContentView(), RecyclerView.class);
            ListTaps.tap(pairs, FiatTestSupport.row(pairs, "BTC"));
            String btcPrice = price(state, "BTC");
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(main).containsAll(List.of("BTC/CNY", btcPrice))
                    && FiatTestSupport.advertisers(FiatTestSupport.adLists(main).get(0)).equals(List.of("李娜")), 10_000));
        } finally {
            runner.stop();
        }
    }

    /** The coin's CNY price on the server, as the tab shows it. */
    private static String price(State state, String coin) {
        return "¥" + NumberFormatter.format(2, state.fiat().tradePrice(state.coinByName(coin).id).toPlainString());
    }

    /** Connectivity lost and back, as the system broadcasts it: the app's receiver connects the push channel again. */
    private static void reconnect(AppRunner runner) {
        ConnectivityManager connectivity = (ConnectivityManager) runner.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        runner.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        runner.step();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        runner.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
