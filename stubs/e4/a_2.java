// Stand-in for the mobile-ads SDK's interstitial ad (not served): there is no ad server, so a load
// answers "no fill" through its callback on a later main-looper turn, unless a test has called
// fillNextLoadsForTest(true). A shown ad reports shown, then dismissed, on later main-looper turns.
package e4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import v3.f_2;
import v3.k_2;
import v3.l_2;

public class a_2 {
    static boolean fillLoads;
    public k_2 callback;

    /** Test hook: while true, loads succeed with an ad; false (the default) gives "no fill". */
    public static void fillNextLoadsForTest(boolean fill) {
        fillLoads = fill;
    }

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        boolean fill = fillLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.b(new a_2());
            } else {
                loadCallback.a(new l_2(3, "No fill."));
            }
        });
    }

    public void b(k_2 callback) {
        this.callback = callback;
    }

    // The callback is read when each report runs, so one set after show() still hears them.
    public void d(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.c();
        });
        main.post(() -> {
            if (callback != null) callback.a();
        });
    }
}
