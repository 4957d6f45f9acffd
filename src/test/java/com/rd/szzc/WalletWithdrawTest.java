/*
 * Drives a USDT withdrawal end to end against the stub server. A logged-in user with a deal
 * password and one saved address opens the screen and picks that address from the selection list.
 * Amounts are then submitted that fail the minimum and the available-amount checks, and then one
 * that shows the fee. sendWithCode carries both the SMS run and the e-mail run through the code
 * and deal-password steps, and submit waits out the button's double-click guard before every tap.
 * The server's available balance goes from 1000 to 900 and then to 800.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.SelectAddressAct;
import com.rd.factory.module.wallet.ui.activity.WalletWithdrawAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;
import com.rd.views.NoDoubleClickButton;

import java.math.BigDecimal;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.WalletWithdrawActBinding;

/** J29: withdraw: address from the book, amount checks (minimum, what can be withdrawn), fee, SMS code (e-mail code for an e-mail user), deal password; the balance drops. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletWithdrawTest {

    @Test
    public void withdrawChecksTheAmountThenSendsItWithCodeAndDealPasswordAndTheBalanceDrops() throws Exception {
        // The runner holds the stub server and the app; the finally block stops it whether the
        // assertions pass or fail.
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            // Set before launch so the password dialog later accepts "Trade123".
            state.setDealPwd(user, "Trade123");
            String usdt = state.coinByName("USDT").id;
            // Exactly one saved address: openWithAddress waits for a one-row list and taps row 0,
            // and later assertions look for this exact text.
            state.wallet().addAddress(user, usdt, "0x52908400098527886E0F7030069857D2E4169EE7", "cold wallet", null);
            runner.launch(() -> runner.current() instanceof MainActivity);
            // the address comes from the address book
            WalletWithdrawAct withdraw = openWithAddress(runner, usdt, "可用 1000.00000000 USDT");
            // The binding gives direct access to the amount input (binding.emailInput) and the
            // send-code button (binding.timeButton).
            WalletWithdrawActBinding binding = DataBindingUtil.getBinding(((ViewGroup) withdraw.findViewById(android.R.id.content)).getChildAt(0));
            // another app's address broadcast leaves the picked address as it is
            runner.broadcastFromOtherApp(new Intent("selectAddress").putExtra("data", "0x0000000000000000000000000000000000000001").putExtra("memo", ""));
            // The broadcast address must not replace the one picked from the list.
            assertTrue(AppRunner.visibleTexts(withdraw).contains("0x52908400098527886E0F7030069857D2E4169EE7"));

            // below the minimum, above what can be withdrawn, no code yet
            binding.emailInput.setText("5");
            submit(runner);
            assertEquals("提币数量低于单笔最小额", ShadowToast.getTextOfLatestToast());
            binding.emailInput.setText("2000");
            submit(runner);
            assertEquals("提币数量超过可提额度", ShadowToast.getTextOfLatestToast());
            binding.emailInput.setText("100");
            submit(runner);
            // 100 passes both checks, so the screen shows the 2 USDT fee; no code has been typed
            // yet, so the next submit asks for the SMS code.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(withdraw).stream().anyMatch(t -> t.startsWith("手续费：2 USDT")), 10000));
            submit(runner);
            assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

            // the SMS code, then the deal password in the dialog: the withdrawal goes out
            sendWithCode(runner, withdraw, binding, "请输入短信验证码", user.phone);
            // 1000 - 100 = 900; compareTo ignores scale, so 900 and 900.00000000 count as equal.
            assertEquals(0, new BigDecimal("900").compareTo(state.balance(user, State.WALLET, usdt).available));
            // The first recorded withdrawal carries the address picked from the list.
            assertEquals("0x52908400098527886E0F7030069857D2E4169EE7", state.wallet().withdrawals(user).get(0).address);

            // a user whose second step is e-mail is asked for an e-mail code, and the one sent to the mailbox passes
            state.setEmail(user, "demo@example.com");
            // After this, a newly opened withdraw screen asks for the mailbox code instead of the
            // SMS code; available is now 900.
            state.setLoginStep(user, State.STEP_EMAIL);
            WalletWithdrawAct byMail = openWithAddress(runner, usdt, "可用 900.00000000 USDT");
            WalletWithdrawActBinding mailBinding = DataBindingUtil.getBinding(((ViewGroup) byMail.findViewById(android.R.id.content)).getChildAt(0));
            mailBinding.emailInput.setText("100");
            submit(runner);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(byMail).stream().anyMatch(t -> t.startsWith("手续费：2 USDT")), 10000));
            sendWithCode(runner, byMail, mailBinding, "请输入邮箱验证码", "demo@example.com");
            // 900 - 100 = 800.
            assertEquals(0, new BigDecimal("800").compareTo(state.balance(user, State.WALLET, usdt).available));
        } finally {
            runner.stop();
        }
    }

    /** Opens the withdraw screen of the coin and picks the address book's one address. */
    private static WalletWithdrawAct openWithAddress(AppRunner runner, String coinId, String available) {
        // Opens the screen by route path with the coin id; waiting for the available text shows
        // the balance has loaded.
        ARouter.getInstance().build("/factory/wallet/withdraw").withString("id", coinId).navigation();
        assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletWithdrawAct
                && AppRunner.visibleTexts(runner.current()).contains(available), 10000));
        WalletWithdrawAct withdraw = (WalletWithdrawAct) runner.current();
        // Tapping the placeholder opens SelectAddressAct.
        Views.tap(Views.text(root(runner), "请选择提币地址"));
        assertTrue(runner.waitUntil(() -> runner.current() instanceof SelectAddressAct && list(runner).getChildCount() == 1, 10000));
        // A real down/up touch, so the list's touch listeners see the tap.
        ListTaps.tap(list(runner), list(runner).getChildAt(0));
        // The same activity instance must come back with the address filled in.
        assertTrue(runner.waitUntil(() -> runner.current() == withdraw
                && AppRunner.visibleTexts(withdraw).contains("0x52908400098527886E0F7030069857D2E4169EE7"), 10000));
        return withdraw;
    }

    /** Sends the code to the target, types it into the input with that hint, submits with the deal password; the screen closes. */
    private static void sendWithCode(AppRunner runner, WalletWithdrawAct withdraw, WalletWithdrawActBinding binding, String hint, String target) {
        // The button asks the server to send a code; the wait ends once the server has recorded
        // one for this target.
        binding.timeButton.performClick();
        assertTrue(runner.waitUntil(() -> runner.server.lastCode(target) != null, 10000));
        // The code input is found by its hint, which differs between the SMS and e-mail screens.
        EditText code = (EditText) Views.all(root(runner), v -> v instanceof EditText
                && hint.equals(String.valueOf(((EditText) v).getHint()))).get(0);
        code.setText(runner.server.lastCode(target));
        submit(runner);
        // The deal-password prompt is the showing AlertDialog that contains an EditText.
        assertTrue(runner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && !Views.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText).isEmpty(), 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) Views.all(dialog.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("Trade123");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A finishing screen plus the toast mark the withdrawal as submitted.
        assertTrue(runner.waitUntil(() -> withdraw.isFinishing(), 10000));
        assertEquals("提币申请已提交", ShadowToast.getTextOfLatestToast());
    }

    private static View root(AppRunner runner) {
        return runner.current().getWindow().getDecorView();
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(root(runner), RecyclerView.class);
    }

    /** Taps the withdraw button, once the double-click guard (1 s on the app's clock) lets it. */
    private static void submit(AppRunner runner) {
        // Advances the main looper by the guard's interval so the button accepts the next click;
        // step runs the pending work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickButton.MIN_CLICK_INTERVAL));
        runner.step();
        // Taps the first shown Button labelled "提币".
        Views.all(root(runner), v -> v instanceof Button && v.isShown() && "提币".equals(String.valueOf(((Button) v).getText())))
                .get(0).performClick();
    }
}
