/*
 * Maps BabyTrain objects to rows of portal_train_item (id, content, month) for greenDAO. The table
 * has the same layout as portal_check_item: an AUTOINCREMENT key, nullable text content and a NOT
 * NULL integer month. Properties, the CREATE statement, binding slots 1 to 3 and cursor offsets 0
 * to 2 share one column order, so a change to any of them must reach all of them.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.BabyTrain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "portal_train_item".
 */
public class BabyTrainDao extends AbstractDao<BabyTrain, Long> {

    public static final String TABLENAME = "portal_train_item";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Content = new Property(1, String.class, "content", false, "content");
        /**
         * month is a primitive int, so it is always bound and always read, and it can never be
         * null.
         */
        public final static Property Month = new Property(2, int.class, "month", false, "month");
    }

    public BabyTrainDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // month carries NOT NULL because both readEntity methods call getInt on it without an
        // isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"portal_train_item\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"content\" TEXT," +
                "\"month\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"portal_train_item\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyTrain entity) {
        // Clearing first makes a null id or content go in as NULL. A null id then lets
        // AUTOINCREMENT assign the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // The int month widens to long for binding. For example, month 3 is stored as the integer
        // 3 in slot 3.
        stmt.bindLong(3, entity.getMonth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyTrain entity) {
        // Binds the same three slots as the DatabaseStatement overload, because AbstractDao
        // declares both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getMonth());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyTrain readEntity(Cursor cursor, int offset) {
        // Arguments go in cursor order: offset + 0 is id, + 1 is content and + 2 is month.
        return new BabyTrain(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.getInt(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, BabyTrain entity, int offset) {
        // Refreshes an existing object in place, which isEntityUpdateable permits.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMonth(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BabyTrain entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates through it target
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyTrain entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BabyTrain entity) {
        // Dereferences the entity, so a null argument throws, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
