/*
 * Holds the app's two greenDAO databases and installs a bundled database from assets.
 * copyAssetDatabase copies the asset into the app's database folder, removing one outdated baby.db
 * file on the way, and reports through a ResultCallback on the calling thread. A process-wide
 * singleton opens a writable session per database on first request and caches one Dao per session.
 */
package app.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import com.app.baby.AppInfo;
import com.lanbenia.baby.callback.ResultCallback;
import com.app.baby.db.Dao;
import com.app.baby.db.DaoSession;
import com.app.baby.db.DbOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseManager {

    public static DatabaseManager instance = null;
    public DaoSession babyDaoSession;
    public Dao babyDao;
    public DaoSession secondaryDaoSession;
    public Dao secondaryDao;

    /**
     * 复制资源目录中的数据库至应用数据库目录
     *
     * @param context      上下文
     * @param fromPath     资源目录数据库路径
     * @param forceCopy    是否强制复制覆盖
     * @param resultCallback 回调函数
     */
    public static void copyAssetDatabase(Context context, String fromPath,
                                         boolean forceCopy, ResultCallback<Object> resultCallback) {
        // A null or empty asset path fails with an empty message and copies nothing.
        if (TextUtils.isEmpty(fromPath)) {
            if (resultCallback != null) {
                resultCallback.onFailure("");
            }
            return;
        }

        // The destination file name is derived from the asset path by AppInfo, and the app's
        // database folder supplies the directory.
        String databaseName = AppInfo.getDatabaseFileName(fromPath);
        final File databaseFile = context.getDatabasePath(databaseName);

        // Without forceCopy an existing file counts as success and is left untouched; with it the
        // old file is deleted first so the copy replaces it.
        if (!forceCopy) {
            if (databaseFile.exists()) {
                LogUtils.dTag("db", databaseName + "数据库已复制!");
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
                return;
            }
        } else {
            databaseFile.delete();
        }

        final String DB_PATH = databaseFile.getParent() + File.separator;
        LogUtils.dTag("db", "DB_PATH:" + DB_PATH + ",DB_FILE_NAME:" + databaseName);

        File file = new File(DB_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Runs before the copy so an outdated baby.db in the folder is removed first.
        deleteOldDatabases(file);

        String outFileName = DB_PATH + databaseName;
        // Opened as resources, so both streams are closed when the copy fails too.
        try (InputStream myInput = context.getAssets().open(fromPath);
             OutputStream myOutput = new FileOutputStream(outFileName)) {
            // 400000-byte buffer; the loop ends when read returns 0 or -1 at the end of the asset.
            byte[] buffer = new byte[400000];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
            LogUtils.dTag("db", databaseName + "复制完成!");
            if (resultCallback != null) {
                resultCallback.onSuccess(true);
            }
        } catch (IOException e) {
            LogUtils.eTag("db", databaseName + "复制失败!" + e.getMessage());
            e.printStackTrace();
            if (resultCallback != null) {
                // Any read or write error is logged and reported as 复制失败.
                resultCallback.onFailure("复制失败");
            }
        }
    }

    /**
     * 删除旧的数据库文件
     *
     * @param dbDir 数据库所在的文件夹
     */
    public static void deleteOldDatabases(File dbDir) {
        // listFiles returns null for a missing or unreadable folder; both that and an empty folder
        // return early.
        File[] files = dbDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        //当前版本号的文件名前缀
        String currVersion;
        try {
            currVersion = AppInfo.getVersionPrefix();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // With an empty prefix every name passes startsWith, so nothing gets deleted.
            currVersion = "";
        }
        for (File oldDb : files) {
            String fileName = oldDb.getName();
            // E.g. with prefix "2_", "1_baby.db" is deleted and "2_baby.db" is kept; the loop
            // stops after the first file it deletes, even if the delete fails.
            if (fileName.endsWith("baby.db") && !fileName.startsWith(currVersion)) {
                if (oldDb.isFile()) {
                    boolean deleteResult = oldDb.delete();
                    LogUtils.d("已查询到旧数据库:" + fileName + (deleteResult ? ",删除成功!" : ",删除失败!"));
                    break;
                }
            }
        }
    }

    /**
     * Double-checked locking creates one instance per process on the first call.
     */
    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the named database for writing through DbOpenHelper and wraps it in a new DaoSession;
     * each call opens another, so callers cache the result.
     */
    public static DaoSession createDaoSession(Context context, String dbName) {
        DbOpenHelper openHelper = new DbOpenHelper(context, dbName);
        return new DaoSession(openHelper.getWritableDatabase());
    }

    /**
     * Created on first use from the file name AppInfo derives for baby.db, then reused.
     */
    public DaoSession getBabyDaoSession() {
        if (babyDaoSession == null) {
            babyDaoSession = createDaoSession(Utils.getApp(), AppInfo.getDatabaseFileName("baby.db"));
        }
        return babyDaoSession;
    }

    /**
     * Opens the secondary database on the first call and caches both its session and one Dao from
     * it.
     */
    public Dao getSecondaryDao() {
        if(secondaryDaoSession == null){
            secondaryDaoSession = createDaoSession(Utils.getApp(), AppInfo.getSecondaryDatabaseName());
        }

        if (secondaryDao == null) {
            secondaryDao = secondaryDaoSession.newSession();
        }
        return secondaryDao;
    }

    /**
     * Caches one Dao from the baby session; AsyncQueryManager starts its async sessions from it.
     */
    public Dao getBabyDao() {
        if (babyDao == null) {
            babyDao = getBabyDaoSession().newSession();
        }
        return babyDao;
    }
}
