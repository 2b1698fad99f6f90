/*
 * Maps BabyType objects to rows of the portal_type table through the hooks greenDAO's AbstractDao
 * calls while inserting, updating and loading. Each property's ordinal is also its column position
 * in createTable, its bind index minus one in bindValues and its cursor offset in readEntity, so a
 * column change must touch all of them together. createTable and dropTable are static and run
 * against a raw Database before the DAO is used. A null id lets SQLite pick one on insert, and
 * updateKeyAfterInsert writes that id back into the entity.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.BabyType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "portal_type".
 */
public class BabyTypeDao extends AbstractDao<BabyType, Long> {

    public static final String TABLENAME = "portal_type";

    /**
     * Each Property carries ordinal, Java type, field name, primary-key flag and column name, so a
     * query on TypeName targets the column "type_name".
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property TypeId = new Property(1, Long.class, "typeId", false, "type_id");
        public final static Property TypeName = new Property(2, String.class, "typeName", false, "type_name");
        public final static Property TypeIcon = new Property(3, String.class, "typeIcon", false, "type_icon");
    }

    public BabyTypeDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"portal_type\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"type_id\" INTEGER," +
                "\"type_name\" TEXT," +
                "\"type_icon\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"portal_type\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyType entity) {
        // greenDAO reuses one statement for many entities, so clearing first makes any parameter
        // skipped below for a null field go in as NULL rather than the previous entity's value; a
        // null id thus leaves parameter 1 NULL and SQLite assigns the next id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(2, typeId);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }

        String typeIcon = entity.getTypeIcon();
        if (typeIcon != null) {
            stmt.bindString(4, typeIcon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyType entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(2, typeId);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }

        String typeIcon = entity.getTypeIcon();
        if (typeIcon != null) {
            stmt.bindString(4, typeIcon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, hence offset plus 0;
        // offset lets the block start later in a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyType readEntity(Cursor cursor, int offset) {
        return new BabyType(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, BabyType entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BabyType entity, long rowId) {
        // Since id is an INTEGER PRIMARY KEY, SQLite's row id is the id itself: a rowId of 7
        // leaves entity.getId() equal to 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyType entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BabyType entity) {
        // A non-null id means the entity already has a row, which greenDAO's save uses to choose
        // update over insert; unlike getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
