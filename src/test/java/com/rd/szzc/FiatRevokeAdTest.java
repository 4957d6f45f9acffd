/*
 * Checks revoking a partly sold ad from the fiat tab's my-ads page. Before launch the server gets
 * a sell ad of 300 and a buyer takes 100 of it; the test then opens the revoke screen from the
 * ad's row, requests and enters the phone code, and submits. Ad state and fiat balance are read
 * straight from the stub server, and revokeButton and rowOf find the row's cancel button and its
 * row so the tap can be sent through the list.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.RevokeOrderAct;
import com.rd.views.textView.TimeButton;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FiatMarket;
import stubserver.State;

/** J39: my ads on the fiat tab; revoking one with the code sent to the phone returns its unsold part. */
@RunWith(RobolectricTestRunner.class)
public class FiatRevokeAdTest {

    @Test
    public void revokingAnAdWithTheCodeReturnsWhatIsLeft() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            market.setPayment(demo, FiatMarket.ALIPAY, "13800000000");
            String usdt = state.coinByName("USDT").id;
            // Price 7.00, quantity 300, minimum 100, maximum 2100, which is 7.00 × 300.
            FiatMarket.Ad ad = market.publish(demo, usdt, FiatMarket.SELL, "7.00", "300", "100", "2100");
            State.User buyer = state.userByPhone("13900000003");
            // 100 for 700 = 100 × 7.00, leaving 200 unsold and 100 held by the open deal.
            market.take(buyer, ad.id, FiatMarket.BUY, new BigDecimal("100"), new BigDecimal("700"), null);
            runner.launch(() -> runner.current() instanceof MainActivity);

            // the fiat tab's third page lists the ad with its revoke button
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.tab_currency));
            runner.step();
            TabLayout tabs = FiatTestSupport.find(runner.current(), TabLayout.class);
            // Tab 2 is the third page, the user's own ads.
            tabs.getTabAt(2).select();
            assertTrue(runner.waitUntil(() -> revokeButton(runner) != null, 5000));
            View revoke = revokeButton(runner);
            // The touch is sent to the RecyclerView at the button's centre, so the row's child
            // listener gets it as a real tap.
            FiatTestSupport.tapChild((RecyclerView) rowOf(revoke).getParent(), revoke);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof RevokeOrderAct, 5000));
            RevokeOrderAct act = (RevokeOrderAct) runner.current();
            // The unsold 200 must be shown; the visible texts form the failure message.
            assertTrue(AppRunner.visibleTexts(act).toString(), AppRunner.visibleTexts(act).stream().anyMatch(t -> t.contains("200.00 USDT")));

            // The countdown button asks the server for a code; the test polls until the server has
            // recorded one for the phone.
            FiatTestSupport.find(act, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            FiatTestSupport.find(act, EditText.class).setText(runner.server.lastCode(demo.phone));
            runner.step();
            FiatTestSupport.clickText(act, act.getString(R.string.currency_revoke_order_submit));
            assertTrue(runner.waitUntil(() -> !(runner.current() instanceof RevokeOrderAct), 5000));
            assertEquals(FiatMarket.AD_REVOKED, ad.state());
            // 200 come back; the 100 in the open deal stay frozen
            assertEquals(0, new BigDecimal("100").compareTo(state.balance(demo, State.FRENCH, usdt).frozen));
            // With 2000 in the fiat account at the start: 2000 − 300 frozen at publish + 200
            // returned = 1900.
            assertEquals(0, new BigDecimal("1900").compareTo(state.balance(demo, State.FRENCH, usdt).available));
        } finally {
            runner.stop();
        }
    }

    private static View revokeButton(AppRunner runner) {
        // A view that exists but is not shown counts as absent, so waitUntil keeps polling until
        // it is visible.
        View view = runner.current().findViewById(R.id.transition_order_item_cancel_btn);
        return view != null && view.isShown() ? view : null;
    }

    private static View rowOf(View child) {
        View row = child;
        // Climbs until the direct child of a RecyclerView; the child must sit inside one.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
