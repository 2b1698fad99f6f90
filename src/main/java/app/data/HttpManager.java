package app.data;

import e.b0;
import e.k0.a_2;

import java.util.concurrent.TimeUnit;

public class HttpManager {
    public static volatile HttpManager instance;
    public b0 client;

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * The client is built once and reused for every request. Its two 30-second limits apply to all
     * calls made through it.
     */
    public b0 getClient() {
        if (client == null) {
            a_2 interceptor = new a_2();
            client = new b0.a_2()
                    .a(interceptor.d(a_2.a_3.BODY))
                    .c(30L, TimeUnit.SECONDS)
                    .L(30L, TimeUnit.SECONDS)
                    .b();
        }
        return client;
    }
}
