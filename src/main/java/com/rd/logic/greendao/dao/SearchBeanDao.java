/*
 * Maps SearchBean objects to rows of SEARCH_BEAN and back for greenDAO's AbstractDao. The column
 * layout is id, basicCurrencyId, benchmarkingCurrencyId, basicCurrencyName,
 * benchmarkingCurrencyName. It is shared by the Properties ordinals, the CREATE TABLE order, the
 * 1-based indexes in bindValues and the cursor offsets in readEntity, so a new column must be
 * added to all of them at the same position. A null id on insert lets SQLite choose the row id,
 * which updateKeyAfterInsert then copies into the entity.
 */
package com.rd.logic.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.SearchBean;

/**
 * DAO for table "SEARCH_BEAN": Currency-pair search history (entity SearchBean).
 */
public class SearchBeanDao extends AbstractDao<SearchBean, Long> {

    public static final String TABLENAME = "SEARCH_BEAN";

    /**
     * Properties of entity SearchBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the property's column position; only id is the primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property basicCurrencyId = new Property(1, String.class, "basicCurrencyId", false, "BASIC_CURRENCY_ID");
        public final static Property benchmarkingCurrencyId = new Property(2, String.class, "benchmarkingCurrencyId", false, "BENCHMARKING_CURRENCY_ID");
        public final static Property basicCurrencyName = new Property(3, String.class, "basicCurrencyName", false, "BASIC_CURRENCY_NAME");
        public final static Property benchmarkingCurrencyName = new Property(4, String.class, "benchmarkingCurrencyName", false, "BENCHMARKING_CURRENCY_NAME");
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        // config carries the table and column setup that DaoMaster registered for this class.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true lets the create run safely on every start, skipping the table if it
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // All four currency columns are TEXT with no NOT NULL, so any of them may be missing in a
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BASIC_CURRENCY_ID\" TEXT," + // 1: basicCurrencyId
                "\"BENCHMARKING_CURRENCY_ID\" TEXT," + // 2: benchmarkingCurrencyId
                "\"BASIC_CURRENCY_NAME\" TEXT," + // 3: basicCurrencyName
                "\"BENCHMARKING_CURRENCY_NAME\" TEXT);"); // 4: benchmarkingCurrencyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchBean entity) {
        // Clearing first leaves every field skipped below as NULL, since the same statement may
        // still hold the previous entity's values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based, one above the ordinal: id binds at 1,
            // benchmarkingCurrencyName at 5.
            stmt.bindLong(1, id);
        }
        String basicCurrencyId = entity.getBasicCurrencyId();
        if (basicCurrencyId != null) {
            stmt.bindString(2, basicCurrencyId);
        }
        String benchmarkingCurrencyId = entity.getBenchmarkingCurrencyId();
        if (benchmarkingCurrencyId != null) {
            stmt.bindString(3, benchmarkingCurrencyId);
        }
        String basicCurrencyName = entity.getBasicCurrencyName();
        if (basicCurrencyName != null) {
            stmt.bindString(4, basicCurrencyName);
        }
        String benchmarkingCurrencyName = entity.getBenchmarkingCurrencyName();
        if (benchmarkingCurrencyName != null) {
            stmt.bindString(5, benchmarkingCurrencyName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        // Same bindings as the DatabaseStatement overload; any change must be made in both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String basicCurrencyId = entity.getBasicCurrencyId();
        if (basicCurrencyId != null) {
            stmt.bindString(2, basicCurrencyId);
        }
        String benchmarkingCurrencyId = entity.getBenchmarkingCurrencyId();
        if (benchmarkingCurrencyId != null) {
            stmt.bindString(3, benchmarkingCurrencyId);
        }
        String basicCurrencyName = entity.getBasicCurrencyName();
        if (basicCurrencyName != null) {
            stmt.bindString(4, basicCurrencyName);
        }
        String benchmarkingCurrencyName = entity.getBenchmarkingCurrencyName();
        if (benchmarkingCurrencyName != null) {
            stmt.bindString(5, benchmarkingCurrencyName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // A new SearchBean is filled by the three-argument readEntity, so the mapping exists only
        // there.
        SearchBean entity = new SearchBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // Columns are read at offset plus ordinal, each with an isNull check so NULL becomes null;
        // with offset 5, for example, basicCurrencyName is read from column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBasicCurrencyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBenchmarkingCurrencyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBasicCurrencyName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBenchmarkingCurrencyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it keeps the entity and its row linked
        // for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
