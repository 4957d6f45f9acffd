/*
 * Drives the deposit page on Robolectric, starting with USDT opened through the router: address
 * text, QR bitmap and the copy-address button. It then uses the page's own coin picker to switch
 * to EOS, whose memo is shown and copied, and to LTC, whose address stays hidden until its deposit
 * code is submitted. Every expected value (address, memo, code) is read from the stub server's
 * wallet state for the same user, so nothing is hard-coded. The same WalletRechargeAct instance
 * must stay current across coin switches. Before each repeated button click, the test waits out
 * the NoDoubleClickButton interval.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.CoinSelectAct;
import com.rd.factory.module.wallet.ui.activity.WalletRechargeAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J26: deposit: the coin's address as text and QR code, copy; a memo coin's memo; a locked coin's deposit code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletDepositTest {

    @Test
    public void depositShowsAndCopiesTheAddressAndMemoAndALockedCoinTakesItsCode() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            runner.launch(() -> runner.current() instanceof MainActivity);
            String usdt = state.coinByName("USDT").id;
            // "id" carries the coin id and "data" the coin name the page starts with.
            ARouter.getInstance().build("/factory/wallet/charge").withString("id", usdt).withString("data", "USDT").navigation();
            String address = state.wallet().depositAddress(user, usdt);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletRechargeAct && texts(runner).contains(address), 10000));
            // Kept so the later waits can require that picking a coin brings back this same
            // activity instead of a new one.
            WalletRechargeAct deposit = (WalletRechargeAct) runner.current();
            assertTrue(texts(runner).stream().anyMatch(t -> t.startsWith("请勿向该地址充入任何非 USDT 资产")));
            // The QR code is taken to be the first ImageView holding a BitmapDrawable; a non-null
            // bitmap shows that one was drawn.
            View qr = Views.all(root(runner), v -> v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable).get(0);
            assertNotNull(((BitmapDrawable) ((ImageView) qr).getDrawable()).getBitmap());
            button(runner, "复制地址").performClick();
            assertEquals(address, clipboard(runner));
            assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
            // USDT has no memo, so the memo copy button must not be on screen.
            assertFalse(texts(runner).contains("复制标签"));

            // a memo coin, picked in the coin list: its memo is shown and copied
            pick(runner, "EOS");
            String memo = state.wallet().depositMemo(user, state.coinByName("EOS").id);
            // The memo is matched with contains, not equals, so it may sit inside a longer label
            // text.
            assertTrue(runner.waitUntil(() -> runner.current() == deposit && texts(runner).contains("复制标签")
                    && texts(runner).stream().anyMatch(t -> t.contains(memo)), 10000));
            // Without this wait the double-click guard could drop the next click, since a button
            // was clicked less than MIN_CLICK_INTERVAL ago on the app's clock.
            waitClickInterval(runner);
            button(runner, "复制标签").performClick();
            assertEquals(memo, clipboard(runner));

            // a locked coin hides its address until its deposit code is given
            pick(runner, "LTC");
            // For the locked coin the prompt text replaces the address, and the copy-address
            // button is gone too.
            assertTrue(runner.waitUntil(() -> runner.current() == deposit && texts(runner).contains("该币种充币需要充币码"), 10000));
            assertFalse(texts(runner).contains("复制地址"));
            waitClickInterval(runner);
            // With the code field still empty, the page answers at once with a toast and nothing
            // is sent.
            button(runner, "提交").performClick();
            assertEquals("请输入充币码", ShadowToast.getTextOfLatestToast());
            EditText code = Views.first(root(runner), EditText.class);
            // Enters a code that is always wrong: "000000", unless the stub's real code is
            // "000000", in which case "111111".
            code.setText("000000".equals(state.wallet().rechargeCode(user, state.coinByName("LTC").id)) ? "111111" : "000000");
            waitClickInterval(runner);
            button(runner, "提交").performClick();
            // Unlike the empty-code toast, this one is awaited, because the wrong code is only
            // rejected after a round trip.
            assertTrue(runner.waitUntil(() -> "充币码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
            code.setText(state.wallet().rechargeCode(user, state.coinByName("LTC").id));
            waitClickInterval(runner);
            button(runner, "提交").performClick();
            String ltcAddress = state.wallet().depositAddress(user, state.coinByName("LTC").id);
            // The right code reveals LTC's own deposit address, and the prompt must be gone.
            assertTrue(runner.waitUntil(() -> texts(runner).contains(ltcAddress), 10000));
            assertFalse(texts(runner).contains("该币种充币需要充币码"));
        } finally {
            runner.stop();
        }
    }

    /** Taps the coin name, then the coin's row in the coin list. */
    private static void pick(AppRunner runner, String coin) {
        // The page's coin name is found as the first shown, clickable TextView whose text is only
        // capital letters, for example "USDT".
        View title = Views.all(root(runner), v -> v instanceof TextView && v.isShown() && v.hasOnClickListeners()
                && String.valueOf(((TextView) v).getText()).matches("[A-Z]+")).get(0);
        title.performClick();
        // Waits for the coin list to bind five rows before tapping, so the wanted coin's row
        // exists.
        assertTrue(runner.waitUntil(() -> runner.current() instanceof CoinSelectAct && list(runner).getChildCount() == 5, 10000));
        RecyclerView list = list(runner);
        // Taps the first TextView in the list whose text equals the coin name; get(0) throws if no
        // such row is bound.
        ListTaps.tap(list, Views.all(list, v -> v instanceof TextView && coin.equals(String.valueOf(((TextView) v).getText()))).get(0));
    }

    private static List<String> texts(AppRunner runner) {
        return AppRunner.visibleTexts(runner.current());
    }

    private static View root(AppRunner runner) {
        return runner.current().getWindow().getDecorView();
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(root(runner), RecyclerView.class);
    }

    /**
     * Only shown buttons count, so a hidden button with the same text is skipped; get(0) throws
     * when none matches.
     */
    private static Button button(AppRunner runner, String text) {
        return (Button) Views.all(root(runner), v -> v instanceof Button && v.isShown()
                && text.equals(String.valueOf(((Button) v).getText()))).get(0);
    }

    private static String clipboard(AppRunner runner) {
        ClipboardManager clipboard = (ClipboardManager) runner.app.getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /** Lets the buttons' double-click guard (1 s on the app's clock) pass. */
    private static void waitClickInterval(AppRunner runner) {
        // Moves the main looper's clock forward by MIN_CLICK_INTERVAL and runs what came due, then
        // runner.step lets the app settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickButton.MIN_CLICK_INTERVAL));
        runner.step();
    }
}
