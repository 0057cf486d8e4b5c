// Stand-in for the mobile-ads SDK's native-ad-loaded listener wrapper (an ad service, not rebuilt):
// holds the app's listener; with no ad server no native ad ever reaches it.
package c5;

public final class NativeAdLoadedListener {
    public final Object listener;

    public NativeAdLoadedListener(Object listener) {
        this.listener = listener;
    }
}
