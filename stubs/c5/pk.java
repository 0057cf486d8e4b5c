// Stand-in for the mobile-ads SDK's native ad loader builder factory (not served): d(..) makes
// the builder (c5.jl).
package c5;

import android.content.Context;

public final class pk {
    public pk(rk client, Context context, String adUnitId, aw adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new jl();
    }
}
