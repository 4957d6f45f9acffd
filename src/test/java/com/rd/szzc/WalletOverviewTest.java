/*
 * Walks the wallet overview reached by tapping the home tab's wallet row. It checks the valuation
 * texts against the stub's own conversions, the per-coin rows, the hide-zero switch, the amount
 * mask and the withdraw button's gates. Between taps the gates are changed directly on the stub's
 * state. An unverified ID brings up a dialog. With the ID passed, an email and a trade password
 * set but withdrawals forbidden, the button only toasts, which the test reaches after a
 * pull-to-refresh and retried taps. Once the ban is lifted, the overview is reopened and withdraw
 * leads to the withdraw page.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.WalletIndexAct;
import com.rd.factory.module.wallet.ui.activity.WalletWithdrawAct;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import unnamed.HomeFragInfoBinding;

/** J25: the wallet overview from the home tab: valuation, per-coin balances, hidden amounts, hide-zero filter, withdraw gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class WalletOverviewTest {

    @Test
    public void overviewShowsWorthAndBalancesFiltersAndMasksThemAndGatesTheWithdrawal() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            // The launch condition also waits for the home fragment to show its wallet row, which
            // homeWalletRow reports as null until then.
            runner.launch(() -> runner.current() instanceof MainActivity && homeWalletRow(runner) != null);
            Views.tap(homeWalletRow(runner));
            // Besides five rows, the wait needs the BTC worth, computed by the stub from the
            // wallet account's USDT value, so the valuation has loaded too.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletIndexAct && rows(runner).size() == 5
                    && texts(runner).contains(state.inBtc(state.accountUsdt(user, State.WALLET))), 10000));

            // worth of the wallet account in BTC and in the valuation currency, then every coin's balances
            List<String> shown = texts(runner);
            assertTrue(shown.contains(state.inValuationCurrency(user, state.accountUsdt(user, State.WALLET))));
            // Rows are coin, available, frozen; the wallet holds 1000 USDT and 0.5 BTC with
            // nothing frozen.
            assertEquals(Arrays.asList("USDT", "1000.00000000", "0.00000000"), rows(runner).get(0));
            assertEquals(Arrays.asList("BTC", "0.50000000", "0.00000000"), rows(runner).get(1));

            // hide-zero keeps the coins the wallet holds
            Views.tap(Views.text(runner.current().getWindow().getDecorView(), "隐藏0余额币种"));
            // Hide-zero leaves two rows, USDT then BTC, the only coins with a balance.
            assertTrue(runner.waitUntil(() -> rows(runner).size() == 2, 10000));
            assertEquals("BTC", rows(runner).get(1).get(0));

            // the eye hides the two amounts
            String btcWorth = state.inBtc(state.accountUsdt(user, State.WALLET));
            Views.text(runner.current().getWindow().getDecorView(), "显示金额").performClick();
            runner.step();
            // With the mask on, the BTC worth text is gone and "****" shows instead.
            assertFalse(texts(runner).contains(btcWorth));
            assertTrue(texts(runner).contains("****"));

            // withdraw before real-name verification: the dialog sends the user there
            Views.tap(Views.text(runner.current().getWindow().getDecorView(), "提币"));
            runner.step();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Exactly one TextView in the dialog must carry the real-name prompt.
            assertTrue(Views.all(dialog.getWindow().getDecorView(), v -> v instanceof TextView
                    && "提币前请先完成实名认证".equals(String.valueOf(((TextView) v).getText()))).size() == 1);
            // The dialog is dismissed so later taps reach the activity and not the dialog.
            dialog.dismiss();

            // forbidden withdrawals only toast
            state.setIdState(user, State.ID_PASSED);
            state.setEmail(user, "demo@example.com");
            state.setDealPwd(user, "Trade123");
            state.wallet().setWithdrawForbidden(user, true);
            pull(runner);
            // The tap is retried inside the wait, stepping each time, until the latest toast is
            // the ban message, because the refreshed state arrives asynchronously.
            assertTrue(runner.waitUntil(() -> {
                Views.tap(Views.text(runner.current().getWindow().getDecorView(), "提币"));
                runner.step();
                return "您的账户暂时禁止提币".equals(ShadowToast.getTextOfLatestToast());
            }, 10000));

            // all checks passed (the overview opened again): withdraw opens for the first listed coin
            state.wallet().setWithdrawForbidden(user, false);
            // Leaving and reopening the overview makes it load again with the ban lifted.
            runner.current().onBackPressed();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 10000));
            Views.tap(homeWalletRow(runner));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WalletIndexAct && rows(runner).size() == 5, 10000));
            // Taps only while the overview is still current; once the withdraw page is on top, the
            // loop just steps.
            assertTrue(runner.waitUntil(() -> {
                if (runner.current() instanceof WalletIndexAct) {
                    Views.tap(Views.text(runner.current().getWindow().getDecorView(), "提币"));
                }
                runner.step();
                return runner.current() instanceof WalletWithdrawAct;
            }, 10000));
            // The withdraw page is opened for the first listed coin, whose id arrives as the "id"
            // extra and must be USDT's.
            assertEquals(state.coinByName("USDT").id, runner.current().getIntent().getStringExtra("id"));
        } finally {
            runner.stop();
        }
    }

    /** The home tab's wallet row (its first account row), once shown. */
    private static View homeWalletRow(AppRunner runner) {
        // Looks up the fragment tagged "HomeFragment"; both it and its view can be null before the
        // tab is built.
        Fragment home = ((MainActivity) runner.current()).getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (home == null || home.getView() == null) {
            return null;
        }
        // Info views are found by their data binding being HomeFragInfoBinding; the first one's
        // first child is the wallet row.
        List<View> info = Views.all(home.getView(), v -> DataBindingUtil.getBinding(v) instanceof HomeFragInfoBinding);
        return info.isEmpty() ? null : ((ViewGroup) info.get(0)).getChildAt(0);
    }

    private static List<String> texts(AppRunner runner) {
        return AppRunner.visibleTexts(runner.current());
    }

    /** The balance list's rows: coin, available, frozen. */
    private static List<List<String>> rows(AppRunner runner) {
        List<List<String>> out = new ArrayList<>();
        if (!(runner.current() instanceof WalletIndexAct)) {
            return out;
        }
        RecyclerView list = Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            // TextViews with a tag are skipped; among the rest, positions 0, 2 and 4 are taken as
            // coin, available and frozen.
            for (View v : Views.all(list.getChildAt(i), v -> v instanceof TextView && v.getTag() == null)) {
                row.add(String.valueOf(((TextView) v).getText()));
            }
            out.add(Arrays.asList(row.get(0), row.get(2), row.get(4)));
        }
        return out;
    }

    /** A finger drags the balance list's pull-to-refresh frame down and lets go. */
    private static void pull(AppRunner runner) {
        PtrFrameLayout frame = Views.first(runner.current().getWindow().getDecorView(), PtrFrameLayout.class);
        // Zero close durations make the refresh header shut at once, so no animation is left
        // running after the step.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        // Down at y 10, then 20 moves of 30 px every 10 ms reach y 610, and the release comes at
        // 220 ms: a 600 px drag down the frame's middle.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 610, 0));
        runner.step();
    }
}
