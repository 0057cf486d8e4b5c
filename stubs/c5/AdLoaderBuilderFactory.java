// Stand-in for the mobile-ads SDK's native ad loader builder factory (an ad service, not rebuilt):
// create(..) makes the builder.
package c5;

import android.content.Context;

public final class AdLoaderBuilderFactory {
    /**
     * All arguments ignored, unlike the SDK.
     */
    public AdLoaderBuilderFactory(ClientApi client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
