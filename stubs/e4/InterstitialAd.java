// Stand-in for the mobile-ads SDK's interstitial ad (an ad service, not rebuilt): there is no ad
// server, so a load answers "no fill" through its callback on a later main-looper turn, unless a
// test has called fillNextLoadsForTest(true). A shown ad reports shown, then dismissed, on later
// main-looper turns.
package e4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import v3.AdRequest;
import v3.FullScreenContentCallback;
import v3.LoadAdError;

public class InterstitialAd {
    static boolean fillLoads;
    public FullScreenContentCallback callback;

    /** Test hook: while true, loads succeed with an ad; false (the default) gives "no fill". */
    public static void fillNextLoadsForTest(boolean fill) {
        fillLoads = fill;
    }

    /**
     * The context, ad unit ID and request are ignored here; the real SDK sends them to its ad
     * server.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean fill = fillLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // The callback is read when each report runs, so one set after show() still hears them.
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        // Dismissal follows with no user action, unlike a real interstitial, which is dismissed
        // when the user closes it.
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
