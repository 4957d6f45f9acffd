/*
 * Seeds an EOS deposit on the stub server for the logged-in user, opens the deposit record list
 * through the router, and checks both the rows and their copy buttons. The deposit is added before
 * the app launches, so the page's first load includes it. The list then holds three rows: row 0 is
 * the new EOS deposit (newest first) and row 2 is a USDT deposit. After each copy tap, the helper
 * below reads the clipboard back and compares it with the value the stub returned.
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
import com.rd.factory.module.wallet.ui.activity.WalletRechargeRecordAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.Wallet;

/** J27: deposit records, newest first, with the memo row only for a memo coin; copy the hash, the sender and the memo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletDepositRecordsTest {

    @Test
    public void recordsShowTheDepositsAndCopyTheirHashSenderAndMemo() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            // The stub generates the txhash and memo and returns them on this Deposit object, so
            // the assertions below use them instead of fixed strings.
            Wallet.Deposit eos = state.wallet().receiveDeposit(user, state.coinByName("EOS").id, "25", "eosfundsfrom1");
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/wallet/charge/record").navigation();
            // The rows arrive after an asynchronous load, so the wait needs both the right
            // activity and three bound children; 10000 is the timeout given to waitUntil.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletRechargeRecordAct && list(runner).getChildCount() == 3, 10000));

            // Only the first 20 visible texts are searched, which keeps the match near the top of
            // the page where the newest row sits; "25" is expected back formatted to eight
            // decimals, "25.00000000".
            List<String> first = AppRunner.visibleTexts(runner.current()).subList(0, 20);
            assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("EOS", "25.00000000", "已到账", eos.txhash, "eosfundsfrom1", eos.memo)));
            // the seeded USDT deposit has no memo row
            View usdtRow = list(runner).getChildAt(2);
            // The visibility checked is the copy-memo view's parent, so the whole memo row must be
            // gone, not just the button.
            assertEquals(View.GONE, ((View) usdtRow.findViewById(com.rd.szzc.R.id.tv_copy_memo).getParent()).getVisibility());

            View row = list(runner).getChildAt(0);
            // The clipboard is compared as soon as the tap returns, with no wait, so the copy must
            // finish within the click handling.
            ListTaps.tap(list(runner), row.findViewById(com.rd.szzc.R.id.tv_copy_hash));
            assertEquals(eos.txhash, clipboard(runner));
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
            ListTaps.tap(list(runner), row.findViewById(com.rd.szzc.R.id.tv_copy_send));
            assertEquals("eosfundsfrom1", clipboard(runner));
            ListTaps.tap(list(runner), row.findViewById(com.rd.szzc.R.id.tv_copy_memo));
            assertEquals(eos.memo, clipboard(runner));
        } finally {
            // stop() sits in finally so it runs whether the assertions pass or throw.
            runner.stop();
        }
    }

    /**
     * Looks the list up from whichever activity is current on every call, rather than holding one
     * reference.
     */
    private static RecyclerView list(AppRunner runner) {
        return Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class);
    }

    private static String clipboard(AppRunner runner) {
        ClipboardManager clipboard = (ClipboardManager) runner.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the primary clip's first item; String.valueOf turns a null text into "null", while
        // an empty clipboard makes getPrimaryClip return null and the call throw.
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }
}
