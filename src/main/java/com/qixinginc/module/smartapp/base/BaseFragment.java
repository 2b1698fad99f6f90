package com.qixinginc.module.smartapp.base;

import androidx.fragment.app.Fragment;

import app.module.core.ads.AdManager;

/**
 * Base of the app's fragments; ads, analytics and unlocks are handed on to the hosting BaseActivity.
 */
public class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    public AdManager getAdHelper() {
        // This throws when the fragment is detached, or when it is hosted by an activity that is
        // not a BaseActivity.
        return ((BaseActivity) requireActivity()).getAdHelper();
    }

    public void reportEvent(String eventName) {
        ((BaseActivity) requireActivity()).reportEvent(eventName);
    }

    public void showRewardAd(String position, BaseActivity.UnlockListener listener) {
        ((BaseActivity) requireActivity()).showRewardAd(position, listener);
    }
}
