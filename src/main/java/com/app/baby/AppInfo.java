package com.app.baby;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Database file names: the content database carries the app's version code as a prefix, the user
 * database keeps one name across versions.
 */
public class AppInfo {

    public static String getVersionPrefix() throws PackageManager.NameNotFoundException {
        Context context = Utils.getApp();
        // Example: version code 12 gives "v12_", so "baby.db" becomes "v12_baby.db". A new version
        // code therefore opens a different content file.
        return "v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + "_";
    }

    public static String getDatabaseFileName(String name) {
        try {
            return getVersionPrefix() + name;
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info the name gets no prefix, so the same file is used whatever the
            // version.
            return name;
        }
    }

    public static String getSecondaryDatabaseName() {
        return "baby_user.db";
    }
}
