/*
 * Opens a greenDAO database through UpgradeOpenHelper and keeps the resulting DaoSession in a
 * static field, which the DAO manager classes read when they are constructed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.rd.logic.greendao.dao.DaoMaster;
import com.rd.logic.greendao.dao.DaoSession;

/**
 * 数据库管理类，打开数据库并持有 DaoSession。<br>
 */

public class DatabaseManager {

    private static DaoSession daoSession;

    /**
     * This must run before the first getInstance of any manager, because their constructors read
     * the session. Calling it again replaces the session.
     */
    public static void open(String name, UpgradeOpenHelper.OnUpgradeListener listener) {
        UpgradeOpenHelper helper = new UpgradeOpenHelper(AppContext.getContext(), name, null, listener);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
