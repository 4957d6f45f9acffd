/*
 * Maps RegionBean objects to rows of REGION_BEAN for greenDAO's AbstractDao. The table has a
 * single column, _id, so a row records nothing but a key. bindValues, readEntity and the key
 * methods all work on that one value at ordinal 0. An entity inserted with a null id binds
 * nothing, SQLite picks the row id, and updateKeyAfterInsert stores it in the entity.
 */
package com.rd.logic.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.RegionBean;

/**
 * DAO for table "REGION_BEAN": Regions (entity RegionBean).
 */
public class RegionBeanDao extends AbstractDao<RegionBean, Long> {

    public static final String TABLENAME = "REGION_BEAN";

    /**
     * Properties of entity RegionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property, at ordinal 0, and also the primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
    }

    public RegionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true means the create is skipped when the table exists instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id, so an insert without an id gets a new
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"REGION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REGION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionBean entity) {
        // Clearing leaves parameter 1 NULL when the id is null, so that insert gets a fresh row id
        // instead of reusing an earlier entity's id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionBean entity) {
        // Same binding as the DatabaseStatement overload; keep both in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RegionBean readEntity(Cursor cursor, int offset) {
        // Fills a new RegionBean through the three-argument readEntity.
        RegionBean entity = new RegionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RegionBean entity, int offset) {
        // Reads column offset + 0, so the entity can start after other columns in a joined row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(RegionBean entity, long rowId) {
        // Writes the row id SQLite assigned into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RegionBean entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RegionBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
