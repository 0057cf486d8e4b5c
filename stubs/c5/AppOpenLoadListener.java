// Stand-in for the mobile-ads SDK's app-open load listener wrapper (an ad service, not rebuilt):
// the app's load callback and the ad unit id.
package c5;

public final class AppOpenLoadListener {
    public final x3.AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenLoadListener(x3.AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
