/*
 * Builds one DAO per entity from a shared database and a map of per-DAO configurations, and
 * registers each one with the session base class, so entity-based session calls can find the right
 * DAO. Each DAO gets its own copy of its configuration, with an identity scope of the requested
 * type. Seven DAOs are kept in fields with getters. The DAOs for BabyFoodMonth, BabyType2Check and
 * BabyType2Train are created only to be registered, so they are reached only through the session's
 * calls that take an entity or entity class.
 */
package com.app.baby.db;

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
import com.lanbenia.baby.model.BabyCheck;
import com.lanbenia.baby.model.BabyFood;
import com.lanbenia.baby.model.BabyFoodMonth;
import com.lanbenia.baby.model.BabyTrain;
import com.lanbenia.baby.model.BabyType;
import com.lanbenia.baby.model.BabyType2Check;
import com.lanbenia.baby.model.BabyType2Train;
import com.lanbenia.baby.model.CheckResultHistory;
import com.lanbenia.baby.model.CollectionRecipe;
import com.lanbenia.baby.model.ResultCheckItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Plays greenDAO's generated DaoSession: every DAO of the app, each registered for its entity.
 */
public class Dao extends AbstractDaoSession {
    private final BabyFoodDao babyFoodDao;
    private final BabyTypeDao babyTypeDao;
    private final BabyCheckDao babyCheckDao;
    private final BabyTrainDao babyTrainDao;
    private final CheckResultHistoryDao checkResultHistoryDao;
    private final ResultCheckItemDao resultCheckItemDao;
    private final CollectionRecipeDao collectionRecipeDao;

    /**
     * type sets the identity scope for every DAO. With greenDAO's Session scope, repeated loads of
     * the same key return the same cached object; with None, each load builds a new one.
     */
    public Dao(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        babyFoodDao = new BabyFoodDao(config(daoConfigMap, BabyFoodDao.class, type), this);
        babyTypeDao = new BabyTypeDao(config(daoConfigMap, BabyTypeDao.class, type), this);
        babyCheckDao = new BabyCheckDao(config(daoConfigMap, BabyCheckDao.class, type), this);
        babyTrainDao = new BabyTrainDao(config(daoConfigMap, BabyTrainDao.class, type), this);
        checkResultHistoryDao = new CheckResultHistoryDao(config(daoConfigMap, CheckResultHistoryDao.class, type), this);
        resultCheckItemDao = new ResultCheckItemDao(config(daoConfigMap, ResultCheckItemDao.class, type), this);
        collectionRecipeDao = new CollectionRecipeDao(config(daoConfigMap, CollectionRecipeDao.class, type), this);

        // Maps each entity class to its DAO. Ten entities are registered, one DAO each, and this
        // is the table the session uses to route insert, load and query calls by entity class.
        registerDao(BabyFood.class, babyFoodDao);
        registerDao(BabyFoodMonth.class, new BabyFoodMonthDao(config(daoConfigMap, BabyFoodMonthDao.class, type), this));
        registerDao(BabyType.class, babyTypeDao);
        registerDao(BabyType2Check.class, new BabyType2CheckDao(config(daoConfigMap, BabyType2CheckDao.class, type), this));
        registerDao(BabyType2Train.class, new BabyType2TrainDao(config(daoConfigMap, BabyType2TrainDao.class, type), this));
        registerDao(BabyCheck.class, babyCheckDao);
        registerDao(BabyTrain.class, babyTrainDao);
        registerDao(CheckResultHistory.class, checkResultHistoryDao);
        registerDao(ResultCheckItem.class, resultCheckItemDao);
        registerDao(CollectionRecipe.class, collectionRecipeDao);
    }

    /**
     * Clones the template config, so setting an identity scope here leaves the shared map entry
     * untouched for other sessions built from the same map. The map must hold an entry for every
     * DAO class asked for, because the lookup result is cloned directly.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Gives the clone its own identity scope, so cached entities belong to this session only.
        config.initIdentityScope(type);
        return config;
    }

    public BabyFoodDao getBabyFoodDao() {
        return babyFoodDao;
    }

    public BabyTypeDao getBabyTypeDao() {
        return babyTypeDao;
    }

    public BabyCheckDao getBabyCheckDao() {
        return babyCheckDao;
    }

    public BabyTrainDao getBabyTrainDao() {
        return babyTrainDao;
    }

    public CheckResultHistoryDao getCheckResultHistoryDao() {
        return checkResultHistoryDao;
    }

    public ResultCheckItemDao getResultCheckItemDao() {
        return resultCheckItemDao;
    }

    public CollectionRecipeDao getCollectionRecipeDao() {
        return collectionRecipeDao;
    }
}
