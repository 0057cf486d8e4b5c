// Stand-in for the mobile-ads SDK's "initialisation unavailable" status (an ad service, not
// rebuilt), made for the settings manager.
package c5;

import com.google.android.gms.internal.ads.MobileAdsSettingManager;

public final class InitializationUnavailableStatus {
    public final MobileAdsSettingManager manager;

    public InitializationUnavailableStatus(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
