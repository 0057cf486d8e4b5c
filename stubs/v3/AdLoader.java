// Stand-in for the mobile-ads SDK's native ad loader (an ad service, not rebuilt): holds the
// request converter, the context and the built loader; callers load with
// loader.loadAd(requestConverter.toBundle(context, request)).
package v3;

import android.content.Context;

import c5.AdRequestDataConverter;
import c5.BuiltAdLoader;

public final class AdLoader {
    public final AdRequestDataConverter requestConverter;
    public final Context context;
    public final BuiltAdLoader loader;

    public AdLoader(Context context, BuiltAdLoader loader, AdRequestDataConverter requestConverter) {
        this.requestConverter = requestConverter;
        this.context = context;
        this.loader = loader;
    }
}
