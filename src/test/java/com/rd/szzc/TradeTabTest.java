package com.rd.szzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;

import com.rd.factory.MainActivity;
import com.rd.factory.module.quotation.ui.activity.QuotesDetailAct;
import com.rd.szzc.testing.ListTaps;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Coin2CoinFragmentBinding;

/** J55: the trade tab on the pair a detail hands it: its side, its price filled from the book, a tapped depth price copied. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    @Test
    public void theBookFillsThePriceAndATappedDepthPriceIsCopied() throws Exception {
        AppRunner runner = new AppRunner();
        try {
            // buy from ETH/USDT's detail: the trade tab on that pair, buying, its price from the book
            QuotesDetailAct detail = QuotesDetailDriver.openDetail(runner, "ETH/USDT");
            QuotesDetailDriver.button(detail, "买入").performClick();
            assertTrue(runner.waitUntil(() -> runner.current() instanceof MainActivity, 10_000));
            MainActivity main = (MainActivity) runner.current();
            assertTrue(runner.waitUntil(() -> AppRunner.visibleTexts(main).containsAll(List.of("ETH/USDT", "限价买入"))
                    && !price(main).isEmpty() && QuotesDetailDriver.tradeBinding(main).depthList.getChildCount() > 0, 10_000));

            // a tap on a half of a book row copies the price shown in that half: bid on the left, ask on the right
            ViewGroup row = (ViewGroup) QuotesDetailDriver.tradeBinding(main).depthList.getChildAt(0);
            for (int half = 0; half < 2; half++) {
                View tapped = row.getChildAt(half), other = row.getChildAt(1 - half);
                ListTaps.tap(QuotesDetailDriver.tradeBinding(main).depthList, tapped);
                runner.step();
                BigDecimal copied = new BigDecimal(price(main));
                assertTrue(copied + " in " + numbers(tapped), numbers(tapped).stream().anyMatch(n -> n.compareTo(copied) == 0));
                assertFalse(copied + " in " + numbers(other), numbers(other).stream().anyMatch(n -> n.compareTo(copied) == 0));
            }
            // the copied price has all its decimals: a digit before the dot is still taken, one more after it is not
            Editable typed = QuotesDetailDriver.tradeBinding(main).amountInput.getText();
            String full = typed.toString();
            typed.insert(0, "1");
            typed.append("1");
            assertEquals("1" + full, price(main));

            // sell from LTC/USDT's detail: the old pair's price gives way to LTC/USDT's from its book
            detail = QuotesDetailDriver.openFromQuotationTab(runner, "LTC/USDT");
            QuotesDetailDriver.button(detail, "卖出").performClick();
            assertTrue(runner.waitUntil(() -> runner.current() == main
                    && AppRunner.visibleTexts(main).containsAll(List.of("LTC/USDT", "限价卖出")) && !price(main).isEmpty()
                    && numbers(((ViewGroup) QuotesDetailDriver.tradeBinding(main).depthList.getChildAt(0)).getChildAt(1)).stream()
                    .anyMatch(n -> n.compareTo(new BigDecimal(price(main))) == 0), 10_000));
        } finally {
            runner.stop();
        }
    }

    /** The price field (the binding's amountInput shows the state's price, buyAmount). */
    private static String price(MainActivity main) {
        Coin2CoinFragmentBinding binding = QuotesDetailDriver.tradeBinding(main);
        return binding == null ? "" : binding.amountInput.getText().toString();
    }

    /** The numbers the view shows. */
    private static List<BigDecimal> numbers(View view) {
        List<BigDecimal> out = new ArrayList<>();
        for (String text : QuotesDetailDriver.texts(view)) {
            try {
                out.add(new BigDecimal(text.replace(",", "")));
            } catch (NumberFormatException e) {
                // a label
            }
        }
        return out;
    }
}
