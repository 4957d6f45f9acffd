/*
 * Checks that 买入 (buy) on the ETH/USDT detail lands on the main screen's trade tab, position 3 of
 * the bottom bar, showing that pair with a limit buy form. It then checks that 卖出 (sell) on a
 * detail reopened from the quotation tab returns to the same main screen with a limit sell form.
 */
package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rd.factory.MainActivity;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.Views;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J54: buy and sell on the pair detail open the trade tab on that pair and side. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTradeJumpTest {

    @Test
    public void buyAndSellOpenTheTradeTabOnThePair() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "ETH/USDT");
            QuotesDetailDriver.button(detail, "买入").performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 10_000));
            MainActivity main = (MainActivity) runner.current();
            View root = main.getWindow().getDecorView();
            assertEquals(3, Views.first(root, BottomNavigationBar.class).getCurrentSelectedPosition());
            // The visible texts are passed as the failure message, so a wrong pair or side shows
            // what was on screen.
            assertTrue(String.valueOf(AppRunner.visibleTexts(main)), runner.waitUntil(() -> AppRunner.visibleTexts(main).containsAll(java.util.Arrays.asList("ETH/USDT", "限价买入")), 10_000));

            // back on the detail, sell
            detail = QuotesDetailDriver.openFromQuotationTab(runner, "ETH/USDT");
            QuotesDetailDriver.button(detail, "卖出").performClick();
            assertTrue(runner.waitUntil(() -> runner.current() == main
                    && AppRunner.visibleTexts(main).containsAll(java.util.Arrays.asList("ETH/USDT", "限价卖出")), 10_000));
            // root still belongs to main, which the wait above required to be the same instance as
            // before.
            assertEquals(3, Views.first(root, BottomNavigationBar.class).getCurrentSelectedPosition());
        } finally {
            runner.stop();
        }
    }
}
