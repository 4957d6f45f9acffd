package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rules the entrust bills (J59), bill records (J60) and the C2C index (J61) rest on: the entrust row, the tab flag, the bill colour, hidden valuations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillRulesTest {

    @Before
    public void setUp() {
        AppContext.init((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void entrustRowFollowsTheOrderStateAndType() {
        CoinOrder order = entrust("10", "1", "1", null);
        // open (pending or partly dealt): the cancel row, no closed row
        assertEquals(1, order.getStatus());
        assertFalse(order.isStatusInt2());
        order.setOrderState("2");
        assertEquals(1, order.getStatus());
        for (String closed : new String[]{"3", "4", "5"}) {
            order.setOrderState(closed);
            assertEquals(2, order.getStatus());
            assertTrue(order.isStatusInt2());
        }
        // the server's state text wins; without one, the label of the state code
        assertEquals("已撤单", order.getStatusStr());
        order.setBenchmarkCode("部分撤单");
        assertEquals("部分撤单", order.getStatusStr());
        // a limit order shows its price, a market order has none
        assertEquals("50000.00", order.getEntrustPriceStr());
        assertEquals("限价买入", order.getDisplayText());
        CoinOrder marketSell = entrust("20", "2", "1", null);
        assertEquals("市价", marketSell.getEntrustPriceStr());
        assertEquals("市价卖出", marketSell.getDisplayText());
        // labels carry the coin the value is counted in
        assertEquals("委托价格(USDT)", order.getPriceLabel());
        assertEquals("委托数量(BTC)", order.getQuantityLabel());
        assertEquals("已成交(BTC)", order.getDetailLabel());
        assertEquals("0.0100", order.getEntrustQuantity());
        assertEquals("0.0040", order.getDetailValue());
        assertEquals("C1", order.getEntrustId());
        assertEquals("BTC/USDT", order.getEntrustUnit());
    }

    @Test
    public void entrustTabsAndBillColours() {
        // the left (current) tab is chosen while the history flag is off
        BillFilter filter = new BillFilter();
        assertTrue(filter.isLeftTab());
        filter.setVisible(true);
        assertFalse(filter.isLeftTab());
        // a bill that adds ("10") takes the up colour, any other the down colour
        BillItem bill = new BillItem();
        bill.setType("10");
        int up = bill.getTypeColor();
        bill.setType("20");
        int down = bill.getTypeColor();
        bill.setType(null);
        assertEquals(down, bill.getTypeColor());
        assertTrue(up != down);
    }

    @Test
    public void hiddenValuationsReadAsStars() {
        BalanceState state = new BalanceState();
        state.setBalanceValue("0.123456789");
        state.setChangeValue("7890.125");
        state.setValuationVisible(true);
        assertEquals("0.12345679", state.getBalanceValue());
        assertEquals("7890.13", state.getChangeValue());
        state.setValuationVisible(false);
        assertEquals("****", state.getBalanceValue());
        assertEquals("****", state.getChangeValue());
    }

    /** An entrust row filled the way EntrustBillPresenter fills it (slots by position). */
    private static CoinOrder entrust(String type, String side, String state, String stateText) {
        CoinOrder order = new CoinOrder();
        order.setOrderNo("USDT");
        order.setCoinName("BTC");
        order.setCreateTime("0.004");
        order.setTotalAmount("0.0040");
        order.setOrderType(type);
        order.setUnitPrice("0.0100");
        order.setFilledAmount("50000.00");
        order.setCurrencyCode("2024-05-20 10:00:00");
        order.setTradeType("BTC/USDT");
        order.setPayMethod("C1");
        order.setOrderState(state);
        order.setBenchmarkCode(stateText);
        order.setDirection(side);
        return order;
    }
}
