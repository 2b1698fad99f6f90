/*
 * Runs greenDAO list queries off the main thread against one of the two databases held by
 * DatabaseManager and reports back through a ResultCallback. Each call opens a new AsyncSession,
 * registers a listener that is called on the main thread, then enqueues either a load of every row
 * of the entity class or the given query. An unsuccessful operation or a null result goes to
 * onFailure, a list to onSuccess.
 */
package app.data;

import com.blankj.utilcode.util.LogUtils;

import com.lanbenia.baby.callback.ResultCallback;

import org.greenrobot.greendao.async.AsyncOperation;
import org.greenrobot.greendao.async.AsyncOperationListener;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.query.Query;

import java.util.List;

/**
 * 异步查询类
 */
public class AsyncQueryManager {

    public static <T> void queryBabyAsync(Class<T> clazz,
                                          final Query<T> queryFilter,
                                          final ResultCallback<List<T>> callback) {
        AsyncSession asyncSession = DatabaseManager.getInstance().getBabyDao().startAsyncSession();
        // Registered before the operation is enqueued so its completion reaches this listener on
        // the main thread.
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (!operation.isCompletedSucessfully()) {
                    LogUtils.dTag("AsyncQueryManager", "result 未成功");
                    // An unsuccessful operation reports an empty message, while a null result
                    // below reports 无数据.
                    callback.onFailure("");
                    return;
                }

                Object listResult = operation.getResult();
                if (listResult == null) {
                    LogUtils.dTag("AsyncQueryManager", "result为空");
                    callback.onFailure("无数据");
                    return;
                } else {
                    LogUtils.dTag("AsyncQueryManager", "result" + listResult.toString());
                }
                if (callback != null) {
                    // Unchecked cast: both loadAll and queryList produce a List of T.
                    callback.onSuccess((List<T>) listResult);
                }
            }
        });
        // A null filter loads all rows of clazz instead of running a query.
        if (queryFilter == null) {
            asyncSession.loadAll(clazz);
        } else {
            asyncSession.queryList(queryFilter);
        }
    }

    public static <T> void querySecondaryAsync(Class<T> clazz,
                                               final Query<T> queryFilter,
                                               final ResultCallback<List<T>> callback) {
        // Same flow as queryBabyAsync, but against the secondary database's Dao.
        AsyncSession asyncSession = DatabaseManager.getInstance().getSecondaryDao().startAsyncSession();
        asyncSession.setListenerMainThread(new AsyncOperationListener() {
            @Override
            public void onAsyncOperationCompleted(AsyncOperation operation) {
                if (!operation.isCompletedSucessfully()) {
                    LogUtils.dTag("AsyncQueryManager", "result 未成功");
                    callback.onFailure("");
                    return;
                }

                Object listResult = operation.getResult();
                if (listResult == null) {
                    LogUtils.dTag("AsyncQueryManager", "result为空");
                    callback.onFailure("无数据");
                    return;
                }
                if (callback != null) {
                    callback.onSuccess((List<T>) listResult);
                }
            }
        });
        if (queryFilter == null) {
            asyncSession.loadAll(clazz);
        } else {
            asyncSession.queryList(queryFilter);
        }
    }
}
