// Stand-in for the mobile-ads SDK's app-open ad manager factory (not served): d(..) makes the
// manager (c5.nl) that loads.
package c5;

import android.content.Context;

public final class ok {
    public ok(rk client, Context context, dk adSize, String adUnitId, aw adapterCreator, int format) {
    }

    public Object d(Context context, boolean remote) {
        return new nl();
    }
}
