/*
 * Maps BabyFood recipes to rows of portal_food for greenDAO: an integer key plus six nullable text
 * columns. Properties, the CREATE statement, the 1-based binding slots and the cursor offsets all
 * follow the same column order (id, name, ingredient, practice, prompt, month, pic_name), so all
 * of them must change together. bindValues feeds inserts and updates, and readEntity and readKey
 * rebuild objects from query rows.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.BabyFood;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "portal_food".
 */
public class BabyFoodDao extends AbstractDao<BabyFood, Long> {

    public static final String TABLENAME = "portal_food";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property Ingredient = new Property(2, String.class, "ingredient", false, "ingredient");
        public final static Property Practice = new Property(3, String.class, "practice", false, "practice");
        public final static Property Prompt = new Property(4, String.class, "prompt", false, "prompt");
        /**
         * month is TEXT here, unlike the integer month of portal_check_item, so SQL compares it as
         * a string. For example, "10" sorts before "6".
         */
        public final static Property Month = new Property(5, String.class, "month", false, "month");
        /**
         * greenDAO builds SQL from the last argument, so queries on this property use pic_name
         * while the entity field is picName.
         */
        public final static Property PicName = new Property(6, String.class, "picName", false, "pic_name");
    }

    public BabyFoodDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each column except id accepts NULL, which matches bindValues skipping null fields and
        // readEntity checking isNull on every offset.
        db.execSQL("CREATE TABLE " + constraint + "\"portal_food\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"name\" TEXT," +
                "\"ingredient\" TEXT," +
                "\"practice\" TEXT," +
                "\"prompt\" TEXT," +
                "\"month\" TEXT," +
                "\"pic_name\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"portal_food\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BabyFood entity) {
        // For a BabyFood whose id is null, whose name is "Rice" and whose other fields are null,
        // only slot 2 is bound. Slots 1 and 3 to 7 stay NULL after this clear, so the insert gets
        // a new id from AUTOINCREMENT.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String ingredient = entity.getIngredient();
        if (ingredient != null) {
            stmt.bindString(3, ingredient);
        }

        String practice = entity.getPractice();
        if (practice != null) {
            stmt.bindString(4, practice);
        }

        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(5, prompt);
        }

        String month = entity.getMonth();
        if (month != null) {
            // Slot 6 is month's ordinal 5 plus one, which is the rule every slot here follows.
            stmt.bindString(6, month);
        }

        String picName = entity.getPicName();
        if (picName != null) {
            stmt.bindString(7, picName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BabyFood entity) {
        // Must bind the same slots as the DatabaseStatement overload, because AbstractDao declares
        // both and either may be used.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String ingredient = entity.getIngredient();
        if (ingredient != null) {
            stmt.bindString(3, ingredient);
        }

        String practice = entity.getPractice();
        if (practice != null) {
            stmt.bindString(4, practice);
        }

        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(5, prompt);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(6, month);
        }

        String picName = entity.getPicName();
        if (picName != null) {
            stmt.bindString(7, picName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BabyFood readEntity(Cursor cursor, int offset) {
        // The constructor takes the columns positionally, so its argument order must match offsets
        // 0 to 6.
        return new BabyFood(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public void readEntity(Cursor cursor, BabyFood entity, int offset) {
        // Fills an existing object in place instead of creating one. greenDAO does this because
        // isEntityUpdateable returns true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIngredient(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPractice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrompt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMonth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPicName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(BabyFood entity, long rowId) {
        // Writes the new row id back into the entity so the object and its row stay linked after
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BabyFood entity) {
        // A null entity yields a null key here, while hasKey would throw for the same input.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BabyFood entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
