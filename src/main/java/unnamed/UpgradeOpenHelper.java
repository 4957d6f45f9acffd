/*
 * greenDAO development open helper whose schema upgrade is handed to a caller-supplied listener,
 * replacing the base onUpgrade, which drops and recreates all tables.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rd.logic.greendao.dao.DaoMaster;

public class UpgradeOpenHelper extends DaoMaster.DevOpenHelper {

    private OnUpgradeListener upgradeListener;

    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, OnUpgradeListener listener) {
        super(context, name, factory);
        if (listener != null){
            this.upgradeListener = listener;
        }
    }

    /**
     * With no listener, an upgrade runs no statements: the tables keep their old schema while the
     * version number advances.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (upgradeListener != null) {
            upgradeListener.onUpgrade2(db, oldVersion, newVersion);
        }
    }

    public interface OnUpgradeListener {
        void onUpgrade2(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
