package app.module.core.ui.base;

import app.module.core.ads.AdPolicy;

/**
 * Module fragment base: the app fragment base plus the ad policy.
 */
public class BaseFragment extends com.qixinginc.module.smartapp.base.BaseFragment {

    public BaseFragment() {
        super();
    }

    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Builds a new AdPolicy on every call, so nothing set on one result carries over to the next.
     */
    public AdPolicy getAdPolicy() {
        return new AdPolicy();
    }
}
