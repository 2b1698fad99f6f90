/*
 * Decides how a feature position gets unlocked before the callback's onUnlocked runs. With ads
 * disabled, or with the position already unlocked, it calls back at once. When AdManager has the
 * position available, it shows the pay-or-reward dialog if the ad policy supports a reward there
 * and the pay dialog if not. Otherwise it shows UnlockDialogFragment for reward positions or
 * unlocks directly. A dialog outcome other than success produces no callback.
 */
package app.ui.main;

import android.content.Context;

import app.module.core.ui.base.BaseFragment;
import app.module.core.ads.AdManager;

import app.prefs.SharedPrefs;

import com.qixinginc.module.smartapp.base.BaseActivity;

public class UnlockRequestFragment extends BaseFragment {

    public void requestUnlock(String position, BaseActivity.UnlockListener callback) {
        // requireContext throws unless the fragment is attached, so this must be called while it
        // is.
        Context context = requireContext();
        boolean supportAds = SharedPrefs.getPrefBoolean(context, "ads_enabled",
                true);
        // A missing "ads_enabled" defaults to true, so only an explicit false skips every dialog.
        if (!supportAds || AdManager.getInstance().isUnlocked(context, position)) {
            if (callback != null) {
                callback.onUnlocked();
            }
            return;
        }

        if (AdManager.getInstance().isAvailable(requireActivity(), position)) {
            if (getAdPolicy().supportsReward(position)) {
                PayOrRewardDialogFragment dialog = new PayOrRewardDialogFragment();
                dialog.setPosition(position);
                dialog.setListener(success -> {
                    if (success && callback != null) {
                        callback.onUnlocked();
                    }
                });
                // The dialog lives in the child fragment manager, so it belongs to this fragment.
                // Position and listener are set just before, as the dialog's onCreate requires.
                dialog.show(getChildFragmentManager(), "payOrRewardDialog");
            } else {
                PayDialogFragment dialog = new PayDialogFragment();
                dialog.setPosition(position);
                dialog.setListener(success -> {
                    if (success && callback != null) {
                        callback.onUnlocked();
                    }
                });
                dialog.show(getChildFragmentManager(), "payDialog");
            }
        } else {
            if (getAdPolicy().supportsReward(position)) {
                UnlockDialogFragment dialog = new UnlockDialogFragment();
                dialog.setPosition(position);
                dialog.setListener(success -> {
                    if (success && callback != null) {
                        callback.onUnlocked();
                    }
                });
                dialog.show(getChildFragmentManager(), "unlockDialog");
            } else {
                // With no available ad and no reward option, the position is unlocked without any
                // dialog.
                if (callback != null) {
                    callback.onUnlocked();
                }
            }
        }
    }
}
