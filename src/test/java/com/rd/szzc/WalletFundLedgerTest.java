/*
 * Checks the fund ledger opened with "type" "00" for the wallet account, and its header filters. A
 * transfer and a withdrawal are made on the stub before launch, so the first load lists four
 * changes, newest first. The filters live in a bar whose TextViews are, in order, account, coin
 * and business. Each one opens a PopupWindow whose ListView items are matched by name. Rows are
 * read by fixed TextView positions within each list child.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.WalletFundRecordAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.State;

/** J33: the fund ledger opened for the wallet account, newest first, narrowed by business and coin. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletFundLedgerTest {

    @Test
    public void ledgerListsTheAccountsChangesAndFiltersThemByBusinessAndCoin() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            String usdt = state.coinByName("USDT").id;
            // After the 100 USDT transfer out the wallet balance reads 900; the 50 withdrawal then
            // brings it to 850. The fee of 2 is shown in its own column and does not change that
            // step.
            state.wallet().transfer(user, usdt, "100", "00", "10");
            state.wallet().withdraw(user, usdt, "50", "2", "0x52908400098527886E0F7030069857D2E4169EE7", null);
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/wallet/fundrecord").withString("type", "00").navigation();
            // the wallet's four changes: seeded USDT and BTC, the transfer out, the withdrawal
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletFundRecordAct && rows(runner).size() == 4, 10000));
            // Index 0 of the header bar is the account filter, already showing the wallet account.
            assertEquals("钱包账户", header(runner, 0).getText().toString());
            assertEquals(List.of("USDT · 钱包账户", "-50.00000000", "提币", "2.00000000", "850.00000000"), rows(runner).get(0));
            assertEquals(List.of("USDT · 钱包账户", "-100.00000000", "转出", "0.00000000", "900.00000000"), rows(runner).get(1));
            // The amount is the second TextView of the newest row; a negative amount must take the
            // down_color colour.
            TextView amount = (TextView) Views.all(list(runner).getChildAt(0), v -> v instanceof TextView).get(1);
            assertEquals(runner.app.getResources().getColor(com.rd.szzc.R.color.down_color), amount.getCurrentTextColor());

            // business: transfers out only
            pick(runner, 2, "转出");
            // Index 2 of each row is the business, so the one row left must be the transfer out.
            assertTrue(runner.waitUntil(() -> rows(runner).size() == 1 && rows(runner).get(0).get(2).equals("转出"), 10000));
            // The business filter's label changes to the picked option.
            assertEquals("转出", header(runner, 2).getText().toString());

            // every business again, then the BTC coin only
            pick(runner, 2, "全部");
            assertTrue(runner.waitUntil(() -> rows(runner).size() == 4, 10000));
            // The business filter is back to "全部" here, so the coin filter alone leaves the single
            // BTC row.
            pick(runner, 1, "BTC");
            assertTrue(runner.waitUntil(() -> rows(runner).size() == 1, 10000));
            assertEquals(List.of("BTC · 钱包账户", "+0.50000000", "转入", "0.00000000", "0.50000000"), rows(runner).get(0));
        } finally {
            runner.stop();
        }
    }

    /** Opens the filter at index (0 account, 1 coin, 2 business) and picks the option with this name. */
    private static void pick(AppRunner runner, int index, String option) {
        // The step lets the popup open, so getLatestPopupWindow returns the one this header just
        // showed.
        Views.tap(header(runner, index));
        runner.step();
        PopupWindow popup = shadowOf(runner.app).getLatestPopupWindow();
        ListView options = Views.first(popup.getContentView(), ListView.class);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Adapter items are cast to CoinSelectViewModel and compared by getName; the first
            // match is clicked with a null view and its position as the id.
            if (option.equals(((unnamed.CoinSelectViewModel) options.getAdapter().getItem(i)).getName())) {
                options.performItemClick(null, i, i);
                runner.step();
                return;
            }
        }
        // Fails the test when no option carries the name, rather than leaving the filter
        // unchanged.
        throw new AssertionError("no option " + option);
    }

    /** The label of the filter at index (0 account, 1 coin, 2 business). */
    private static TextView header(AppRunner runner, int index) {
        // The filter bar is the view with id choose_icon; its TextViews, in layout order, give the
        // indexes.
        View bar = runner.current().findViewById(com.rd.szzc.R.id.choose_icon);
        return (TextView) Views.all(bar, v -> v instanceof TextView).get(index);
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class);
    }

    /** Each row: coin and account, amount, business, fee, balance. */
    private static List<List<String>> rows(AppRunner runner) {
        List<List<String>> out = new ArrayList<>();
        // Returns an empty list while another activity is current, so waitUntil conditions read
        // false instead of throwing.
        if (!(runner.current() instanceof WalletFundRecordAct)) {
            return out;
        }
        RecyclerView list = list(runner);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> texts = Views.all(list.getChildAt(i), v -> v instanceof TextView);
            // Reads TextView positions 0, 1, 2, 5 and 7; positions 3, 4 and 6 are not read, and a
            // row with fewer than eight TextViews throws.
            out.add(List.of(text(texts.get(0)), text(texts.get(1)), text(texts.get(2)), text(texts.get(5)), text(texts.get(7))));
        }
        return out;
    }

    private static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }
}
