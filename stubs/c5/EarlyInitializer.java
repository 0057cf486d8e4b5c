// Stand-in for the mobile-ads SDK's early initialiser (an ad service, not rebuilt): instance is the
// one instance; initialize(context, ..) keeps the application context.
package c5;

import android.content.Context;

public final class EarlyInitializer {
    public static EarlyInitializer instance;
    public final int code;
    public Context context;

    public EarlyInitializer(int code) {
        this.code = code;
    }

    public void initialize(Context context, String unused) {
        this.context = context.getApplicationContext();
    }
}
