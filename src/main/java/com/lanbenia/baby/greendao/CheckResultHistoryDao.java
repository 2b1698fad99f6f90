/*
 * Persists CheckResultHistory records in check_result_history through greenDAO's AbstractDao
 * hooks. month, timestamp and progress are Java primitives over NOT NULL columns, so they are
 * bound every time and read without a null check. id and type are nullable and are bound only when
 * set. Property ordinals, bind indexes (ordinal plus one) and cursor offsets follow the column
 * order of createTable and must change together. A null id lets SQLite assign one on insert, and
 * updateKeyAfterInsert stores it back.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.CheckResultHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "check_result_history".
 */
public class CheckResultHistoryDao extends AbstractDao<CheckResultHistory, Long> {

    public static final String TABLENAME = "check_result_history";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * int.class here, and long.class for Timestamp, marks fields that cannot be null, matching
         * the NOT NULL columns in createTable.
         */
        public final static Property Month = new Property(1, int.class, "month", false, "month");
        public final static Property Type = new Property(2, String.class, "type", false, "type");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "timestamp");
        public final static Property Progress = new Property(4, int.class, "progress", false, "progress");
    }

    public CheckResultHistoryDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A schema change here needs the same column order in both bindValues methods and both
        // readEntity methods, or values land in the wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "\"check_result_history\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"month\" INTEGER NOT NULL," +
                "\"type\" TEXT," +
                "\"timestamp\" INTEGER NOT NULL," +
                "\"progress\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"check_result_history\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckResultHistory entity) {
        // Clearing leaves parameter 3 NULL when type is null, instead of the previous entity's
        // type on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, so an entity whose month was never set
        // stores 0, the field default.
        stmt.bindLong(2, entity.getMonth());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getTimestamp());
        stmt.bindLong(5, entity.getProgress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckResultHistory entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMonth());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
        stmt.bindLong(4, entity.getTimestamp());
        stmt.bindLong(5, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CheckResultHistory readEntity(Cursor cursor, int offset) {
        // Offsets 1, 3 and 4 skip the isNull check because those columns are NOT NULL. A row with
        // id 5, month 6, type NULL, timestamp 0 and progress 3 becomes new CheckResultHistory(5L,
        // 6, null, 0L, 3).
        return new CheckResultHistory(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getInt(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, CheckResultHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonth(cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setProgress(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(CheckResultHistory entity, long rowId) {
        // Copies SQLite's new row id into the entity, so a later save updates this row instead of
        // inserting another.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CheckResultHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CheckResultHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
