/*
 * Adds an EOS withdraw address, with needMemo true, starting from the address book. Save is tapped
 * repeatedly with one more field filled each time, and the toast must name the next missing field:
 * remark, address, memo, then SMS code. After a code is requested from the stub server and
 * entered, save closes the screen and the server's wallet holds the address. The book then lists
 * one row. edit finds a field by hint, button finds a button by text, and save waits out the
 * double-click guard before tapping.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.SelectAddressAct;
import com.rd.factory.module.wallet.ui.activity.WalletWithdrawAddAddressAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.Wallet;

/** J31: add a withdraw address from the address book: remark, address, memo (a memo coin), SMS code, each checked in turn. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletAddAddressTest {

    @Test
    public void aMemoCoinsAddressNeedsRemarkAddressMemoAndCodeThenJoinsTheBook() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            String eos = state.coinByName("EOS").id;
            runner.launch(() -> runner.current() instanceof MainActivity);
            // Opens the address book through its ARouter route, passing the coin's id and code and
            // needMemo true so that the memo field is required.
            ARouter.getInstance().build("/factory/wallet/withdraw/address/select")
                    .withString("id", eos).withString("code", "EOS").withBoolean("needMemo", true).navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SelectAddressAct, 10000));
            SelectAddressAct book = (SelectAddressAct) runner.current();
            button(runner, "新增地址").performClick();
            // Waits until the SMS code field is shown, so every field the later lookups need is on
            // screen.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletWithdrawAddAddressAct
                    && edit(runner, "请输入短信验证码") != null, 10000));
            WalletWithdrawAddAddressAct add = (WalletWithdrawAddAddressAct) runner.current();
            assertTrue(AppRunner.visibleTexts(add).contains("EOS"));
            // another app's coin broadcast leaves the coin as it is
            runner.broadcastFromOtherApp(new Intent("selectCoin").putExtra("code", "BTC").putExtra("data", state.coinByName("BTC").id));
            assertTrue(AppRunner.visibleTexts(add).contains("EOS"));

            // With every field empty, the first check to fail is the remark.
            save(runner);
            assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
            edit(runner, "请输入备注").setText("binance");
            save(runner);
            assertEquals("请输入提币地址", ShadowToast.getTextOfLatestToast());
            edit(runner, "请输入提币地址").setText("binancecleos");
            // The remark and address are now set, so the memo is checked next; it applies because
            // needMemo was passed as true.
            save(runner);
            assertEquals("请输入地址标签(Memo)", ShadowToast.getTextOfLatestToast());
            edit(runner, "请输入地址标签(Memo)").setText("104715530");
            save(runner);
            assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

            button(runner, "获取验证码").performClick();
            // The stub server records the last code sent to each phone; the wait ends once the
            // code request has reached it.
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(user.phone) != null, 10000));
            edit(runner, "请输入短信验证码").setText(runner.server.lastCode(user.phone));
            save(runner);
            // Finishing the add screen marks a successful save.
            assertTrue(runner.waitUntil(add::isFinishing, 10000));
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            // get(0) is the new entry, since the user had no EOS addresses before.
            Wallet.Address saved = state.wallet().addresses(user, eos).get(0);
            assertEquals("binancecleos", saved.address);
            assertEquals("104715530", saved.memo);
            assertEquals("binance", saved.remark);
            // back in the book, the new address is listed
            assertTrue(runner.waitUntil(() -> runner.current() == book
                    && Views.first(book.getWindow().getDecorView(), RecyclerView.class).getChildCount() == 1, 10000));
        } finally {
            runner.stop();
        }
    }

    private static EditText edit(AppRunner runner, String hint) {
        // Only shown EditTexts are searched. Null is returned when none matches, which waitUntil
        // predicates rely on.
        for (View v : Views.all(runner.current().getWindow().getDecorView(), v -> v instanceof EditText && v.isShown())) {
            if (hint.equals(String.valueOf(((EditText) v).getHint()))) {
                return (EditText) v;
            }
        }
        return null;
    }

    private static Button button(AppRunner runner, String text) {
        // get(0) throws when no shown button has exactly this text, failing the test at the
        // lookup.
        return (Button) Views.all(runner.current().getWindow().getDecorView(), v -> v instanceof Button && v.isShown()
                && text.equals(String.valueOf(((Button) v).getText()))).get(0);
    }

    /** Taps save, once the double-click guard (1 s on the app's clock) lets it. */
    private static void save(AppRunner runner) {
        // Advances the main looper's clock by the guard interval, so the next click is not treated
        // as a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickButton.MIN_CLICK_INTERVAL));
        runner.step();
        button(runner, "保存").performClick();
        // step runs the save click's work, so the toast read next reflects this tap.
        runner.step();
    }
}
