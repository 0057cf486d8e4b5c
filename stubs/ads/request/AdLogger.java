// Stand-in for the mobile-ads SDK's logger (an ad service, not rebuilt): writes to the Android log
// under "Ads".
package ads.request;

import android.util.Log;

public final class AdLogger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
