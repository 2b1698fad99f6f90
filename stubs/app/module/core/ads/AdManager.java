// Stand-in for the ad SDK's manager: no ad network is reached here; banners and interstitials show nothing.
package app.module.core.ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ad.sdk.listener.AdCloseListener;
import app.ad.sdk.listener.AdLoadListener;

import java.util.Collections;
import java.util.List;

/**
 * Holds the one billing loader; positions a successful purchase unlocked are kept in the app's
 * preferences, like a bought item.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final List<AdLoader> adLoaders = Collections.singletonList(new AdLoader());

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public List<AdLoader> getAdLoaders() {
        return adLoaders;
    }

    public boolean isAvailable(Context context, String position) {
        for (AdLoader adLoader : adLoaders) {
            if (adLoader.isAvailable(position)) {
                return true;
            }
        }
        return false;
    }

    public boolean isUnlocked(Context context, String position) {
        return context.getSharedPreferences("ad_unlocks", Context.MODE_PRIVATE)
                .getBoolean(position, false);
    }

    void unlock(Context context, String position) {
        context.getSharedPreferences("ad_unlocks", Context.MODE_PRIVATE).edit()
                .putBoolean(position, true).apply();
    }

    public void showBanner(String position, ViewGroup container) {
    }

    public void addBanner(ViewGroup container) {
    }

    public void showAd(String position) {
    }

    public boolean tryShowAd(String position, AdCloseListener listener) {
        return false;
    }

    public void preloadAd(String position) {
    }

    public void loadAd(String position, AdLoadListener listener) {
        listener.onAdLoaded(false);
    }
}
