// Stand-in for the mobile-ads SDK's flag registry (not served): i3 is the "initialisation
// available" flag; a(context) would load served flag values, of which there are none here.
package c5;

import android.content.Context;

public final class io {
    public static final eo<Boolean> i3 = new eo<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
