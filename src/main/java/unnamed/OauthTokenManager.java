/*
 * Keeps one Account row per user id in the greenDAO token table, with lookup, listing and deletion
 * by user id. save reuses the key of an existing row so that user's row is updated in place.
 */
package unnamed;

import android.text.TextUtils;

import com.rd.logic.greendao.dao.OauthTokenBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class OauthTokenManager {
    /**
     * Created on the first getInstance call, so DatabaseManager.open must already have run.
     */
    private static class InstanceHolder {
        static OauthTokenManager INSTANCE = new OauthTokenManager();
    }

    private OauthTokenBeanDao tokenDao;

    private OauthTokenManager() {
        tokenDao = DatabaseManager.getDaoSession().getOauthTokenBeanDao();
    }

    public static OauthTokenManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public <T> void save(T t) {
        if (tokenDao != null && t != null && t instanceof Account) {
            Account bean = (Account) t;
            Account u = findByUserId(bean.getUserId());
            if (u != null) {
                // Taking over the stored id turns insertOrReplace into an update of that user's
                // row instead of a second insert.
                bean.setId(u.getId());
            }
            tokenDao.insertOrReplace(bean);
        }
    }

    /**
     * Returns a raw List of Account entities, which may be empty; it is null only when the DAO is
     * missing.
     */
    public List loadAll() {
        return tokenDao != null ? tokenDao.loadAll() : null;
    }

    /**
     * A null or empty userId returns null without running a query; unique() throws if several rows
     * match.
     */
    public Account findByUserId(String userId) {
        Account u = null;
        if (tokenDao != null && !TextUtils.isEmpty(userId)) {
            QueryBuilder<Account> builder = tokenDao.queryBuilder();
            builder.where(OauthTokenBeanDao.Properties.userId.eq(userId));
            u = builder.unique();
        }
        return u;
    }

    public void deleteByUserId(String userId) {
        if (tokenDao != null && !TextUtils.isEmpty(userId)) {
            QueryBuilder<Account> builder = tokenDao.queryBuilder();
            builder.where(OauthTokenBeanDao.Properties.userId.eq(userId));
            // Deletes in SQL without detaching Account objects the session already holds.
            builder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
}
