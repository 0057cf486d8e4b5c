// Stand-in for the mobile-ads SDK's built native ad loader (not served): with no ad server,
// o2(request) reports "no fill" to the ad listener (c(LoadAdError)) on a later main-looper turn.
package c5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import v3.LoadAdError;

public class gl {
    public final vj listener;

    public gl(vj listener) {
        this.listener = listener;
    }

    public void o2(Bundle request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null && listener.a != null) listener.a.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }
}
