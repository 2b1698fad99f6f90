package app.data;

import c.b.a.c.p;

import com.app.baby.callback.ResultCallback;

import g.a.a.h.b_2;
import g.a.a.h.d_2;
import g.a.a.h.e_2;
import g.a.a.l.f_2;

import java.util.List;

/**
 * 异步查询类
 */
public class AsyncQueryManager {

    public static <T> void queryBabyAsync(Class<T> clazz,
                                          final f_2<T> queryFilter,
                                          final ResultCallback<List<T>> callback) {
        e_2 query = DatabaseManager.getInstance().getBabyDao().d();
        // The result handler is registered before the query call at the end of the method, so it
        // is in place when the result comes back.
        query.i(new d_2() {
            @Override
            public void a(b_2 result) {
                if (!result.c()) {
                    p.j("AsyncQueryManager", "result 未成功");
                    callback.onFailure("");
                    return;
                }

                // Only a null result is a failure. An empty list is still delivered through
                // onSuccess.
                Object listResult = result.b();
                if (listResult == null) {
                    p.j("AsyncQueryManager", "result为空");
                    callback.onFailure("无数据");
                    return;
                } else {
                    p.j("AsyncQueryManager", "result" + listResult.toString());
                }
                if (callback != null) {
                    callback.onSuccess((List<T>) listResult);
                }
            }
        });
        // With no filter, the query runs by class alone. With a filter, the class argument is not
        // used.
        if (queryFilter == null) {
            query.c(clazz);
        } else {
            query.e(queryFilter);
        }
    }

    public static <T> void querySecondaryAsync(Class<T> clazz,
                                               final f_2<T> queryFilter,
                                               final ResultCallback<List<T>> callback) {
        e_2 query = DatabaseManager.getInstance().getSecondaryDao().d();
        // This mirrors queryBabyAsync but uses the secondary DAO and does not log the result list.
        query.i(new d_2() {
            @Override
            public void a(b_2 result) {
                if (!result.c()) {
                    p.j("AsyncQueryManager", "result 未成功");
                    callback.onFailure("");
                    return;
                }

                Object listResult = result.b();
                if (listResult == null) {
                    p.j("AsyncQueryManager", "result为空");
                    callback.onFailure("无数据");
                    return;
                }
                if (callback != null) {
                    callback.onSuccess((List<T>) listResult);
                }
            }
        });
        if (queryFilter == null) {
            // With no filter, the query runs by class alone. With a filter, the class argument is
            // not used.
            query.c(clazz);
        } else {
            query.e(queryFilter);
        }
    }
}
