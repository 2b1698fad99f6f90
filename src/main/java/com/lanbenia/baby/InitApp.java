package com.lanbenia.baby;

import android.app.Application;
import android.content.Context;

import app.data.DatabaseManager;

import com.blankj.utilcode.util.BusPluginRegistry;
import com.blankj.utilcode.util.Utils;

/**
 * The application: sets up utilcode and the bus, then copies the content database from assets.
 */
public class InitApp extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before the calls below so that getAppContext is non-null for anything they
        // reach.
        appContext = this;
        Utils.init(this);
        BusPluginRegistry.init();
        // The copy runs last, after utilcode and the bus are set up.
        DatabaseManager.copyAssetDatabase(this, "baby.db", false, null);
    }
}
