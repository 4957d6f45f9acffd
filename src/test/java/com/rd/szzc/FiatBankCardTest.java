/*
 * Binds and then changes the demo user's bank card through the app, checking each step against the
 * payment info stored by the stub server. Login and real-name verification are set up on the
 * server side, then ARouter opens payment settings. The bank entry opens the bind screen; its bank
 * picker returns the choice through a hand-delivered result before the rest of the form and an SMS
 * code are filled. Saving returns to settings, where the card number leads to the detail screen
 * and then to the same bind screen in change mode. That screen's four EditTexts are addressed by
 * index: holder, branch, card number, code.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rd.factory.MainActivity;
import com.rd.factory.module.currency.ui.activity.BankCardDetailAct;
import com.rd.factory.module.currency.ui.activity.BankListAct;
import com.rd.factory.module.currency.ui.activity.BindChangeBankCardAct;
import com.rd.factory.module.currency.ui.activity.PaymentSettingAct;
import com.rd.views.textView.TimeButton;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.FiatMarket;
import stubserver.State;

/** J47: bind a bank card (bank picked from the list, code), see its detail, change it. */
@RunWith(RobolectricTestRunner.class)
public class FiatBankCardTest {

    @Test
    public void aCardIsBoundAtAPickedBankThenShownAndChanged() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            State state = runner.server.state();
            FiatMarket market = state.fiat();
            State.User demo = FiatTestSupport.logIn(runner, "13800000000");
            FiatTestSupport.verify(state, demo, "陈明");
            runner.launch(() -> runner.current() instanceof MainActivity);
            ARouter.getInstance().build("/factory/currency/PaymentSettingAct").navigation();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof PaymentSettingAct, 5000));
            Activity settings = runner.current();
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(settings).contains("未绑定"), 5000));

            // binding: the holder is the verified name; the bank comes from the list
            FiatTestSupport.clickText(settings, settings.getString(R.string.currency_order_detail_bank));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BindChangeBankCardAct, 5000));
            Activity bind = runner.current();
            List<EditText> inputs = FiatTestSupport.findAll(bind.getWindow().getDecorView(), EditText.class);
            // Input 0 is filled with the name set by verify, so the wait checks that the holder
            // comes from the real-name record.
            assertTrue(runner.waitUntil(() -> "陈明".equals(inputs.get(0).getText().toString()), 5000));
            assertTrue(AppRunner.visibleTexts(bind).contains("绑定银行卡"));
            FiatTestSupport.clickText(bind, bind.getString(R.string.select));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BankListAct, 5000));
            Activity banks = runner.current();
            RecyclerView list = FiatTestSupport.find(banks, RecyclerView.class);
            // Every bank in the server's list is laid out as a row before one is tapped.
            assertTrue(runner.waitUntil(() -> list.getChildCount() == FiatMarket.BANKS.length, 5000));
            // Row 5, the sixth bank, is the one later shown on the bind screen and stored with
            // bank code CMB.
            FiatTestSupport.tap(list, list.getChildAt(5));
            runner.step();
            // The bank list's result, 401, is passed to the bind screen by hand. The wait then
            // checks that the chosen bank name appears there.
            FiatTestSupport.deliverResult(banks, bind, 401);
            assertTrue(runner.waitUntil(() -> runner.current() == bind && AppRunner.visibleTexts(bind).contains("招商银行"), 5000));
            inputs.get(1).setText("深圳分行");
            inputs.get(2).setText("6225880112345678");
            FiatTestSupport.find(bind, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            // Input 3 takes the code the stub server recorded after the TimeButton sent one.
            inputs.get(3).setText(runner.server.lastCode(demo.phone));
            runner.step();
            FiatTestSupport.clickText(bind, bind.getString(R.string.currency_bind_change_bankcard_submit));
            assertTrue(runner.waitUntil(() -> runner.current() == settings, 5000));
            // Reads what the server stored for the bank method: the number, the bank code from the
            // picked row, and the branch.
            FiatMarket.PaymentInfo card = market.paymentInfo(demo, FiatMarket.BANK);
            assertEquals("6225880112345678", card.account);
            assertEquals("CMB", card.bankCode);
            assertEquals("深圳分行", card.branch);
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(settings).contains("6225880112345678"), 5000));

            // the card's detail, then a change of the number
            android.os.SystemClock.sleep(1000);
            // The card number on settings is the tap target that opens the card's detail.
            FiatTestSupport.clickText(settings, "6225880112345678");
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BankCardDetailAct, 5000));
            Activity detail = runner.current();
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(detail).containsAll(List.of("陈明", "招商银行", "6225880112345678")), 5000));
            FiatTestSupport.clickText(detail, detail.getString(R.string.currency_bank_card_detail_change));
            assertTrue(runner.waitUntil(() -> runner.current() instanceof BindChangeBankCardAct, 5000));
            Activity change = runner.current();
            List<EditText> changeInputs = FiatTestSupport.findAll(change.getWindow().getDecorView(), EditText.class);
            // The change screen reuses the bind screen with the stored bank and branch filled in,
            // so only the number and code are typed.
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(change).containsAll(List.of("更换银行卡", "招商银行"))
                    && "深圳分行".equals(changeInputs.get(1).getText().toString()), 5000));
            changeInputs.get(2).setText("6225880199998888");
            FiatTestSupport.find(change, TimeButton.class).performClick();
            assertTrue(runner.waitUntil(() -> runner.server.lastCode(demo.phone) != null, 5000));
            changeInputs.get(3).setText(runner.server.lastCode(demo.phone));
            runner.step();
            FiatTestSupport.clickText(change, change.getString(R.string.currency_bind_change_bankcard_submit));
            // Only the server's stored number is checked after this save, not the screen the app
            // returns to.
            assertTrue(runner.waitUntil(() -> "6225880199998888".equals(market.paymentInfo(demo, FiatMarket.BANK).account), 5000));
        } finally {
            runner.stop();
        }
    }
}
