/*
 * Maps LockConfig objects to rows of GESTURE_BEAN and back for greenDAO's AbstractDao. The
 * Properties ordinals, the CREATE TABLE column order, the 1-based bind indexes and the cursor
 * offsets in readEntity all follow one layout: id, userId, enable, password, timeIndex. An insert
 * leaves id unbound when it is null, so SQLite assigns a row id, and updateKeyAfterInsert copies
 * that id back into the entity.
 */
package com.rd.logic.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.LockConfig;

/**
 * DAO for table "GESTURE_BEAN": Gesture locks per user (entity LockConfig).
 */
public class GestureBeanDao extends AbstractDao<LockConfig, Long> {

    public static final String TABLENAME = "GESTURE_BEAN";

    /**
     * Properties of entity LockConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal must match its column position in createTable and in readEntity.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property userId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property enable = new Property(2, boolean.class, "enable", false, "ENABLE");
        public final static Property password = new Property(3, String.class, "password", false, "PASSWORD");
        public final static Property timeIndex = new Property(4, int.class, "timeIndex", false, "TIME_INDEX");
    }

    public GestureBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does not fail on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ENABLE and TIME_INDEX are NOT NULL because their fields are primitives and are always
        // bound; ENABLE holds 1 for true and 0 for false.
        db.execSQL("CREATE TABLE " + constraint + "\"GESTURE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"ENABLE\" INTEGER NOT NULL ," + // 2: enable
                "\"PASSWORD\" TEXT," + // 3: password
                "\"TIME_INDEX\" INTEGER NOT NULL );"); // 4: timeIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GESTURE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LockConfig entity) {
        // Clearing first makes a null field bind as NULL instead of keeping a value from an
        // earlier entity bound to the same statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.isEnable() ? 1L : 0L);
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
        stmt.bindLong(5, entity.getTimeIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LockConfig entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.isEnable() ? 1L : 0L);
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(4, password);
        }
        stmt.bindLong(5, entity.getTimeIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LockConfig readEntity(Cursor cursor, int offset) {
        LockConfig entity = new LockConfig();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LockConfig entity, int offset) {
        // offset is the index of this entity's first column in the cursor row, so a row that
        // begins with other columns can still be read; with offset 3, for example, enable comes
        // from column 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnable(cursor.getShort(offset + 2) != 0);
        entity.setPassword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimeIndex(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(LockConfig entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets the entity be updated or
        // deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LockConfig entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LockConfig entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
