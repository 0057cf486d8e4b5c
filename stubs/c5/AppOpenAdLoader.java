// Stand-in for the mobile-ads SDK's app-open ad manager (an ad service, not rebuilt): with no ad
// server, loadAd(..) answers "no fill" to the set listener on a later main-looper turn, or hands it
// a new x3.AppOpenAd when a test has called x3.AppOpenAd.fillNextLoadsForTest(true).
package c5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import v3.LoadAdError;

public final class AppOpenAdLoader {
    public AppOpenAdConfig config;
    public AppOpenLoadListener listener;

    public void setConfig(AppOpenAdConfig config) throws RemoteException {
        this.config = config;
    }

    public void setLoadListener(AppOpenLoadListener listener) throws RemoteException {
        this.listener = listener;
    }

    /**
     * Never contacts a server, unlike the SDK: answers no fill, or a new ad when fillLoads is set.
     */
    public void loadAd(Bundle request) throws RemoteException {
        AppOpenLoadListener target = this.listener;
        boolean fill = x3.AppOpenAd.fillLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) return;
            if (fill) {
                target.callback.onAdLoaded(new x3.AppOpenAd());
            } else {
                target.callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
