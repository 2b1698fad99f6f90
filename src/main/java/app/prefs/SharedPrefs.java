/*
 * Both accessors go through one private helper, so reads and writes use the same private file,
 * named from the package name plus _preferences.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean settings in the app's default preferences file.
 */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background, but a following get already sees the new value
        // in memory.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
