package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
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

/** J29: withdraw: address from the book, amount checks (minimum, what can be withdrawn), fee, SMS code, deal password; the balance drops. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletWithdrawTest {

    @Test
    public void withdrawChecksTheAmountThenSendsItWithCodeAndDealPasswordAndTheBalanceDrops() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            state.setDealPwd(user, "Trade123");
            String usdt = state.coinByName("USDT").id;
            state.wallet().addAddress(user, usdt, "0x52908400098527886E0F7030069857D2E4169EE7", "cold wallet", null);
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/wallet/withdraw").withString("id", usdt).navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletWithdrawAct
                    && AppRunner.visibleTexts(runner.current()).contains("可用 1000.00000000 USDT"), 10000));
            WalletWithdrawAct withdraw = (WalletWithdrawAct) runner.current();
            WalletWithdrawActBinding binding = DataBindingUtil.getBinding(((ViewGroup) withdraw.findViewById(android.R.id.content)).getChildAt(0));

            // the address comes from the address book
            Views.tap(Views.text(root(runner), "请选择提币地址"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SelectAddressAct && list(runner).getChildCount() == 1, 10000));
            ListTaps.tap(list(runner), list(runner).getChildAt(0));
            assertTrue(runner.waitUntil(() -> runner.current() == withdraw
                    && AppRunner.visibleTexts(withdraw).contains("0x52908400098527886E0F7030069857D2E4169EE7"), 10000));

            // below the minimum, above what can be withdrawn, no code yet
            binding.emailInput.setText("5");
            submit(runner);
            assertEquals("提币数量低于单笔最小额", ShadowToast.getTextOfLatestToast());
            binding.emailInput.setText("2000");
            submit(runner);
            assertEquals("提币数量超过可提额度", ShadowToast.getTextOfLatestToast());
            binding.emailInput.setText("100");
            submit(runner);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(withdraw).stream().anyMatch(t -> t.startsWith("手续费：2 USDT")), 10000));
            submit(runner);
            assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

            // the SMS code, then the deal password in the dialog: the withdrawal goes out
            binding.timeButton.performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(user.phone) != null, 10000));
            EditText code = (EditText) Views.all(root(runner), v -> v instanceof EditText
                    && "请输入短信验证码".equals(String.valueOf(((EditText) v).getHint()))).get(0);
            code.setText(runner.server.lastCode(user.phone));
            submit(runner);
            assertTrue(runner.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()
                    && !Views.all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText).isEmpty(), 10000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) Views.all(dialog.getWindow().getDecorView(), v -> v instanceof EditText).get(0)).setText("Trade123");
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(runner.waitUntil(() -> withdraw.isFinishing(), 10000));
            assertEquals("提币申请已提交", ShadowToast.getTextOfLatestToast());
            assertEquals(0, new BigDecimal("900").compareTo(state.balance(user, State.WALLET, usdt).available));
            assertEquals("0x52908400098527886E0F7030069857D2E4169EE7", state.wallet().withdrawals(user).get(0).address);
        } finally {
            runner.stop();
        }
    }

    private static View root(AppRunner runner) {
        return runner.current().getWindow().getDecorView();
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(root(runner), RecyclerView.class);
    }

    /** Taps the withdraw button, once the double-click guard (1 s on the app's clock) lets it. */
    private static void submit(AppRunner runner) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NoDoubleClickButton.MIN_CLICK_INTERVAL));
        runner.step();
        Views.all(root(runner), v -> v instanceof Button && v.isShown() && "提币".equals(String.valueOf(((Button) v).getText())))
                .get(0).performClick();
    }
}
