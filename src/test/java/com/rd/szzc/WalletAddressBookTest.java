/*
 * Checks the ETH withdraw address book. Two addresses are seeded on the stub server and the book
 * is opened by route. The first address is deleted through a dialog that needs the SMS code, and
 * the remaining one is tapped to pick it. The server's wallet, the list's row count and the last
 * two app broadcasts, a delete and then a select, are all checked.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.SelectAddressAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** J30: the withdraw address book: delete an address with the SMS code, pick one (sent back to the withdraw page). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletAddressBookTest {

    @Test
    public void anAddressIsDeletedWithTheCodeAndAnotherPicked() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            String eth = state.coinByName("ETH").id;
            // Both addresses are added without a memo. The remarks "old" and "exchange" identify
            // them in the list and in the server's wallet.
            state.wallet().addAddress(user, eth, "0x1111111111111111111111111111111111111111", "old", null);
            state.wallet().addAddress(user, eth, "0x2222222222222222222222222222222222222222", "exchange", null);
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/wallet/withdraw/address/select")
                    .withString("id", eth).withString("code", "ETH").withBoolean("needMemo", false).navigation();
            // needMemo false matches ETH. The wait ends only when both seeded rows are laid out.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof SelectAddressAct && list(runner).getChildCount() == 2, 10000));
            assertTrue(AppRunner.visibleTexts(runner.current()).containsAll(List.of("old", "0x1111111111111111111111111111111111111111", "exchange")));

            // delete the first: the dialog asks for the SMS code
            ListTaps.tap(list(runner), list(runner).getChildAt(0).findViewById(com.rd.szzc.R.id.tv_delete));
            runner.step();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // A confirm tap with the code field empty must show the code toast and leave the
            // dialog open.
            dialog.findViewById(com.rd.szzc.R.id.btn_selectPositive).performClick();
            assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
            // The dialog's timer button requests a code, which the server then records for the
            // user's phone.
            dialog.findViewById(com.rd.szzc.R.id.time_button).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(user.phone) != null, 10000));
            ((EditText) dialog.findViewById(com.rd.szzc.R.id.txt_input)).setText(runner.server.lastCode(user.phone));
            dialog.findViewById(com.rd.szzc.R.id.btn_selectPositive).performClick();
            // Success closes the dialog and drops the list to one row, matching the single address
            // left on the server.
            assertTrue(runner.waitUntil(() -> !dialog.isShowing() && list(runner).getChildCount() == 1, 10000));
            assertEquals(1, state.wallet().addresses(user, eth).size());
            assertEquals("exchange", state.wallet().addresses(user, eth).get(0).remark);

            // picking the other sends it back and closes the book
            SelectAddressAct book = (SelectAddressAct) runner.current();
            // The only row left is the "exchange" address, so tapping it picks that address.
            ListTaps.tap(list(runner), list(runner).getChildAt(0));
            assertTrue(runner.waitUntil(book::isFinishing, 10000));
            // Broadcasts are read from the end: the select must be last and the delete just before
            // it, each carrying its address in the data extra.
            List<Intent> sent = shadowOf(runner.app).getBroadcastIntents();
            Intent picked = sent.get(sent.size() - 1);
            assertEquals("selectAddress", picked.getAction());
            assertEquals("0x2222222222222222222222222222222222222222", picked.getStringExtra("data"));
            assertEquals("deleteAddress", sent.get(sent.size() - 2).getAction());
            assertEquals("0x1111111111111111111111111111111111111111", sent.get(sent.size() - 2).getStringExtra("data"));
        } finally {
            runner.stop();
        }
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class);
    }
}
