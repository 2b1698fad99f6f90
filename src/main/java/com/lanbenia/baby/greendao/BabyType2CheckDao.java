/*
 * Maps BabyType2Check link rows, each pairing a check_item_id with a type_id, to portal_type2check
 * for greenDAO. Both link columns are NOT NULL integers held as primitive ints, so they are always
 * bound and always read. The schema declares no foreign keys, so nothing in the table ties these
 * values to rows of other tables. Properties, the SQL, binding slots 1 to 3 and cursor offsets 0
 * to 2 share one column order.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.BabyType2Check;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "portal_type2check".
 */
public class BabyType2CheckDao extends AbstractDao<BabyType2Check, Long> {

    public static final String TABLENAME = "portal_type2check";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Ordinal 1 means binding slot 2 and cursor offset + 1, the same shift every property here
         * follows.
         */
        public final static Property CheckItemId = new Property(1, int.class, "checkItemId", false, "check_item_id");
        public final static Property TypeId = new Property(2, int.class, "typeId", false, "type_id");
    }

    public BabyType2CheckDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only id may be NULL, and only when inserting, since AUTOINCREMENT then supplies it.
        db.execSQL("CREATE TABLE " + constraint + "\"portal_type2check\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"check_item_id\" INTEGER NOT NULL," +
                "\"type_id\" INTEGER NOT NULL);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"portal_type2check\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyType2Check entity) {
        // Clearing first keeps a previous entity's id from staying bound when this entity's id is
        // null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both link ints are bound unconditionally. For example, checkItemId 12 and typeId 4 fill
        // slots 2 and 3 with 12 and 4.
        stmt.bindLong(2, entity.getCheckItemId());
        stmt.bindLong(3, entity.getTypeId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyType2Check entity) {
        // Must stay identical to the DatabaseStatement overload, because AbstractDao declares
        // both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCheckItemId());
        stmt.bindLong(3, entity.getTypeId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyType2Check readEntity(Cursor cursor, int offset) {
        // The two ints are read without null checks, which relies on the NOT NULL columns.
        return new BabyType2Check(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, BabyType2Check entity, int offset) {
        // Updates an existing object in place, allowed because isEntityUpdateable returns true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckItemId(cursor.getInt(offset + 1));
        entity.setTypeId(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BabyType2Check entity, long rowId) {
        // Puts the assigned row id into the entity after insert, so the object and its row stay
        // linked.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyType2Check entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BabyType2Check entity) {
        // Throws on a null entity, while getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
