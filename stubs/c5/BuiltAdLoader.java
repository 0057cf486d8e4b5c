// Stand-in for the mobile-ads SDK's built native ad loader (an ad service, not rebuilt): with no ad
// server, loadAd(request) reports "no fill" to the ad listener on a later main-looper turn.
package c5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import v3.LoadAdError;

public class BuiltAdLoader {
    public final AdListenerWrapper listener;

    public BuiltAdLoader(AdListenerWrapper listener) {
        this.listener = listener;
    }

    /**
     * Always fails with no fill, unlike the SDK, which requests an ad.
     */
    public void loadAd(Bundle request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && listener.listener != null) listener.listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }
}
