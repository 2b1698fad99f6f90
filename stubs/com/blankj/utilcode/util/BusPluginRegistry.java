// Stand-in for the code utilcode's bus Gradle plugin injects into BusUtils.init(): registers the app's one @BusUtils.Bus method.
package com.blankj.utilcode.util;

/**
 * BusUtils appends a registration each time, so a second call in the same class loader (a new
 * Application per Robolectric test) would deliver every post twice; registering once avoids it.
 */
public final class BusPluginRegistry {

    private static boolean registered;

    private BusPluginRegistry() {
    }

    public static synchronized void init() {
        if (registered) {
            return;
        }
        registered = true;
        BusUtils.registerBus4Test("TAG_REMOVE_COLLECTIONS",
                "com.lanbenia.baby.ui.activity.RecipeListActivity", "onCollectRemove",
                "java.lang.Long", "foodId", false, "POSTING", 0);
    }
}
