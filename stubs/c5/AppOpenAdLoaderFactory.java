// Stand-in for the mobile-ads SDK's app-open ad manager factory (an ad service, not rebuilt):
// create(..) makes the loader that loads.
package c5;

import android.content.Context;

public final class AppOpenAdLoaderFactory {
    /**
     * All arguments ignored, unlike the SDK.
     */
    public AppOpenAdLoaderFactory(ClientApi client, Context context, AdSize adSize, String adUnitId, AdapterCreator adapterCreator, int format) {
    }

    public Object create(Context context, boolean remote) {
        return new AppOpenAdLoader();
    }
}
