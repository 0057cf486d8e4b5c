// Stand-in for the mobile-ads SDK's request converter (an ad service, not rebuilt): INSTANCE is the
// shared converter; toBundle(context, request) turns a request into the Bundle that a loader takes.
package c5;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class AdRequestDataConverter {
    public static final AdRequestDataConverter INSTANCE = new AdRequestDataConverter();

    /**
     * Only two keys, unlike the SDK, which writes the whole request.
     */
    public Bundle toBundle(Context context, AdRequestData request) {
        Bundle bundle = new Bundle();
        bundle.putString("package_name", context.getPackageName());
        bundle.putStringArrayList("test_devices", new ArrayList<>(request.testDevices));
        return bundle;
    }
}
