/*
 * Maps BabyFoodMonth objects to rows of portal_food_month, which have an integer key and two
 * nullable text columns. The column order id, month_value, month_show is shared by Properties, the
 * CREATE statement, the binding slots 1 to 3 and the cursor offsets 0 to 2. Editing one of them
 * means editing all of them. bindValues serves inserts and updates, and the readEntity methods and
 * readKey serve queries.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.BabyFoodMonth;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "portal_food_month".
 */
public class BabyFoodMonthDao extends AbstractDao<BabyFoodMonth, Long> {

    public static final String TABLENAME = "portal_food_month";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * Both month fields are stored as text, so any numeric meaning of month_value is left to
         * the callers, and SQL ordering on it is by string.
         */
        public final static Property MonthValue = new Property(1, String.class, "monthValue", false, "month_value");
        public final static Property MonthShow = new Property(2, String.class, "monthShow", false, "month_show");
    }

    public BabyFoodMonthDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, the statement fails if the table is already present.
        db.execSQL("CREATE TABLE " + constraint + "\"portal_food_month\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"month_value\" TEXT," +
                "\"month_show\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"portal_food_month\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyFoodMonth entity) {
        // Clearing first makes a null monthValue or monthShow go in as NULL instead of leaving the
        // previous entity's value bound.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String monthValue = entity.getMonthValue();
        if (monthValue != null) {
            // Slot 2 is monthValue's ordinal 1 plus one. With monthValue "6" and monthShow null,
            // only this slot and possibly slot 1 are bound.
            stmt.bindString(2, monthValue);
        }

        String monthShow = entity.getMonthShow();
        if (monthShow != null) {
            stmt.bindString(3, monthShow);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyFoodMonth entity) {
        // Mirror of the DatabaseStatement overload. AbstractDao requires both, so they must bind
        // identical slots.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String monthValue = entity.getMonthValue();
        if (monthValue != null) {
            stmt.bindString(2, monthValue);
        }

        String monthShow = entity.getMonthShow();
        if (monthShow != null) {
            stmt.bindString(3, monthShow);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL id column, so a row read this way may carry no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyFoodMonth readEntity(Cursor cursor, int offset) {
        // The arguments follow cursor offsets 0, 1 and 2 in order, and a NULL column becomes a
        // null field.
        return new BabyFoodMonth(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, BabyFoodMonth entity, int offset) {
        // Overwrites every field of the given object, which is allowed because isEntityUpdateable
        // returns true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMonthValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMonthShow(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BabyFoodMonth entity, long rowId) {
        // Stores the row id SQLite assigned, so the caller's object now has the key it was
        // inserted under.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyFoodMonth entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BabyFoodMonth entity) {
        // Dereferences the entity, so unlike getKey it throws on null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
