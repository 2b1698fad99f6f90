/*
 * Reads details of this app itself from the PackageManager, using the context's package name or
 * application info as the key.
 */
package app.module.core.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Version code, icon and name of the app, read from the PackageManager.
 */
public class AppInfo {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package name is not expected to fail. If it does, 0 is
            // returned as the version code.
            return 0;
        }
    }

    public static Drawable getIcon(Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    public static CharSequence getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
    }
}
