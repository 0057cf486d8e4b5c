// Stand-in for the mobile-ads SDK's app-open ad and its load callback a_3 (not served): loads go
// through c5.nl, which answers "no fill" unless a test has called fillNextLoadsForTest(true). A
// shown ad reports shown, then dismissed, on later main-looper turns.
package x3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import v3.k_2;
import v3.l_2;

public class a_2 {
    public static boolean fillLoads;
    public k_2 callback;

    /** Test hook: while true, loads succeed with an ad; false (the default) gives "no fill". */
    public static void fillNextLoadsForTest(boolean fill) {
        fillLoads = fill;
    }

    public void a(k_2 callback) {
        this.callback = callback;
    }

    // The callback is read when each report runs, never inside this call.
    public void b(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.c();
        });
        main.post(() -> {
            if (callback != null) callback.a();
        });
    }

    public abstract static class a_3 {
        public abstract void a(l_2 loadAdError);

        public abstract void b(a_2 ad);
    }
}
