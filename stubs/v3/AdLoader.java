// Stand-in for the mobile-ads SDK's native ad loader (not served): holds the request converter,
// the context and the built loader; callers load with
// loader.loadAd(requestConverter.toBundle(context, request)).
package v3;

import android.content.Context;

import c5.ck;
import c5.gl;

public final class AdLoader {
    public final ck requestConverter;
    public final Context context;
    public final gl loader;

    public AdLoader(Context context, gl loader, ck requestConverter) {
        this.requestConverter = requestConverter;
        this.context = context;
        this.loader = loader;
    }
}
