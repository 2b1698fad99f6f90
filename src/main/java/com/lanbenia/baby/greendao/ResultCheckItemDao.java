/*
 * Maps ResultCheckItem objects to result_check_item rows for greenDAO. A row holds nullable
 * result_history_id and check_id integers and an answer that is a Java int over a NOT NULL column,
 * so answer is always bound and read without a null check. The table declares no foreign key or
 * index, so no SQL constraint ties result_history_id or check_id to other rows. Property ordinals,
 * bind indexes minus one and cursor offsets follow the createTable column order. The id SQLite
 * assigns on insert is copied back by updateKeyAfterInsert.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.ResultCheckItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "result_check_item".
 */
public class ResultCheckItemDao extends AbstractDao<ResultCheckItem, Long> {

    public static final String TABLENAME = "result_check_item";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ResultHistoryId = new Property(1, Long.class, "resultHistoryId", false, "result_history_id");
        public final static Property CheckId = new Property(2, Long.class, "checkId", false, "check_id");
        /**
         * int.class marks answer as non-nullable, matching the NOT NULL answer column in
         * createTable.
         */
        public final static Property Answer = new Property(3, int.class, "answer", false, "answer");
    }

    public ResultCheckItemDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"result_check_item\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"result_history_id\" INTEGER," +
                "\"check_id\" INTEGER," +
                "\"answer\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"result_check_item\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResultCheckItem entity) {
        // Clearing makes a null resultHistoryId or checkId go in as NULL instead of a value left
        // from the previous entity on the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long resultHistoryId = entity.getResultHistoryId();
        if (resultHistoryId != null) {
            stmt.bindLong(2, resultHistoryId);
        }

        Long checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindLong(3, checkId);
        }
        // Bound unconditionally, so an item whose answer was never set stores 0.
        stmt.bindLong(4, entity.getAnswer());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ResultCheckItem entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long resultHistoryId = entity.getResultHistoryId();
        if (resultHistoryId != null) {
            stmt.bindLong(2, resultHistoryId);
        }

        Long checkId = entity.getCheckId();
        if (checkId != null) {
            stmt.bindLong(3, checkId);
        }
        stmt.bindLong(4, entity.getAnswer());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ResultCheckItem readEntity(Cursor cursor, int offset) {
        // A row (1, 4, 9, 2) becomes new ResultCheckItem(1L, 4L, 9L, 2); a NULL check_id becomes a
        // null checkId, while answer is read straight as an int.
        return new ResultCheckItem(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.getInt(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, ResultCheckItem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResultHistoryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCheckId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAnswer(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ResultCheckItem entity, long rowId) {
        // Writing SQLite's new row id back makes hasKey true, so the next save of this instance is
        // an update.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ResultCheckItem entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ResultCheckItem entity) {
        // Unlike getKey, this dereferences the entity, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
