// Stand-in for the analytics SDK: events are written to the log instead of being sent.
package app.module.core.analytics;

import android.content.Context;
import android.util.Log;

public class Analytics {

    public static void onEvent(Context context, String eventName) {
        Log.i("Analytics", eventName);
    }
}
