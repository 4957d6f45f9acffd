package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.rd.logic.LockManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved-account rules J10 and J14 rest on: at most five saved accounts, the oldest making room; removing one drops its gesture lock. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void savedAccountsAreCappedAtFiveAndRemovingOneDropsItsLock() {
        for (int i = 1; i <= 5; i++) {
            LoginSession.saveUserInfo(user(i));
        }
        assertEquals(userIds(1, 2, 3, 4, 5), savedUserIds());

        // a user saved again keeps its place and pushes nobody out
        UserInfo again = user(1);
        again.setToken("token-1b");
        LoginSession.saveUserInfo(again);
        assertEquals(userIds(1, 2, 3, 4, 5), savedUserIds());
        assertEquals("token-1b", OauthTokenManager.getInstance().findByUserId("u1").getToken());

        // a sixth user takes the place of the first one saved
        LoginSession.saveUserInfo(user(6));
        assertEquals(userIds(2, 3, 4, 5, 6), savedUserIds());

        // removing an account also removes its gesture lock
        LockConfig lock = new LockConfig();
        lock.setUserId("u3");
        lock.setEnable(true);
        LockManager.getInstance().saveConfig(lock);
        assertNotNull(LockManager.getInstance().getLockConfig("u3"));
        LoginSession.removeAccount("u3");
        assertNull(OauthTokenManager.getInstance().findByUserId("u3"));
        assertNull(LockManager.getInstance().getLockConfig("u3"));
        assertEquals(userIds(2, 4, 5, 6), savedUserIds());
    }

    private static UserInfo user(int i) {
        UserInfo info = new UserInfo();
        info.setUserId("u" + i);
        info.setMobile("1380000000" + i);
        info.setToken("token-" + i);
        return info;
    }

    private static List<String> userIds(int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add("u" + id);
        }
        return out;
    }

    private static List<String> savedUserIds() {
        List<String> out = new ArrayList<>();
        for (Object account : OauthTokenManager.getInstance().loadAll()) {
            out.add(((Account) account).getUserId());
        }
        return out;
    }
}
