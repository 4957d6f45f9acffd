/*
 * Drives the coin-to-coin index end to end under Robolectric against the stub server. It logs in,
 * installs the route recorder, starts on the main activity and enters the index through the home
 * tab's coin row. Expected worth strings are worked out from the server state (the account's USDT
 * value converted to BTC and to the valuation currency), not hard-coded, so they follow the seeded
 * balances. The helpers look up the current activity's window on every call because the top
 * activity keeps changing as the test moves between the index, the bill choice screen and the
 * linked screens.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.c2c.ui.activity.BillEntrustAct;
import com.rd.factory.module.c2c.ui.activity.C2cBillAct;
import com.rd.factory.module.c2c.ui.activity.C2cBillChooseAct;
import com.rd.factory.module.c2c.ui.activity.C2cIndexAct;
import com.rd.szzc.testing.MissingRoutes;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.HomeFragInfoBinding;

/** J61: the C2C index from the home tab: valuation and coin balances, hide-zero and hide-amount toggles, links to transfer, bills and fund record. */
@RunWith(RobolectricTestRunner.class)
public class C2cIndexTest {

    @Test
    public void indexShowsTheCoinAccountsWorthAndBalancesAndLinksOn() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            MissingRoutes routes = MissingRoutes.install();
            // Launch waits until coinRow is non-null, so the home fragment's view and its info
            // binding exist before the row is tapped.
            runner.launch(() -> runner.current() instanceof MainActivity && coinRow(runner) != null);

            // the home tab's coin-to-coin row opens the index, which shows the account's worth and every coin
            Views.tap(coinRow(runner));
            // Both valuations come from the same USDT total; the BTC string also serves as the
            // readiness signal, combined with one index row per coin the server knows.
            BigDecimal usdt = state.accountUsdt(user, State.COIN);
            String btc = state.inBtc(usdt), fiat = state.inValuationCurrency(user, usdt);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof C2cIndexAct && shows(runner, btc)
                    && coins(runner).size() == state.coins().size(), 5000));
            View index = root(runner);
            Views.text(index, fiat);
            Views.text(index, "BTC");
            // Each row reads name, available, frozen; the expected rows reflect the seeded 5000
            // USDT and 2 ETH with nothing frozen.
            assertEquals(Arrays.asList("USDT 5000 0", "BTC 0 0", "ETH 2 0", "LTC 0 0", "EOS 0 0"), coins(runner));

            // hiding zero balances asks again for the coins with a balance only
            Views.tap(Views.text(index, "隐藏零余额"));
            // Only the two coins with a non-zero balance stay, in the same relative order as
            // before.
            assertTrue(runner.waitUntil(() -> coins(runner).equals(Arrays.asList("USDT 5000 0", "ETH 2 0")), 5000));

            // the eye masks both valuations, a second tap shows them again
            CheckBox eye = (CheckBox) Views.all(index, v -> v instanceof CheckBox && ((CheckBox) v).getText().length() == 0).get(0);
            eye.performClick();
            runner.step();
            // Hidden valuations must not appear in any shown TextView, and exactly two TextViews
            // carry the mask.
            assertTrue(!shows(runner, btc) && !shows(runner, fiat));
            assertEquals(2, Views.all(index, v -> v instanceof TextView && "****".contentEquals(((TextView) v).getText())).size());
            eye.performClick();
            runner.step();
            assertTrue(shows(runner, btc) && shows(runner, fiat));

            // bills: the choice screen leads to the bill records and to the entrust bills
            Activity indexAct = runner.current();
            Views.tap(Views.text(index, "账单"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof C2cBillChooseAct, 5000));
            Views.tap(Views.text(root(runner), "币币账单"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof C2cBillAct, 5000));
            // back() finishes the bill records screen and waits for the choice screen beneath it.
            back(runner, C2cBillChooseAct.class);
            Views.tap(Views.text(root(runner), "委托记录"));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BillEntrustAct, 5000));
            back(runner, C2cBillChooseAct.class);
            back(runner, C2cIndexAct.class);

            // transfer (from the coin account, type 1) and the fund record
            Views.tap(Views.text(index, "划转"));
            opened(runner, routes, "/factory/wallet/transform", indexAct);
            // opened() has left the index on top again, so root(runner) is the index's window
            // here.
            Views.tap(Views.text(root(runner), "资金记录"));
            opened(runner, routes, "/factory/wallet/fundrecord", indexAct);
        } finally {
            runner.stop();
        }
    }

    /** The home tab's coin-to-coin overview row, or null before the tab shows. */
    private static View coinRow(AppRunner runner) {
        // Null until the fragment tagged HomeFragment exists and has a view, which makes this
        // usable as a launch predicate.
        Fragment home = ((MainActivity) runner.current()).getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (home == null || home.getView() == null) {
            return null;
        }
        List<View> info = Views.all(home.getView(), v -> DataBindingUtil.getBinding(v) instanceof HomeFragInfoBinding);
        // The row is the second child of the first view whose data binding is a
        // HomeFragInfoBinding; null while no such view exists.
        return info.isEmpty() ? null : ((ViewGroup) info.get(0)).getChildAt(1);
    }

    private static View root(AppRunner runner) {
        return runner.current().getWindow().getDecorView();
    }

    private static boolean shows(AppRunner runner, String text) {
        // Only views that are shown count, so text masked or hidden by a parent is not matched;
        // contentEquals compares the characters of the CharSequence.
        return !Views.all(root(runner), v -> v instanceof TextView && v.isShown()
                && text.contentEquals(((TextView) v).getText())).isEmpty();
    }

    /** The coin rows: name, available, frozen. */
    private static List<String> coins(AppRunner runner) {
        List<String> out = new ArrayList<>();
        // Stays empty while another screen is on top, so a polling predicate is simply false
        // during transitions.
        if (!(runner.current() instanceof C2cIndexAct)) {
            return out;
        }
        RecyclerView list = Views.first(root(runner), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Tagged TextViews and the available/frozen labels are skipped, leaving name and the
            // two amounts, joined by single spaces, e.g. "USDT 5000 0". Only rows currently laid
            // out as children are read.
            List<View> texts = Views.all(list.getChildAt(i), v -> v instanceof TextView && v.getTag() == null
                    && !Arrays.asList("可用", "冻结").contains(String.valueOf(((TextView) v).getText())));
            StringBuilder row = new StringBuilder();
            for (View t : texts) {
                row.append(row.length() == 0 ? "" : " ").append(((TextView) t).getText());
            }
            out.add(row.toString());
        }
        return out;
    }

    private static void back(AppRunner runner, Class<? extends Activity> to) {
        // Finishing the top activity returns to whatever is beneath; the wait fails the test if
        // that is not the expected class within five seconds.
        runner.current().finish();
        assertTrue(runner.waitUntil(() -> to.isInstance(runner.current()), 5000));
    }

    /** The path was navigated to: its activity is on top (then closed again), or it is not in the build yet. */
    private static void opened(AppRunner runner, MissingRoutes routes, String path, Activity from) {
        // With a resolvable route the destination activity must appear, is finished, and the
        // original activity must be back on top; otherwise the recorder's most recent path must be
        // this one.
        Class<?> destination = destination(path);
        if (destination == null) {
            runner.step();
            assertEquals(path, routes.paths().get(routes.paths().size() - 1));
        } else {
            assertTrue(runner.waitUntil(() -> destination.isInstance(runner.current()), 5000));
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == from, 5000));
        }
    }

    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion fills the postcard's destination from ARouter's route table and throws
            // NoRouteFoundException for an unknown path, which maps to null.
            LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (NoRouteFoundException e) {
            return null;
        }
    }
}
