// Stand-in for the ad SDK's interstitial close listener.
package app.ad.sdk.listener;

public interface AdCloseListener {
    void onAdClosed(boolean shown);
}
