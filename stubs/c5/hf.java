// Stand-in for the mobile-ads SDK's app-open load listener wrapper (not served): a is the app's
// load callback, b the ad unit id.
package c5;

public final class hf {
    public final x3.AppOpenAd.AppOpenAdLoadCallback a;
    public final String b;

    public hf(x3.AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
