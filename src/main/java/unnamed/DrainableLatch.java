/*
 * Counts a CountDownLatch down to zero in one call, releasing every waiter.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class DrainableLatch extends CountDownLatch {
    public DrainableLatch(int count) {
        super(count);
    }

    public void drain() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
