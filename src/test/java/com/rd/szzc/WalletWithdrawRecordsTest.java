/*
 * Makes one 50 USDT withdrawal with fee 2 on the stub for the logged-in user, then opens the
 * withdraw record list by route. It checks the single row's texts, then its two copy buttons,
 * against the txhash and address on the returned Withdrawal.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.WalletWithdrawRecordAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.State;
import stubserver.Wallet;

/** J28: withdraw records: amount, coin, fee, receiving address, state; copy the hash and the receiving address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletWithdrawRecordsTest {

    @Test
    public void recordsShowTheWithdrawalsAndCopyTheirHashAndAddress() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            // The withdrawal is created before launch so the record page's first load lists it.
            Wallet.Withdrawal w = state.wallet().withdraw(user, state.coinByName("USDT").id, "50", "2",
                    "0x52908400098527886E0F7030069857D2E4169EE7", null);
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/wallet/withdraw/record").navigation();
            // Waits for the activity and exactly one bound row, since the list fills
            // asynchronously.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletWithdrawRecordAct && list(runner).getChildCount() == 1, 10000));
            // The stub's withdrawal shows as "已完成", with the amount in eight decimals and the fee
            // as plain "2".
            assertTrue(AppRunner.visibleTexts(runner.current()).containsAll(Arrays.asList(
                    "提币记录", "50.00000000", "USDT", "已完成", "2", "0x52908400098527886E0F7030069857D2E4169EE7")));

            View row = list(runner).getChildAt(0);
            // Each clipboard check follows its tap with no wait, so the copy must be done when the
            // tap returns.
            ListTaps.tap(list(runner), row.findViewById(com.rd.szzc.R.id.tv_copy_hash));
            assertEquals(w.txhash, clipboard(runner));
            ListTaps.tap(list(runner), row.findViewById(com.rd.szzc.R.id.tv_copy_receive));
            assertEquals(w.address, clipboard(runner));
        } finally {
            runner.stop();
        }
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class);
    }

    private static String clipboard(AppRunner runner) {
        // Like the other record tests, this throws when no clip has been set, because
        // getPrimaryClip then returns null.
        ClipboardManager clipboard = (ClipboardManager) runner.app.getSystemService(Context.CLIPBOARD_SERVICE);
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
