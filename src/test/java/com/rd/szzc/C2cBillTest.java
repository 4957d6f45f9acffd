package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.c2c.ui.activity.C2cBillAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Lists;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CoinMarket;
import stubserver.State;
import unnamed.CoinSelectViewModel;

/** J60: the coin account's bill records with pair, business and time filters. */
@RunWith(RobolectricTestRunner.class)
public class C2cBillTest {

    @Test
    public void billRecordsFollowThePairBusinessAndTimeFilters() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            State.User user = Sessions.logIn(state, "13800000000", "Demo1234");
            CoinMarket market = state.coinMarket();
            State.Pair btc = state.pair("1", "2"), eth = state.pair("1", "3");
            // a buy of 0.01 BTC and a sell of 0.1 ETH, each dealt with the seeded market maker at once
            market.placeLimit(user, btc, true, btc.lastPrice.multiply(new BigDecimal("2")), new BigDecimal("0.01"));
            market.placeLimit(user, eth, false, new BigDecimal("1"), new BigDecimal("0.1"));
            // the seeded 2 ETH arrived ten days ago
            for (State.Bill bill : state.bills(user, State.COIN)) {
                if (bill.business.equals(State.BILL_IN) && bill.coinId.equals(eth.benchmarking.id)) {
                    bill.time -= 10 * State.DAY_MILLIS;
                }
            }
            runner.launch(() -> runner.current() instanceof MainActivity);

            // opened without a pair (as from the bill choice screen): the first pair of the first market;
            // its trades and the other moves of its two coins, newest first
            ARouter.getInstance().build("/factory/c2c/bill").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof C2cBillAct && titles(runner).size() == 3, 5000));
            View root = runner.current().getWindow().getDecorView();
            assertEquals(Arrays.asList("BTC · 买入 BTC/USDT", "USDT · 买入 BTC/USDT", "USDT · 转入"), titles(runner));
            String deposit = rows(runner).get(2);
            assertTrue(deposit, deposit.startsWith("USDT · 转入 +5000 ") && deposit.endsWith(" 手续费 0 余额 5000"));
            Views.text(root, "BTC/USDT");

            // business: money in only
            Views.tap(Views.text(root, "全部"));
            runner.step();
            pick(com.rd.factory.R.id.list, "转入");
            assertTrue(runner.waitUntil(() -> titles(runner).equals(Arrays.asList("USDT · 转入")), 5000));

            // pair ETH/USDT, still money in only: the ETH that arrived ten days ago
            Views.tap(Views.text(root, "BTC/USDT"));
            runner.step();
            RecyclerView groups = Lists.inWindows(com.rd.factory.R.id.list1, RecyclerView.class), pairs = Lists.inWindows(com.rd.factory.R.id.list2, RecyclerView.class);
            ListTaps.tap(groups, groups.getChildAt(Lists.rows(groups).indexOf("USDT")));
            runner.step();
            ListTaps.tap(pairs, pairs.getChildAt(Lists.rows(pairs).indexOf("ETH/USDT")));
            assertTrue(runner.waitUntil(() -> titles(runner).equals(Arrays.asList("ETH · 转入", "USDT · 转入")), 5000));

            // within the last 7 days: the ETH deposit drops out; the list is empty once nothing is left
            Views.tap(Views.text(root, "全部"));
            runner.step();
            pick(com.rd.factory.R.id.list, "近7天");
            assertTrue(runner.waitUntil(() -> titles(runner).equals(Arrays.asList("USDT · 转入")), 5000));
            Views.tap(Views.text(root, "转入"));
            runner.step();
            pick(com.rd.factory.R.id.list, "买入");
            assertTrue(runner.waitUntil(() -> titles(runner).isEmpty(), 5000));
            Views.tap(Views.text(root, "买入"));
            runner.step();
            pick(com.rd.factory.R.id.list, "卖出");
            assertTrue(runner.waitUntil(() -> titles(runner).equals(Arrays.asList("USDT · 卖出 ETH/USDT", "ETH · 卖出 ETH/USDT")), 5000));
            String ethSold = rows(runner).get(1);
            assertTrue(ethSold, ethSold.startsWith("ETH · 卖出 ETH/USDT -0.1 ") && ethSold.endsWith(" 手续费 0 余额 1.9"));
        } finally {
            runner.stop();
        }
    }

    private static List<String> rows(AppRunner runner) {
        return Lists.rows(Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class));
    }

    private static List<String> titles(AppRunner runner) {
        List<String> out = new ArrayList<>();
        for (String row : rows(runner)) {
            out.add(row.replaceAll(" [+-][0-9.]+ 20\\d\\d-.*$", ""));
        }
        return out;
    }

    /** Picks the entry with this label in the open list popup. */
    private static void pick(int id, String label) {
        ListView list = Lists.inWindows(id, ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(((CoinSelectViewModel) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + label + " in the open list popup");
    }
}
