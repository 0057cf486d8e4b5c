// Stand-in for the mobile-ads SDK's native ad loader (not served): holds the request converter (a),
// the context (b) and the built loader (c); callers load with c.o2(a.a(b, request)).
package v3;

import android.content.Context;

import c5.ck;
import c5.gl;

public final class e_2 {
    public final ck a;
    public final Context b;
    public final gl c;

    public e_2(Context context, gl loader, ck converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
