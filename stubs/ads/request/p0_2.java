// Stand-in for the mobile-ads SDK's logger (not served): writes to the Android log under "Ads".
package ads.request;

import android.util.Log;

public final class p0_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void g(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void j(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void l(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
