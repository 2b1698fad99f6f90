/*
 * Stores CollectionRecipe entries in collection_recipe through greenDAO's AbstractDao hooks. All
 * eight columns are nullable: bindValues binds a field only when it is non-null, and the
 * readEntity methods turn SQL NULL back into Java null, so nulls survive a round trip. Each
 * property's ordinal is its column position in createTable, its bind index minus one and its
 * cursor offset, so a column added in the middle shifts all three. The id SQLite assigns on insert
 * is written back by updateKeyAfterInsert.
 */
package com.lanbenia.baby.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.app.baby.db.Dao;
import com.lanbenia.baby.model.CollectionRecipe;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "collection_recipe".
 */
public class CollectionRecipeDao extends AbstractDao<CollectionRecipe, Long> {

    public static final String TABLENAME = "collection_recipe";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        /**
         * The Java field is named food_id, so the property keeps that name and queries use
         * Properties.Food_id.
         */
        public final static Property Food_id = new Property(1, Long.class, "food_id", false, "food_id");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Ingredient = new Property(3, String.class, "ingredient", false, "ingredient");
        public final static Property Practice = new Property(4, String.class, "practice", false, "practice");
        public final static Property Prompt = new Property(5, String.class, "prompt", false, "prompt");
        /**
         * month is a String stored as TEXT, so ordering on it in SQL is textual: "10" sorts before
         * "4".
         */
        public final static Property Month = new Property(6, String.class, "month", false, "month");
        public final static Property PicName = new Property(7, String.class, "picName", false, "pic_name");
    }

    public CollectionRecipeDao(DaoConfig config, Dao daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order is id, food_id, name, ingredient, practice, prompt, month, pic_name. The
        // bind indexes 1 to 8 and the cursor offsets 0 to 7 follow this order.
        db.execSQL("CREATE TABLE " + constraint + "\"collection_recipe\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"food_id\" INTEGER," +
                "\"name\" TEXT," +
                "\"ingredient\" TEXT," +
                "\"practice\" TEXT," +
                "\"prompt\" TEXT," +
                "\"month\" TEXT," +
                "\"pic_name\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that was never created does not raise an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"collection_recipe\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionRecipe entity) {
        // Resets all eight parameters, so a skipped null field is stored as NULL rather than a
        // value left over from an earlier bind of this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, and SQLite then assigns the next id on insert.
            stmt.bindLong(1, id);
        }

        Long food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindLong(2, food_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String ingredient = entity.getIngredient();
        if (ingredient != null) {
            stmt.bindString(4, ingredient);
        }

        String practice = entity.getPractice();
        if (practice != null) {
            stmt.bindString(5, practice);
        }

        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(6, prompt);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }

        String picName = entity.getPicName();
        if (picName != null) {
            stmt.bindString(8, picName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionRecipe entity) {
        // Same mapping as the DatabaseStatement overload, here for Android's SQLiteStatement; a
        // change to one must go into the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long food_id = entity.getFood_id();
        if (food_id != null) {
            stmt.bindLong(2, food_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String ingredient = entity.getIngredient();
        if (ingredient != null) {
            stmt.bindString(4, ingredient);
        }

        String practice = entity.getPractice();
        if (practice != null) {
            stmt.bindString(5, practice);
        }

        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(6, prompt);
        }

        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }

        String picName = entity.getPicName();
        if (picName != null) {
            stmt.bindString(8, picName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CollectionRecipe readEntity(Cursor cursor, int offset) {
        // Reads offset+0 through offset+7 in the constructor's parameter order. With offset 0, a
        // row (3, 12, "Porridge", NULL, …) yields id 3, food_id 12, name "Porridge" and a null
        // ingredient.
        return new CollectionRecipe(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, CollectionRecipe entity, int offset) {
        // Overwrites every field of the instance, nulls included, so a field that is NULL in the
        // row is cleared rather than kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFood_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIngredient(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPractice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrompt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPicName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(CollectionRecipe entity, long rowId) {
        // Stores the new row id, so the same instance can be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CollectionRecipe entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CollectionRecipe entity) {
        // True once the entity has an id, whether set by the caller or after insert; greenDAO's
        // save uses this to choose update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
