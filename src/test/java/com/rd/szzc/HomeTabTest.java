package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rd.factory.MainActivity;
import com.rd.factory.module.common.ui.WebViewAct;
import com.rd.factory.module.user.ui.LoginAct;
import com.rd.szzc.testing.MissingRoutes;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import unnamed.HomeFragBinding;
import unnamed.HomeFragInfoBinding;

/** J5 (without the rate list): the home tab's asset overview, hidden amounts, login prompt, shortcuts, notices and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static final List<String> ACCOUNTS = Arrays.asList(State.WALLET, State.COIN, State.FRENCH);

    @Test
    public void overviewShowsTheServersValuationsMasksThemAndLinksToAccountsNoticesAndLogin() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            MissingRoutes routes = MissingRoutes.install();
            List<TextView[]> rows = new ArrayList<>();
            runner.launch(() -> runner.current() instanceof MainActivity && !rows(rows, runner).isEmpty()
                    && shown(rows.get(0)[0]).equals(expected(state, user).get(0)));
            MainActivity main = (MainActivity) runner.current();
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
            HomeFragBinding binding = DataBindingUtil.getBinding(home.getView());

            // the wallet, coin-to-coin and fiat rows: worth in BTC, the valuation currency's sign, worth in it
            assertEquals(expected(state, user), shownAmounts(rows));
            assertEquals("¥", shown(rows.get(0)[1]));
            View prompt = Views.all(home.getView(), v -> v instanceof TextView
                    && "登录 / 注册，查看我的资产".equals(String.valueOf(((TextView) v).getText()))).get(0);
            assertFalse(prompt.isShown());

            // the eye action masks the six amounts, a second tap shows them again
            View eye = Views.all(binding.toolBar, v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners()).get(0);
            Views.tap(eye);
            runner.step();
            for (String amount : shownAmounts(rows)) {
                assertFalse(amount, amount.matches(".*\\d.*"));
            }
            Views.tap(eye);
            runner.step();
            assertEquals(expected(state, user), shownAmounts(rows));

            // the rows lead to the wallet, the coin-to-coin index and the fiat account (each one's screen
            // opens when it is in the build, else its path is reported missing)
            List<String> reached = new ArrayList<>();
            for (TextView[] row : rows) {
                Views.tap(row[0]);
                runner.step();
                if (runner.current() != main) {
                    reached.add(pathOf(runner.current()));
                    runner.current().finish();
                    assertTrue(runner.waitUntil(() -> runner.current() == main, 5000));
                } else {
                    reached.add(routes.paths().get(routes.paths().size() - 1));
                }
            }
            assertEquals(Arrays.asList("/factory/wallet/index", "/factory/c2c/index", "/factory/currency/CurrencyAccountAct"), reached);

            // pull to refresh asks home() again and shows the new worth, and a new notice pinned first
            state.deposit(user, State.WALLET, state.coinByName("BTC").id, "1");
            state.addNotice("充值通道开放公告", "充值通道已开放。", true);
            // Robolectric's clock stands still while the main looper idles, so the frame's scroll animation
            // (a task that posts itself until the scroll time has passed) would never end: animations off
            binding.refreshLayout.setDurationToClose(0);
            binding.refreshLayout.setDurationToCloseHeader(0);
            pull(binding.refreshLayout);
            assertTrue(runner.waitUntil(() -> shownAmounts(rows).equals(expected(state, user)), 5000));

            // a notice opens the web page with its title and address
            ViewFlipper flipper = Views.first(binding.bannerView, ViewFlipper.class);
            String title = String.valueOf(((TextView) flipper.getCurrentView()).getText());
            Views.tap(flipper);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof WebViewAct, 5000));
            Intent page = runner.current().getIntent();
            assertEquals(title, page.getStringExtra("title"));
            String id = state.notices().stream().filter(n -> n.title.equals(title)).findFirst().get().id;
            assertEquals(runner.server.baseUrl() + "static/notice/" + id + ".htm", page.getStringExtra("url"));
            runner.current().finish();
            assertTrue(runner.waitUntil(() -> runner.current() == main, 5000));

            // logged out, the prompt covers the overview and leads to the login screen
            Sessions.logOut();
            runner.app.sendBroadcast(new Intent("loginStatusChanged"));
            assertTrue(runner.waitUntil(prompt::isShown, 5000));
            Views.tap(prompt);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof LoginAct, 5000));
        } finally {
            runner.stop();
        }
    }

    /** The route path the app's route table gives for this activity's class. */
    private static String pathOf(android.app.Activity activity) {
        java.util.Map<String, com.alibaba.android.arouter.facade.model.RouteMeta> atlas = new java.util.HashMap<>();
        new com.alibaba.android.arouter.routes.ARouter$$Group$$factory().loadInto(atlas);
        for (java.util.Map.Entry<String, com.alibaba.android.arouter.facade.model.RouteMeta> e : atlas.entrySet()) {
            if (e.getValue().getDestination() == activity.getClass()) {
                return e.getKey();
            }
        }
        return activity.getClass().getName();
    }

    /** Per row (wallet, coin-to-coin, fiat): worth in BTC and in the valuation currency, as home() computes them. */
    private static List<String> expected(State state, State.User user) {
        List<String> out = new ArrayList<>();
        for (String account : ACCOUNTS) {
            java.math.BigDecimal usdt = state.accountUsdt(user, account);
            out.add(state.inBtc(usdt));
            out.add(state.inValuationCurrency(user, usdt));
        }
        return out;
    }

    /** Fills rows with the overview's three rows of texts once the home tab shows; returns rows. */
    private static List<TextView[]> rows(List<TextView[]> rows, AppRunner runner) {
        if (!rows.isEmpty()) {
            return rows;
        }
        MainActivity main = (MainActivity) runner.current();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (home == null || home.getView() == null) {
            return rows;
        }
        List<View> info = Views.all(home.getView(), v -> DataBindingUtil.getBinding(v) instanceof HomeFragInfoBinding);
        if (!info.isEmpty()) {
            ViewGroup root = (ViewGroup) info.get(0);
            for (int i = 0; i < root.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) root.getChildAt(i);
                rows.add(new TextView[]{(TextView) row.getChildAt(0), (TextView) row.getChildAt(1), (TextView) row.getChildAt(2)});
            }
        }
        return rows;
    }

    private static List<String> shownAmounts(List<TextView[]> rows) {
        List<String> out = new ArrayList<>();
        for (TextView[] row : rows) {
            out.add(shown(row[0]));
            out.add(shown(row[2]));
        }
        return out;
    }

    /** The text as drawn, after the view's transformation (dots while masked). */
    private static String shown(TextView view) {
        CharSequence text = view.getText();
        return String.valueOf(view.getTransformationMethod() == null ? text : view.getTransformationMethod().getTransformation(text, view));
    }

    /** A finger drags down over the pull-to-refresh frame and lets go. */
    private static void pull(View frame) {
        long t = SystemClock.uptimeMillis();
        float x = frame.getWidth() / 2f;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 610, 0));
    }
}
