/*
 * Checks the coin picker opened by route with ETH's id. All five coins are listed and only ETH is
 * checked. Typed text filters by name regardless of case, and back hides the search while keeping
 * the page. Tapping the first filtered row finishes the picker and broadcasts the chosen coin's
 * code and id. coins reads each row's name and checked reads each row's checkbox, matched by row
 * index.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.wallet.ui.activity.CoinSelectAct;
import com.rd.szzc.testing.ListTaps;
import com.rd.szzc.testing.Sessions;
import com.rd.szzc.testing.Views;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.State;

/** J34: the coin picker: the current coin checked, search by name (case ignored), back leaves the search, a tap picks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WalletCoinPickerTest {

    @Test
    public void pickerMarksTheCurrentCoinSearchesAndSendsThePickedOne() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            Sessions.logIn(state, "13800000000", "Demo1234");
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/wallet/coin/select").withString("id", state.coinByName("ETH").id).navigation();
            // Waits for all five rows, so that the order and checkbox checks see the full list.
            assertTrue(runner.waitUntil(() -> runner.current() instanceof CoinSelectAct && coins(runner).size() == 5, 10000));
            CoinSelectAct picker = (CoinSelectAct) runner.current();
            assertEquals(List.of("USDT", "BTC", "ETH", "LTC", "EOS"), coins(runner));
            assertEquals(List.of("ETH"), checked(runner));

            // the search bar opens the search; lower case finds the coin
            Views.tap(Views.all(picker.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                    && "搜索币种".equals(String.valueOf(((TextView) v).getHint()))).get(0));
            runner.step();
            EditText search = Views.first(picker.getWindow().getDecorView(), EditText.class);
            assertTrue(search.isShown());
            // Lower-case "t" keeps every coin whose name contains a T: USDT, BTC, ETH and LTC, but
            // not EOS.
            search.setText("t");
            assertTrue(runner.waitUntil(() -> coins(runner).equals(List.of("USDT", "BTC", "ETH", "LTC")), 10000));
            // "bt" narrows the list to BTC alone.
            search.setText("bt");
            assertTrue(runner.waitUntil(() -> coins(runner).equals(List.of("BTC")), 10000));

            // back closes the search first, keeping the page
            picker.onBackPressed();
            runner.step();
            assertFalse(search.isShown());
            assertFalse(picker.isFinishing());

            // The picked broadcast must carry BTC, so BTC is the first row tapped here.
            ListTaps.tap(list(runner), list(runner).getChildAt(0));
            assertTrue(runner.waitUntil(picker::isFinishing, 10000));
            // The last broadcast sent is the pick, carrying the code and the coin id.
            List<Intent> sent = shadowOf(runner.app).getBroadcastIntents();
            Intent picked = sent.get(sent.size() - 1);
            assertEquals("selectCoin", picked.getAction());
            assertEquals("BTC", picked.getStringExtra("code"));
            assertEquals(state.coinByName("BTC").id, picked.getStringExtra("data"));
        } finally {
            runner.stop();
        }
    }

    private static RecyclerView list(AppRunner runner) {
        return Views.first(runner.current().getWindow().getDecorView(), RecyclerView.class);
    }

    private static List<String> coins(AppRunner runner) {
        List<String> out = new ArrayList<>();
        // While another activity is on top, an empty list is returned, so waitUntil predicates can
        // poll before the picker opens.
        if (runner.current() instanceof CoinSelectAct) {
            RecyclerView list = list(runner);
            for (int i = 0; i < list.getChildCount(); i++) {
                // CheckBox extends TextView, so it is excluded. The first remaining TextView in
                // the row holds the coin name.
                out.add(String.valueOf(((TextView) Views.all(list.getChildAt(i), v -> v instanceof TextView && !(v instanceof CheckBox)).get(0)).getText()));
            }
        }
        return out;
    }

    private static List<String> checked(AppRunner runner) {
        List<String> out = new ArrayList<>();
        RecyclerView list = list(runner);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Views.first(row, CheckBox.class).isChecked()) {
                // Row index i maps to the same index in coins, which reads the rows in the same
                // child order.
                out.add(coins(runner).get(i));
            }
        }
        return out;
    }
}
