/*
 * Drives the Home tab against the stub server and checks its rate list. After moving two USDT
 * prices, it waits for the push socket to finish its handshake and for one row per server coin. It
 * then checks each row's name, RMB rate and up or down colour against values worked out from the
 * server state. It also compares the header image's centre pixel with the server's coin icons,
 * before and after a synthetic tap on the ETH row. The helpers search the view tree, sample pixel
 * colours with a tolerance, and send touch events straight to the list.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.math.RoundingMode;
import java.net.URL;
import java.util.List;

import com.rd.factory.MainActivity;

import io.netty.channel.Channel;
import io.netty.handler.codec.http.HttpClientCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.State;
import unnamed.NettyClient;

/** J5 (rate list): the Home tab's rate rows come from the OKEXNewPrice push; a tapped row's image heads the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeRateListTest {

    @Test
    public void rowsShowTheServersRatesAndTheTappedRowsImageHeadsTheList() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            // The server's coin list fixes the expected order: row i is checked against
            // coins.get(i).
            List<State.Coin> coins = state.coins();
            // LTC just fell, BTC just rose
            state.setLastPrice(state.coinByName("USDT").id, state.coinByName("LTC").id, "80.00");
            state.setLastPrice(state.coinByName("USDT").id, state.coinByName("BTC").id, "64000.00");
            runner.launch(() -> runner.current() instanceof MainActivity);
            // the Home tab asks for the rates once, 1.2 s after it shows, when on a device the socket is up:
            // let the real connection catch up with the looper's faster clock
            runner.step();
            // Polls on wall-clock time, sleeping 10 ms a round for at most 5 s; if the socket
            // never connects, the loop just ends and the row-count wait below fails instead.
            for (long end = System.currentTimeMillis() + 5000; !pushConnected() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            // A null list short-circuits before getChildCount. The count is of laid-out children,
            // so every coin's row must be on screen for the wait to pass.
            assertTrue(runner.waitUntil(() -> rates(runner) != null && rates(runner).getChildCount() == coins.size(), 5000));
            RecyclerView rates = rates(runner);
            int up = ContextCompat.getColor(runner.app, R.color.up_color);
            int down = ContextCompat.getColor(runner.app, R.color.down_color);
            for (int i = 0; i < coins.size(); i++) {
                State.Coin coin = coins.get(i);
                ViewGroup row = (ViewGroup) rates.getChildAt(i);
                assertEquals(coin.name, ((TextView) row.getChildAt(0)).getText().toString());
                TextView rate = (TextView) row.getChildAt(1);
                // The expected rate is the USDT price times the USDT-to-RMB rate, rounded half up
                // to two places; for example 80.00 × 7 would give "¥ 560.00".
                String rmb = state.priceUsdt(coin.id).multiply(state.usdtRmb()).setScale(2, RoundingMode.HALF_UP).toPlainString();
                assertEquals("¥ " + rmb, rate.getText().toString());
                State.Pair pair = state.pair(state.coinByName("USDT").id, coin.id);
                // The down colour is expected only for a strictly lower last price. A coin without
                // a USDT pair (null), or one whose price is unchanged or higher, expects the up
                // colour.
                boolean fell = pair != null && pair.lastPrice.compareTo(pair.previousPrice) < 0;
                assertEquals(coin.name, fell ? down : up, rate.getCurrentTextColor());
            }

            // the header shows the first row's image until a row is tapped
            ImageView header = (ImageView) ((ViewGroup) rates.getParent()).getChildAt(0);
            int first = iconColour(runner, coins.get(0).name);
            // Polls until the drawn centre pixel matches the icon within near()'s tolerance, so an
            // image that is still loading just delays the check.
            assertTrue(runner.waitUntil(() -> near(centreColour(header), first), 5000));
            // Row 2 must be ETH; checking its name first makes a change in coin order fail here
            // rather than at the colour check.
            View eth = rates.getChildAt(2);
            assertEquals("ETH", ((TextView) ((ViewGroup) eth).getChildAt(0)).getText().toString());
            tap(rates, eth);
            int ethColour = iconColour(runner, "ETH");
            // If the first coin and ETH had the same centre colour, the final wait would pass even
            // if the tap changed nothing.
            assertFalse(near(first, ethColour));
            assertTrue(runner.waitUntil(() -> near(centreColour(header), ethColour), 5000));
        } finally {
            runner.stop();
        }
    }

    /** The push socket is open and past its WebSocket handshake. */
    private static boolean pushConnected() {
        Channel channel = NettyClient.getInstance().getChannel();
        // A channel counts as connected only when it is active and the HttpClientCodec is gone
        // from its pipeline. An active channel that still holds the codec reads as not connected.
        return channel != null && channel.isActive() && channel.pipeline().get(HttpClientCodec.class) == null;
    }

    private static RecyclerView rates(AppRunner runner) {
        // Gives null while there is no activity or content view yet, so the waits can poll before
        // MainActivity exists.
        View root = runner.current() == null ? null : runner.current().findViewById(android.R.id.content);
        return root == null ? null : find(root, RecyclerView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first in layout order, and the first shown match wins. A hidden
        // match is skipped, but its children are still searched.
        if (type.isInstance(view) && view.isShown()) {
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

    /** The colour of the coin's icon as the server serves it. */
    private static int iconColour(AppRunner runner, String coin) throws Exception {
        // Fetches the icon from the stub server at static/coin/<name>.png and samples the bitmap's
        // centre pixel.
        try (InputStream in = new URL(runner.server.baseUrl() + "static/coin/" + coin + ".png").openStream()) {
            Bitmap icon = BitmapFactory.decodeStream(in);
            return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
        }
    }

    /** The colour at the middle of what the image view draws. */
    private static int centreColour(ImageView view) {
        // A view that is not laid out yet gives 0 here; Bitmap.createBitmap would throw on a zero
        // width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view into an offscreen ARGB bitmap, so the sampled pixel is the image as
        // scaled and shown.
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Equal colours, but for Glide's 16-bit (RGB 565) decoding. */
    private static boolean near(int a, int b) {
        // Checks each of the four 8-bit channels, blue to alpha as shift goes 0 to 24, and allows
        // at most 8 difference in each. For example, 0xFF336699 and 0xFF38639A differ by 5, 3 and
        // 1, so they are near.
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    private static void tap(RecyclerView list, View row) {
        // The row's left and top are relative to its parent, the list, so this is the row's centre
        // in the list's own coordinates.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A press and a release 50 ms later at the same point, with no move between them, so the
        // list sees a tap rather than a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
