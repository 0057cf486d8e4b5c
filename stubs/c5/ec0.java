// Stand-in for the mobile-ads SDK's early initialiser (not served): j is the one instance;
// h(context, ..) keeps the application context.
package c5;

import android.content.Context;

public final class ec0 {
    public static ec0 j;
    public final int a;
    public Context context;

    public ec0(int a) {
        this.a = a;
    }

    public void h(Context context, String unused) {
        this.context = context.getApplicationContext();
    }
}
