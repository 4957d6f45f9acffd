/*
 * Drives one appeal through the app against the stub server. The setup runs on the server side: it
 * logs in and verifies the demo user, takes 100 USDT from the first sell ad and marks that deal
 * paid. ARouter then opens the order's detail screen, which leads to the appeal form and then to
 * the code confirmation. After submitting, the test passes the result back by hand so control
 * returns to the detail screen. The view-appeal and withdrawal screens repeat that code-and-return
 * path, and the server's own deal object is read to check state, content and images.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.CancelComplaintAct;
import com.rd.factory.module.currency.ui.activity.ComplaintDetailAct;
import com.rd.factory.module.currency.ui.activity.ConfirmComplaintAct;
import com.rd.factory.module.currency.ui.activity.OrderDetailAct;
import com.rd.factory.module.currency.ui.activity.ReleaseComplaintAct;
import com.rd.views.textView.TimeButton;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FiatMarket;
import stubserver.State;

/** J42 and J43: the buyer of a paid order appeals with a screenshot and a code, then views and withdraws the appeal. */
@RunWith(RobolectricTestRunner.class)
public class FiatAppealTest {

    @Test
    public void anAppealWithAPhotoIsMadeShownAndWithdrawn() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            String usdt = state.coinByName("USDT").id;
            FiatMarket.Ad sellAd = market.market(demo, usdt, FiatMarket.BUY, null, null, null).get(0);
            // The CNY total passed is the ad price times the quantity; for example, a price of
            // 7.00 gives 700.00 for 100 USDT.
            FiatMarket.Deal deal = market.take(demo, sellAd.id, FiatMarket.BUY, new BigDecimal("100"), sellAd.price.multiply(new BigDecimal("100")), null);
            // The appeal is started from a paid order, so the deal is marked paid on the server
            // before the app opens it.
            market.confirmPaid(demo, deal);
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/currency/OrderDetailAct").withString("id", deal.id).navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof OrderDetailAct, 5000));
            Activity detail = runner.current();

            // J42: a paid order's buyer starts an appeal: text, a screenshot, then the code
            String start = detail.getString(R.string.currency_order_detail_initiate_complaint);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(detail).contains(start), 5000));
            FiatTestSupport.clickText(detail, start);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ReleaseComplaintAct, 5000));
            Activity appeal = runner.current();
            assertTrue(AppRunner.visibleTexts(appeal).contains(appeal.getString(R.string.currency_release_complaint_reason_buyer)));
            FiatTestSupport.find(appeal, EditText.class).setText("已转账，卖家未放行");
            RecyclerView photos = FiatTestSupport.find(appeal, RecyclerView.class);
            // Runs pending work so the photo list has a laid-out child 0 before pickPhoto taps it.
            runner.step();
            FiatTestSupport.pickPhoto(appeal, () -> FiatTestSupport.tap(photos, photos.getChildAt(0)));
            // The list has two items once one photo is picked, yet the saved appeal holds one
            // image, so only one item is the photo. Child 0 was the item tapped to pick it.
            assertTrue(runner.waitUntil(() -> photos.getAdapter().getItemCount() == 2, 5000));
            FiatTestSupport.clickText(appeal, appeal.getString(R.string.currency_release_complaint_submit));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ConfirmComplaintAct, 5000));
            Activity confirm = runner.current();
            FiatTestSupport.find(confirm, TimeButton.class).performClick();
            // The TimeButton asks the server to send a code. The test then reads the code the stub
            // server recorded for the phone rather than any SMS.
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            FiatTestSupport.find(confirm, EditText.class).setText(runner.server.lastCode(demo.phone));
            runner.step();
            FiatTestSupport.clickText(confirm, confirm.getString(R.string.currency_confirm_complaint_submit));
            // The deal object is the server's own, so its state turns to the appeal state once the
            // app's submit is handled. The confirm screen must also be finishing before its result
            // is passed on.
            assertTrue(runner.waitUntil(() -> FiatMarket.DEAL_APPEAL.equals(deal.state) && confirm.isFinishing(), 5000));
            // Passes the finishing confirm screen's result, 301, to the appeal form by hand, after
            // which the flow should come back to the detail screen.
            FiatTestSupport.deliverResult(confirm, appeal, 301);
            assertTrue(runner.waitUntil(() -> runner.current() == detail, 5000));
            assertEquals("已转账，卖家未放行", deal.appeal.content);
            assertEquals(1, deal.appeal.images.size());
            // The screenshot was uploaded to the stub server, so the stored image is a URL under
            // its upload path.
            assertTrue(deal.appeal.images.get(0).startsWith(runner.server.baseUrl() + "static/upload/"));

            // J43: the order now offers to view the appeal; withdrawing it takes a code
            String view = detail.getString(R.string.currency_order_detail_view_appeal);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(detail).contains(view), 5000));
            // A second of clock time passes before the next tap on the detail screen.
            android.os.SystemClock.sleep(1000);
            FiatTestSupport.clickText(detail, view);
            assertTrue(runner.waitUntil(() -> runner.current() instanceof ComplaintDetailAct, 5000));
            Activity shown = runner.current();
            RecyclerView images = FiatTestSupport.find(shown, RecyclerView.class);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(shown).contains("已转账，卖家未放行")
                    && images.getAdapter().getItemCount() == 1, 5000));
            FiatTestSupport.clickText(shown, shown.getString(R.string.currency_complaint_detail_cancel));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof CancelComplaintAct, 5000));
            Activity cancel = runner.current();
            FiatTestSupport.find(cancel, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            FiatTestSupport.find(cancel, EditText.class).setText(runner.server.lastCode(demo.phone));
            runner.step();
            FiatTestSupport.clickText(cancel, cancel.getString(R.string.currency_cancel_complaint_submit));
            // Withdrawal puts the deal back to the paid state, not to unpaid.
            assertTrue(runner.waitUntil(() -> FiatMarket.DEAL_PAID.equals(deal.state) && cancel.isFinishing(), 5000));
            FiatTestSupport.deliverResult(cancel, shown, 301);
            // Back on the detail screen, the initiate text shows again, so the order can be
            // appealed anew.
            assertTrue(runner.waitUntil(() -> runner.current() == detail && AppRunner.visibleTexts(detail).contains(start), 5000));
        } finally {
            runner.stop();
        }
    }
}
