// Stand-in for the remote config server: answers from a local map that is empty unless a test fills it.
package app.module.core.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {

    public static final Map<String, String> values = new HashMap<>();

    public static String getString(Context context, String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
