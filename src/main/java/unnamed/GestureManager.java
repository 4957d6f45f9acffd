/*
 * Keeps one LockConfig row per user id through the greenDAO gesture DAO. save first looks up the
 * stored row for that user id, so saving the same user again overwrites the row instead of adding
 * another.
 */
package unnamed;

import android.text.TextUtils;

import com.rd.logic.greendao.dao.GestureBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * description手势设置数据库管理类<br>
 */
public class GestureManager {

    /**
     * The instance, and with it the DAO lookup, is created on the first getInstance call, so
     * DatabaseManager.open must have run by then.
     */
    private static class InstanceHolder {
        static GestureManager INSTANCE = new GestureManager();
    }

    private GestureBeanDao gestureDao;

    private GestureManager() {
        gestureDao = DatabaseManager.getDaoSession().getGestureBeanDao();
    }

    public static GestureManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public <T> void save(T t) {
        if (gestureDao != null && t != null && t instanceof LockConfig) {
            LockConfig bean = (LockConfig) t;
            // Copying the stored primary key onto the bean makes insertOrReplace update that
            // user's row rather than insert a second one.
            LockConfig u = findByUserId(bean.getUserId());
            if (u != null) {
                bean.setId(u.getId());
            }
            gestureDao.insertOrReplace(bean);
        }
    }

    public LockConfig findByUserId(String userId) {
        LockConfig u = null;
        if (gestureDao != null && !TextUtils.isEmpty(userId)) {
            QueryBuilder<LockConfig> builder = gestureDao.queryBuilder();
            builder.where(GestureBeanDao.Properties.userId.eq(userId));
            // unique() yields null when nothing matches and throws if several rows share the user
            // id.
            u = builder.unique();
        }
        return u;
    }

    public void deleteByUserId(String userId) {
        if (gestureDao != null && !TextUtils.isEmpty(userId)) {
            QueryBuilder<LockConfig> builder = gestureDao.queryBuilder();
            builder.where(GestureBeanDao.Properties.userId.eq(userId));
            // The delete runs directly in SQL and does not detach LockConfig objects the session
            // has already loaded.
            builder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }
    

}
