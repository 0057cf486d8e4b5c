// Stand-in for the ad SDK's flag definitions (an ad service, not rebuilt): the flags that
// AdSetupTask and CustomAppUtils read; load(context) would load served flag values, of which there
// are none here.
package c5;

import android.content.Context;

public final class AdFlags {
    public static final AdFlag<Boolean> forceDefaultTextZoom = new AdFlag<>(Boolean.TRUE);
    public static final AdFlag<Boolean> initializationAvailable = new AdFlag<>(Boolean.TRUE);

    /**
     * Empty here; the SDK loads served flag values.
     */
    public static void load(Context context) {
    }
}
