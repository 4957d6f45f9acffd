/*
 * Sets up two deals for the demo user on the stub server: one of 70 USDT, paid and released, and
 * one of 100 USDT left unpaid. It then drives the app from the fiat tab to the order list. The
 * in-progress tab must hold only the open deal and the completed tab only the released one. The
 * open deal's row leads to its detail screen, whose expanded payment sections show the seller's
 * Alipay and bank details. The detail's paid button must open the payment confirmation screen with
 * the order id and the user's phone as extras.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.ConfirmPaymentAct;
import com.rd.factory.module.currency.ui.activity.OrderDetailAct;
import com.rd.factory.module.currency.ui.activity.OrderFormAct;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FiatMarket;
import stubserver.State;

/** J40: order management tabs (in progress / completed) and an order's detail with the seller's payment methods. */
@RunWith(RobolectricTestRunner.class)
public class FiatOrdersTest {

    @Test
    public void ordersAreListedByStateAndTheDetailShowsHowToPayTheSeller() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            market.setPayment(demo, FiatMarket.ALIPAY, "13800000000");
            String usdt = state.coinByName("USDT").id;
            FiatMarket.Ad sellAd = market.market(demo, usdt, FiatMarket.BUY, null, null, null).get(0);
            FiatMarket.Deal done = market.take(demo, sellAd.id, FiatMarket.BUY, new BigDecimal("70"), sellAd.price.multiply(new BigDecimal("70")), null);
            market.confirmPaid(demo, done);
            // The seller, who owns the ad, releases the 70 USDT deal so it counts as completed.
            market.release(sellAd.user, done);
            FiatMarket.Deal open = market.take(demo, sellAd.id, FiatMarket.BUY, new BigDecimal("100"), sellAd.price.multiply(new BigDecimal("100")), null);
            runner.launch(() -> runner.current() instanceof MainActivity);

            // the fiat tab's order link: in progress lists the open order with the seller's name
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.tab_currency));
            // Runs pending work so the fiat tab's order link is on screen before it is clicked.
            runner.step();
            FiatTestSupport.clickText(runner.current(), runner.app.getString(R.string.currency_order_form));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof OrderFormAct, 5000));
            OrderFormAct form = (OrderFormAct) runner.current();
            RecyclerView list = FiatTestSupport.find(form, RecyclerView.class);
            // One row, because the completed deal must not appear in the in-progress list.
            assertTrue(runner.waitUntil(() -> list.getChildCount() == 1, 5000));
            List<String> row = FiatTestSupport.texts(list.getChildAt(0));
            assertTrue(row.toString(), row.containsAll(List.of("王强", "USDT", "买入", "待付款")));

            // completed: the released order
            TabLayout tabs = FiatTestSupport.find(form, TabLayout.class);
            tabs.getTabAt(1).select();
            // The completed tab has its own RecyclerView, so the wait looks for any list other
            // than the first with one completed row.
            assertTrue(runner.waitUntil(() -> FiatTestSupport.findAll(form.getWindow().getDecorView(), RecyclerView.class).stream()
                    .anyMatch(shown -> shown != list && shown.getChildCount() == 1 && FiatTestSupport.texts(shown.getChildAt(0)).contains("已完成")), 5000));
            // Switches back to in progress, whose list is tapped next.
            tabs.getTabAt(0).select();
            runner.step();

            // the open order's detail: its figures and the seller's Alipay and bank card
            FiatTestSupport.tap(list, list.getChildAt(0));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof OrderDetailAct, 5000));
            OrderDetailAct detail = (OrderDetailAct) runner.current();
            // The order number appearing shows the detail has loaded the open deal.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(detail).contains(open.orderNo), 5000));
            // each payment method opens on a tap of its header
            FiatTestSupport.clickText(detail, detail.getString(R.string.currency_order_detail_alipay));
            FiatTestSupport.clickText(detail, detail.getString(R.string.currency_order_detail_bank));
            runner.step();
            List<String> texts = AppRunner.visibleTexts(detail);
            // The quantity shows with two decimals, as 100.00 USDT, and the CNY amount is the
            // server's own figure for the deal. The name and accounts are the seller's.
            assertTrue(texts.toString(), texts.containsAll(List.of("购买", "待付款", "100.00 USDT",
                    open.amount.toPlainString() + " CNY", "姓名：王强", "账号：13900000001", "开户支行：营业部", "卡号：622202020011223301")));

            // "I paid" asks how to confirm, then opens the code screen for this order
            FiatTestSupport.clickText(detail, detail.getString(R.string.currency_order_detail_paid));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ConfirmPaymentAct, 5000));
            // The confirmation screen receives the order id and the logged-in phone as extras.
            assertEquals(open.id, runner.current().getIntent().getStringExtra("id"));
            assertEquals(demo.phone, runner.current().getIntent().getStringExtra("verification"));
        } finally {
            runner.stop();
        }
    }
}
