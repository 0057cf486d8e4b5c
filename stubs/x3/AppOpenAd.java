// Stand-in for the mobile-ads SDK's app-open ad and its load callback (an ad service, not rebuilt):
// loads go through c5.nl, which answers "no fill" unless a test has called
// fillNextLoadsForTest(true). A shown ad reports shown, then dismissed, on later main-looper turns.
package x3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import v3.FullScreenContentCallback;
import v3.LoadAdError;

public class AppOpenAd {
    public static boolean fillLoads;
    public FullScreenContentCallback callback;

    /** Test hook: while true, loads succeed with an ad; false (the default) gives "no fill". */
    public static void fillNextLoadsForTest(boolean fill) {
        fillLoads = fill;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // The callback is read when each report runs, never inside this call.
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
        // Dismissal follows with no user action, unlike a real app-open ad, which is dismissed
        // when the user closes it.
        main.post(() -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError loadAdError);

        public abstract void onAdLoaded(AppOpenAd ad);
    }
}
