/*
 * Drives the app from launch until the IPC client is connected and the push channel's WebSocket
 * handshake is complete, then checks the quote pushes in three stages: an explicit request, a push
 * the server sends unasked after a price change, and recovery after the connection breaks. Pushes
 * reach the test through a dynamic proxy registered as the listener, which appends them to the
 * shared pushes list, and last() reads the newest entry. Each recovery stage first records the
 * current Netty channel and then waits for a different channel object. A push is then requested
 * again on that new channel.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Proxy;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.HttpClientCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubserver.State;
import unnamed.CurrencyRate;
import unnamed.EventResult;
import unnamed.IpcClient;
import unnamed.ListResponse;
import unnamed.NettyClient;
import unnamed.QuoteListener;

/** J4: the push channel from the app's start, through the real NettyClient to the stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {

    /**
     * Filled in arrival order by the proxy listener, so the newest push is always at the end; each
     * wait polls its size or last entry.
     */
    private final List<EventResult<ListResponse<CurrencyRate>, String>> pushes = new ArrayList<>();

    @Test
    public void requestsReachTheServerPushesComeBackAndTheChannelRecoversAfterDrops() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            // MainActivity starts NettyService with wsUrl + "/appSocket"; the stand-in upgrades only that path
            runner.launch(() -> IpcClient.getInstance().isConnected() && handshakeDone());
            assertTrue(handshakeDone());
            State state = runner.server.state();
            // Coin ids are looked up by name from the server state, so the test does not depend on
            // how the server numbers its coins.
            String usdt = state.coinByName("USDT").id, btc = state.coinByName("BTC").id;

            // the screen in front gets the pushes
            IpcClient.getInstance().setListener((QuoteListener) Proxy.newProxyInstance(QuoteListener.class.getClassLoader(),
                    new Class<?>[]{QuoteListener.class}, (proxy, method, args) -> {
                        // Only this callback is recorded; every other QuoteListener method is
                        // answered with null and otherwise ignored.
                        if (method.getName().equals("onOkexNewPrice")) {
                            pushes.add(cast(args[0]));
                        }
                        return null;
                    }));
            // The empty first argument comes back as the push's param, which is what the getParam
            // check below expects.
            IpcClient.getInstance().send("", "OKEXNewPrice");
            assertTrue(runner.waitUntil(() -> !pushes.isEmpty(), 5000));
            List<CurrencyRate> rates = last().getData().getList();
            // One rate per coin known to the server, so a missing or duplicated coin changes the
            // count.
            assertEquals(state.coins().size(), rates.size());
            assertEquals("", last().getParam());
            assertEquals(rmb(state, btc), rate(rates, "BTC").getRate());

            // a trade on the server pushes again, unasked
            state.setLastPrice(usdt, btc, "70000.00");
            // The expected value is recomputed after setLastPrice, so this wait only passes once a
            // push carrying the new BTC price has arrived.
            assertTrue(runner.waitUntil(() -> rate(last().getData().getList(), "BTC").getRate().equals(rmb(state, btc)), 5000));
            assertEquals("0", rate(last().getData().getList(), "BTC").getState());

            // the server drops the connection: the client connects again by itself
            Channel first = NettyClient.getInstance().getChannel();
            runner.server.dropPushConnections();
            // Waiting for a different channel object, and not just an active one, keeps the old
            // channel from satisfying the wait before the client has reconnected.
            assertTrue(runner.waitUntil(() -> NettyClient.getInstance().getChannel() != first && handshakeDone(), 5000));
            // The count is taken before sending, so only a push that arrives after the reconnect
            // can end the wait.
            int before = pushes.size();
            IpcClient.getInstance().send("", "OKEXNewPrice");
            assertTrue(runner.waitUntil(() -> pushes.size() > before, 5000));

            // the server is unreachable when the client retries: it stays down until connectivity comes back
            ShadowLog.clear();
            Channel second = NettyClient.getInstance().getChannel();
            // With listening off, the client's next connect attempt fails, and that failure shows
            // up in the NettyClient log that the next wait watches for.
            runner.server.setPushListening(false);
            assertTrue(runner.waitUntil(() -> ShadowLog.getLogsForTag("NettyClient").stream()
                    .anyMatch(log -> log.msg.startsWith("connect Exception")), 5000));
            // Listening is restored before any connectivity broadcast, so the channel stays down
            // only because the client is not retrying, not because the server refuses it.
            runner.server.setPushListening(true);
            ConnectivityManager connectivity = (ConnectivityManager) runner.app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
            runner.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Runs the pending work so the disconnected broadcast is handled before the channel is
            // checked.
            runner.step();
            assertFalse(NettyClient.getInstance().getChannel().isActive());
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            runner.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Only the connected broadcast should bring the channel back; the check below confirms
            // it is a new channel, not the one captured before the failure.
            assertTrue(runner.waitUntil(PushChannelTest::handshakeDone, 5000));
            assertNotSame(second, NettyClient.getInstance().getChannel());
            int reconnected = pushes.size();
            IpcClient.getInstance().send("", "OKEXNewPrice");
            assertTrue(runner.waitUntil(() -> pushes.size() > reconnected, 5000));
            assertEquals(rmb(state, btc), rate(last().getData().getList(), "BTC").getRate());
        } finally {
            runner.stop();
        }
    }

    /**
     * Throws if no push has arrived yet; every caller waits for a non-empty list first.
     */
    private EventResult<ListResponse<CurrencyRate>, String> last() {
        return pushes.get(pushes.size() - 1);
    }

    /** The client's channel is open and its WebSocket handshake is done (the HTTP codec is gone). */
    private static boolean handshakeDone() {
        Channel channel = NettyClient.getInstance().getChannel();
        // The channel is null before the first connect, so the null check must come before
        // isActive.
        return channel != null && channel.isActive() && channel.pipeline().get(HttpClientCodec.class) == null;
    }

    /** What one coin is worth in RMB on the server now. */
    private static String rmb(State state, String coinId) {
        // Converts the coin's USDT price to RMB and rounds half-up to two places. For example,
        // 70000.00 × 7.10 = 497000.0000 becomes "497000.00". toPlainString keeps the result out of
        // exponent notation so it can be compared with the pushed rate string.
        return state.priceUsdt(coinId).multiply(state.usdtRmb()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Linear search by base coin name; an absent coin fails the test with an AssertionError
     * instead of returning null.
     */
    private static CurrencyRate rate(List<CurrencyRate> rates, String base) {
        for (CurrencyRate rate : rates) {
            if (rate.getBase().equals(base)) {
                return rate;
            }
        }
        throw new AssertionError("no rate for " + base);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        // Unchecked cast from the proxy's Object argument to the push type; a wrong type would
        // only fail later, where the value is used.
        return (T) o;
    }
}
