/*
 * Builds greenDAO's configuration for ten entity DAOs over one SQLiteDatabase and creates Dao
 * sessions from it. The constructor registers each DAO class, so AbstractDaoMaster builds one
 * DaoConfig per class into daoConfigMap. Both newSession overloads hand the same db and the same
 * map to a new Dao, so every session shares one connection and sessions differ only in identity
 * scope.
 */
package com.app.baby.db;

import android.database.sqlite.SQLiteDatabase;

import com.lanbenia.baby.greendao.BabyCheckDao;
import com.lanbenia.baby.greendao.BabyFoodDao;
import com.lanbenia.baby.greendao.BabyFoodMonthDao;
import com.lanbenia.baby.greendao.BabyTrainDao;
import com.lanbenia.baby.greendao.BabyType2CheckDao;
import com.lanbenia.baby.greendao.BabyType2TrainDao;
import com.lanbenia.baby.greendao.BabyTypeDao;
import com.lanbenia.baby.greendao.CheckResultHistoryDao;
import com.lanbenia.baby.greendao.CollectionRecipeDao;
import com.lanbenia.baby.greendao.ResultCheckItemDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Plays greenDAO's generated DaoMaster: the schema of one database, handing out {@link Dao}
 * sessions.
 */
public class DaoSession extends AbstractDaoMaster {
    /**
     * DbOpenHelper passes this value to SQLiteOpenHelper, so raising it sends existing database
     * files through DbOpenHelper.onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoSession(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // A DAO class missing from these calls gets no DaoConfig in daoConfigMap, so no session
        // can serve its entity.
        registerDaoClass(BabyFoodDao.class);
        registerDaoClass(BabyFoodMonthDao.class);
        registerDaoClass(BabyTypeDao.class);
        registerDaoClass(BabyType2CheckDao.class);
        registerDaoClass(BabyType2TrainDao.class);
        registerDaoClass(BabyCheckDao.class);
        registerDaoClass(BabyTrainDao.class);
        registerDaoClass(CheckResultHistoryDao.class);
        registerDaoClass(ResultCheckItemDao.class);
        registerDaoClass(CollectionRecipeDao.class);
    }

    /**
     * Session scope caches loaded entities by key, so repeated loads of one row through this Dao
     * return the same object.
     */
    public Dao newSession() {
        return new Dao(db, IdentityScopeType.Session, daoConfigMap);
    }

    public Dao newSession(IdentityScopeType type) {
        return new Dao(db, type, daoConfigMap);
    }
}
