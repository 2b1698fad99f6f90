/*
 * Decides whether the remove-ads button is shown: only while ads are enabled in preferences and
 * AdManager offers "remove_ads" for the activity. A click opens the remove-ads dialog, and a
 * successful result hides the button.
 */
package app.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.SharedPrefs;

import app.module.core.ads.AdManager;

/**
 * Manages the "remove ads" button and dialog.
 */
public class RemoveAdsHelper {

    public static void bindRemoveAdsButton(FragmentActivity activity,
                                           View removeAdsButton) {
        if (!shouldShowRemoveAds(activity)) {
            removeAdsButton.setVisibility(View.GONE);
        } else {
            removeAdsButton.setVisibility(View.VISIBLE);
            removeAdsButton.setOnClickListener(v -> {
                // Checked again at click time because the state may have changed since binding; in
                // that case the button hides instead of opening the dialog.
                if (!shouldShowRemoveAds(activity)) {
                    removeAdsButton.setVisibility(View.GONE);
                } else {
                    showRemoveAdsDialog(activity, success -> {
                        if (success) {
                            removeAdsButton.setVisibility(View.GONE);
                        }
                    });
                }
            });
        }
    }

    public static void showRemoveAdsDialog(
            FragmentActivity activity, RemoveAdsCallback callback) {
        RemoveAdsDialogFragment dialog = new RemoveAdsDialogFragment();
        // The dialog always gets a listener, and a null callback is simply skipped.
        dialog.setListener(success -> {
            if (callback != null) {
                callback.onResult(success);
            }
        });
        // Shown through the activity's support fragment manager under a fixed tag.
        dialog.show(activity.getSupportFragmentManager(), "removeAdsDialog");
    }

    public static boolean shouldShowRemoveAds(FragmentActivity activity) {
        // A missing preference counts as enabled, so only a stored false for "ads_enabled" turns
        // the button off.
        boolean supportAds = SharedPrefs.getPrefBoolean(activity, "ads_enabled",
                true);
        return supportAds && AdManager.getInstance().isAvailable(activity, "remove_ads");
    }

    public interface RemoveAdsCallback {
        void onResult(boolean success);
    }
}
