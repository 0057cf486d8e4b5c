// Stand-in for the mobile-ads SDK's app-open ad manager (not served): with no ad server, L0(..)
// answers "no fill" to the set listener on a later main-looper turn, or hands it a new x3.AppOpenAd
// when a test has called x3.AppOpenAd.fillNextLoadsForTest(true).
package c5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import v3.LoadAdError;

public final class nl {
    public ik config;
    public hf listener;

    public void Y1(ik config) throws RemoteException {
        this.config = config;
    }

    public void r0(hf listener) throws RemoteException {
        this.listener = listener;
    }

    public void L0(Bundle request) throws RemoteException {
        hf target = this.listener;
        boolean fill = x3.AppOpenAd.fillLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) return;
            if (fill) {
                target.a.onAdLoaded(new x3.AppOpenAd());
            } else {
                target.a.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}
