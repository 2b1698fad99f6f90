// Stand-in for the ad SDK's ad load listener.
package app.ad.sdk.listener;

public interface AdLoadListener {
    void onAdLoaded(boolean loaded);
}
