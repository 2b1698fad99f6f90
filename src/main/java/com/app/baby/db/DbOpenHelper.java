package com.app.baby.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.greendao.CollectionRecipeDao;
import com.lanbenia.baby.greendao.ResultCheckItemDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens a database of the current schema version; a new one gets the user tables (the content
 * database comes from assets already at that version).
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * The version must stay equal to DaoSession.SCHEMA_VERSION. A null factory gives the default
     * cursor.
     */
    public DbOpenHelper(Context context, String name) {
        super(context, name, null, DaoSession.SCHEMA_VERSION);
    }

    /**
     * Android calls this only for a database with no version yet, so the tables are made without
     * IF NOT EXISTS. Only the three user tables are created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Database database = new StandardDatabase(db);
        CheckResultHistoryDao.createTable(database, false);
        ResultCheckItemDao.createTable(database, false);
        CollectionRecipeDao.createTable(database, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
