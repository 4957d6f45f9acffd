package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J29's "max" rule: the most that can be withdrawn is the available amount, capped by canWithdraw and the per-withdrawal maximum where set. */
public class WithdrawModelTest {

    @Test
    public void maxAmountIsTheAvailableAmountCappedByTheLimitsThatAreSet() {
        WithdrawModel model = new WithdrawModel();
        model.setAvailableMoney("1000.00000000");
        model.setCanWithdraw("0");
        model.setWithdrawMax("0");
        assertEquals("1000", model.getMaxAmount());
        model.setCanWithdraw("300.5");
        assertEquals("300.5", model.getMaxAmount());
        model.setWithdrawMax("200");
        assertEquals("200", model.getMaxAmount());
        model.setWithdrawMax("5000");
        model.setCanWithdraw("");
        assertEquals("1000", model.getMaxAmount());
        model.setAvailableMoney(null);
        assertEquals("0", model.getMaxAmount());
    }
}
