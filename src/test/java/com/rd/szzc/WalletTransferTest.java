/*
 * Tests the transfer page opened with "type" "0", as the wallet overview opens it. The first pass
 * keeps the wallet as the paying account and moves USDT into the coin-to-coin account after the
 * empty, zero and too-large checks. The second pass reverses the direction, picks the fiat account
 * as payer and pays into the wallet. The second pass starts from the balances the first one left
 * on the stub. Results are checked on the stub's balances, not on screen.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.WalletTransformAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/**
 * J32: transfers from the wallet page: wallet to coin-to-coin after the amount checks; then reversed, the
 * picked account pays (its balance shown): fiat to wallet. Balances move on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletTransferTest {

    @Test
    public void transfersCheckTheAmountAgainstThePayingAccountAndMoveTheBalances() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            String usdt = state.coinByName("USDT").id;
            runner.launch(() -> runner.current() instanceof MainActivity);
            WalletTransformAct page = open(runner);
            // not reversed: the wallet (the page's own account) pays into the coin-to-coin account
            assertTrue(texts(runner).containsAll(List.of("钱包账户", "币币账户", "USDT")));

            submit(runner);
            // An empty amount is rejected by a toast before any request is made.
            assertEquals("请输入划转数量", ShadowToast.getTextOfLatestToast());
            amount(runner).setText("0");
            submit(runner);
            assertEquals("划转数量必须大于0", ShadowToast.getTextOfLatestToast());
            amount(runner).setText("1500");
            submit(runner);
            assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());
            // Tapping the available-balance text fills the amount field with the whole balance.
            Views.text(root(runner), "可用 1000.00000000 USDT").performClick();
            runner.step();
            assertEquals("1000.00000000", amount(runner).getText().toString());
            // all eight decimals there: a digit before the dot is still taken, a ninth after it is not
            amount(runner).getText().insert(0, "1");
            amount(runner).getText().append("1");
            assertEquals("11000.00000000", amount(runner).getText().toString());
            amount(runner).setText("300");
            submit(runner);
            // A successful transfer finishes the page, so the wait is on isFinishing before the
            // toast and balances are read.
            assertTrue(runner.waitUntil(page::isFinishing, 10000));
            assertEquals("划转成功", ShadowToast.getTextOfLatestToast());
            // compareTo ignores scale, so "700" equals a stored 700.00000000: 1000 minus 300 left
            // in the wallet, and the coin-to-coin account reaches 5300, that is 5000 plus 300.
            assertEquals(0, new BigDecimal("700").compareTo(state.balance(user, State.WALLET, usdt).available));
            assertEquals(0, new BigDecimal("5300").compareTo(state.balance(user, State.COIN, usdt).available));

            // reversed: the picked account pays; the fiat account is picked and pays into the wallet
            page = open(runner);
            // The second clickable, shown ImageView swaps the direction; the paying side then
            // shows coin-to-coin's 5300 balance.
            Views.all(root(runner), v -> v instanceof ImageView && v.hasOnClickListeners() && v.isShown()).get(1).performClick();
            runner.step();
            assertTrue(texts(runner).contains("可用 5300.00000000 USDT"));
            Views.text(root(runner), "币币账户").performClick();
            runner.step();
            // Tapping the account name opens an AlertDialog list; item 1 is clicked, and the 2000
            // balance that follows shows it is the fiat account.
            AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView options = accounts.getListView();
            options.performItemClick(options.getChildAt(1), 1, 1);
            assertTrue(runner.waitUntil(() -> texts(runner).contains("可用 2000.00000000 USDT"), 10000));
            // 2000.5 is over the fiat balance of 2000, so the check uses the picked account's
            // balance, not the wallet's.
            amount(runner).setText("2000.5");
            submit(runner);
            assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());
            amount(runner).setText("100");
            submit(runner);
            assertTrue(runner.waitUntil(page::isFinishing, 10000));
            // Fiat falls from 2000 to 1900 and the wallet rises from 700 to 800.
            assertEquals(0, new BigDecimal("1900").compareTo(state.balance(user, State.FRENCH, usdt).available));
            assertEquals(0, new BigDecimal("800").compareTo(state.balance(user, State.WALLET, usdt).available));
        } finally {
            runner.stop();
        }
    }

    /** Opens the transfer page as the wallet overview does, once the balances are shown. */
    private static WalletTransformAct open(AppRunner runner) {
        ARouter.getInstance().build("/factory/wallet/transform").withString("type", "0").navigation();
        // Also requires the page not to be finishing, because the previous transfer page may still
        // be current while it closes, and waits for a balance text so the amounts have loaded.
        assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletTransformAct && !runner.current().isFinishing()
                && texts(runner).stream().anyMatch(t -> t.startsWith("可用 ") && t.endsWith(" USDT")), 10000));
        return (WalletTransformAct) runner.current();
    }

    private static List<String> texts(AppRunner runner) {
        return AppRunner.visibleTexts(runner.current());
    }

    private static View root(AppRunner runner) {
        return runner.current().getWindow().getDecorView();
    }

    private static EditText amount(AppRunner runner) {
        return Views.first(root(runner), EditText.class);
    }

    /** Taps the confirm button, once the double-click guard (1 s on the app's clock) lets it. */
    private static void submit(AppRunner runner) {
        // Waits out the double-click guard before every click, since several submits follow one
        // another within a second of app time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickButton.MIN_CLICK_INTERVAL));
        runner.step();
        ((Button) Views.all(root(runner), v -> v instanceof Button && "确认划转".equals(String.valueOf(((Button) v).getText()))).get(0))
                .performClick();
        runner.step();
    }
}
